/*
 * Binds MyPointsActivity's views by id with ButterKnife and routes clicks on the close, date,
 * details and main-page views to onViewClicked. The constructor looks up each view, failing if one
 * is missing or of the wrong type, and keeps the four clickable views so unbind can detach their
 * listeners. unbind clears every bound field on the activity and can run only once.
 */
package com.jallanex.footepurchase.ui.mine.my_points;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallanex.footepurchase.R;

public class MyPointsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as released.
   */
  private MyPointsActivity target;

  private View imCloseClickable;
  private View lTimeClickable;
  private View tvDetailedClickable;
  private View tvMainClickable;

  public MyPointsActivity_ViewBinding(MyPointsActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MyPointsActivity_ViewBinding(final MyPointsActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used in the error raised when the view is missing.
    view = Utils.findRequiredView(source, R.id.im_close, "field 'imClose' and method 'onViewClicked'");
    target.imClose = Utils.castView(view, R.id.im_close, "field 'imClose'", ImageView.class);
    imCloseClickable = view;
    // ButterKnife's debouncing listener guards against repeated rapid clicks before forwarding to
    // the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rHeadLayout = Utils.findRequiredViewAsType(source, R.id.r_head_layout, "field 'rHeadLayout'", FrameLayout.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
    view = Utils.findRequiredView(source, R.id.l_time, "field 'lTime' and method 'onViewClicked'");
    target.lTime = Utils.castView(view, R.id.l_time, "field 'lTime'", LinearLayout.class);
    lTimeClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_detailed, "field 'tvDetailed' and method 'onViewClicked'");
    target.tvDetailed = Utils.castView(view, R.id.tv_detailed, "field 'tvDetailed'", TextView.class);
    tvDetailedClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvMemberPoints = Utils.findRequiredViewAsType(source, R.id.tv_member_points, "field 'tvMemberPoints'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_main, "field 'tvMain' and method 'onViewClicked'");
    target.tvMain = Utils.castView(view, R.id.tv_main, "field 'tvMain'", TextView.class);
    tvMainClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rePoints = Utils.findRequiredViewAsType(source, R.id.re_points, "field 'rePoints'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyPointsActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imClose = null;
    target.tvTitle = null;
    target.rHeadLayout = null;
    target.tvDay = null;
    target.tvMonth = null;
    target.lTime = null;
    target.tvDetailed = null;
    target.tvMemberPoints = null;
    target.tvMain = null;
    target.rePoints = null;
    target.swipeLayout = null;

    // Removing the listeners drops the references the views hold to the activity.
    imCloseClickable.setOnClickListener(null);
    imCloseClickable = null;
    lTimeClickable.setOnClickListener(null);
    lTimeClickable = null;
    tvDetailedClickable.setOnClickListener(null);
    tvDetailedClickable = null;
    tvMainClickable.setOnClickListener(null);
    tvMainClickable = null;
  }
}
