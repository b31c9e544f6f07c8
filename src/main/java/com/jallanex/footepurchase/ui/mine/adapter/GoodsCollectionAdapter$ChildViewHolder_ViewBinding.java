/*
 * Connects the six views of a collection goods row to the fields of
 * GoodsCollectionAdapter.ChildViewHolder, and detaches them again later. The constructor looks
 * each id up under the given root view. unbind clears the fields and may run only once per
 * binding.
 */
package com.jallanex.footepurchase.ui.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallanex.footepurchase.R;

public class GoodsCollectionAdapter$ChildViewHolder_ViewBinding implements Unbinder {
  private GoodsCollectionAdapter.ChildViewHolder target;

  public GoodsCollectionAdapter$ChildViewHolder_ViewBinding(
      GoodsCollectionAdapter.ChildViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type. The quoted
    // field name is used in that error message.
    target.lGoods = Utils.findRequiredViewAsType(source, R.id.l_goods, "field 'lGoods'", LinearLayout.class);
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    target.imPic = Utils.findRequiredViewAsType(source, R.id.im_pic, "field 'imPic'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    // viewLast uses findRequiredView without a type, so any View subclass is accepted for
    // view_last.
    target.viewLast = Utils.findRequiredView(source, R.id.view_last, "field 'viewLast'");
  }

  @Override
  public void unbind() {
    GoodsCollectionAdapter.ChildViewHolder target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lGoods = null;
    target.ivSelect = null;
    target.imPic = null;
    target.tvContent = null;
    target.tvPrice = null;
    target.viewLast = null;
  }
}
