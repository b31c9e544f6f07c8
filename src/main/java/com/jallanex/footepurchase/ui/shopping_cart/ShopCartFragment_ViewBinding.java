/*
 * Wires a shopping-cart fragment to its layout. The constructor looks up each listed view by id in
 * the given root and stores it in the fragment's fields. It also attaches click listeners that all
 * forward to the fragment's single onViewClicked handler. The five clickable views are also kept
 * here so unbind can detach their listeners after it clears the fragment's fields. The constructor
 * runs once on an inflated layout, and unbind may run only once after it; a second call throws.
 */
package com.jallanex.footepurchase.ui.shopping_cart;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallanex.footepurchase.R;

public class ShopCartFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private ShopCartFragment target;

  private View imAllClick;

  private View tvCollectionClick;

  private View tvDeleteClick;

  private View tvSettlementClick;

  /**
   * Held only here, because the l_manage view has no matching field on the fragment; without this
   * reference unbind could not remove its listener.
   */
  private View lManageClick;

  /**
   * Each lookup throws if the id is missing from source, or for the typed lookups if the view has
   * another class; the quoted text names the field or method in that error message.
   */
  public ShopCartFragment_ViewBinding(final ShopCartFragment target, View source) {
    this.target = target;

    View view;
    target.imManage = Utils.findRequiredViewAsType(source, R.id.im_manage, "field 'imManage'", ImageView.class);
    target.tvManage = Utils.findRequiredViewAsType(source, R.id.tv_manage, "field 'tvManage'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rHeadLayout = Utils.findRequiredViewAsType(source, R.id.r_head_layout, "field 'rHeadLayout'", FrameLayout.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.elvShoppingCar = Utils.findRequiredViewAsType(source, R.id.elv_shopping_car, "field 'elvShoppingCar'", ExpandableListView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    // The same view serves as both field and click target, so it is found once untyped, then cast,
    // and the untyped reference is kept for unbind.
    view = Utils.findRequiredView(source, R.id.im_all, "field 'imAll' and method 'onViewClicked'");
    target.imAll = Utils.castView(view, R.id.im_all, "field 'imAll'", ImageView.class);
    imAllClick = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so onViewClicked sees one call per tap; the fragment tells the buttons apart by the
    // clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_collection, "field 'tvCollection' and method 'onViewClicked'");
    target.tvCollection = Utils.castView(view, R.id.tv_collection, "field 'tvCollection'", TextView.class);
    tvCollectionClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    tvDeleteClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lEdit = Utils.findRequiredViewAsType(source, R.id.l_edit, "field 'lEdit'", LinearLayout.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_settlement, "field 'tvSettlement' and method 'onViewClicked'");
    target.tvSettlement = Utils.castView(view, R.id.tv_settlement, "field 'tvSettlement'", TextView.class);
    tvSettlementClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lSettlement = Utils.findRequiredViewAsType(source, R.id.l_settlement, "field 'lSettlement'", LinearLayout.class);
    target.rBottom = Utils.findRequiredViewAsType(source, R.id.r_bottom, "field 'rBottom'", RelativeLayout.class);
    // Only a click handler is bound for this id; nothing is written into the fragment.
    view = Utils.findRequiredView(source, R.id.l_manage, "method 'onViewClicked'");
    lManageClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying to a local before nulling the field lets the clearing below still reach the
    // fragment.
    ShopCartFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imManage = null;
    target.tvManage = null;
    target.tvTitle = null;
    target.rHeadLayout = null;
    target.tvNumber = null;
    target.elvShoppingCar = null;
    target.swipeLayout = null;
    target.imAll = null;
    target.tvCollection = null;
    target.tvDelete = null;
    target.lEdit = null;
    target.tvTotal = null;
    target.tvSettlement = null;
    target.lSettlement = null;
    target.rBottom = null;

    // The anonymous listeners capture the fragment, so removing them stops these views from
    // keeping it reachable.
    imAllClick.setOnClickListener(null);
    imAllClick = null;
    tvCollectionClick.setOnClickListener(null);
    tvCollectionClick = null;
    tvDeleteClick.setOnClickListener(null);
    tvDeleteClick = null;
    tvSettlementClick.setOnClickListener(null);
    tvSettlementClick = null;
    lManageClick.setOnClickListener(null);
    lManageClick = null;
  }
}
