/*
 * Hosts the return-goods list as four tabs. Each tab is a ReturnGoodsDetailsFragment handed one
 * refund_state code, "0" to "3", through its arguments. A ViewPager adapter holds the fragments
 * and their titles in the same order, and the TabLayout is wired to the pager. The presenter makes
 * no requests, so getNewsData and onFail are empty.
 */
package com.jallanex.footepurchase.ui.mine.return_goods;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.jallanex.footepurchase.R;
import com.jallanex.footepurchase.base.BaseActivity;
import com.jallanex.footepurchase.http.NetBaseStatus;
import com.jallanex.footepurchase.ui.mine.bean.OrderStateBean;
import com.jallanex.footepurchase.ui.public_class.adapter.ViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class ReturnGoodsActivity extends BaseActivity<ReturnGoodsContract.View,ReturnGoodsPresenter> implements ReturnGoodsContract.View{


    @BindView(R.id.vp)
    ViewPager vp;

    /**
     * fragmentsList and titles are filled in the same loop, so page i and title i always describe
     * the same tab.
     */
    private ArrayList<Fragment> fragmentsList=new ArrayList<>();
    private List<OrderStateBean> titleLst=new ArrayList<>();
    private List<String> titles=new ArrayList<>();
    private ViewPagerAdapter viewPagerAdapter;

    @BindView(R.id.r_head_layout)
    FrameLayout rHeadLayout;
    @BindView(R.id.im_close)
    ImageView imClose;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @Override
    protected View setContentLayoutView() {
        View view = getLayoutInflater().inflate(R.layout.activity_return_goods_list, null);
        return view;
    }

    @Override
    protected void initView() {
        hideTiele();
        setTranslucentStatus(true);

        // The custom header is pushed below the translucent status bar by its height.
        rHeadLayout.setPadding(0,getStatusBarHeight(),0,0);

        // Each bean pairs a tab label with the refund_state code that the tab's fragment sends to
        // the server.
        titleLst.add(new OrderStateBean("全部","0"));
        titleLst.add(new OrderStateBean("已申请","1"));
        titleLst.add(new OrderStateBean("处理中","2"));
        titleLst.add(new OrderStateBean("已完成","3"));
        // Example: at i = 2 the loop adds the label "处理中" and a fragment whose arguments hold
        // refund_state "2".
        for (int i = 0; i<titleLst.size(); i++)
        {
            titles.add(titleLst.get(i).getName());
            ReturnGoodsDetailsFragment f=new ReturnGoodsDetailsFragment();
            Bundle bundle = new Bundle();
            bundle.putString("refund_state", titleLst.get(i).getOrder_state());
            f.setArguments(bundle);

            fragmentsList.add(f);

        }
        viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), 1,fragmentsList);
        // Titles are handed to the adapter before it is attached, so they are in place when the
        // TabLayout builds its tabs.
        viewPagerAdapter.setTitles(titles);

        tabLayout.setSelected(true);
        vp.setAdapter(viewPagerAdapter);
        // Must come after setAdapter, because TabLayout creates its tabs from the adapter attached
        // to the pager at this point.
        tabLayout.setupWithViewPager(vp);

        imClose.setOnClickListener(new View.OnClickListener() {
            @Override
                public void onClick(View view) {
                // The close icon just finishes the activity; no state needs saving.
                finish();
            }
        });
    }

    @Override
    protected void getNewsData() {

    }

    @Override
    public void onFail(NetBaseStatus status) {

    }


}
