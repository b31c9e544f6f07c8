/*
 * Finds the six views of a ShopInformationActivity in a root view and assigns them to its fields,
 * and unbind clears them again. None of them gets a listener here; the activity attaches its own
 * click listeners. Each lookup throws if the id is missing or the view has another type, so the
 * layout must already be in place.
 */
package com.jallanex.footepurchase.ui.shop_details;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallanex.footepurchase.R;

public class ShopInformationActivity_ViewBinding implements Unbinder {
  private ShopInformationActivity target;

  @UiThread
  public ShopInformationActivity_ViewBinding(ShopInformationActivity target) {
    // Searches from the window's decor view, which requires setContentView to have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopInformationActivity_ViewBinding(ShopInformationActivity target, View source) {
    this.target = target;

    target.imPic = Utils.findRequiredViewAsType(source, R.id.im_pic, "field 'imPic'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.imAutarky = Utils.findRequiredViewAsType(source, R.id.im_autarky, "field 'imAutarky'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvService = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'tvService'", TextView.class);
    target.tvSeniority = Utils.findRequiredViewAsType(source, R.id.tv_seniority, "field 'tvSeniority'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopInformationActivity target = this.target;
    // A second unbind call throws instead of repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imPic = null;
    target.tvName = null;
    target.imAutarky = null;
    target.tvContent = null;
    target.tvService = null;
    target.tvSeniority = null;
  }
}
