/*
 * Shows a paged, pull-to-refresh list of users who failed review. getNewsData loads the current
 * page through the presenter, which calls back getData or onFail. Swipe refresh resets to page 1,
 * and the adapter's load-more module advances the page. Both paths share the page field, and each
 * request disables the other gesture until a response re-enables it, so the two never overlap.
 */
package com.jallanex.footepurchase.ui.mine.not_pass;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.jallanex.footepurchase.R;
import com.jallanex.footepurchase.base.BaseActivity;
import com.jallanex.footepurchase.http.NetBaseStatus;
import com.jallanex.footepurchase.ui.mine.adapter.NotPassAdapter;
import com.jallanex.footepurchase.ui.mine.bean.NotPassBean;

import java.util.List;

public class NotPassActivity extends BaseActivity<NotPassContract.View, NotPassPresenter> implements NotPassContract.View {
    @BindView(R.id.im_close)
    ImageView imClose;
    @BindView(R.id.tv_x_title)
    TextView tvXTitle;
    @BindView(R.id.r_head_layout)
    FrameLayout rHeadLayout;
    @BindView(R.id.re_user)
    RecyclerView reUser;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    private NotPassAdapter notPassAdapter;
    /**
     * One-based number of the last requested page. It is raised before a load-more request and
     * rolled back on failure.
     */
    private int page = 1;
    @Override
    protected View setContentLayoutView() {
        return getLayoutInflater().inflate(R.layout.activity_not_pass, null);
    }

    @Override
    protected void initView() {
        hideTiele();
        setTranslucentStatus(false);
        // Top padding equal to the status bar height keeps the header below the translucent status
        // bar.
        rHeadLayout.setPadding(0,getStatusBarHeight(),0,0);
        notPassAdapter = new NotPassAdapter();
        reUser.setLayoutManager(new LinearLayoutManager(getContext()));
        reUser.setAdapter(notPassAdapter);
        notPassAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                page++;
                // Refresh is off during a load-more, so a pull cannot reset page while the next
                // page is in flight.
                swipeLayout.setEnabled(false);
                mPresenter.getUnpassUser(page);
            }
        });
        swipeLayout.setColorSchemeResources(R.color.title_color);
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page=1;
                // Load-more is off while refreshing for the same reason. getData and onFail turn
                // it back on.
                notPassAdapter.getLoadMoreModule().setEnableLoadMore(false);
                mPresenter.getUnpassUser(page);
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
        mPresenter.getUnpassUser(page);
    }

    @Override
    public void onFail(NetBaseStatus status) {
        closeProgress();
        // Both gestures are restored and the spinner stopped whichever request failed.
        notPassAdapter.getLoadMoreModule().setEnableLoadMore(true);
        swipeLayout.setEnabled(true);
        swipeLayout.setRefreshing(false);
        // A failed load-more undoes its increment. For example, if page 3 fails, page drops back
        // to 2, so the next load-more asks for 3 again. A failed first page leaves the list as it
        // was.
        if (page > 1) {
            page--;
            notPassAdapter.getLoadMoreModule().loadMoreFail();
        }
    }

    @Override
    public void getData(NotPassBean notPassBean) {
        closeProgress();
        notPassAdapter.getLoadMoreModule().setEnableLoadMore(true);
        swipeLayout.setEnabled(true);
        swipeLayout.setRefreshing(false);
        List<NotPassBean.ListBean> listBeanList = notPassBean.getList();
        // Page 1 replaces the list and later pages append to it.
        if (page == 1) {
            if (listBeanList != null && listBeanList.size() > 0) {

                notPassAdapter.setNewData(listBeanList);
                // Fewer than 10 rows is taken as the last page. The true flag hides the end
                // footer, so a short single page shows no end-of-list marker.
                if (listBeanList.size() < 10){
                    // 最后一页,表示没有数据了
                    notPassAdapter.getLoadMoreModule().loadMoreEnd(true);
                }else {
                    //消失加载更多，用于新一轮的加载
                    notPassAdapter.getLoadMoreModule().loadMoreComplete();
                }
            } else {
                // An empty or missing first page clears the list and stops further loading.
                notPassAdapter.setNewData(null);
                notPassAdapter.getLoadMoreModule().loadMoreEnd(true);
            }
        } else {
            // For example, a page 2 with 10 rows is appended and load-more stays active, while one
            // with 4 rows is appended and ends loading.
            if (listBeanList != null && listBeanList.size() > 0) {
                notPassAdapter.addData(listBeanList);
                if (listBeanList.size() < 10){
                    // 最后一页,表示没有数据了
                    notPassAdapter.getLoadMoreModule().loadMoreEnd();
                }else {
                    //消失加载更多，用于新一轮的加载
                    notPassAdapter.getLoadMoreModule().loadMoreComplete();
                }
            } else {
                // 最后一页,表示没有数据了
                notPassAdapter.getLoadMoreModule().loadMoreEnd();
            }
        }
    }
}
