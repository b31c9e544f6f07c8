/*
 * Wires the views of a MyUserActivity layout into the activity's fields and routes clicks on five
 * text views to its onViewClicked handler. The constructor finds each view by id under a source
 * view, casts it and stores it on the target. unbind reverses this by nulling those fields and
 * detaching the click listeners. Construction must happen after the activity's layout is set, and
 * unbind may run only once per binding.
 */
package com.jallanex.footepurchase.ui.mine.my_user;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallanex.footepurchase.R;

public class MyUserActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private MyUserActivity target;

  /**
   * Clickable views are kept here, apart from the target's fields, so unbind can still reach them
   * to remove their listeners after those fields are cleared.
   */
  private View monthClickView;

  private View cumulativeClickView;

  private View startTimeClickView;

  private View endTimeClickView;

  private View regionClickView;

  @UiThread
  public MyUserActivity_ViewBinding(MyUserActivity target) {
    // Uses the window's decor view as the root, so each id is searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyUserActivity_ViewBinding(final MyUserActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is of another type. The
    // quoted text names the field in that error.
    target.imClose = Utils.findRequiredViewAsType(source, R.id.im_close, "field 'imClose'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rHeadLayout = Utils.findRequiredViewAsType(source, R.id.r_head_layout, "field 'rHeadLayout'", FrameLayout.class);
    // Click-bound views are fetched untyped first, so one reference serves both the cast field and
    // the listener.
    view = Utils.findRequiredView(source, R.id.tv_month, "field 'tvMonth' and method 'onViewClicked'");
    target.tvMonth = Utils.castView(view, R.id.tv_month, "field 'tvMonth'", TextView.class);
    monthClickView = view;
    // The debouncing listener drops clicks that arrive in quick succession. It passes the tapped
    // view on, so the single onViewClicked can tell the five sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // vMonth and vCumulative stay plain View because no narrower type is requested.
    target.vMonth = Utils.findRequiredView(source, R.id.v_month, "field 'vMonth'");
    target.rMonth = Utils.findRequiredViewAsType(source, R.id.r_month, "field 'rMonth'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_cumulative, "field 'tvCumulative' and method 'onViewClicked'");
    target.tvCumulative = Utils.castView(view, R.id.tv_cumulative, "field 'tvCumulative'", TextView.class);
    cumulativeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vCumulative = Utils.findRequiredView(source, R.id.v_cumulative, "field 'vCumulative'");
    target.rCumulative = Utils.findRequiredViewAsType(source, R.id.r_cumulative, "field 'rCumulative'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_startTime, "field 'tvStartTime' and method 'onViewClicked'");
    target.tvStartTime = Utils.castView(view, R.id.tv_startTime, "field 'tvStartTime'", TextView.class);
    startTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_endTime, "field 'tvEndTime' and method 'onViewClicked'");
    target.tvEndTime = Utils.castView(view, R.id.tv_endTime, "field 'tvEndTime'", TextView.class);
    endTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_region, "field 'tvRegion' and method 'onViewClicked'");
    target.tvRegion = Utils.castView(view, R.id.tv_region, "field 'tvRegion'", TextView.class);
    regionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lTime = Utils.findRequiredViewAsType(source, R.id.l_time, "field 'lTime'", LinearLayout.class);
    target.reUser = Utils.findRequiredViewAsType(source, R.id.re_user, "field 'reUser'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyUserActivity target = this.target;
    // A null target means unbind already ran. Throwing here stops a second call from dereferencing
    // the nulled click views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imClose = null;
    target.tvTitle = null;
    target.rHeadLayout = null;
    target.tvMonth = null;
    target.vMonth = null;
    target.rMonth = null;
    target.tvCumulative = null;
    target.vCumulative = null;
    target.rCumulative = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.tvRegion = null;
    target.lTime = null;
    target.reUser = null;
    target.swipeLayout = null;

    // Each listener holds the target through its closure, so removing it stops the view from
    // keeping the activity reachable after unbind.
    monthClickView.setOnClickListener(null);
    monthClickView = null;
    cumulativeClickView.setOnClickListener(null);
    cumulativeClickView = null;
    startTimeClickView.setOnClickListener(null);
    startTimeClickView = null;
    endTimeClickView.setOnClickListener(null);
    endTimeClickView = null;
    regionClickView.setOnClickListener(null);
    regionClickView = null;
  }
}
