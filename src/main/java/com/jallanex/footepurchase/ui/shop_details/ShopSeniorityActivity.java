/*
 * Shows a captcha gate in front of a store image. initView reads the "shop_id" extra and draws a
 * captcha bitmap from the CodeUtils singleton. tv_change redraws the bitmap, and tv_confirm
 * compares the typed text with codeUtils.getCode(). On a match the presenter is asked for the
 * license by shop id, and the verification layout is swapped for the PhotoView. The presenter
 * later calls getStoreLicense, which loads the returned string into that PhotoView through
 * GlideUtil. codeUtils is assigned in initView, so it must run before any click is handled.
 */
package com.jallanex.footepurchase.ui.shop_details;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.chrisbanes.photoview.PhotoView;
import com.jallanex.footepurchase.R;
import com.jallanex.footepurchase.base.BaseActivity;
import com.jallanex.footepurchase.http.NetBaseStatus;
import com.jallanex.footepurchase.utile.CodeUtils;
import com.jallanex.footepurchase.utile.GlideUtil;

public class ShopSeniorityActivity extends BaseActivity<ShopSeniorityContract.View, ShopSeniorityPresenter> implements ShopSeniorityContract.View {


    @BindView(R.id.im_intelligence)
    PhotoView imIntelligence;
    @BindView(R.id.ed_code)
    EditText edCode;
    @BindView(R.id.im_pic)
    ImageView imPic;
    @BindView(R.id.tv_change)
    TextView tvChange;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.l_verification)
    LinearLayout lVerification;
    private String shop_id;
    private CodeUtils codeUtils;

    @Override
    protected View setContentLayoutView() {
        return getLayoutInflater().inflate(R.layout.activity_shop_seniority, null);
    }

    @Override
    protected void getNewsData() {

    }


    @Override
    protected void initView() {
        // shop_id stays null if the extra is absent and is passed on to the presenter unchanged.
        shop_id = getIntent().getStringExtra("shop_id");
        setTranslucentStatus(false);
        // Top padding equal to the status bar height pushes the action bar's content below the
        // status bar.
        layActionBar.setPadding(0, getStatusBarHeight(), 0, 0);
        //获得其对象
        codeUtils = CodeUtils.getInstance();
        //生成验证码位图
        Bitmap bitmap = codeUtils.createBitmap();
        //为ImageView 加入图片
        imPic.setImageBitmap(bitmap);

    }

    @OnClick({R.id.tv_change, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_change:
                // Draws a new bitmap; the confirm branch compares against whatever
                // codeUtils.getCode() returns at the moment of that click.
                Bitmap bitmap = codeUtils.createBitmap();
                //为ImageView 加入图片
                imPic.setImageBitmap(bitmap);
                break;
            case R.id.tv_confirm:

                // Blank or whitespace-only input stops here with a toast, so the comparison below
                // only sees non-empty trimmed text.
                if(TextUtils.isEmpty(edCode.getText().toString().trim())){
                    Toast.makeText(this, "验证码不能为空" , Toast.LENGTH_SHORT).show();
                    return;
                }

                String regCode = edCode.getText().toString().trim();
                Log.e("TAG",regCode);
                if (regCode == null || TextUtils.isEmpty(regCode)) {
                    Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show();
                } else {
                    String Code = codeUtils.getCode();
                    // Case-insensitive match: typing "ab3d" is accepted against a code of "AB3D".
                    if (Code.equalsIgnoreCase(regCode)) {
                        // The request is sent and the views are swapped at once, so the PhotoView
                        // is visible but empty until the presenter's callback reaches
                        // getStoreLicense.
                        mPresenter.getStoreLicense(shop_id);
                        imIntelligence.setVisibility(View.VISIBLE);
                        lVerification.setVisibility(View.GONE);

                    } else {
                        Toast.makeText(this, "验证码错误", Toast.LENGTH_SHORT).show();
                    }
                }

                break;
        }
    }

    @Override
    public void onFail(NetBaseStatus netBaseStatus) {

    }

    @Override
    public void getStoreLicense(String info) {
        // info is the first entry of the list parsed by the presenter, passed to GlideUtil.display
        // as the image to show.
        GlideUtil.display(getContext(),info,imIntelligence);
    }
}
