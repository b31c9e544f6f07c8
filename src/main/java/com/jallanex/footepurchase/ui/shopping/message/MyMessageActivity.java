/*
 * Lists the user's messages with pull-to-refresh and paged load-more through MyMessagePresenter,
 * and shows the unread count above the list. The page field is shared by both gestures: refresh
 * sets it to 1, load-more increments it, and getMyMessage and onFail read it to decide between
 * replacing and appending data. Opening a message or clearing all unread marks items as read
 * locally and posts a MyMessageEvent on EventBus for other screens.
 */
package com.jallanex.footepurchase.ui.shopping.message;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.jallanex.footepurchase.R;
import com.jallanex.footepurchase.base.BaseActivity;
import com.jallanex.footepurchase.http.NetBaseStatus;
import com.jallanex.footepurchase.ui.public_class.event.MyMessageEvent;
import com.jallanex.footepurchase.ui.shopping.adapter.MyMessageAdapter;
import com.jallanex.footepurchase.ui.shopping.bean.MyMessageBean;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MyMessageActivity extends BaseActivity<MyMessageContract.View, MyMessagePresenter> implements MyMessageContract.View {
    @BindView(R.id.im_close)
    ImageView imClose;
    @BindView(R.id.l_eliminate)
    LinearLayout lEliminate;
    @BindView(R.id.r_head_layout)
    FrameLayout rHeadLayout;
    @BindView(R.id.re_news)
    RecyclerView reNews;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    private MyMessageAdapter adapter;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.tv_x_title)
    TextView tvXTitle;
    @BindView(R.id.l_study)
    LinearLayout lStudy;
    @BindView(R.id.l_logistics)
    LinearLayout lLogistics;
    @BindView(R.id.l_message)
    LinearLayout lMessage;
    /**
     * The 1-based page number of the last request; each page is expected to hold up to 10
     * messages.
     */
    private int page = 1;

    @Override
    protected View setContentLayoutView() {
        return getLayoutInflater().inflate(R.layout.activity_my_message, null);
    }

    @Override
    protected void initView() {
        hideTiele();
        setTranslucentStatus(false);
        rHeadLayout.setPadding(0, getStatusBarHeight(), 0, 0);
        adapter = new MyMessageAdapter();
        reNews.setLayoutManager(new LinearLayoutManager(getContext()));
        reNews.setAdapter(adapter);
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Swipe refresh is switched off while a page loads, so a refresh cannot reset page
                // in the middle of a request; the response or the failure turns it back on.
                page++;
                swipeLayout.setEnabled(false);
                mPresenter.getMessage(page);
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // The item is marked opened in memory before the details screen starts, and
                // notifyDataSetChanged then redraws it as read.
                adapter.getItem(i).setMessage_open(1);
                EventBus.getDefault().post(new MyMessageEvent());
                Intent intent = new Intent(getContext(), MessageDetailsActivity.class);
                // The id is sent as a string to match the getStringExtra read in
                // MessageDetailsActivity.
                intent.putExtra("message_id", "" + adapter.getItem(i).getMessage_id());
                startActivity(intent);
                adapter.notifyDataSetChanged();
            }
        });
        //设置颜色
        swipeLayout.setColorSchemeResources(R.color.title_color);
        //下拉刷新设置
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //刷新的时候设置数据
                page = 1;
                adapter.getLoadMoreModule().setEnableLoadMore(false);//这里的作用是防止下拉刷新的时候还可以上拉加载
                mPresenter.getMessage(page);
            }
        });
    }

    @Override
    protected void getNewsData() {
        mPresenter.getMessage(page);
    }

    @Override
    public void onFail(NetBaseStatus status) {
        closeProgress();
        // Only a failed load-more moves the page back; a failed refresh leaves page at 1.
        if (adapter.getLoadMoreModule().isLoading()) {
            // The failed page is asked for again on the next load-more.
            page--;
            adapter.getLoadMoreModule().loadMoreFail();
        }
        // Both gestures are re-enabled whatever failed, undoing the switches made when the request
        // started.
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        swipeLayout.setEnabled(true);
        swipeLayout.setRefreshing(false);
    }

    @Override
    public void getMyMessage(MyMessageBean bean) {
        closeProgress();
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        swipeLayout.setEnabled(true);
        swipeLayout.setRefreshing(false);
        tvMessage.setText(bean.getUnread() + "条未读消息");
        List<MyMessageBean.ListBean> list = bean.getList();
        // Page 1 replaces the list and later pages append to it. A page with fewer than 10 items
        // ends loading: with 23 messages, pages 1 and 2 hold 10 each and complete, and page 3
        // holds 3 and ends.
        if (page == 1) {
            if (list != null && list.size() > 0) {
                adapter.setNewData(list);
                if (list.size() < 10) {
                    // Passing true hides the end footer, so a short first page shows no
                    // end-of-list row.
                    adapter.getLoadMoreModule().loadMoreEnd(true);
                } else {
                    adapter.getLoadMoreModule().loadMoreComplete();
                }
            } else {
                // An empty or null first page clears the list.
                adapter.setNewData(null);
                adapter.getLoadMoreModule().loadMoreEnd(true);
            }
        } else {
            if (list != null && list.size() > 0) {
                adapter.addData(list);
                if (list.size() < 10) {
                    // Without the argument, the end-of-list footer is shown after appended pages.
                    adapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    adapter.getLoadMoreModule().loadMoreComplete();
                }
            } else {
                adapter.getLoadMoreModule().loadMoreEnd();
            }
        }
    }

    @Override
    public void setEliminate() {
        // The event carries the eliminate flag so that listeners can tell a clear-all apart from a
        // single opened message.
        MyMessageEvent event = new MyMessageEvent();
        event.setEliminate(true);
        EventBus.getDefault().post(event);
        tvMessage.setText("0条未读消息");
        // Only messages already loaded into the adapter are marked here.
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (adapter.getItem(i).getMessage_open() != 1) {
                adapter.getItem(i).setMessage_open(1);
            }

        }
        adapter.notifyDataSetChanged();
    }

    @OnClick({R.id.im_close, R.id.l_eliminate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.im_close:
                finish();
                break;
            case R.id.l_eliminate:
                // The list and the unread count change only in setEliminate, not here.
                mPresenter.setRemoveUnread();
                break;
        }
    }
}
