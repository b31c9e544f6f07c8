/*
 * Links OrderListFragment's reOrder and swipeLayout fields to the views with ids re_order and
 * swipeLayout under the given root view, and clears both fields again in unbind.
 */
package com.jallanex.footepurchase.ui.mine.order;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallanex.footepurchase.R;

public class OrderListFragment_ViewBinding implements Unbinder {
  private OrderListFragment target;

  public OrderListFragment_ViewBinding(OrderListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if a view is missing or of another type, naming the field in
    // its message.
    target.reOrder = Utils.findRequiredViewAsType(source, R.id.re_order, "field 'reOrder'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    OrderListFragment target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reOrder = null;
    target.swipeLayout = null;
  }
}
