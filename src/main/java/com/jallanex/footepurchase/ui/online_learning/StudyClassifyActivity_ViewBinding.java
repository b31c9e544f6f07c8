/*
 * Binds the activity's @BindView fields in ButterKnife style: the constructor looks up each view
 * by id in the source view and casts it, and unbind releases the fields. The one-argument
 * constructor uses the window's decor view as the source, so the content layout must already be
 * set.
 */
package com.jallanex.footepurchase.ui.online_learning;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.jallanex.footepurchase.R;

public class StudyClassifyActivity_ViewBinding implements Unbinder {
  private StudyClassifyActivity target;

  public StudyClassifyActivity_ViewBinding(StudyClassifyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StudyClassifyActivity_ViewBinding(StudyClassifyActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or the view has another type, and the
    // quoted field name appears in that error.
    target.imClose = Utils.findRequiredViewAsType(source, R.id.im_close, "field 'imClose'", ImageView.class);
    target.edSearch = Utils.findRequiredViewAsType(source, R.id.ed_search, "field 'edSearch'", EditText.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.lHeadSearch = Utils.findRequiredViewAsType(source, R.id.l_head_search, "field 'lHeadSearch'", LinearLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.informationPager = Utils.findRequiredViewAsType(source, R.id.information_pager, "field 'informationPager'", ViewPager.class);
    target.lSort = Utils.findRequiredViewAsType(source, R.id.l_sort, "field 'lSort'", LinearLayout.class);
    target.reList = Utils.findRequiredViewAsType(source, R.id.re_list, "field 'reList'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    StudyClassifyActivity target = this.target;
    // A second unbind call throws, because target is nulled before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imClose = null;
    target.edSearch = null;
    target.tvType = null;
    target.lHeadSearch = null;
    target.tabLayout = null;
    target.informationPager = null;
    target.lSort = null;
    target.reList = null;
    target.swipeLayout = null;
  }
}
