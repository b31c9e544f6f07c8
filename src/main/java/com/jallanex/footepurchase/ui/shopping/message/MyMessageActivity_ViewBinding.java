/*
 * Binds the message screen's views into MyMessageActivity's fields and routes clicks on two of
 * them to the activity's onViewClicked. The one-argument constructor searches from the window's
 * decor view. The two-argument constructor looks up each id in the given root and throws if a view
 * is missing or has the wrong type. unbind clears every bound field and detaches both click
 * listeners, and it can succeed only once per binding object.
 */
package com.jallanex.footepurchase.ui.shopping.message;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallanex.footepurchase.R;

public class MyMessageActivity_ViewBinding implements Unbinder {
  private MyMessageActivity target;

  /**
   * Holds the close icon so unbind can still reach it and remove its listener after the activity's
   * field has been nulled.
   */
  private View view7f080171;

  /**
   * Holds the clear-all row for the same reason: unbind needs it to detach the listener.
   */
  private View view7f0801f3;

  @UiThread
  public MyMessageActivity_ViewBinding(MyMessageActivity target) {
    // The decor view is the root of the whole window, so ids anywhere in the activity's content
    // layout are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyMessageActivity_ViewBinding(final MyMessageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when im_close is absent, and the description string names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.im_close, "field 'imClose' and method 'onViewClicked'");
    target.imClose = Utils.castView(view, R.id.im_close, "field 'imClose'", ImageView.class);
    view7f080171 = view;
    // The debouncing listener drops a rapid repeat tap, so a double tap reaches onViewClicked only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both clickable views share onViewClicked, which has to tell them apart by the id of v.
        target.onViewClicked(v);
      }
    });
    target.tvXTitle = Utils.findRequiredViewAsType(source, R.id.tv_x_title, "field 'tvXTitle'", TextView.class);
    target.rHeadLayout = Utils.findRequiredViewAsType(source, R.id.r_head_layout, "field 'rHeadLayout'", FrameLayout.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.l_eliminate, "field 'lEliminate' and method 'onViewClicked'");
    target.lEliminate = Utils.castView(view, R.id.l_eliminate, "field 'lEliminate'", LinearLayout.class);
    view7f0801f3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.lLogistics = Utils.findRequiredViewAsType(source, R.id.l_logistics, "field 'lLogistics'", LinearLayout.class);
    target.lStudy = Utils.findRequiredViewAsType(source, R.id.l_study, "field 'lStudy'", LinearLayout.class);
    target.lMessage = Utils.findRequiredViewAsType(source, R.id.l_message, "field 'lMessage'", LinearLayout.class);
    target.reNews = Utils.findRequiredViewAsType(source, R.id.re_news, "field 'reNews'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyMessageActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imClose = null;
    target.tvXTitle = null;
    target.rHeadLayout = null;
    target.tvMessage = null;
    target.lEliminate = null;
    target.lLogistics = null;
    target.lStudy = null;
    target.lMessage = null;
    target.reNews = null;
    target.swipeLayout = null;

    // Removing the listeners drops the anonymous classes' hold on the activity through the
    // captured target.
    view7f080171.setOnClickListener(null);
    view7f080171 = null;
    view7f0801f3.setOnClickListener(null);
    view7f0801f3 = null;
  }
}
