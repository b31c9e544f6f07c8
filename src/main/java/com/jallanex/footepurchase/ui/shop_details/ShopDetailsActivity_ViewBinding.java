/*
 * Looks up the views of a ShopDetailsActivity inside a root view, stores them in the activity's
 * fields, and sends taps on four of them to the activity's single onViewClicked(View). Each lookup
 * goes through Butter Knife's Utils, which throws if the id is missing or the view has another
 * type. For that reason the constructor has to run on the UI thread after the activity's layout is
 * in place. The four tappable views are also kept in this object's own fields so that unbind can
 * detach their listeners after it has nulled the activity's fields. unbind may run only once.
 */
package com.jallanex.footepurchase.ui.shop_details;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.jallanex.footepurchase.R;
import com.jallanex.footepurchase.utile.HorizontalCanScrollViewPager;

public class ShopDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is set to null by unbind, which is how a second unbind call is
   * detected.
   */
  private ShopDetailsActivity target;

  /**
   * This field and the next three exist only so unbind can remove click listeners. The activity's
   * matching fields are cleared first, and one of the four views has no activity field at all.
   */
  private View lHeadView;

  private View imFinishView;

  private View imServiceView;

  private View ivFinishView;

  @UiThread
  public ShopDetailsActivity_ViewBinding(ShopDetailsActivity target) {
    // Uses the window's decor view as the search root, so any id in the activity's window can be
    // found. setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopDetailsActivity_ViewBinding(final ShopDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.imBack = Utils.findRequiredViewAsType(source, R.id.im_back, "field 'imBack'", ImageView.class);
    target.imShopLogo = Utils.findRequiredViewAsType(source, R.id.im_shop_logo, "field 'imShopLogo'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAutarky = Utils.findRequiredViewAsType(source, R.id.tv_autarky, "field 'tvAutarky'", TextView.class);
    target.imClose = Utils.findRequiredViewAsType(source, R.id.im_close, "field 'imClose'", ImageView.class);
    // The view is looked up once and then cast, so the same instance becomes both the lHead field
    // and the listener's host. The description string appears only in the exception message if the
    // lookup fails.
    view = Utils.findRequiredView(source, R.id.l_head, "field 'lHead' and method 'onViewClicked'");
    target.lHead = Utils.castView(view, R.id.l_head, "field 'lHead'", LinearLayout.class);
    lHeadView = view;
    // Butter Knife's debouncing listener drops a repeat tap that arrives before the previous one
    // has been released on the main thread. This keeps a double tap from calling onViewClicked
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four listeners call this same method with the tapped view, so the activity has to
        // tell them apart by v.getId().
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_finish, "field 'imFinish' and method 'onViewClicked'");
    target.imFinish = Utils.castView(view, R.id.im_finish, "field 'imFinish'", ImageView.class);
    imFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.headLayActionBar = Utils.findRequiredViewAsType(source, R.id.headLayActionBar, "field 'headLayActionBar'", LinearLayout.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.im_service, "field 'imService' and method 'onViewClicked'");
    target.imService = Utils.castView(view, R.id.im_service, "field 'imService'", ImageView.class);
    imServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.collapsing = Utils.findRequiredViewAsType(source, R.id.collapsing, "field 'collapsing'", CollapsingToolbarLayout.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", HorizontalCanScrollViewPager.class);
    // iv_finish is bound only for its click. No activity field receives it, so ivFinishView is its
    // only reference here.
    view = Utils.findRequiredView(source, R.id.iv_finish, "method 'onViewClicked'");
    ivFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopDetailsActivity target = this.target;
    // A second unbind fails fast instead of dereferencing views that have already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imBack = null;
    target.imShopLogo = null;
    target.tvName = null;
    target.tvAutarky = null;
    target.imClose = null;
    target.lHead = null;
    target.imFinish = null;
    target.tvShopName = null;
    target.headLayActionBar = null;
    target.tab = null;
    target.tvSearch = null;
    target.imService = null;
    target.toolbar = null;
    target.collapsing = null;
    target.appBar = null;
    target.viewpager = null;

    // Each anonymous listener captures the activity through the final target parameter. Removing
    // the listeners stops these views from holding the activity through this binding.
    lHeadView.setOnClickListener(null);
    lHeadView = null;
    imFinishView.setOnClickListener(null);
    imFinishView = null;
    imServiceView.setOnClickListener(null);
    imServiceView = null;
    ivFinishView.setOnClickListener(null);
    ivFinishView = null;
  }
}
