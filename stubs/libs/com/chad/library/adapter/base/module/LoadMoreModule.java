// Stand-in for BaseRecyclerViewAdapterHelper 3.0.x (com.chad.library): marker; an adapter implementing it gets a BaseLoadMoreModule.
package com.chad.library.adapter.base.module;

public interface LoadMoreModule {
}
