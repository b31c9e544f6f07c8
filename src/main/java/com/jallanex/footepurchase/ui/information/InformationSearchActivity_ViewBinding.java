/*
 * Fills InformationSearchActivity's view fields from a root view and routes clicks on five of them
 * to onViewClicked; unbind reverses both. Each field is looked up by id in the given root, which
 * by default is the window's decor view, so the activity's layout must already be set when this is
 * constructed. The five clickable views are also kept here, used only by unbind to detach their
 * listeners after the activity's fields are cleared.
 */
package com.jallanex.footepurchase.ui.information;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallanex.footepurchase.R;

public class InformationSearchActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null target marks the binding as already released.
   */
  private InformationSearchActivity target;

  /**
   * The five click targets, held so unbind can remove their listeners.
   */
  private View imCloseSearchClick;
  private View tvTypeClick;
  private View imBackClick;
  private View edContentClick;
  private View imMenuClick;

  public InformationSearchActivity_ViewBinding(InformationSearchActivity target) {
    // Uses the decor view so any id in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  public InformationSearchActivity_ViewBinding(final InformationSearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the root, and the quoted text names the
    // field and method in that error. The same view is then cast, stored and given a click
    // listener.
    view = Utils.findRequiredView(source, R.id.im_close_search, "field 'imCloseSearch' and method 'onViewClicked'");
    target.imCloseSearch = Utils.castView(view, R.id.im_close_search, "field 'imCloseSearch'", ImageView.class);
    imCloseSearchClick = view;
    // DebouncingOnClickListener drops clicks that arrive right after one already handled, so a
    // double tap doesn't run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without click handlers are found and cast in a single step.
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'onViewClicked'");
    target.tvType = Utils.castView(view, R.id.tv_type, "field 'tvType'", TextView.class);
    tvTypeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.lHeadSearch = Utils.findRequiredViewAsType(source, R.id.l_head_search, "field 'lHeadSearch'", LinearLayout.class);
    target.reMatching = Utils.findRequiredViewAsType(source, R.id.re_matching, "field 'reMatching'", RecyclerView.class);
    target.lMatching = Utils.findRequiredViewAsType(source, R.id.l_matching, "field 'lMatching'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.im_back, "field 'imBack' and method 'onViewClicked'");
    target.imBack = Utils.castView(view, R.id.im_back, "field 'imBack'", ImageView.class);
    imBackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ed_content, "field 'edContent' and method 'onViewClicked'");
    target.edContent = Utils.castView(view, R.id.ed_content, "field 'edContent'", TextView.class);
    edContentClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_menu, "field 'imMenu' and method 'onViewClicked'");
    target.imMenu = Utils.castView(view, R.id.im_menu, "field 'imMenu'", ImageView.class);
    imMenuClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLayActionBar = Utils.findRequiredViewAsType(source, R.id.mLayActionBar, "field 'mLayActionBar'", LinearLayout.class);
    target.reList = Utils.findRequiredViewAsType(source, R.id.re_list, "field 'reList'", RecyclerView.class);
    target.lList = Utils.findRequiredViewAsType(source, R.id.l_list, "field 'lList'", LinearLayout.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    InformationSearchActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imCloseSearch = null;
    target.tvSearch = null;
    target.tvType = null;
    target.lHeadSearch = null;
    target.reMatching = null;
    target.lMatching = null;
    target.imBack = null;
    target.edContent = null;
    target.imMenu = null;
    target.mLayActionBar = null;
    target.reList = null;
    target.lList = null;
    target.swipeLayout = null;

    // Detaching the listeners drops each listener's reference to the activity, which they captured
    // when created.
    imCloseSearchClick.setOnClickListener(null);
    imCloseSearchClick = null;
    tvTypeClick.setOnClickListener(null);
    tvTypeClick = null;
    imBackClick.setOnClickListener(null);
    imBackClick = null;
    edContentClick.setOnClickListener(null);
    edContentClick = null;
    imMenuClick.setOnClickListener(null);
    imMenuClick = null;
  }
}
