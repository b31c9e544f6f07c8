/*
 * Shows a course's comment list, with a header filled from intent extras (image, price, time,
 * title) and a heading showing the comment count. initView asks the presenter for the count, and
 * the presenter reports it back through setNum. Pages of comments are requested through
 * getNewsData for the current page. Pull-to-refresh resets page to 1, and load-more advances it.
 * The presenter answers with getList or onFail, and both of them close the progress dialog and
 * turn the swipe and load-more controls back on. A page holding fewer than 10 items is taken as
 * the last one.
 */
package com.jallanex.footepurchase.ui.public_class.study_comments;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.jallanex.footepurchase.R;
import com.jallanex.footepurchase.base.BaseActivity;
import com.jallanex.footepurchase.http.NetBaseStatus;
import com.jallanex.footepurchase.ui.online_learning.bean.StudyDetailsBean;
import com.jallanex.footepurchase.ui.public_class.adapter.StarClassCommentAdapter;
import com.jallanex.footepurchase.utile.GlideUtil;

import java.util.List;

public class StudyCommentsActivity extends BaseActivity<StudyCommentsContract.View, StudyCommentsPresenter>
        implements StudyCommentsContract.View {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.im_pic)
    ImageView imPic;
    @BindView(R.id.re_comment)
    RecyclerView reComment;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    /**
     * 1-based number of the comment page last asked for; it is rolled back when a later page
     * fails.
     */
    private int page = 1;
    /**
     * Course id from the intent; it is sent with both the count request and every page request.
     */
    private String l_id;
    private StarClassCommentAdapter starClassCommentAdapter;

    @Override
    protected View setContentLayoutView() {
        return getLayoutInflater().inflate(R.layout.activity_study_comments, null);

    }

    @Override
    protected void initView() {
        setTranslucentStatus(false);
        layActionBar.setPadding(0, getStatusBarHeight(), 0, 0);   //顶部适配

        //数据获取
        Intent intent = getIntent();
        // The "l_id" extra is required for both requests; a missing extra sends null to the
        // presenter.
        l_id = intent.getStringExtra("l_id");
        Log.i("XXX", "l_id-" + l_id);
        mPresenter.getLearnCommentNums(l_id);
        GlideUtil.displayR(getContext(), intent.getStringExtra("l_img"), imPic);
        String l_price = intent.getStringExtra("l_price");
        // Only the exact string "0.00" counts as free; any other value gets a currency prefix, for
        // example "12.50" becomes "¥ 12.50", and "0" or null is not treated as free.
        if ("0.00".equals(l_price)) {
            //免费
            tvPrice.setText("免费");
        } else {
            tvPrice.setText("¥ " + l_price);
        }
        tvTime.setText(intent.getStringExtra("l_addtime"));
        tvTitle.setText(intent.getStringExtra("l_title"));

        starClassCommentAdapter = new StarClassCommentAdapter();
        reComment.setLayoutManager(new LinearLayoutManager(getContext()));
        reComment.setAdapter(starClassCommentAdapter);
        starClassCommentAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // page is raised before the request, and onFail lowers it again if that request
                // fails.
                page++;
                // Refresh is blocked while a load-more is in flight, so the two cannot change page
                // at the same time; getList or onFail enables it again.
                swipeLayout.setEnabled(false);
                getNewsData();
            }
        });
        //下拉刷新
        swipeLayout.setColorSchemeResources(R.color.title_color);
        swipeLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        page = 1;
                        // Load-more is turned off during a refresh so a footer scroll cannot raise
                        // page while page 1 is loading.
                        starClassCommentAdapter.getLoadMoreModule().setEnableLoadMore(false);
                        getNewsData();

                    }
                });
    }

    @Override
    protected void getNewsData() {

        showProgress();
        mPresenter.getLearnCommentNums(l_id, page);

    }

    @Override
    public void onFail(NetBaseStatus status) {
        closeProgress();
        // Only later pages are undone: if page 3 fails, page goes back to 2, so the next load-more
        // asks for 3 again; a failed page 1 stays at 1.
        if (page > 1) {
            page--;
            starClassCommentAdapter.getLoadMoreModule().loadMoreFail();
        }
        starClassCommentAdapter.getLoadMoreModule().setEnableLoadMore(true);
        swipeLayout.setEnabled(true);
        if (swipeLayout.isRefreshing()) {
            swipeLayout.setRefreshing(false);
        }

    }

    @Override
    public void setNum(String mes) {
        // The text is the full heading built by the presenter, for example "全部评论(12)", and it
        // becomes the screen title.
        setTvTitle(mes);
    }

    @Override
    public void getList(List<StudyDetailsBean.LComBean> mes) {

        closeProgress();
        starClassCommentAdapter.getLoadMoreModule().setEnableLoadMore(true);
        swipeLayout.setEnabled(true);
        if (swipeLayout.isRefreshing()) {
            swipeLayout.setRefreshing(false);
        }

        // Page 1 replaces the whole list, while later pages are appended. Fewer than 10 items,
        // including none, ends paging. The first page passes true to loadMoreEnd, which hides the
        // end footer.
        if (page == 1) {
            if (mes != null && mes.size() > 0) {
                starClassCommentAdapter.setNewData(mes);
                if (mes.size() < 10) {
                    starClassCommentAdapter.getLoadMoreModule().loadMoreEnd(true);
                } else {
                    starClassCommentAdapter.getLoadMoreModule().loadMoreComplete();
                }
            } else {
                // An empty or null first page clears any rows left over from an earlier load.
                starClassCommentAdapter.setNewData(null);
                starClassCommentAdapter.getLoadMoreModule().loadMoreEnd(true);
            }
        } else {
            if (mes != null && mes.size() > 0) {
                starClassCommentAdapter.addData(mes);
                if (mes.size() < 10) {
                    //没有更多数据了
                    starClassCommentAdapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    starClassCommentAdapter.getLoadMoreModule().loadMoreComplete();
                }
            } else {
                starClassCommentAdapter.getLoadMoreModule().loadMoreEnd();
            }
        }


    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from the inflated layout through
        // StudyCommentsActivity_ViewBinding.
        ButterKnife.bind(this);
    }
}
