/*
 * Connects ConfirmationOrderActivity's view fields to views found under a root view and sends
 * clicks from five of them (close, address, mode, cancel, confirm) to the activity's
 * onViewClicked. The constructor looks up each id once, casts it to the field's widget type and
 * keeps the five clickable views in fields of its own. unbind must run at most once: it nulls
 * every activity field and then detaches the five listeners through the views kept here.
 */
package com.jallanex.footepurchase.ui.shopping_cart;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallanex.footepurchase.R;

public class ConfirmationOrderActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by the first unbind call, so a second call finds null and throws instead of
   * clearing again.
   */
  private ConfirmationOrderActivity target;

  /**
   * Clickable views are held here as well as on the target, so unbind can still remove their
   * listeners after the target's fields are nulled.
   */
  private View imCloseView;

  private View lAddressView;

  private View rModeView;

  private View tvCancelView;

  private View tvConfirmView;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * activity window.
   */
  public ConfirmationOrderActivity_ViewBinding(ConfirmationOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Clickable ids go through findRequiredView then castView, so the raw view can be saved for
   * unbind; the rest use findRequiredViewAsType directly.
   */
  public ConfirmationOrderActivity_ViewBinding(final ConfirmationOrderActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description names the field and method, and is used in the error thrown when the
    // id is missing or has the wrong type.
    view = Utils.findRequiredView(source, R.id.im_close, "field 'imClose' and method 'onViewClicked'");
    target.imClose = Utils.castView(view, R.id.im_close, "field 'imClose'", ImageView.class);
    imCloseView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick; the clicked
    // view is passed on, so one handler serves all five views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rHeadLayout = Utils.findRequiredViewAsType(source, R.id.r_head_layout, "field 'rHeadLayout'", FrameLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.l_address, "field 'lAddress' and method 'onViewClicked'");
    target.lAddress = Utils.castView(view, R.id.l_address, "field 'lAddress'", LinearLayout.class);
    lAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvMode = Utils.findRequiredViewAsType(source, R.id.tv_mode, "field 'tvMode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.r_mode, "field 'rMode' and method 'onViewClicked'");
    target.rMode = Utils.castView(view, R.id.r_mode, "field 'rMode'", RelativeLayout.class);
    rModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.shopRe = Utils.findRequiredViewAsType(source, R.id.shop_re, "field 'shopRe'", RecyclerView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.lFoot = Utils.findRequiredViewAsType(source, R.id.l_foot, "field 'lFoot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copies the target into a local and clears the field before anything else, so the guard below
    // rejects any later call.
    ConfirmationOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imClose = null;
    target.tvTitle = null;
    target.rHeadLayout = null;
    target.tvName = null;
    target.tvAddress = null;
    target.lAddress = null;
    target.tvMode = null;
    target.rMode = null;
    target.shopRe = null;
    target.tvNumber = null;
    target.tvPrice = null;
    target.tvCancel = null;
    target.tvConfirm = null;
    target.lFoot = null;

    // Listeners are removed last, through the saved views, because the matching fields on the
    // target were already set to null above.
    imCloseView.setOnClickListener(null);
    imCloseView = null;
    lAddressView.setOnClickListener(null);
    lAddressView = null;
    rModeView.setOnClickListener(null);
    rModeView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
