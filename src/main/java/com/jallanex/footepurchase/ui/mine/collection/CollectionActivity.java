/*
 * Hosts the favorites screen: a ViewPager with two fragment pages, goods and courses, linked to a
 * TabLayout, under a header whose manage toggle switches both pages into or out of selection mode.
 * initView builds the title list and the fragment list in matching order and hands them to
 * ViewPagerAdapter. It then wires the tab text styling, the manage toggle and the close button.
 * The activity keeps direct references to both fragments so the toggle can call setAdministration
 * on each. Its own data hooks are empty, because each fragment requests its own list.
 */
package com.jallanex.footepurchase.ui.mine.collection;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.jallanex.footepurchase.R;
import com.jallanex.footepurchase.base.BaseActivity;
import com.jallanex.footepurchase.http.NetBaseStatus;
import com.jallanex.footepurchase.ui.public_class.adapter.ViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class CollectionActivity extends BaseActivity<CollectionContract.View,CollectionPresenter> implements CollectionContract.View{

    @BindView(R.id.im_close)
    ImageView imClose;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.im_manage)
    ImageView imManage;
    @BindView(R.id.tv_manage)
    TextView tvManage;
    @BindView(R.id.r_head_layout)
    FrameLayout rHeadLayout;

    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.l_manage)
    LinearLayout lManage;

    private ViewPagerAdapter viewPagerAdapter;
    /**
     * Holds the page fragments in page order; entry i pairs with titleLst entry i, so the goods
     * page is page 0 and the course page is page 1.
     */
    private ArrayList<Fragment> fragmentsList = new ArrayList<>();
    private List<String> titleLst = new ArrayList<>();
    /**
     * Kept after the fragments are handed to the adapter so the manage toggle can still reach both
     * pages.
     */
    private GoodsCollectionFragment goodsCollectionFragment ;
    private StudyCollectionFragment studyCollectionFragment;

    @Override
    protected View setContentLayoutView() {
        return getLayoutInflater().inflate(R.layout.activity_collection, null);
    }

    @Override
    protected void initView() {
        hideTiele();
        setTranslucentStatus(false);
        // Top padding equal to the status bar height keeps the header's content below the status
        // bar.
        rHeadLayout.setPadding(0, getStatusBarHeight(), 0, 0);;
        titleLst.add("商品");
        titleLst.add("课程");
        goodsCollectionFragment = new GoodsCollectionFragment();
        Bundle bundle = new Bundle();
        goodsCollectionFragment.setArguments(bundle);
        fragmentsList.add(goodsCollectionFragment);

        studyCollectionFragment = new StudyCollectionFragment();
        Bundle bundle2 = new Bundle();
        studyCollectionFragment.setArguments(bundle2);
        fragmentsList.add(studyCollectionFragment);

        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page's fragment is resumed
        // and the other is held at most in the started state.
        viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT,fragmentsList);
        viewPagerAdapter.setTitles(titleLst);
        tabLayout.setSelected(true);
        vp.setAdapter(viewPagerAdapter);
        // Runs after setAdapter so the tabs are created from the adapter's pages and titles.
        tabLayout.setupWithViewPager(vp);
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                TabLayout.Tab tab = tabLayout.getTabAt(position);
            }
            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
             /*条目的点击事件*/
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A selected tab gets a freshly inflated 16sp TextView showing its text. The
                // listener is added after setupWithViewPager, so a tab already selected at that
                // point keeps the default look until the selection changes.
                TextView textView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.itme_tablayout_title, null);
                textView.setTextSize(16);
                textView.setText(tab.getText());
                tab.setCustomView(textView);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Clearing the custom view returns an unselected tab to the TabLayout's default
                // rendering.
                tab.setCustomView(null);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        lManage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The layout's selected state is the only record of manage mode. Both fragments
                // receive the negated value before the flag flips, so a selected lManage means
                // both pages show their delete control.
                boolean select = lManage.isSelected();
                if(goodsCollectionFragment!=null){
                    goodsCollectionFragment.setAdministration(!select);
                }
                if(studyCollectionFragment!=null){
                    studyCollectionFragment.setAdministration(!select);
                }
                lManage.setSelected(!select);
            }
        });

        imClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void getNewsData() {

    }

    @Override
    public void onFail(NetBaseStatus netBaseStatus) {

    }

}
