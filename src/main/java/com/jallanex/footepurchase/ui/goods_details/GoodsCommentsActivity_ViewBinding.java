/*
 * Binds the six views of GoodsCommentsActivity by id into its fields and clears them again on
 * unbind. Every lookup is required, so a missing id or a wrong view type makes the constructor
 * throw.
 */
package com.jallanex.footepurchase.ui.goods_details;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallanex.footepurchase.R;

public class GoodsCommentsActivity_ViewBinding implements Unbinder {
  private GoodsCommentsActivity target;

  public GoodsCommentsActivity_ViewBinding(GoodsCommentsActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public GoodsCommentsActivity_ViewBinding(GoodsCommentsActivity target, View source) {
    this.target = target;

    target.imPic = Utils.findRequiredViewAsType(source, R.id.im_pic, "field 'imPic'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.reComment = Utils.findRequiredViewAsType(source, R.id.re_comment, "field 'reComment'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    GoodsCommentsActivity target = this.target;
    // A second unbind throws. Clearing the fields leaves the activity holding no references to the
    // bound views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imPic = null;
    target.tvName = null;
    target.tvType = null;
    target.tvPrice = null;
    target.reComment = null;
    target.swipeLayout = null;
  }
}
