/*
 * Looks up the category screen's two RecyclerViews by id and stores them in its fields, then nulls
 * them on unbind so the activity no longer refers to those views.
 */
package com.jallanex.footepurchase.ui.shopping;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallanex.footepurchase.R;

public class CategoryExpandActivity_ViewBinding implements Unbinder {
  private CategoryExpandActivity target;

  @UiThread
  public CategoryExpandActivity_ViewBinding(CategoryExpandActivity target) {
    // With no explicit source, the lookup searches the window's decor view, which holds the whole
    // inflated content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CategoryExpandActivity_ViewBinding(CategoryExpandActivity target, View source) {
    this.target = target;

    target.reOneLevel = Utils.findRequiredViewAsType(source, R.id.re_one_level, "field 'reOneLevel'", RecyclerView.class);
    target.reLevel = Utils.findRequiredViewAsType(source, R.id.re_level, "field 'reLevel'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryExpandActivity target = this.target;
    // Unbinding works only once: a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reOneLevel = null;
    target.reLevel = null;
  }
}
