// Stand-in for BaseRecyclerViewAdapterHelper 3.0.x (com.chad.library): BaseLoadMoreModule, the paging row at the end
// of the list. When that row is bound in state Complete the listener is asked for the next page; the page then
// answers with loadMoreComplete, loadMoreEnd or loadMoreFail.
package com.chad.library.adapter.base.module;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.chad.library.adapter.base.loadmore.SimpleLoadMoreView;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class BaseLoadMoreModule {

    private final BaseQuickAdapter<?, ?> baseQuickAdapter;
    private OnLoadMoreListener mLoadMoreListener;
    private LoadMoreStatus loadMoreStatus = LoadMoreStatus.Complete;
    private boolean isLoadEndMoreGone = false;
    private boolean isEnableLoadMore = false;
    private BaseLoadMoreView loadMoreView = new SimpleLoadMoreView();

    public BaseLoadMoreModule(BaseQuickAdapter<?, ?> baseQuickAdapter) {
        this.baseQuickAdapter = baseQuickAdapter;
    }

    public BaseLoadMoreView getLoadMoreView() {
        return loadMoreView;
    }

    public void setLoadMoreView(BaseLoadMoreView loadMoreView) {
        this.loadMoreView = loadMoreView;
    }

    public LoadMoreStatus getLoadMoreStatus() {
        return loadMoreStatus;
    }

    public boolean isLoading() {
        return loadMoreStatus == LoadMoreStatus.Loading;
    }

    /** Setting a listener also turns load-more on. */
    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.mLoadMoreListener = listener;
        setEnableLoadMore(true);
    }

    /** Adds or removes the load-more row. */
    public void setEnableLoadMore(boolean value) {
        boolean oldHasLoadMore = hasLoadMoreView();
        isEnableLoadMore = value;
        boolean newHasLoadMore = hasLoadMoreView();
        if (oldHasLoadMore) {
            if (!newHasLoadMore) {
                baseQuickAdapter.notifyItemRemoved(getLoadMoreViewPosition());
            }
        } else if (newHasLoadMore) {
            loadMoreStatus = LoadMoreStatus.Complete;
            baseQuickAdapter.notifyItemInserted(getLoadMoreViewPosition());
        }
    }

    public boolean isEnableLoadMore() {
        return isEnableLoadMore;
    }

    /** The adapter position of the load-more row: after header, data and footer; -1 while the empty view shows. */
    public int getLoadMoreViewPosition() {
        if (baseQuickAdapter.hasEmptyView()) {
            return -1;
        }
        return baseQuickAdapter.getHeaderLayoutCount() + baseQuickAdapter.getData().size()
                + baseQuickAdapter.getFooterLayoutCount();
    }

    /** There is a row only with a listener, load-more on, some data, and not ended with gone. */
    public boolean hasLoadMoreView() {
        if (mLoadMoreListener == null || !isEnableLoadMore) {
            return false;
        }
        if (loadMoreStatus == LoadMoreStatus.End && isLoadEndMoreGone) {
            return false;
        }
        return !baseQuickAdapter.getData().isEmpty();
    }

    /** A tap on the row retries after a failure, or loads when it waits in Complete. */
    public void setupViewHolder(BaseViewHolder viewHolder) {
        viewHolder.itemView.setOnClickListener(v -> {
            if (loadMoreStatus == LoadMoreStatus.Fail || loadMoreStatus == LoadMoreStatus.Complete) {
                loadMoreToLoading();
            }
        });
    }

    public void loadMoreToLoading() {
        if (loadMoreStatus == LoadMoreStatus.Loading) {
            return;
        }
        loadMoreStatus = LoadMoreStatus.Loading;
        baseQuickAdapter.notifyItemChanged(getLoadMoreViewPosition());
        invokeLoadMoreListener();
    }

    /** Called for every bound position: the last row asks for the next page once. */
    public void autoLoadMore(int position) {
        if (!hasLoadMoreView()) {
            return;
        }
        if (position < baseQuickAdapter.getItemCount() - 1) {
            return;
        }
        if (loadMoreStatus != LoadMoreStatus.Complete) {
            return;
        }
        invokeLoadMoreListener();
    }

    private void invokeLoadMoreListener() {
        loadMoreStatus = LoadMoreStatus.Loading;
        RecyclerView recyclerView = baseQuickAdapter.getRecyclerView();
        if (recyclerView != null) {
            // Not inside the bind pass: the listener changes the adapter.
            recyclerView.post(() -> {
                if (mLoadMoreListener != null) {
                    mLoadMoreListener.onLoadMore();
                }
            });
        } else if (mLoadMoreListener != null) {
            mLoadMoreListener.onLoadMore();
        }
    }

    /** No more pages: the row says so, or disappears when gone is true. */
    public void loadMoreEnd(boolean gone) {
        if (!hasLoadMoreView()) {
            return;
        }
        isLoadEndMoreGone = gone;
        loadMoreStatus = LoadMoreStatus.End;
        if (gone) {
            baseQuickAdapter.notifyItemRemoved(getLoadMoreViewPosition());
        } else {
            baseQuickAdapter.notifyItemChanged(getLoadMoreViewPosition());
        }
    }

    public void loadMoreEnd() {
        loadMoreEnd(false);
    }

    /** This page arrived; the next one is asked for when the row is bound again. */
    public void loadMoreComplete() {
        if (!hasLoadMoreView()) {
            return;
        }
        loadMoreStatus = LoadMoreStatus.Complete;
        baseQuickAdapter.notifyItemChanged(getLoadMoreViewPosition());
    }

    public void loadMoreFail() {
        if (!hasLoadMoreView()) {
            return;
        }
        loadMoreStatus = LoadMoreStatus.Fail;
        baseQuickAdapter.notifyItemChanged(getLoadMoreViewPosition());
    }

    /** New data (setNewData) starts paging over. */
    public void reset() {
        if (mLoadMoreListener != null) {
            setEnableLoadMore(true);
            loadMoreStatus = LoadMoreStatus.Complete;
        }
    }
}
