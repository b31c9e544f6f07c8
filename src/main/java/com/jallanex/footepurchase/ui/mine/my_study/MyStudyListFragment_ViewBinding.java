/*
 * Assigns MyStudyListFragment's RecyclerView and SwipeRefreshLayout from the given root view, and
 * clears them on unbind. fragment_my_study_list must contain both ids with matching types, or the
 * constructor throws. A second unbind also throws.
 */
package com.jallanex.footepurchase.ui.mine.my_study;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallanex.footepurchase.R;

public class MyStudyListFragment_ViewBinding implements Unbinder {
  private MyStudyListFragment target;

  public MyStudyListFragment_ViewBinding(MyStudyListFragment target, View source) {
    this.target = target;

    target.reCurriculum = Utils.findRequiredViewAsType(source, R.id.re_curriculum, "field 'reCurriculum'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyStudyListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reCurriculum = null;
    target.swipeLayout = null;
  }
}
