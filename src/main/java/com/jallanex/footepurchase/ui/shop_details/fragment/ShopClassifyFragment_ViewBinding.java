/*
 * Binds the fragment's two RecyclerView fields to the views with ids re_one_level and
 * re_tow_level_top in the inflated layout, and clears them again on unbind. findRequiredViewAsType
 * throws if a view is missing or has another type.
 */
package com.jallanex.footepurchase.ui.shop_details.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallanex.footepurchase.R;

public class ShopClassifyFragment_ViewBinding implements Unbinder {
  private ShopClassifyFragment target;

  public ShopClassifyFragment_ViewBinding(ShopClassifyFragment target, View source) {
    this.target = target;

    target.reOneLevel = Utils.findRequiredViewAsType(source, R.id.re_one_level, "field 'reOneLevel'", RecyclerView.class);
    target.reTowLevelTop = Utils.findRequiredViewAsType(source, R.id.re_tow_level_top, "field 'reTowLevelTop'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ShopClassifyFragment target = this.target;
    // Because target is set to null on the first call, any second unbind throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reOneLevel = null;
    target.reTowLevelTop = null;
  }
}
