/*
 * Connects the activity's six annotated fields to views found in the layout, and unbind sets them
 * back to null. No click listeners are attached here; the close button's listener is set in the
 * activity's initView. A second unbind call throws.
 */
package com.jallanex.footepurchase.ui.mine.statistics;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallanex.footepurchase.R;

public class IncomeDetailsActivity_ViewBinding implements Unbinder {
  private IncomeDetailsActivity target;

  public IncomeDetailsActivity_ViewBinding(IncomeDetailsActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public IncomeDetailsActivity_ViewBinding(IncomeDetailsActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view is of another type, so a layout
    // lacking any of these ids fails at bind time.
    target.imClose = Utils.findRequiredViewAsType(source, R.id.im_close, "field 'imClose'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rHeadLayout = Utils.findRequiredViewAsType(source, R.id.r_head_layout, "field 'rHeadLayout'", FrameLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.reUser = Utils.findRequiredViewAsType(source, R.id.re_user, "field 'reUser'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    IncomeDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw instead of nulling fields twice.
    this.target = null;

    target.imClose = null;
    target.tvTitle = null;
    target.rHeadLayout = null;
    target.tvName = null;
    target.reUser = null;
    target.swipeLayout = null;
  }
}
