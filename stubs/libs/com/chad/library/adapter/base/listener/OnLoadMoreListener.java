// Stand-in for BaseRecyclerViewAdapterHelper 3.0.x (com.chad.library): asks the page for the next page of rows.
package com.chad.library.adapter.base.listener;

public interface OnLoadMoreListener {
    void onLoadMore();
}
