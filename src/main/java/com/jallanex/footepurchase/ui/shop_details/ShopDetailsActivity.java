/*
 * Shows one shop: a collapsing header with banner, logo and name, and three tabs (recommend,
 * classify, goods) that each receive the shop id. initView builds the tabs, hooks header scrolling
 * and the search box, and registers on the default EventBus. getNewsData asks the presenter for
 * the shop, and getShopDetails fills the header and keeps the result for the head and
 * customer-service clicks. Searching or receiving a ShopClassifyEvent switches to the goods tab at
 * index 2, and onDestroy releases the EventBus registration made in initView.
 */
package com.jallanex.footepurchase.ui.shop_details;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.m7.imkfsdk.KfStartHelper;
import com.m7.imkfsdk.utils.PermissionUtils;
import com.nanchen.compresshelper.StringUtil;
import com.jallanex.footepurchase.R;
import com.jallanex.footepurchase.base.BaseActivity;
import com.jallanex.footepurchase.http.NetBaseStatus;
import com.jallanex.footepurchase.ui.login.LoginActivity;
import com.jallanex.footepurchase.ui.login.bean.UserInfoBean;
import com.jallanex.footepurchase.ui.public_class.adapter.ViewPagerAdapter;
import com.jallanex.footepurchase.ui.public_class.event.ShopClassifyEvent;
import com.jallanex.footepurchase.ui.shop_details.bean.ShopDetailsBean;
import com.jallanex.footepurchase.ui.shop_details.fragment.ShopClassifyFragment;
import com.jallanex.footepurchase.ui.shop_details.fragment.ShopGoodsFragment;
import com.jallanex.footepurchase.ui.shop_details.fragment.ShopRecommendFragment;
import com.jallanex.footepurchase.utile.GlideUtil;
import com.jallanex.footepurchase.utile.HorizontalCanScrollViewPager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShopDetailsActivity extends BaseActivity<ShopDetailsContract.View, ShopDetailsPresenter> implements ShopDetailsContract.View {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.l_head)
    LinearLayout lHead;
    @BindView(R.id.im_close)
    ImageView imClose;
    @BindView(R.id.im_back)
    ImageView imBack;
    @BindView(R.id.im_shop_logo)
    ImageView imShopLogo;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_autarky)
    TextView tvAutarky;
    @BindView(R.id.collapsing)
    CollapsingToolbarLayout collapsing;
    @BindView(R.id.viewpager)
    HorizontalCanScrollViewPager viewpager;
    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.headLayActionBar)
    LinearLayout headLayActionBar;
    @BindView(R.id.im_finish)
    ImageView imFinish;
    @BindView(R.id.tv_search)
    EditText tvSearch;
    @BindView(R.id.im_service)
    ImageView imService;

    /**
     * Tab fragments in tab order; index 2 is the goods fragment, which the search box and the
     * event handler switch to.
     */
    private ArrayList<Fragment> fragmentsList = new ArrayList<>();
    private ViewPagerAdapter viewPagerAdapter;
    private List<String> titleLst = new ArrayList<>();
    private String shop_id;
    /**
     * Null until getShopDetails runs; the service and head clicks read it.
     */
    private ShopDetailsBean mShopDetails;
    private ShopGoodsFragment shopGoodsFragment;
    private ShopRecommendFragment shopRecommendFragment;
    private ShopClassifyFragment shopClassifyFragment;

    @Override
    protected View setContentLayoutView() {
        return getLayoutInflater().inflate(R.layout.activity_shop_details, null);
    }

    @Override
    protected void initView() {
        // The check stops a repeated initView from registering twice, which EventBus rejects with
        // an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        hideTiele();
        setTranslucentStatus(false);
        // Both bars are pushed down by the status bar height because the status bar is made
        // translucent just above, so content draws beneath it.
        lHead.setPadding(0, getStatusBarHeight(), 0, 0);
        toolbar.setPadding(0, getStatusBarHeight(), 0, 0);
        shop_id = getIntent().getStringExtra("shop_id");
        titleLst.add("推荐");
        titleLst.add("分类");
        titleLst.add("商品");
        // Each fragment gets its own argument Bundle holding the same shop id.
        shopRecommendFragment = new ShopRecommendFragment();
        Bundle bundle = new Bundle();
        bundle.putString("shop_id", shop_id);
        shopRecommendFragment.setArguments(bundle);
        fragmentsList.add(shopRecommendFragment);
        shopClassifyFragment = new ShopClassifyFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putString("shop_id", shop_id);
        shopClassifyFragment.setArguments(bundle2);
        fragmentsList.add(shopClassifyFragment);
        shopGoodsFragment = new ShopGoodsFragment();
        Bundle bundle3 = new Bundle();
        bundle3.putString("shop_id", shop_id);
        shopGoodsFragment.setArguments(bundle3);
        fragmentsList.add(shopGoodsFragment);
        // A limit of 3 with only three pages keeps every tab's fragment alive instead of
        // destroying it when the user switches tabs.
        viewpager.setOffscreenPageLimit(3);
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT keeps only the visible tab resumed; the others
        // stay started.
        viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, fragmentsList);
        viewPagerAdapter.setTitles(titleLst);
        tab.setSelected(true);
        viewpager.setAdapter(viewPagerAdapter);
        // setupWithViewPager builds the tabs from the adapter's page titles, so the titles have to
        // be set before this call.
        tab.setupWithViewPager(viewpager);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                tab.getTabAt(i);
            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        setAvatarChange();

        tvSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the keyboard's search action is handled, and returning false leaves other
                // actions to default handling. The trimmed text goes to the goods fragment before
                // its tab is shown.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideInput();
                    if (shopGoodsFragment != null) {
                        shopGoodsFragment.setKeyword(tvSearch.getText().toString().trim());
                        viewpager.setCurrentItem(2);
                    }
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void getNewsData() {
        mPresenter.getStoreInfo(shop_id);
    }

    @OnClick({R.id.im_finish, R.id.im_service, R.id.l_head, R.id.iv_finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
            case R.id.im_finish:
                finish();
                break;
            case R.id.im_service:
                // Checks run in this order: a logged-out user goes to login, a shop with no loaded
                // details or no service access id gets a toast, and only then does the chat start
                // with the user's name and id and the shop's service access id and number.
                if (mPresenter.getUser() == null) {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                } else if (mShopDetails == null || TextUtils.isEmpty(mShopDetails.getStore_service().getAccessId())) {
                    Toast.makeText(getContext(), "暂无客服", Toast.LENGTH_SHORT).show();
                } else {
                    if (Build.VERSION.SDK_INT >= 23) {
                        //如果APP的Android版本>=23,则先动态申请权限
                        if (PermissionUtils.hasAlwaysDeniedPermission(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE})) {
                            //若APP申请该权限被拒绝,则申请权限
                            PermissionUtils.requestPermissions(this, 17, new
                                    String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest
                                    .permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE}, new PermissionUtils.OnPermissionListener() {
                                @Override
                                public void onPermissionGranted() {
                                    UserInfoBean userInfo = mPresenter.getUser();
                                    new KfStartHelper(getActivity()).initSdkChat(mShopDetails.getStore_service().getAccessId(), userInfo.getUsername(),
                                            userInfo.getUserid(), mShopDetails.getStore_service().getNum());
                                }

                                @Override
                                public void onPermissionDenied(String[] deniedPermissions) {
                                    Toast.makeText(getActivity(), R.string.notpermession, Toast.LENGTH_SHORT).show();
                                }
                            });
                        } else {
                            UserInfoBean userInfo = mPresenter.getUser();
                            new KfStartHelper(getActivity()).initSdkChat(mShopDetails.getStore_service().getAccessId(), userInfo.getUsername(),
                                    userInfo.getUserid(), mShopDetails.getStore_service().getNum());
                        }
                    }
                }
                break;
            case R.id.l_head:
                Intent intent = new Intent(getContext(), ShopInformationActivity.class);
                // The whole shop details object is passed to the next screen as a JSON string
                // under "shop_json".
                intent.putExtra("shop_json", new Gson().toJson(mShopDetails));
                startActivity(intent);
                break;
        }
    }

    /**
     * 滚动设置，控制标题显示隐藏
     */
    private void setAvatarChange() {
        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // The compact header bar appears once the app bar has scrolled more than 60 px and
                // hides below 60; at exactly 60 it keeps its current state.
                if (Math.abs(i) > 60) {
                    if (headLayActionBar.getVisibility() != View.VISIBLE) {
                        headLayActionBar.setVisibility(View.VISIBLE);
                    }
                } else if (Math.abs(i) < 60) {
                    if (headLayActionBar.getVisibility() != View.GONE) {
                        headLayActionBar.setVisibility(View.GONE);
                    }
                }
                // Toolbar opacity follows the scroll fraction; for example, an offset of -150 with
                // a total range of 300 gives 0.5.
                float alphaF = Math.abs((1.0f * i)) / appBarLayout.getTotalScrollRange();
                toolbar.setBackgroundColor(changeAlpha(0xff0dafc6, alphaF));
            }
        });
    }

    /**
     * 根据透明度随比例渐变背景色
     *
     * @param color 颜色
     * @param ratio 比例 范围 0-1
     * @return
     */
    public int changeAlpha(int color, float ratio) {
        // Keeps the red, green and blue of color and scales only its alpha by ratio, truncating
        // the result: 0xff0dafc6 with ratio 0.5 gives alpha 127, which is 0x7f0dafc6.
        int r = Color.red(color);
        int g = Color.green(color);
        int b = Color.blue(color);
        int a = (int) (Color.alpha(color) * ratio);
        return Color.argb(a, r, g, b);
    }

    @Override
    public void getShopDetails(ShopDetailsBean mShopDetails) {
        this.mShopDetails = mShopDetails;
        // The recommend tab's voucher request needs the store id, so it is sent only when the id
        // is present.
        if (shopRecommendFragment != null && mShopDetails != null && !StringUtil.isEmpty(this.mShopDetails.getStore_id())) {
            shopRecommendFragment.getGetVouchers(this.mShopDetails.getStore_id());
        }
        GlideUtil.display(getContext(), mShopDetails.getStore_banner(), imBack);
        GlideUtil.displayR(getContext(), mShopDetails.getStore_logo(), imShopLogo, 10);
        tvName.setText(mShopDetails.getStore_name());
        tvShopName.setText(mShopDetails.getStore_name());
        // The self-operated label shows only when is_platform_store is 1.
        tvAutarky.setVisibility(1 == mShopDetails.getIs_platform_store() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (Build.VERSION.SDK_INT >= 23) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            // Forwards the grant results to PermissionUtils under request code 17, the same code
            // the service click requests with.
            PermissionUtils.onRequestPermissionsResult(this, 17,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, grantResults);
        }
    }

    @Override
    public void onFail(NetBaseStatus model) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(ShopClassifyEvent event) {
        // Clears the search box and jumps straight to the goods tab without a page animation; the
        // event is delivered on the main thread, where view changes must run.
        tvSearch.getText().clear();
        viewpager.setCurrentItem(2, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters from EventBus, matching the registration in initView.
        EventBus.getDefault().unregister(this);
    }
}
