/*
 * Binds ShopSeniorityActivity's annotated fields to views looked up under a source view. Clicks on
 * tv_change and tv_confirm are routed to onViewClicked through debouncing listeners. The
 * one-argument constructor uses the window's decor view as that source. unbind clears each field
 * and both listeners, and it may be called only once.
 */
package com.jallanex.footepurchase.ui.shop_details;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.chrisbanes.photoview.PhotoView;
import com.jallanex.footepurchase.R;

public class ShopSeniorityActivity_ViewBinding implements Unbinder {
  private ShopSeniorityActivity target;

  private View tvChangeView;

  private View tvConfirmView;

  public ShopSeniorityActivity_ViewBinding(ShopSeniorityActivity target) {
    // Delegates to the two-argument constructor with the whole window's decor view as the lookup
    // root, so every id must exist in the content layout.
    this(target, target.getWindow().getDecorView());
  }

  public ShopSeniorityActivity_ViewBinding(final ShopSeniorityActivity target, View source) {
    this.target = target;

    target.imIntelligence = Utils.findRequiredViewAsType(source, R.id.im_intelligence, "field 'imIntelligence'", PhotoView.class);
    target.edCode = Utils.findRequiredViewAsType(source, R.id.ed_code, "field 'edCode'", EditText.class);
    target.imPic = Utils.findRequiredViewAsType(source, R.id.im_pic, "field 'imPic'", ImageView.class);
    View view;
    // A required lookup throws if the id is absent; the description string names the field and
    // method for that error.
    view = Utils.findRequiredView(source, R.id.tv_change, "field 'tvChange' and method 'onViewClicked'");
    target.tvChange = Utils.castView(view, R.id.tv_change, "field 'tvChange'", TextView.class);
    // The raw view is kept so unbind can still detach its listener after the activity's field has
    // been nulled.
    tvChangeView = view;
    // ButterKnife's DebouncingOnClickListener filters rapid repeated taps before forwarding the
    // click to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.lVerification = Utils.findRequiredViewAsType(source, R.id.l_verification, "field 'lVerification'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ShopSeniorityActivity target = this.target;
    // A null target marks the binding as already cleared, so a second unbind throws instead of
    // touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imIntelligence = null;
    target.edCode = null;
    target.imPic = null;
    target.tvChange = null;
    target.tvConfirm = null;
    target.lVerification = null;

    // Removing the listeners drops the views' references back to the activity through the
    // anonymous listener classes.
    tvChangeView.setOnClickListener(null);
    tvChangeView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
