/*
 * Assigns MyStudyActivity's five annotated view fields by looking up their ids, and clears them
 * again on unbind. The one-argument constructor searches the window's decor view, and the
 * two-argument constructor searches whatever root view it is given.
 */
package com.jallanex.footepurchase.ui.mine.my_study;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.jallanex.footepurchase.R;

public class MyStudyActivity_ViewBinding implements Unbinder {
  private MyStudyActivity target;

  public MyStudyActivity_ViewBinding(MyStudyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyStudyActivity_ViewBinding(MyStudyActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing or the view has a different type, so
    // activity_my_study must contain all five views.
    target.imClose = Utils.findRequiredViewAsType(source, R.id.im_close, "field 'imClose'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rHeadLayout = Utils.findRequiredViewAsType(source, R.id.r_head_layout, "field 'rHeadLayout'", FrameLayout.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MyStudyActivity target = this.target;
    // unbind is allowed only once: target is nulled below, so a second call throws here rather
    // than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imClose = null;
    target.tvTitle = null;
    target.rHeadLayout = null;
    target.tabs = null;
    target.vp = null;
  }
}
