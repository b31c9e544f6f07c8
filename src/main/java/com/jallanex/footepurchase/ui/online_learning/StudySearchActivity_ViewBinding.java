/*
 * Connects StudySearchActivity's fields to views in the inflated layout and sends clicks on four
 * views to its onViewClicked. The constructor looks up each id under source, which in the
 * one-argument form is the window's decor view, and casts the result to the field's type. For the
 * four clickable views it also keeps the view so that unbind can detach the listener. Because the
 * lookups run in the constructor, the activity's layout must already be set when it is created.
 * unbind clears every field and listener, and it can run only once.
 */
package com.jallanex.footepurchase.ui.online_learning;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallanex.footepurchase.R;

public class StudySearchActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private StudySearchActivity target;

  /**
   * These four view fields exist only so unbind can remove the click listeners they were given.
   */
  private View imCloseSearchView;

  private View tvTypeView;

  private View imBackView;

  private View tvSearchView;

  @UiThread
  public StudySearchActivity_ViewBinding(StudySearchActivity target) {
    // Uses the whole window as the search root, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudySearchActivity_ViewBinding(final StudySearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing; the description string names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.im_close_search, "field 'imCloseSearch' and method 'onViewClicked'");
    target.imCloseSearch = Utils.castView(view, R.id.im_close_search, "field 'imCloseSearch'", ImageView.class);
    imCloseSearchView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling onViewClicked with the
    // clicked view, which uses its id to pick the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views without click handling are looked up and cast in one call.
    target.edSearch = Utils.findRequiredViewAsType(source, R.id.ed_search, "field 'edSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'onViewClicked'");
    target.tvType = Utils.castView(view, R.id.tv_type, "field 'tvType'", TextView.class);
    tvTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.lHeadSearch = Utils.findRequiredViewAsType(source, R.id.l_head_search, "field 'lHeadSearch'", LinearLayout.class);
    target.reMatching = Utils.findRequiredViewAsType(source, R.id.re_matching, "field 'reMatching'", RecyclerView.class);
    target.lMatching = Utils.findRequiredViewAsType(source, R.id.l_matching, "field 'lMatching'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.im_back, "field 'imBack' and method 'onViewClicked'");
    target.imBack = Utils.castView(view, R.id.im_back, "field 'imBack'", ImageView.class);
    imBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mLayActionBar = Utils.findRequiredViewAsType(source, R.id.mLayActionBar, "field 'mLayActionBar'", LinearLayout.class);
    target.reList = Utils.findRequiredViewAsType(source, R.id.re_list, "field 'reList'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.lList = Utils.findRequiredViewAsType(source, R.id.l_list, "field 'lList'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    StudySearchActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imCloseSearch = null;
    target.edSearch = null;
    target.tvType = null;
    target.lHeadSearch = null;
    target.reMatching = null;
    target.lMatching = null;
    target.imBack = null;
    target.tvSearch = null;
    target.mLayActionBar = null;
    target.reList = null;
    target.swipeLayout = null;
    target.lList = null;

    // Each listener holds a reference to the activity, so it is removed from its view along with
    // the stored field.
    imCloseSearchView.setOnClickListener(null);
    imCloseSearchView = null;
    tvTypeView.setOnClickListener(null);
    tvTypeView = null;
    imBackView.setOnClickListener(null);
    imBackView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
