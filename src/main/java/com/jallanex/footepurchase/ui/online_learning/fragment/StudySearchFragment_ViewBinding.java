/*
 * Binds the fragment's three annotated view fields to views found by id in the inflated layout,
 * and clears them again on unbind. findRequiredViewAsType fails if an id is absent or has the
 * wrong view type, naming the field in the message. unbind works once: target is nulled, so a
 * second call throws.
 */
package com.jallanex.footepurchase.ui.online_learning.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallanex.footepurchase.R;

public class StudySearchFragment_ViewBinding implements Unbinder {
  private StudySearchFragment target;

  public StudySearchFragment_ViewBinding(StudySearchFragment target, View source) {
    this.target = target;

    target.reTwoClassify = Utils.findRequiredViewAsType(source, R.id.re_two_classify, "field 'reTwoClassify'", RecyclerView.class);
    target.reSearch = Utils.findRequiredViewAsType(source, R.id.re_search, "field 'reSearch'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    StudySearchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reTwoClassify = null;
    target.reSearch = null;
    target.swipeLayout = null;
  }
}
