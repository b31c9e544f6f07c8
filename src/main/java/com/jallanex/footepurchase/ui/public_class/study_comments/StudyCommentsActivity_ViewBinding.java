/*
 * Connects StudyCommentsActivity's annotated view fields to their views. The constructor looks up
 * each id under a source view and assigns it to the matching field, failing if a view is missing
 * or has the wrong type. unbind sets every field back to null and clears the stored target, so a
 * second call throws.
 */
package com.jallanex.footepurchase.ui.public_class.study_comments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallanex.footepurchase.R;

public class StudyCommentsActivity_ViewBinding implements Unbinder {
  private StudyCommentsActivity target;

  @UiThread
  public StudyCommentsActivity_ViewBinding(StudyCommentsActivity target) {
    // With no source given, lookups run against the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudyCommentsActivity_ViewBinding(StudyCommentsActivity target, View source) {
    this.target = target;

    // Throws with the field name in the message if the id is absent from the source or is not the
    // expected class.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.imPic = Utils.findRequiredViewAsType(source, R.id.im_pic, "field 'imPic'", ImageView.class);
    target.reComment = Utils.findRequiredViewAsType(source, R.id.re_comment, "field 'reComment'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudyCommentsActivity target = this.target;
    // Guards against unbinding twice; the target is cleared first so a repeated call reaches this
    // throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvType = null;
    target.tvTime = null;
    target.imPic = null;
    target.reComment = null;
    target.swipeLayout = null;
    target.tvPrice = null;
  }
}
