/*
 * Shows a paged list of income entries for a fans_id taken from the launching intent, with
 * pull-to-refresh and scroll-to-load-more. The page field is shared by the listeners and the
 * callbacks. Refresh resets it to 1, load-more increments it before requesting, and a failure
 * rolls it back. While one kind of request runs, the other gesture is disabled. Both result paths,
 * getIncomeDetails and onFail, re-enable the two gestures.
 */
package com.jallanex.footepurchase.ui.mine.statistics;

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
import com.jallanex.footepurchase.ui.mine.adapter.IncomeDetailsAdapter;
import com.jallanex.footepurchase.ui.mine.bean.IncomeDetailsBean;

import java.util.List;

public class IncomeDetailsActivity extends BaseActivity<IncomeDetailsContract.View, IncomeDetailsPresenter> implements IncomeDetailsContract.View {

    @BindView(R.id.im_close)
    ImageView imClose;

    @BindView(R.id.r_head_layout)
    FrameLayout rHeadLayout;

    @BindView(R.id.tv_name)
    TextView tvName;

    @BindView(R.id.re_user)
    RecyclerView reUser;

    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    private IncomeDetailsAdapter adapter;

    /**
     * Number of the most recently requested page, starting at 1.
     */
    private int page = 1;

    private String fans_id;

    @Override
    protected View setContentLayoutView() {
        return getLayoutInflater().inflate(R.layout.activity_income_details, null);
    }

    @Override
    protected void initView() {
        hideTiele();
        setTranslucentStatus(false);
        rHeadLayout.setPadding(0, getStatusBarHeight(), 0, 0);
        // Passed to every request as is, including null when the extra is absent.
        fans_id = getIntent().getStringExtra("fans_id");
        adapter = new IncomeDetailsAdapter();
        reUser.setLayoutManager(new LinearLayoutManager(getContext()));
        reUser.setAdapter(adapter);
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                page++;
                // Blocks pull-to-refresh while a load-more request is running, so the two cannot
                // change page at the same time.
                swipeLayout.setEnabled(false);
                mPresenter.getProfitDetail(fans_id, page);
            }
        });
        swipeLayout.setColorSchemeResources(R.color.title_color);
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                // Blocks load-more during a refresh, so no later page is requested while page 1 is
                // reloading.
                adapter.getLoadMoreModule().setEnableLoadMore(false);
                mPresenter.getProfitDetail(fans_id, page);
            }
        });
        imClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IncomeDetailsActivity.this.finish();
            }
        });
    }

    @Override
    protected void getNewsData() {
        mPresenter.getProfitDetail(fans_id, page);
    }

    @Override
    public void onFail(NetBaseStatus netBaseStatus) {
        closeProgress();
        // Undoes the increment made by load-more. If page 3 fails, page returns to 2, so the next
        // scroll asks for 3 again. A failed first page has nothing to undo.
        if (page > 1) {
            page--;
            adapter.getLoadMoreModule().loadMoreFail();
        }
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        swipeLayout.setEnabled(true);
        swipeLayout.setRefreshing(false);
    }


    @Override
    public void getIncomeDetails(IncomeDetailsBean bean) {
        // The name is refreshed from every response, including later pages.
        tvName.setText(bean.getName());
        closeProgress();
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        swipeLayout.setEnabled(true);
        swipeLayout.setRefreshing(false);
        List<IncomeDetailsBean.ListBean> listBean = bean.getList();
        // A page with fewer than 10 items counts as the last one. For example, 7 items on page 1
        // replace the list and end loading with the end footer hidden. Exactly 10 items leave
        // loading open, so the next scroll may fetch an empty page, which then ends it.
        if (page == 1) {
            if (listBean != null && listBean.size() > 0) {
                adapter.setNewData(listBean);
                if (listBean.size() < 10) {
                    adapter.getLoadMoreModule().loadMoreEnd(true);
                } else {
                    adapter.getLoadMoreModule().loadMoreComplete();
                }
            } else {
                // An empty first page clears any previously shown entries.
                adapter.setNewData(null);
                adapter.getLoadMoreModule().loadMoreEnd(true);
            }
        } else {
            if (listBean != null && listBean.size() > 0) {
                adapter.addData(listBean);
                if (listBean.size() < 10) {
                    // On later pages the end is signalled with the footer visible, unlike the
                    // first-page case.
                    adapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    adapter.getLoadMoreModule().loadMoreComplete();
                }
            } else {
                adapter.getLoadMoreModule().loadMoreEnd();
            }
        }
    }
}
