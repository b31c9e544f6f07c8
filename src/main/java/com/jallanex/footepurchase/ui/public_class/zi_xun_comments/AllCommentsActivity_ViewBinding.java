/*
 * Connects AllCommentsActivity's three annotated view fields to the views with matching ids in its
 * layout, and clears them again on unbind.
 */
package com.jallanex.footepurchase.ui.public_class.zi_xun_comments;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallanex.footepurchase.R;

public class AllCommentsActivity_ViewBinding implements Unbinder {
  private AllCommentsActivity target;

  public AllCommentsActivity_ViewBinding(AllCommentsActivity target) {
    // With no view given, the lookup runs against the window's decor view, so the content view
    // must already be set when this is called.
    this(target, target.getWindow().getDecorView());
  }

  public AllCommentsActivity_ViewBinding(AllCommentsActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is missing or the view has another type; the
    // quoted field name is used in that message.
    target.lContainer = Utils.findRequiredViewAsType(source, R.id.l_container, "field 'lContainer'", LinearLayout.class);
    target.reComment = Utils.findRequiredViewAsType(source, R.id.re_comment, "field 'reComment'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    AllCommentsActivity target = this.target;
    // unbind works only once; a second call throws because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lContainer = null;
    target.reComment = null;
    target.swipeLayout = null;
  }
}
