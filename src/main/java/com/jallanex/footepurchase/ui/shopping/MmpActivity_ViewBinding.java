/*
 * Binds the cart host screen's frame layout and close button into its fields and nulls them on
 * unbind; a second unbind throws because target is already cleared.
 */
package com.jallanex.footepurchase.ui.shopping;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallanex.footepurchase.R;

public class MmpActivity_ViewBinding implements Unbinder {
  private MmpActivity target;

  @UiThread
  public MmpActivity_ViewBinding(MmpActivity target) {
    // Uses the decor view as the search root, so both ids must exist somewhere in the activity's
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MmpActivity_ViewBinding(MmpActivity target, View source) {
    this.target = target;

    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
    target.imClose = Utils.findRequiredViewAsType(source, R.id.im_close, "field 'imClose'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MmpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared first, so a repeated call fails at the null check instead of clearing the
    // fields twice.
    this.target = null;

    target.frameLayout = null;
    target.imClose = null;
  }
}
