// Stand-in for BaseRecyclerViewAdapterHelper 3.0.x (com.chad.library): MultiItemEntity, the row type of a multi-layout list.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    /** The view type of this row; BaseMultiItemQuickAdapter maps it to a layout. */
    int getItemType();
}
