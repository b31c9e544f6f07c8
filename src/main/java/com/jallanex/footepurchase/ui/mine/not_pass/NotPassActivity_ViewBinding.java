/*
 * Binds five views of a NotPassActivity layout into its fields by id and clears them again on
 * unbind. There are no click bindings, so unbind only nulls fields. The one-argument constructor
 * searches the activity's decor view, so it must run after the layout is set.
 */
package com.jallanex.footepurchase.ui.mine.not_pass;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallanex.footepurchase.R;

public class NotPassActivity_ViewBinding implements Unbinder {
  private NotPassActivity target;

  @UiThread
  public NotPassActivity_ViewBinding(NotPassActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NotPassActivity_ViewBinding(NotPassActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has a different type, naming the field in
    // the message.
    target.imClose = Utils.findRequiredViewAsType(source, R.id.im_close, "field 'imClose'", ImageView.class);
    target.tvXTitle = Utils.findRequiredViewAsType(source, R.id.tv_x_title, "field 'tvXTitle'", TextView.class);
    target.rHeadLayout = Utils.findRequiredViewAsType(source, R.id.r_head_layout, "field 'rHeadLayout'", FrameLayout.class);
    target.reUser = Utils.findRequiredViewAsType(source, R.id.re_user, "field 'reUser'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotPassActivity target = this.target;
    // A null target means this binding was already cleared, so a second unbind fails instead of
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imClose = null;
    target.tvXTitle = null;
    target.rHeadLayout = null;
    target.reUser = null;
    target.swipeLayout = null;
  }
}
