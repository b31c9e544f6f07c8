/*
 * Shows a shop's logo, name, description and platform-store badge from a ShopDetailsBean, which
 * arrives as JSON in the "shop_json" extra, and offers two actions. Tapping the seniority text
 * opens ShopSeniorityActivity with the store id. Tapping the service text opens a chat through
 * KfStartHelper, but first sends a logged-out user to LoginActivity and shows a toast when the
 * store has no access id. No network request is made here: getNewsData and onFail are empty, and
 * the presenter only reads the current user. Permission results are forwarded to PermissionUtils
 * so that its listener callbacks can fire.
 */
package com.jallanex.footepurchase.ui.shop_details;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.m7.imkfsdk.KfStartHelper;
import com.m7.imkfsdk.utils.PermissionUtils;
import com.jallanex.footepurchase.R;
import com.jallanex.footepurchase.base.BaseActivity;
import com.jallanex.footepurchase.http.NetBaseStatus;
import com.jallanex.footepurchase.ui.login.LoginActivity;
import com.jallanex.footepurchase.ui.login.bean.UserInfoBean;
import com.jallanex.footepurchase.ui.shop_details.bean.ShopDetailsBean;
import com.jallanex.footepurchase.utile.GlideUtil;

public class ShopInformationActivity extends BaseActivity<ShopInformationContract.View, ShopInformationPresenter> implements ShopInformationContract.View {


    @BindView(R.id.im_pic)
    ImageView imPic;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.im_autarky)
    ImageView imAutarky;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_service)
    TextView tvService;
    @BindView(R.id.tv_seniority)
    TextView tvSeniority;

    private ShopDetailsBean shopDetailsBean;

    @Override
    protected View setContentLayoutView() {
        return getLayoutInflater().inflate(R.layout.activity_shop_information, null);
    }

    @Override
    protected void initView() {
        setTranslucentStatus(false);
        layActionBar.setPadding(0, getStatusBarHeight(), 0, 0);
        // The bean is parsed once here. Both click listeners capture it and read its store id and
        // service data when tapped.
        shopDetailsBean = ShopDetailsBean.objectFromData(getIntent().getStringExtra("shop_json"));
        GlideUtil.displayR(getContext(), shopDetailsBean.getStore_logo(), imPic, 10);
        tvName.setText(shopDetailsBean.getStore_name());
        // The badge shows only when getIs_platform_store() equals 1. Any other value sets it to
        // GONE, which also removes its space from the layout.
        imAutarky.setVisibility(1 == shopDetailsBean.getIs_platform_store() ? View.VISIBLE : View.GONE);
        tvContent.setText(shopDetailsBean.getStore_desc());
        tvSeniority.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), ShopSeniorityActivity.class);
                intent.putExtra("shop_id", shopDetailsBean.getStore_id());
                startActivity(intent);
            }
        });
        tvService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null user means nobody is logged in, so the login screen opens and no chat
                // starts.
                if (mPresenter.getUser() == null) {
                    Intent intent = new Intent(getContext(), LoginActivity.class);
                    startActivity(intent);
                    return;
                }
                // A store whose service access id is null or empty gets a toast, and the chat is
                // not started.
                if (TextUtils.isEmpty(shopDetailsBean.getStore_service().getAccessId())) {
                    Toast.makeText(getContext(), "暂无客服", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    //6.0及以上动态申请权限
                    if (PermissionUtils.hasAlwaysDeniedPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                        // When PermissionUtils reports these three permissions as always denied,
                        // they are requested with request code 17, and chat starts only from
                        // onPermissionGranted. Otherwise chat starts immediately in the else
                        // branch.
                        PermissionUtils.requestPermissions(
                                getContext(), // 上下文
                                17, // 请求码
                                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                        Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE},
                                new PermissionUtils.OnPermissionListener() {
                                    @Override
                                    public void onPermissionGranted() {
                                        // The user is read again at grant time, when the
                                        // permission result comes back.
                                        UserInfoBean userInfoBean = mPresenter.getUser();
                                        new KfStartHelper(getActivity()).initSdkChat(shopDetailsBean.getStore_service().getAccessId(), userInfoBean.getUsername(), userInfoBean.getUserid(), shopDetailsBean.getStore_service().getNum());
                                    }

                                    @Override
                                    public void onPermissionDenied(String[] deniedPermissions) {
                                        // A denial only shows a toast, and no chat starts.
                                        Toast.makeText(getActivity(), R.string.notpermession, Toast.LENGTH_SHORT).show();
                                    }
                                }
                        );
                    } else {
                        // The same chat start as the granted path, using the store's access id and
                        // number and the current user's name and id.
                        UserInfoBean userInfoBean = mPresenter.getUser();
                        new KfStartHelper(getActivity()).initSdkChat(shopDetailsBean.getStore_service().getAccessId(), userInfoBean.getUsername(), userInfoBean.getUserid(), shopDetailsBean.getStore_service().getNum());
                    }
                }
            }
        });
    }

    /**
     * Empty, because everything shown comes from the Intent extra read in initView.
     */
    @Override
    protected void getNewsData() {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result is what lets PermissionUtils call the granted or denied listener
        // set up in the service click.
        PermissionUtils.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    public void onFail(NetBaseStatus status) {

    }
}
