/*
 * Connects ShopTodayByHomeActivity's annotated fields to views looked up by id in a source view,
 * and routes back-arrow clicks to onViewClicked through a debouncing listener. The one-argument
 * constructor uses the window's decor view as the source, so the content view must already be set.
 * unbind clears every field and the click listener. A second call to unbind throws.
 */
package com.jallanex.footepurchase.ui.shopping;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallanex.footepurchase.R;
import com.stx.xhb.xbanner.XBanner;

public class ShopTodayByHomeActivity_ViewBinding implements Unbinder {
  private ShopTodayByHomeActivity target;

  /**
   * The back view is kept so unbind can remove its listener after the field has been cleared.
   */
  private View shopTodayBackView;

  public ShopTodayByHomeActivity_ViewBinding(ShopTodayByHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShopTodayByHomeActivity_ViewBinding(final ShopTodayByHomeActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception naming the field if the layout has no view with
    // that id.
    target.xBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'xBanner'", XBanner.class);
    view = Utils.findRequiredView(source, R.id.shop_today_back, "field 'shopTodayBack' and method 'onViewClicked'");
    target.shopTodayBack = Utils.castView(view, R.id.shop_today_back, "field 'shopTodayBack'", ImageView.class);
    shopTodayBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.slayActionBar = Utils.findRequiredViewAsType(source, R.id.slayActionBar, "field 'slayActionBar'", FrameLayout.class);
    target.recySpike = Utils.findRequiredViewAsType(source, R.id.recySpike, "field 'recySpike'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ShopTodayByHomeActivity target = this.target;
    // The target is cleared first, so a repeated unbind is caught here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xBanner = null;
    target.shopTodayBack = null;
    target.slayActionBar = null;
    target.recySpike = null;
    target.swipeLayout = null;

    shopTodayBackView.setOnClickListener(null);
    shopTodayBackView = null;
  }
}
