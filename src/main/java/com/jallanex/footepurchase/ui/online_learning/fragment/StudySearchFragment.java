/*
 * Shows a paged list of courses for one category, with an optional horizontal row of
 * sub-categories above it. The starting category id and the sub-category JSON come from the
 * fragment arguments. Tapping a sub-category replaces study_id, which the presenter reads through
 * getLcId, and reloads from page 1. The first load, pull-to-refresh and load-more all call
 * getLearnList with the page field, and every reply returns through getStudySearch or onFail.
 * Refresh and load-more each disable the other until that reply arrives.
 */
package com.jallanex.footepurchase.ui.online_learning.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jallanex.footepurchase.R;
import com.jallanex.footepurchase.base.BaseFragment;
import com.jallanex.footepurchase.http.NetBaseStatus;
import com.jallanex.footepurchase.ui.login.LoginActivity;
import com.jallanex.footepurchase.ui.online_learning.StudyDetailsActivity;
import com.jallanex.footepurchase.ui.online_learning.StudyPlacingOrderActivity;
import com.jallanex.footepurchase.ui.online_learning.adapter.StudySearchAdapter;
import com.jallanex.footepurchase.ui.online_learning.adapter.StudyTwoClassifyAdapter;
import com.jallanex.footepurchase.ui.online_learning.bean.StudyClassifyBean;
import com.jallanex.footepurchase.ui.online_learning.bean.StudySearchBean;
import com.jallanex.footepurchase.ui.public_class.event.SignInEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StudySearchFragment extends BaseFragment<StudySearchFContract.View, StudySearchFPresenter> implements StudySearchFContract.View {


    @BindView(R.id.re_two_classify)
    RecyclerView reTwoClassify;
    @BindView(R.id.re_search)
    RecyclerView reSearch;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    private StudyTwoClassifyAdapter studyTwoClassifyAdapter;
    private StudySearchAdapter studySearchAdapter;

    /**
     * Category id sent with every list request; it starts from the "study_id" argument and changes
     * when a sub-category is tapped.
     */
    private String study_id="";

    /**
     * Page to request next; 1 means the list is replaced, anything higher means rows are appended.
     */
    private int page=1;

    public static StudySearchFragment getInstance() {
        StudySearchFragment footFragment = new StudySearchFragment();
        return footFragment;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_study_search;
    }

    @Override
    protected void initView() {
        // The isRegistered check stops a second register call, which EventBus rejects with an
        // exception, if initView runs again; onDestroy undoes this registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // getArguments() must be set, or this line throws; a missing or empty "study_list" only
        // hides the sub-category row.
        study_id=getArguments().getString("study_id");
        String dataJson=getArguments().getString("study_list");
        if (!TextUtils.isEmpty(dataJson)){
            List<StudyClassifyBean.ErListBean> list=new Gson().fromJson(dataJson,new TypeToken<ArrayList<StudyClassifyBean.ErListBean>>(){}.getType());
            if (null!=list&&list.size()>0){
                studyTwoClassifyAdapter=new StudyTwoClassifyAdapter();
                // A one-span horizontal staggered grid lays the sub-categories out as a single
                // scrolling row.
                reTwoClassify.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL));
                reTwoClassify.setAdapter(studyTwoClassifyAdapter);
                studyTwoClassifyAdapter.setNewData(list);
                studyTwoClassifyAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                        // Clearing every flag first means only the tapped sub-category ends up
                        // selected.
                        for (StudyClassifyBean.ErListBean bean:studyTwoClassifyAdapter.getData()){
                            bean.setSelect(false);
                        }
                        study_id=studyTwoClassifyAdapter.getItem(i).getLc_id();
                        studyTwoClassifyAdapter.getItem(i).setSelect(true);
                        studyTwoClassifyAdapter.notifyDataSetChanged();
                        // Back to page 1 so the new category replaces the list.
                        page=1;
                        getNewsData();
                    }
                });
            }else {
                reTwoClassify.setVisibility(View.GONE);
            }
        }else {
            reTwoClassify.setVisibility(View.GONE);
        }
        studySearchAdapter=new StudySearchAdapter();
        reSearch.setLayoutManager(new LinearLayoutManager(getContext()));
        reSearch.setAdapter(studySearchAdapter);
        studySearchAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is raised before the request, so a failure has to step it back;
                // disabling the swipe stops a refresh from resetting page mid-load.
                page=page+1;
                swipeLayout.setEnabled(false);
                mPresenter.getLearnList(page);
            }
        });
        studySearchAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                Intent intent=new Intent(getActivity(),StudyDetailsActivity.class);
                // A row tap always opens the details screen, whatever the price or purchase state.
                intent.putExtra("study_id",studySearchAdapter.getItem(i).getL_id());
                startActivity(intent);
            }
        });
        studySearchAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                // Only the exact text "0.00" counts as free, so "0" would go to the order branch;
                // unpaid courses need a logged-in user, otherwise the login screen opens.
                if ("0.00".equals(studySearchAdapter.getItem(i).getL_price())||studySearchAdapter.getItem(i).getIs_buy().equals("1")){
                    //若价格为0或购买了课程跳转详情
                    Intent intent=new Intent(getActivity(),StudyDetailsActivity.class);
                    intent.putExtra("study_id",studySearchAdapter.getItem(i).getL_id());
                    startActivity(intent);
                }else {
                    //未购买课程 付款
                    if (null!=mPresenter.getUser()){
                        Intent intent=new Intent(getActivity(),StudyPlacingOrderActivity.class);
                        intent.putExtra("study_id",studySearchAdapter.getItem(i).getL_id());
                        startActivity(intent);
                    } else {
                        startActivity(new Intent(getContext(), LoginActivity.class));
                    }
                }
            }
        });

        swipeLayout.setColorSchemeResources(R.color.title_color);
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page=1;
                // Load-more is switched off so it cannot raise page while the refresh for page 1
                // is in flight.
                studySearchAdapter.getLoadMoreModule().setEnableLoadMore(false);
                mPresenter.getLearnList(page);
            }
        });

    }

    @Override
    protected void getNewsData() {
        // The progress shown here is closed in both getStudySearch and onFail.
        showProgress();
        mPresenter.getLearnList(page);
    }

    @Override
    public void onFail(NetBaseStatus baseStatus) {
        closeProgress();
        // A failed load-more leaves page on the page that was not loaded, so step it back.
        if (page>1){
            page=page-1;
            // For example, a failed request for page 3 sets page back to 2, and loadMoreFail lets
            // the user retry, which asks for page 3 again; a failed page-1 request leaves page at
            // 1.
            studySearchAdapter.getLoadMoreModule().loadMoreFail();
        }
        studySearchAdapter.getLoadMoreModule().setEnableLoadMore(true);
        swipeLayout.setEnabled(true);
        swipeLayout.setRefreshing(false);
    }

    @Override
    public String getLcId() {
        return study_id;
    }

    @Override
    public void getStudySearch(List<StudySearchBean> bean) {
        closeProgress();
        // Every reply re-enables load-more and the swipe, undoing whichever was disabled when the
        // request started.
        studySearchAdapter.getLoadMoreModule().setEnableLoadMore(true);
        swipeLayout.setEnabled(true);
        swipeLayout.setRefreshing(false);
        if (page==1){
            if (null!=bean&&bean.size()>0){
                studySearchAdapter.setNewData(bean);
                // Ten rows is taken as a full page: seven rows on page 1 end paging, while ten
                // leave load-more available; the true argument hides the end footer.
                if (bean.size()<10){
                    studySearchAdapter.getLoadMoreModule().loadMoreEnd(true);
                }else {
                    studySearchAdapter.getLoadMoreModule().loadMoreComplete();
                }
            }else {
                // An empty or null first page clears any rows left from the previous category.
                studySearchAdapter.setNewData(null);
                studySearchAdapter.getLoadMoreModule().loadMoreEnd(true);
            }
        }else {
            if (null!=bean&&bean.size()>0){
                studySearchAdapter.addData(bean);
                if (bean.size()<10){
                    // Unlike on page 1, this ends paging with the end footer left visible.
                    studySearchAdapter.getLoadMoreModule().loadMoreEnd();
                }else {
                    studySearchAdapter.getLoadMoreModule().loadMoreComplete();
                }
            }else {
                studySearchAdapter.getLoadMoreModule().loadMoreEnd();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void signInEvent(SignInEvent event) {
        // Redraws the rows already loaded; no new request is made.
        studySearchAdapter.notifyDataSetChanged();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here pairs with the register call in initView.
        EventBus.getDefault().unregister(this);
    }
}
