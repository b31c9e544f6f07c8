// Stand-in for BaseRecyclerViewAdapterHelper 3.0.x (com.chad.library): the states of the load-more row.
package com.chad.library.adapter.base.loadmore;

public enum LoadMoreStatus {
    Complete, Loading, Fail, End
}
