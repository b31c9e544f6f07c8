/*
 * Connects StudyFragment's bound fields to views inside a given root view and sends clicks on the
 * search text to onViewClicked. The constructor looks up each id and throws if a view is missing
 * or has the wrong type. unbind nulls every field and removes the click listener; it may run only
 * once per instance.
 */
package com.jallanex.footepurchase.ui.online_learning;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallanex.footepurchase.R;
import com.stx.xhb.xbanner.XBanner;

public class StudyFragment_ViewBinding implements Unbinder {
  private StudyFragment target;

  /**
   * Holds the search view so unbind can remove the listener set on it.
   */
  private View view7f09019a;

  public StudyFragment_ViewBinding(final StudyFragment target, View source) {
    this.target = target;

    View view;
    target.xBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'xBanner'", XBanner.class);
    // The search view is looked up once and serves both as the tvSearch field and as the click
    // target.
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    view7f09019a = view;
    // ButterKnife's DebouncingOnClickListener filters out rapid repeated clicks before calling
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linList = Utils.findRequiredViewAsType(source, R.id.lin_list, "field 'linList'", LinearLayout.class);
    target.reClassification = Utils.findRequiredViewAsType(source, R.id.re_classification, "field 'reClassification'", RecyclerView.class);
    target.rcRecommend = Utils.findRequiredViewAsType(source, R.id.rc_recommend, "field 'rcRecommend'", RecyclerView.class);
    target.rcLearning = Utils.findRequiredViewAsType(source, R.id.rc_Learning, "field 'rcLearning'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.shareIv = Utils.findRequiredViewAsType(source, R.id.shareIv, "field 'shareIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    StudyFragment target = this.target;
    // A second unbind throws, because target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xBanner = null;
    target.tvSearch = null;
    target.linList = null;
    target.reClassification = null;
    target.rcRecommend = null;
    target.rcLearning = null;
    target.swipeLayout = null;
    target.shareIv = null;

    // Removes the listener so the view no longer holds a reference to the fragment through it.
    view7f09019a.setOnClickListener(null);
    view7f09019a = null;
  }
}
