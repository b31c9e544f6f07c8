/*
 * Connects an AccumulatedIncomeActivity's annotated view fields to views found by id under a root
 * view, and sends clicks on the start-time and end-time text views to the activity's
 * onViewClicked. The constructor does every lookup at once and fails if an id is absent or has the
 * wrong type. unbind undoes this by clearing the fields and the two listeners, and it can run only
 * once.
 */
package com.jallanex.footepurchase.ui.mine.accumulated_income;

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

public class AccumulatedIncomeActivity_ViewBinding implements Unbinder {
  private AccumulatedIncomeActivity target;

  /**
   * The two clickable views are kept here, apart from the activity's fields, so unbind can still
   * detach their listeners after those fields are nulled.
   */
  private View tvStartTimeClickable;
  private View tvEndTimeClickable;

  public AccumulatedIncomeActivity_ViewBinding(AccumulatedIncomeActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public AccumulatedIncomeActivity_ViewBinding(final AccumulatedIncomeActivity target, View source) {
    this.target = target;

    View view;
    target.imClose = Utils.findRequiredViewAsType(source, R.id.im_close, "field 'imClose'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rHeadLayout = Utils.findRequiredViewAsType(source, R.id.r_head_layout, "field 'rHeadLayout'", FrameLayout.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    // The view is looked up once and then cast, so the same instance is stored in the field, saved
    // for unbinding, and given the listener.
    view = Utils.findRequiredView(source, R.id.tv_startTime, "field 'tvStartTime' and method 'onViewClicked'");
    target.tvStartTime = Utils.castView(view, R.id.tv_startTime, "field 'tvStartTime'", TextView.class);
    tvStartTimeClickable = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks, so one tap yields one
    // onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_endTime, "field 'tvEndTime' and method 'onViewClicked'");
    target.tvEndTime = Utils.castView(view, R.id.tv_endTime, "field 'tvEndTime'", TextView.class);
    tvEndTimeClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lTime = Utils.findRequiredViewAsType(source, R.id.l_time, "field 'lTime'", LinearLayout.class);
    target.rUser = Utils.findRequiredViewAsType(source, R.id.r_user, "field 'rUser'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    AccumulatedIncomeActivity target = this.target;
    // Clearing this.target first makes a second unbind throw here instead of touching
    // already-nulled state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imClose = null;
    target.tvTitle = null;
    target.rHeadLayout = null;
    target.tvTotal = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.lTime = null;
    target.rUser = null;
    target.swipeLayout = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer reference it.
    tvStartTimeClickable.setOnClickListener(null);
    tvStartTimeClickable = null;
    tvEndTimeClickable.setOnClickListener(null);
    tvEndTimeClickable = null;
  }
}
