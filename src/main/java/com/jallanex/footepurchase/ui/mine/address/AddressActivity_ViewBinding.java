/*
 * Looks up the list and the add button in the address screen's layout and assigns them to its
 * fields. It throws if either view is missing or of another type, and on unbind nulls the fields
 * again.
 */
package com.jallanex.footepurchase.ui.mine.address;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallanex.footepurchase.R;

public class AddressActivity_ViewBinding implements Unbinder {
  private AddressActivity target;

  public AddressActivity_ViewBinding(AddressActivity target) {
    // With no root given, the window's decor view is searched for the views.
    this(target, target.getWindow().getDecorView());
  }

  public AddressActivity_ViewBinding(AddressActivity target, View source) {
    this.target = target;

    target.reAddress = Utils.findRequiredViewAsType(source, R.id.re_address, "field 'reAddress'", RecyclerView.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
  }

  @Override
  public void unbind() {
    AddressActivity target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reAddress = null;
    target.tvAdd = null;
  }
}
