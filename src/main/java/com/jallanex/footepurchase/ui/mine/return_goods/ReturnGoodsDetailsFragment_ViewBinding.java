/*
 * Binds the fragment's list and swipe-refresh container by id from the fragment's root view.
 * unbind clears both fields again.
 */
package com.jallanex.footepurchase.ui.mine.return_goods;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallanex.footepurchase.R;

public class ReturnGoodsDetailsFragment_ViewBinding implements Unbinder {
  private ReturnGoodsDetailsFragment target;

  public ReturnGoodsDetailsFragment_ViewBinding(ReturnGoodsDetailsFragment target, View source) {
    this.target = target;

    target.reOrder = Utils.findRequiredViewAsType(source, R.id.re_order, "field 'reOrder'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ReturnGoodsDetailsFragment target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reOrder = null;
    target.swipeLayout = null;
  }
}
