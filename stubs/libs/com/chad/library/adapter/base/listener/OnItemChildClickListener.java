// Stand-in for BaseRecyclerViewAdapterHelper 3.0.x (com.chad.library): click on a child view registered with addChildClickViewIds.
package com.chad.library.adapter.base.listener;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;

public interface OnItemChildClickListener {
    /** view is the clicked child, position the data position (headers not counted). */
    void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position);
}
