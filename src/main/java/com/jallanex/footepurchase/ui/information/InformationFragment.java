/*
 * Shows a pager of article-list pages, one per category, with a tab strip above it, search and
 * category-menu buttons, and an action bar padded below the status bar. getNewsData asks the
 * presenter for categories. The presenter answers through getInformationClassify, which builds one
 * InformationListFragment per category and wires the adapter, pager and tabs in that order. The
 * menu button opens a ClassifyDialog whose item clicks move the pager. The search button hands the
 * category list to the search screen as JSON. An InformationRefreshEvent from the bus sends the
 * pager back to its first page.
 */
package com.jallanex.footepurchase.ui.information;

import android.content.Intent;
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
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.jallanex.footepurchase.R;
import com.jallanex.footepurchase.base.BaseFragment;
import com.jallanex.footepurchase.http.NetBaseStatus;
import com.jallanex.footepurchase.ui.information.bean.InformationClassifyBean;
import com.jallanex.footepurchase.ui.information.dialog.ClassifyDialog;
import com.jallanex.footepurchase.ui.public_class.adapter.ViewPagerAdapter;
import com.jallanex.footepurchase.ui.public_class.event.InformationRefreshEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能：资讯fragment
 */
public class InformationFragment extends BaseFragment<InformationContract.View, InformationPresenter> implements InformationContract.View {

    @BindView(R.id.im_search)
    ImageView imSearch;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.im_menu)
    ImageView imMenu;
    @BindView(R.id.information_pager)
    ViewPager informationPager;
    @BindView(R.id.mlayActionBar)
    FrameLayout mlayActionBar;

    /**
     * fragmentsList and titles are filled in step from titleLst, so index i in the pager, the tabs
     * and titleLst always names the same category.
     */
    private ArrayList<Fragment> fragmentsList = new ArrayList<>();
    private ViewPagerAdapter viewPagerAdapter;
    /**
     * Replaced as a whole by whatever list the presenter delivers, null included, before any
     * check. The search button and the dialog then use that list.
     */
    private List<InformationClassifyBean> titleLst= new ArrayList<>();
    private List<String> titles = new ArrayList<>();

    /**
     * Built lazily on the first menu click and dropped whenever new categories arrive.
     */
    private ClassifyDialog classifyDialog;

    /**
     * Carries no arguments, unlike the list pages built in getInformationClassify.
     */
    public static InformationFragment getInstance() {

        InformationFragment fragment = new InformationFragment();
        return fragment;
    }


    @Override
    protected void initView() {
        // initView can run again for a rebuilt view, and EventBus throws if an object registers
        // twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Pushes the action bar's content down by exactly the status bar height, measured by the
        // base class.
        mlayActionBar.setPadding(0, getStatusBarHeight(), 0, 0);

        informationPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                tabLayout.getTabAt(position);
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            // A selected tab gets a freshly inflated 16sp title view with the tab's own text.
            // Unselecting sets the custom view to null, so the tab falls back to its default look.
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                //在未选中 ---》 选中
                TextView textView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.itme_tablayout_title, null);
                textView.setTextSize(16);
                textView.setText(tab.getText());
                tab.setCustomView(textView);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // 选中 ---》 未选中
                tab.setCustomView(null);

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    @Override
    protected void getNewsData() {
        // Only starts the request; the categories come back later through getInformationClassify.
        mPresenter.getArticleTypeName();
    }

    @Override
    public void onFail(NetBaseStatus status) {

    }


    
    /**
     * 资讯分类
     */
    @Override
    public void getInformationClassify(List<InformationClassifyBean> sTypeLst) {
        this.titleLst = sTypeLst;
        // A menu opened before the categories came holds the old empty list; it is built again.
        classifyDialog = null;
        // On a null or empty list the existing pages and tabs are left as they were.
        if (titleLst == null || titleLst.size() == 0) {
            return;
        }
        fragmentsList.clear();
        titles.clear();
        // Three categories give pages with type "0", "1" and "2". Only the list page with type "0"
        // shows the header and banner and answers the refresh event.
        for ( int i=0;i<titleLst.size();i++) {
            // 添加tabItem
            titles.add(titleLst.get(i).getAc_name());
            InformationListFragment fragment = new InformationListFragment();
            Bundle bundle = new Bundle();
            bundle.putString("id",titleLst.get(i).getAc_id());
            bundle.putString("type",""+i);
            fragment.setArguments(bundle);
            fragmentsList.add(fragment);
        }

        // With this behaviour only the visible page is resumed, and the other created pages stop
        // at STARTED.
        viewPagerAdapter = new ViewPagerAdapter(getFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, fragmentsList);
        viewPagerAdapter.setTitles(titles);

        tabLayout.setSelected(true);
        informationPager.setAdapter(viewPagerAdapter);
        // The tabs are taken from the pager's adapter, so this must come after setAdapter.
        tabLayout.setupWithViewPager(informationPager);
    }

    /**
     * 资讯列表刷新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(InformationRefreshEvent event) {
        // Jumps to the first page without animation. That page also reloads itself on the same
        // event.
        informationPager.setCurrentItem(0, false);
    }


    @Override
    public int getLayout() {
        return R.layout.fragment_information;
    }


    @OnClick({R.id.im_search, R.id.im_menu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.im_search:  //搜索
                Intent intent = new Intent(getActivity(), InformationSearchActivity.class);
                // The category list goes through the Intent as a Gson JSON string.
                intent.putExtra("classifyJson", new Gson().toJson(titleLst));
                startActivity(intent);
                break;
            case R.id.im_menu: //分类
                toasDialog();
                break;
        }
    }

    /**
     * The click listener is set again on every show, so it always moves the current pager.
     */
    private void toasDialog() {
        if (classifyDialog == null) {
            classifyDialog = new ClassifyDialog(getActivity(), titleLst);
        }
        classifyDialog.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Dialog positions match pager positions because both come from titleLst in the
                // same order.
                informationPager.setCurrentItem(position,false);
                classifyDialog.dismiss();
            }
        });
        classifyDialog.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the guarded register call in initView.
        EventBus.getDefault().unregister(this);
    }
}
