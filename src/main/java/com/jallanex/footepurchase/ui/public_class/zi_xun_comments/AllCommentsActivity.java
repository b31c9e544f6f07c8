/*
 * Shows a paged list of comments for an article, with an article header card above the list and
 * the comment count as the title. initView wires the adapter, the pull-to-refresh and load-more
 * callbacks, reads the intent extras and asks the presenter for the count. getNewsData then
 * requests the current page, and the presenter answers through setNum, getList or onFail. The page
 * field is shared state: load-more increments it, refresh resets it to 1, and a failed later page
 * rolls it back. Refresh and load-more each disable the other while running, and both are
 * re-enabled when a response or failure arrives.
 */
package com.jallanex.footepurchase.ui.public_class.zi_xun_comments;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.jallanex.footepurchase.R;
import com.jallanex.footepurchase.base.BaseActivity;
import com.jallanex.footepurchase.http.NetBaseStatus;
import com.jallanex.footepurchase.ui.public_class.adapter.CommentAdapter;
import com.jallanex.footepurchase.ui.public_class.bean.CommentBean;
import com.jallanex.footepurchase.utile.GlideUtil;

import java.util.List;

public class AllCommentsActivity extends BaseActivity<AllCommentsContract.View, AllCommentsPresenter> implements AllCommentsContract.View {
    @BindView(R.id.l_container)
    LinearLayout lContainer;
    @BindView(R.id.re_comment)
    RecyclerView reComment;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;

    /**
     * Page number sent with the next comment request, starting at 1; getList reads it to decide
     * between replacing and appending the data.
     */
    private int page = 1;
    private CommentAdapter commentAdapter;

    @Override
    protected View setContentLayoutView() {
        return getLayoutInflater().inflate(R.layout.activity_all_comments, null);
    }

    @Override
    protected void initView() {
        setTranslucentStatus(false);
        layActionBar.setPadding(0, getStatusBarHeight(), 0, 0);
        commentAdapter = new CommentAdapter();
        reComment.setLayoutManager(new LinearLayoutManager(getContext()));
        reComment.setAdapter(commentAdapter);
        // The page is advanced before the request, so a failure has to undo it, which onFail does;
        // swipe refresh is turned off so a refresh cannot reset page while this load is in flight.
        commentAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                page++;
                swipeLayout.setEnabled(false);
                getNewsData();
            }
        });
        Intent intent = getIntent();
        type = intent.getStringExtra("type");
        // The header card and the count request happen only when the type extra passes this check
        // against "1"; other types get neither, and through getNewsData they get no list request
        // either.
        if ("1".endsWith(type)) {
            article_id = intent.getStringExtra("article_id");
            mPresenter.getArticleCommentNums(article_id);
            View view = getLayoutInflater().inflate(R.layout.item_information_comment, null);
            TextView tvTitle = view.findViewById(R.id.tv_title);
            TextView tvType = view.findViewById(R.id.tv_type);
            TextView tvTime = view.findViewById(R.id.tv_time);
            ImageView imPic = view.findViewById(R.id.im_pic);
            GlideUtil.displayR(getContext(), intent.getStringExtra("article_pic"), imPic, 12);
            tvTitle.setText(intent.getStringExtra("article_title"));
            tvType.setText(intent.getStringExtra("class_name"));
            tvTime.setText(intent.getStringExtra("article_time"));
            // The card is added at a fixed height of 130 dp, converted to pixels for the current
            // screen density.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dip2px(130));
            lContainer.addView(view, params);
        }
        swipeLayout.setColorSchemeResources(R.color.title_color);
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Restarts from the first page; load-more is disabled so that scrolling to the end
                // cannot fire a second request while the refresh runs.
                page = 1;
                commentAdapter.getLoadMoreModule().setEnableLoadMore(false);
                getNewsData();
            }
        });
    }

    /**
     * Both are set from the intent in initView and read again by getNewsData on every request.
     */
    private String article_id, type;

    @Override
    protected void getNewsData() {
        showProgress();
        if ("1".endsWith(type)) {
            mPresenter.getUrl_ArticleCommentLists(article_id, page);
        }
    }

    @Override
    public void onFail(NetBaseStatus model) {
        closeProgress();
        // Only a later page is rolled back: if page 3 fails, page returns to 2 so the next
        // load-more asks for 3 again; a failed first page leaves page at 1.
        if (page > 1) {
            page--;
            commentAdapter.getLoadMoreModule().loadMoreFail();
        }
        commentAdapter.getLoadMoreModule().setEnableLoadMore(true);
        swipeLayout.setEnabled(true);
        swipeLayout.setRefreshing(false);
    }

    @Override
    public void setNum(String num) {
        setTvTitle(num);
    }

    @Override
    public void getList(List<CommentBean> list) {
        closeProgress();
        commentAdapter.getLoadMoreModule().setEnableLoadMore(true);
        swipeLayout.setEnabled(true);
        swipeLayout.setRefreshing(false);
        // A page with fewer than 10 items is taken as the last one, so the page size is taken to
        // be 10. Example: 7 comments on page 1 replace the list and end load-more, while 10
        // comments mark it complete so another page can be requested.
        if (page == 1) {
            if (list != null && list.size() > 0) {
                commentAdapter.setNewData(list);
                if (list.size() < 10) {
                    commentAdapter.getLoadMoreModule().loadMoreEnd(true);
                } else {
                    commentAdapter.getLoadMoreModule().loadMoreComplete();
                }
            } else {
                // An empty or null first page clears the list and ends load-more, passing true,
                // unlike the later-page branches.
                commentAdapter.setNewData(null);
                commentAdapter.getLoadMoreModule().loadMoreEnd(true);
            }
        } else {
            if (list != null && list.size() > 0) {
                commentAdapter.addData(list);
                if (list.size() < 10) {
                    commentAdapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    commentAdapter.getLoadMoreModule().loadMoreComplete();
                }
            } else {
                // An empty later page keeps the items already shown and only ends load-more.
                commentAdapter.getLoadMoreModule().loadMoreEnd();
            }
        }
    }
}
