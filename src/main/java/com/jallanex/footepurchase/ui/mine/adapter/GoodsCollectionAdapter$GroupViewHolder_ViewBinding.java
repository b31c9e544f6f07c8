/*
 * Connects the selection icon, store name and operate icon of a collection group row to
 * GoodsCollectionAdapter.GroupViewHolder, and clears those fields on unbind.
 */
package com.jallanex.footepurchase.ui.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallanex.footepurchase.R;

public class GoodsCollectionAdapter$GroupViewHolder_ViewBinding implements Unbinder {
  private GoodsCollectionAdapter.GroupViewHolder target;

  public GoodsCollectionAdapter$GroupViewHolder_ViewBinding(
      GoodsCollectionAdapter.GroupViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so the row layout must
    // contain all three views.
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.imOperate = Utils.findRequiredViewAsType(source, R.id.im_operate, "field 'imOperate'", ImageView.class);
  }

  @Override
  public void unbind() {
    GoodsCollectionAdapter.GroupViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind call throw.
    this.target = null;

    target.ivSelect = null;
    target.tvName = null;
    target.imOperate = null;
  }
}
