/*
 * Binds the study-collection fragment's list, swipe-refresh container and delete label to its
 * fields, looking each up by id in a root view the caller supplies. unbind releases all three
 * fields.
 */
package com.jallanex.footepurchase.ui.mine.collection;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallanex.footepurchase.R;

public class StudyCollectionFragment_ViewBinding implements Unbinder {
  private StudyCollectionFragment target;

  public StudyCollectionFragment_ViewBinding(StudyCollectionFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is of another type, and the
    // quoted field name appears in that error. The layout must contain all three ids.
    target.reCourse = Utils.findRequiredViewAsType(source, R.id.re_course, "field 'reCourse'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
  }

  @Override
  public void unbind() {
    StudyCollectionFragment target = this.target;
    // Clearing target makes each binding single-use, so a second unbind call throws instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reCourse = null;
    target.swipeLayout = null;
    target.tvDelete = null;
  }
}
