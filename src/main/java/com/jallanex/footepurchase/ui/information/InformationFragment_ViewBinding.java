/*
 * Binds InformationFragment's views from its inflated layout. Each id is looked up as a required
 * view, cast, and stored in the fragment's field, and the search and menu buttons get click
 * listeners that call onViewClicked. unbind clears those fields and listeners again and may run
 * only once.
 */
package com.jallanex.footepurchase.ui.information;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.jallanex.footepurchase.R;

public class InformationFragment_ViewBinding implements Unbinder {
  private InformationFragment target;

  /**
   * These two views are kept so that unbind can detach their click listeners.
   */
  private View viewImSearch;

  private View viewImMenu;

  @UiThread
  public InformationFragment_ViewBinding(final InformationFragment target, View source) {
    this.target = target;

    View view;
    // A missing id makes the lookup fail, and the description string names the field and method in
    // that error.
    view = Utils.findRequiredView(source, R.id.im_search, "field 'imSearch' and method 'onViewClicked'");
    target.imSearch = Utils.castView(view, R.id.im_search, "field 'imSearch'", ImageView.class);
    viewImSearch = view;
    // The debouncing listener drops repeat clicks that come before the previous one is handled, so
    // one tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.im_menu, "field 'imMenu' and method 'onViewClicked'");
    target.imMenu = Utils.castView(view, R.id.im_menu, "field 'imMenu'", ImageView.class);
    viewImMenu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.informationPager = Utils.findRequiredViewAsType(source, R.id.information_pager, "field 'informationPager'", ViewPager.class);
    target.mlayActionBar = Utils.findRequiredViewAsType(source, R.id.mlayActionBar, "field 'mlayActionBar'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InformationFragment target = this.target;
    // target is cleared right after this check, so a second unbind call throws instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imSearch = null;
    target.tabLayout = null;
    target.imMenu = null;
    target.informationPager = null;
    target.mlayActionBar = null;

    // Removing the listeners stops the views from holding the fragment through the anonymous click
    // handlers.
    viewImSearch.setOnClickListener(null);
    viewImSearch = null;
    viewImMenu.setOnClickListener(null);
    viewImMenu = null;
  }
}
