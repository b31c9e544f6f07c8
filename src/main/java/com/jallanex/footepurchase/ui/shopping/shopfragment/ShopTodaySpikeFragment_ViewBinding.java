/*
 * Finds the fragment's goods list and swipe-refresh layout in the given root view and stores them
 * in its fields. unbind nulls both fields and can succeed only once. Unlike the activity binding,
 * it wires no click handlers and has no one-argument constructor, so the caller must pass the
 * inflated root.
 */
package com.jallanex.footepurchase.ui.shopping.shopfragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallanex.footepurchase.R;

public class ShopTodaySpikeFragment_ViewBinding implements Unbinder {
  private ShopTodaySpikeFragment target;

  @UiThread
  public ShopTodaySpikeFragment_ViewBinding(ShopTodaySpikeFragment target, View source) {
    this.target = target;

    // A missing or wrongly typed view throws, with the field name in the message.
    target.reTodaySpike = Utils.findRequiredViewAsType(source, R.id.re_today_spike, "field 'reTodaySpike'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopTodaySpikeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reTodaySpike = null;
    target.swipeLayout = null;
  }
}
