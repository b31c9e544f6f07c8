/*
 * Tabbed screen with four tabs, each backed by its own ShopTodaySpikeFragment whose "type"
 * argument is "1" to "4" in tab order. The launcher stores a type string in the "activity_type"
 * extra. initView reads it into a field, and getNewsData later builds the tabs, fragments and
 * pager adapter, then uses that field to pick the starting page. Back closes the screen and
 * network failures are ignored.
 */
package com.jallanex.footepurchase.ui.shopping;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.jallanex.footepurchase.R;
import com.jallanex.footepurchase.base.BaseActivity;
import com.jallanex.footepurchase.http.NetBaseStatus;
import com.jallanex.footepurchase.ui.public_class.adapter.ViewPagerAdapter;
import com.jallanex.footepurchase.ui.shopping.shopfragment.ShopTodaySpikeFragment;
import com.jallanex.footepurchase.view.EnhanceTabLayout;

import java.util.ArrayList;
import java.util.List;

public class ShopTodayActivity extends BaseActivity<ShopTodayContract.View, ShopTodayPresenter> implements ShopTodayContract.View {
    @BindView(R.id.shop_today_back)
    ImageView shopTodayBack;
    @BindView(R.id.shop_today_tablayout)
    EnhanceTabLayout shopTodayTablayout;
    @BindView(R.id.slayActionBar)
    FrameLayout slayActionBar;
    @BindView(R.id.shop_today_viewpager)
    ViewPager shopTodayViewpager;
    private List<String> titleLst = new ArrayList<>();
    private ViewPagerAdapter pagerAdapter;
    private ArrayList<Fragment> fragmentsList = new ArrayList<>();
    private String activity_type;

    /**
     * The type string should be "1" to "4" to select a tab; getNewsData switches on it, so a null
     * type makes that switch throw.
     */
    public static void startActivity(Activity activity, String type) {
        activity.startActivity(new Intent(activity, ShopTodayActivity.class)
                .putExtra("activity_type", type));
    }

    @Override
    protected View setContentLayoutView() {
        return getLayoutInflater().inflate(R.layout.activity_shop_today, null);
    }

    @Override
    protected void initView() {
        hideTiele();
        setTranslucentStatus(true);
        // The status bar is translucent, so the action bar is padded by its height to keep its
        // content below it.
        slayActionBar.setPadding(0, getStatusBarHeight(), 0, 0);
        activity_type = getIntent().getStringExtra("activity_type");
    }

    @Override
    protected void getNewsData() {
        int indexTab = getIntent().getIntExtra("num", 0);
        shopTodayViewpager.setCurrentItem(indexTab);
        titleLst.add("限时秒杀");
        titleLst.add("爆款直降");
        titleLst.add("拼团");
        titleLst.add("买赠");

        // Tabs are added in the same order as the fragments below, so tab index i shows fragment
        // i.
        for (int i = 0; i < titleLst.size(); i++) {
            shopTodayTablayout.addTab(titleLst.get(i));
        }
        for (int i = 0; i < titleLst.size(); i++) {
            ShopTodaySpikeFragment shopTodaySpikeFragment = new ShopTodaySpikeFragment();
            Bundle bundle = new Bundle();
            // Fragment i gets type i + 1, so the first tab gets "1" and the fourth gets "4".
            bundle.putString("type", (i + 1) + "");
            shopTodaySpikeFragment.setArguments(bundle);
            fragmentsList.add(shopTodaySpikeFragment);
        }

        // With this behavior only the visible fragment is resumed, and off-screen pages stay at
        // most started.
        pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, fragmentsList);
        pagerAdapter.setTitles(titleLst);
        shopTodayTablayout.setSelected(true);
        shopTodayViewpager.setAdapter(pagerAdapter);
        // Keeps the selected tab in step when the user swipes the pager.
        shopTodayViewpager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(shopTodayTablayout.getTabLayout()));

        shopTodayTablayout.setupWithViewPager(shopTodayViewpager);
        int activity_type = -1;
        // Turns type "1" to "4" into page index 0 to 3; any other value leaves -1, and no page is
        // picked below.
        switch (this.activity_type) {
            case "1":
                activity_type = 0;
                break;
            case "2":
                activity_type = 1;
                break;
            case "3":
                activity_type = 2;
                break;
            case "4":
                activity_type = 3;
                break;
        }
        switch (activity_type) {
            case 0: //限时秒杀
                // Moving to page 1 and back to 0 makes the pager dispatch a page-selected change
                // for the first tab, which a move to the already current item 0 would not do.
                shopTodayViewpager.setCurrentItem(1, false);
                shopTodayViewpager.setCurrentItem(0, false);
                break;
            case 1: //爆款直降
                shopTodayViewpager.setCurrentItem(1, false);
                break;
            case 2: //拼团
                shopTodayViewpager.setCurrentItem(2, false);
                break;
            case 3: //买赠
                shopTodayViewpager.setCurrentItem(3, false);
                break;
        }

    }

    /**
     * Failures are not handled on this screen.
     */
    @Override
    public void onFail(NetBaseStatus netBaseStatus) {

    }

    @OnClick(R.id.shop_today_back)
    public void onViewClicked() {
        finish();
    }
}
