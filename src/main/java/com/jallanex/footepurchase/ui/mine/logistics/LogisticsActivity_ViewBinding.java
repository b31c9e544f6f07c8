/*
 * Connects the activity's annotated view fields to views found by id in a root view, and sets them
 * back to null on unbind.
 */
package com.jallanex.footepurchase.ui.mine.logistics;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallanex.footepurchase.R;

public class LogisticsActivity_ViewBinding implements Unbinder {
  private LogisticsActivity target;

  public LogisticsActivity_ViewBinding(LogisticsActivity target) {
    // Without an explicit root, the window's decor view is used, so the activity's content must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public LogisticsActivity_ViewBinding(LogisticsActivity target, View source) {
    this.target = target;

    // Each lookup is "required", so a missing id or a view of the wrong class fails with an error
    // that names the field.
    target.imClose = Utils.findRequiredViewAsType(source, R.id.im_close, "field 'imClose'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rHeadLayout = Utils.findRequiredViewAsType(source, R.id.r_head_layout, "field 'rHeadLayout'", FrameLayout.class);
    target.reGoods = Utils.findRequiredViewAsType(source, R.id.re_goods, "field 'reGoods'", RecyclerView.class);
    target.tvLogistics = Utils.findRequiredViewAsType(source, R.id.tv_logistics, "field 'tvLogistics'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvCopy = Utils.findRequiredViewAsType(source, R.id.tv_copy, "field 'tvCopy'", TextView.class);
    // vLine is a plain View, so it needs no type-checked lookup.
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
    target.reLogistics = Utils.findRequiredViewAsType(source, R.id.re_logistics, "field 'reLogistics'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LogisticsActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means any later unbind call is rejected.
    this.target = null;

    target.imClose = null;
    target.tvTitle = null;
    target.rHeadLayout = null;
    target.reGoods = null;
    target.tvLogistics = null;
    target.tvNumber = null;
    target.tvCopy = null;
    target.vLine = null;
    target.reLogistics = null;
  }
}
