/*
 * Connects StudyPlacingOrderActivity to its layout. Each bound field is looked up by id under a
 * root view and cast to its declared type. The five clickable views (close, mode, coupon, points
 * and settlement) all forward clicks to the single onViewClicked, which switches on the view id.
 * Those views are also kept in fields so that unbind can detach their listeners. unbind clears
 * every reference and can run only once.
 */
package com.jallanex.footepurchase.ui.online_learning;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallanex.footepurchase.R;

public class StudyPlacingOrderActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, so a second unbind finds null and throws.
   */
  private StudyPlacingOrderActivity target;

  /**
   * Held only so unbind can remove this view's click listener; the same holds for the other view
   * fields below.
   */
  private View imCloseView;

  private View rModeView;

  private View rCouponView;

  private View rIntegralView;

  private View tvSettlementView;

  public StudyPlacingOrderActivity_ViewBinding(StudyPlacingOrderActivity target) {
    // Uses the window's decor view as the root, so ids are found anywhere in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public StudyPlacingOrderActivity_ViewBinding(final StudyPlacingOrderActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description when the id is missing from the layout, so
    // binding fails at once rather than leaving a null field.
    view = Utils.findRequiredView(source, R.id.im_close, "field 'imClose' and method 'onViewClicked'");
    target.imClose = Utils.castView(view, R.id.im_close, "field 'imClose'", ImageView.class);
    imCloseView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one's re-enable
    // has run, and that state is shared by all such listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that are not clickable are looked up and cast in a single step.
    target.tvXTitle = Utils.findRequiredViewAsType(source, R.id.tv_x_title, "field 'tvXTitle'", TextView.class);
    target.rHeadLayout = Utils.findRequiredViewAsType(source, R.id.r_head_layout, "field 'rHeadLayout'", FrameLayout.class);
    target.tvMode = Utils.findRequiredViewAsType(source, R.id.tv_mode, "field 'tvMode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.r_mode, "field 'rMode' and method 'onViewClicked'");
    target.rMode = Utils.castView(view, R.id.r_mode, "field 'rMode'", RelativeLayout.class);
    rModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imPic = Utils.findRequiredViewAsType(source, R.id.im_pic, "field 'imPic'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
    view = Utils.findRequiredView(source, R.id.r_coupon, "field 'rCoupon' and method 'onViewClicked'");
    target.rCoupon = Utils.castView(view, R.id.r_coupon, "field 'rCoupon'", RelativeLayout.class);
    rCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
    view = Utils.findRequiredView(source, R.id.r_integral, "field 'rIntegral' and method 'onViewClicked'");
    target.rIntegral = Utils.castView(view, R.id.r_integral, "field 'rIntegral'", RelativeLayout.class);
    rIntegralView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSummary = Utils.findRequiredViewAsType(source, R.id.tv_summary, "field 'tvSummary'", TextView.class);
    target.lContent = Utils.findRequiredViewAsType(source, R.id.l_content, "field 'lContent'", LinearLayout.class);
    target.tvJointPrice = Utils.findRequiredViewAsType(source, R.id.tv_joint_price, "field 'tvJointPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_settlement, "field 'tvSettlement' and method 'onViewClicked'");
    target.tvSettlement = Utils.castView(view, R.id.tv_settlement, "field 'tvSettlement'", TextView.class);
    tvSettlementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rBottom = Utils.findRequiredViewAsType(source, R.id.r_bottom, "field 'rBottom'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    StudyPlacingOrderActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the activity's references to the views.
    target.imClose = null;
    target.tvXTitle = null;
    target.rHeadLayout = null;
    target.tvMode = null;
    target.rMode = null;
    target.imPic = null;
    target.tvName = null;
    target.tvPrice = null;
    target.tvCoupon = null;
    target.rCoupon = null;
    target.tvIntegral = null;
    target.rIntegral = null;
    target.tvSummary = null;
    target.lContent = null;
    target.tvJointPrice = null;
    target.tvSettlement = null;
    target.rBottom = null;

    // The listeners are removed before the references are dropped, so these views no longer call
    // into the activity.
    imCloseView.setOnClickListener(null);
    imCloseView = null;
    rModeView.setOnClickListener(null);
    rModeView = null;
    rCouponView.setOnClickListener(null);
    rCouponView = null;
    rIntegralView.setOnClickListener(null);
    rIntegralView = null;
    tvSettlementView.setOnClickListener(null);
    tvSettlementView = null;
  }
}
