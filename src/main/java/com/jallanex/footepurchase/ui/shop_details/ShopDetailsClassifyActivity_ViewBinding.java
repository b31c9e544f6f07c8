/*
 * Finds the RecyclerView and SwipeRefreshLayout of a ShopDetailsClassifyActivity in a root view
 * and assigns them to its fields. unbind clears them. Each lookup throws if the id is missing or
 * the view has another type, so the layout must be in place first.
 */
package com.jallanex.footepurchase.ui.shop_details;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallanex.footepurchase.R;

public class ShopDetailsClassifyActivity_ViewBinding implements Unbinder {
  private ShopDetailsClassifyActivity target;

  @UiThread
  public ShopDetailsClassifyActivity_ViewBinding(ShopDetailsClassifyActivity target) {
    // The search root is the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopDetailsClassifyActivity_ViewBinding(ShopDetailsClassifyActivity target, View source) {
    this.target = target;

    target.reCoupon = Utils.findRequiredViewAsType(source, R.id.re_coupon, "field 'reCoupon'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopDetailsClassifyActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reCoupon = null;
    target.swipeLayout = null;
  }
}
