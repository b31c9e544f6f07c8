/*
 * Assigns StudyCommentFragment's eight view fields from a root view and clears them in unbind.
 * Each lookup fails if the id is absent from the layout or the view has another type. No click
 * listeners are bound here because the fragment sets its own listener on the comment entry, so
 * unbind has only fields to clear.
 */
package com.jallanex.footepurchase.ui.online_learning.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallanex.footepurchase.R;

public class StudyCommentFragment_ViewBinding implements Unbinder {
  private StudyCommentFragment target;

  public StudyCommentFragment_ViewBinding(StudyCommentFragment target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCost = Utils.findRequiredViewAsType(source, R.id.tv_cost, "field 'tvCost'", TextView.class);
    target.tvCollectionC = Utils.findRequiredViewAsType(source, R.id.tv_collection_c, "field 'tvCollectionC'", TextView.class);
    target.tvCustomerManagement = Utils.findRequiredViewAsType(source, R.id.tv_customer_management, "field 'tvCustomerManagement'", TextView.class);
    target.tvGood = Utils.findRequiredViewAsType(source, R.id.tv_good, "field 'tvGood'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.reComment = Utils.findRequiredViewAsType(source, R.id.re_comment, "field 'reComment'", RecyclerView.class);
    target.reRecommend = Utils.findRequiredViewAsType(source, R.id.re_recommend, "field 'reRecommend'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    StudyCommentFragment target = this.target;
    // Calling unbind twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the bound views.
    target.tvName = null;
    target.tvCost = null;
    target.tvCollectionC = null;
    target.tvCustomerManagement = null;
    target.tvGood = null;
    target.tvComment = null;
    target.reComment = null;
    target.reRecommend = null;
  }
}
