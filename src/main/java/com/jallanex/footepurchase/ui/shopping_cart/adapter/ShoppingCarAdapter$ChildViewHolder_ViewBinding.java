/*
 * Looks up each view of a cart line row by resource id and stores it in the matching
 * ChildViewHolder field, then clears those same fields on unbind. The constructor needs a row
 * whose layout contains every listed id, because each lookup is required. Unbind may be called
 * only once; after it, every view field that was bound here is null again.
 */
package com.jallanex.footepurchase.ui.shopping_cart.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.jallanex.footepurchase.R;

public class ShoppingCarAdapter$ChildViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled in; unbind sets this to null so that a second unbind can be
   * detected.
   */
  private ShoppingCarAdapter.ChildViewHolder target;

  public ShoppingCarAdapter$ChildViewHolder_ViewBinding(ShoppingCarAdapter.ChildViewHolder target,
      View source) {
    this.target = target;

    // A required lookup throws an exception naming the quoted field if the id is absent from
    // source or the view found is not of the given class. So removing or retyping a view in the
    // layout fails when the row is first bound, not later when the field is used.
    target.rTitle = Utils.findRequiredViewAsType(source, R.id.r_title, "field 'rTitle'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvGetInto = Utils.findRequiredViewAsType(source, R.id.tv_get_into, "field 'tvGetInto'", TextView.class);
    target.tvGetIntoSale = Utils.findRequiredViewAsType(source, R.id.tv_get_into_sale, "field 'tvGetIntoSale'", TextView.class);
    target.sSideslip = Utils.findRequiredViewAsType(source, R.id.s_sideslip, "field 'sSideslip'", SwipeMenuLayout.class);
    target.lGoods = Utils.findRequiredViewAsType(source, R.id.l_goods, "field 'lGoods'", LinearLayout.class);
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    target.imPic = Utils.findRequiredViewAsType(source, R.id.im_pic, "field 'imPic'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvNorms = Utils.findRequiredViewAsType(source, R.id.tv_norms, "field 'tvNorms'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvSalePrice = Utils.findRequiredViewAsType(source, R.id.tvSalePrice, "field 'tvSalePrice'", TextView.class);
    target.imAdd = Utils.findRequiredViewAsType(source, R.id.im_add, "field 'imAdd'", ImageView.class);
    target.imReduce = Utils.findRequiredViewAsType(source, R.id.im_reduce, "field 'imReduce'", ImageView.class);
    // The quantity field is typed as TextView, so any TextView subclass in the layout, an editable
    // one included, satisfies this lookup.
    target.edContent = Utils.findRequiredViewAsType(source, R.id.ed_content, "field 'edContent'", TextView.class);
    target.tvCollections = Utils.findRequiredViewAsType(source, R.id.tv_collections, "field 'tvCollections'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    // viewLast is held as a plain View, so the untyped lookup is used and no cast can fail here.
    target.viewLast = Utils.findRequiredView(source, R.id.view_last, "field 'viewLast'");
    target.giftLayout = Utils.findRequiredViewAsType(source, R.id.giftLayout, "field 'giftLayout'", RelativeLayout.class);
    target.recyGift = Utils.findRequiredViewAsType(source, R.id.recyGift, "field 'recyGift'", RecyclerView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tvTag, "field 'tvTag'", TextView.class);
    target.r_title_sale = Utils.findRequiredViewAsType(source, R.id.r_title_sale, "field 'r_title_sale'", RelativeLayout.class);
    target.tv_title_sale = Utils.findRequiredViewAsType(source, R.id.tv_title_sale, "field 'tv_title_sale'", TextView.class);
  }

  @Override
  public void unbind() {
    ShoppingCarAdapter.ChildViewHolder target = this.target;
    // Copying the field to a local before nulling it lets the method detect a repeated call and
    // still reach the holder to clear it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference here lets the row's view hierarchy be released even while the
    // holder object itself stays reachable.
    target.rTitle = null;
    target.tvTitle = null;
    target.tvGetInto = null;
    target.tvGetIntoSale = null;
    target.sSideslip = null;
    target.lGoods = null;
    target.ivSelect = null;
    target.imPic = null;
    target.tvContent = null;
    target.tvNorms = null;
    target.tvPrice = null;
    target.tvSalePrice = null;
    target.imAdd = null;
    target.imReduce = null;
    target.edContent = null;
    target.tvCollections = null;
    target.tvDelete = null;
    target.viewLast = null;
    target.giftLayout = null;
    target.recyGift = null;
    target.tvTag = null;
    target.r_title_sale = null;
    target.tv_title_sale = null;
  }
}
