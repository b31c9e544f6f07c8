/*
 * Shows a back button and three tabs over a ViewPager, where each page is a MyStudyListFragment
 * that loads orders for a different lo_status argument. initView hides the base title and pads the
 * custom header. getNewsData builds the titles and fragments in matching order, installs the
 * adapter, links the tabs to the pager, restyles the selected tab and wires the close button. The
 * presenter is not used here, and onFail has no body.
 */
package com.jallanex.footepurchase.ui.mine.my_study;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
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

public class MyStudyActivity extends BaseActivity<MyStudyContract.View, MyStudyPresenter> implements MyStudyContract.View {
    @BindView(R.id.im_close)
    ImageView imClose;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.r_head_layout)
    FrameLayout rHeadLayout;
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.vp)
    ViewPager vp;


    //存放fragment
    private ViewPagerAdapter viewPagerAdapter;
    /**
     * fragmentsList and titleLst are filled in the same order, so index i of one pairs with index
     * i of the other; adding a page means adding to both lists.
     */
    private ArrayList<Fragment> fragmentsList = new ArrayList<>();
    private List<String> titleLst = new ArrayList<>();

    @Override
    protected View setContentLayoutView() {
        // The layout is inflated with a null parent, so this call applies none of the layout_*
        // attributes on the layout's root.
        return getLayoutInflater().inflate(R.layout.activity_my_study, null);
    }

    @Override
    protected void initView() {
        hideTiele();
        setTranslucentStatus(false);
        // The top padding equals the value of getStatusBarHeight(), so the header's content starts
        // below that strip instead of at the top edge of the window.
        rHeadLayout.setPadding(0, getStatusBarHeight(), 0, 0);

    }

    @Override
    protected void getNewsData() {


        // The tab titles ("All", "Awaiting payment", "Completed") must stay in the same order as
        // the three fragments added below.
        titleLst.add("全部");
        titleLst.add("待付款");
        titleLst.add("已完成");


        MyStudyListFragment allStudeFragment = new MyStudyListFragment();
        Bundle bundle1 = new Bundle();
        // Each fragment reads "lo_status" from its arguments in initView and sends it unchanged
        // with every list request. The "10" used for the second tab is also the status for which
        // list rows offer payment or cancellation.
        bundle1.putString("lo_status", "");
        allStudeFragment.setArguments(bundle1);
        fragmentsList.add(allStudeFragment);


        MyStudyListFragment allPayFragment = new MyStudyListFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putString("lo_status", "10");
        allPayFragment.setArguments(bundle2);
        fragmentsList.add(allPayFragment);

        MyStudyListFragment allFinishFragment = new MyStudyListFragment();
        Bundle bundle3 = new Bundle();
        bundle3.putString("lo_status", "20");
        allFinishFragment.setArguments(bundle3);
        fragmentsList.add(allFinishFragment);





        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page reaches RESUMED, and
        // the other pages stay at STARTED or below.
        viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, fragmentsList);
        viewPagerAdapter.setTitles(titleLst);
        tabs.setSelected(true);
        vp.setAdapter(viewPagerAdapter);
        //将TabLayout和ViewPager关联起来。
        tabs.setupWithViewPager(vp);
        // This listener is added after setupWithViewPager, so it reacts only to selection changes
        // made from then on. A selected tab gets a white 16sp custom TextView, and unselecting it
        // clears the custom view so the tab returns to its default look.
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                //选中了tab的逻辑
                TextView textView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.itme_tablayout_title, null);
                textView.setTextColor(getResources().getColor(R.color.white));
                textView.setTextSize(16);
                textView.setText(tab.getText());
                tab.setCustomView(textView);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                //未选中tab的逻辑
                tab.setCustomView(null);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        imClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing the activity also destroys the three page fragments, which unregister
                // from EventBus in their onDestroy.
                finish();
            }
        });
    }


    @Override
    public void onFail(NetBaseStatus baseStatus) {

    }
}
