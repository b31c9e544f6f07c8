/*
 * Binds ShopSearchActivity's annotated fields to views found under a root view and routes clicks
 * on the type label and the delete icon to onViewClicked. unbind reverses this: it nulls the
 * fields and listeners so the activity's views are no longer held.
 */
package com.jallanex.footepurchase.ui.goods_search_list;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallanex.footepurchase.R;

public class ShopSearchActivity_ViewBinding implements Unbinder {
  private ShopSearchActivity target;

  private View tvTypeView;
  private View imDeleteView;

  public ShopSearchActivity_ViewBinding(ShopSearchActivity target) {
    // With no root view given, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public ShopSearchActivity_ViewBinding(final ShopSearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has the wrong
    // type, and the quoted text names the field in that error.
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'onViewClicked'");
    target.tvType = Utils.castView(view, R.id.tv_type, "field 'tvType'", TextView.class);
    // The clickable views are kept so unbind can remove their listeners after the target's fields
    // are cleared.
    tvTypeView = view;
    // DebouncingOnClickListener ignores a repeat click that arrives before the first one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.lHead = Utils.findRequiredViewAsType(source, R.id.l_head, "field 'lHead'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.im_delete, "field 'imDelete' and method 'onViewClicked'");
    target.imDelete = Utils.castView(view, R.id.im_delete, "field 'imDelete'", ImageView.class);
    imDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.reClassify = Utils.findRequiredViewAsType(source, R.id.re_classify, "field 'reClassify'", RecyclerView.class);
    target.rePopular = Utils.findRequiredViewAsType(source, R.id.re_popular, "field 'rePopular'", RecyclerView.class);
    target.lRecord = Utils.findRequiredViewAsType(source, R.id.l_record, "field 'lRecord'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ShopSearchActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSearch = null;
    target.tvType = null;
    target.lHead = null;
    target.imDelete = null;
    target.reClassify = null;
    target.rePopular = null;
    target.lRecord = null;

    tvTypeView.setOnClickListener(null);
    tvTypeView = null;
    imDeleteView.setOnClickListener(null);
    imDeleteView = null;
  }
}
