/*
 * Binds InformationListFragment's views. Each required id in the inflated layout is looked up,
 * checked against the expected type, and stored in the fragment's field, so a missing or mistyped
 * view fails during binding rather than later. unbind sets every bound field back to null and
 * clears the stored target, so any later call throws. There are no click handlers here, so no
 * listener needs detaching.
 */
package com.jallanex.footepurchase.ui.information;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jallanex.footepurchase.R;
import com.stx.xhb.xbanner.XBanner;

public class InformationListFragment_ViewBinding implements Unbinder {
  private InformationListFragment target;

  @UiThread
  public InformationListFragment_ViewBinding(InformationListFragment target, View source) {
    this.target = target;

    // Fails with a message naming the field if the id is absent or of another type.
    target.xBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'xBanner'", XBanner.class);
    target.linList = Utils.findRequiredViewAsType(source, R.id.lin_list, "field 'linList'", LinearLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.lContent = Utils.findRequiredViewAsType(source, R.id.l_content, "field 'lContent'", LinearLayout.class);
    target.reInfor = Utils.findRequiredViewAsType(source, R.id.re_infor, "field 'reInfor'", RecyclerView.class);
    target.mSmartRefresh = Utils.findRequiredViewAsType(source, R.id.smartrefresh, "field 'mSmartRefresh'", SmartRefreshLayout.class);
    target.rBanner = Utils.findRequiredViewAsType(source, R.id.r_banner, "field 'rBanner'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InformationListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xBanner = null;
    target.linList = null;
    target.tvContent = null;
    target.lContent = null;
    target.reInfor = null;
    target.mSmartRefresh = null;
    target.rBanner = null;
  }
}
