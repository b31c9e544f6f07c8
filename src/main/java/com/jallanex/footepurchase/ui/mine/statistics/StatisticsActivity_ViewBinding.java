/*
 * Binds each annotated field of StatisticsActivity to its view and routes clicks on the day tab,
 * month tab and time label to onViewClicked. Views are looked up by id under a source view, and a
 * missing view or a wrong type fails with the field name in the message. unbind clears every bound
 * field, detaches the three click listeners, and may run only once.
 */
package com.jallanex.footepurchase.ui.mine.statistics;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallanex.footepurchase.R;

public class StatisticsActivity_ViewBinding implements Unbinder {
  /**
   * Held so that unbind can clear the activity's fields; it is set to null on unbind, which marks
   * this binding as spent.
   */
  private StatisticsActivity target;

  /**
   * Kept apart from the target's fields so unbind can still remove the listener after those fields
   * are nulled.
   */
  private View rDayView;

  private View rMonthView;

  private View tvTimeView;

  public StatisticsActivity_ViewBinding(StatisticsActivity target) {
    // Without an explicit source, the window's decor view is searched, so the activity's layout
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public StatisticsActivity_ViewBinding(final StatisticsActivity target, View source) {
    this.target = target;

    View view;
    target.imClose = Utils.findRequiredViewAsType(source, R.id.im_close, "field 'imClose'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rHeadLayout = Utils.findRequiredViewAsType(source, R.id.r_head_layout, "field 'rHeadLayout'", FrameLayout.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    target.vDay = Utils.findRequiredView(source, R.id.v_day, "field 'vDay'");
    // One lookup serves both the field and the click binding, and the description names both for
    // the error message.
    view = Utils.findRequiredView(source, R.id.r_day, "field 'rDay' and method 'onViewClicked'");
    target.rDay = Utils.castView(view, R.id.r_day, "field 'rDay'", RelativeLayout.class);
    rDayView = view;
    // Butter Knife's debouncing listener filters rapid repeat clicks, so a quick double tap on the
    // tab does not start two reloads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
    target.vMonth = Utils.findRequiredView(source, R.id.v_month, "field 'vMonth'");
    view = Utils.findRequiredView(source, R.id.r_month, "field 'rMonth' and method 'onViewClicked'");
    target.rMonth = Utils.castView(view, R.id.r_month, "field 'rMonth'", RelativeLayout.class);
    rMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onViewClicked'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    tvTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rUser = Utils.findRequiredViewAsType(source, R.id.r_user, "field 'rUser'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.tvXiaosho = Utils.findRequiredViewAsType(source, R.id.tv_xiaosho, "field 'tvXiaosho'", TextView.class);
    target.tvFanli = Utils.findRequiredViewAsType(source, R.id.tv_fanli, "field 'tvFanli'", TextView.class);
  }

  @Override
  public void unbind() {
    StatisticsActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imClose = null;
    target.tvTitle = null;
    target.rHeadLayout = null;
    target.tvDay = null;
    target.vDay = null;
    target.rDay = null;
    target.tvMonth = null;
    target.vMonth = null;
    target.rMonth = null;
    target.tvTime = null;
    target.rUser = null;
    target.swipeLayout = null;
    target.tvXiaosho = null;
    target.tvFanli = null;

    // Clearing the listeners stops these views from holding the activity through the click
    // callbacks.
    rDayView.setOnClickListener(null);
    rDayView = null;
    rMonthView.setOnClickListener(null);
    rMonthView = null;
    tvTimeView.setOnClickListener(null);
    tvTimeView = null;
  }
}
