/*
 * Binds IntroduceFragment's fields to views in a given root and routes two clicks to its
 * onViewClicked. The constructor looks up each view by id and fails if a view is absent from the
 * layout or has the wrong type. It keeps the two clickable views so unbind can detach their
 * listeners. unbind clears every field and listener, so the views no longer reach the fragment.
 */
package com.jallanex.footepurchase.ui.online_learning.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallanex.footepurchase.R;

public class IntroduceFragment_ViewBinding implements Unbinder {
  private IntroduceFragment target;

  /**
   * Kept only so unbind can remove the click listeners set on these views.
   */
  private View tvViewMoreSource;
  private View tvMoreSource;

  public IntroduceFragment_ViewBinding(final IntroduceFragment target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCost = Utils.findRequiredViewAsType(source, R.id.tv_cost, "field 'tvCost'", TextView.class);
    target.tvCollectionC = Utils.findRequiredViewAsType(source, R.id.tv_collection_c, "field 'tvCollectionC'", TextView.class);
    target.tvCustomerManagement = Utils.findRequiredViewAsType(source, R.id.tv_customer_management, "field 'tvCustomerManagement'", TextView.class);
    target.tvGood = Utils.findRequiredViewAsType(source, R.id.tv_good, "field 'tvGood'", TextView.class);
    target.mWebview = Utils.findRequiredViewAsType(source, R.id.web_content, "field 'mWebview'", WebView.class);
    target.tvConteen = Utils.findRequiredViewAsType(source, R.id.tv_conteen, "field 'tvConteen'", TextView.class);
    View view;
    // One lookup serves both the field and the listener, and the description passed in names both
    // in any missing-view error.
    view = Utils.findRequiredView(source, R.id.tv_view_more, "field 'tvViewMore' and method 'onViewClicked'");
    target.tvViewMore = Utils.castView(view, R.id.tv_view_more, "field 'tvViewMore'", TextView.class);
    tvViewMoreSource = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a fast double
    // tap toggles the summary only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.reRecommend = Utils.findRequiredViewAsType(source, R.id.re_recommend, "field 'reRecommend'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'onViewClicked'");
    target.tvMore = Utils.castView(view, R.id.tv_more, "field 'tvMore'", TextView.class);
    tvMoreSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    IntroduceFragment target = this.target;
    // A second unbind throws, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvCost = null;
    target.tvCollectionC = null;
    target.tvCustomerManagement = null;
    target.tvGood = null;
    target.mWebview = null;
    target.tvConteen = null;
    target.tvViewMore = null;
    target.reRecommend = null;
    target.tvMore = null;

    // Removing the listeners drops the anonymous classes that capture target, so these views stop
    // holding the fragment.
    tvViewMoreSource.setOnClickListener(null);
    tvViewMoreSource = null;
    tvMoreSource.setOnClickListener(null);
    tvMoreSource = null;
  }
}
