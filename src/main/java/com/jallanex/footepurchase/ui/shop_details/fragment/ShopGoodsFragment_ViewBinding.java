/*
 * Connects ShopGoodsFragment's annotated fields to the views inside a given root view, and sends
 * clicks on the five tab layouts to the fragment's onViewClicked. The constructor does all the
 * lookups and must run before the fragment touches any bound field. unbind reverses the work: it
 * nulls every field and removes the click listeners, and it can run only once per instance.
 */
package com.jallanex.footepurchase.ui.shop_details.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallanex.footepurchase.R;

public class ShopGoodsFragment_ViewBinding implements Unbinder {
  private ShopGoodsFragment target;

  /**
   * These references are kept only so unbind can detach the click listeners from the same views it
   * attached them to.
   */
  private View lAllView;
  private View lSyntheticalView;
  private View lSalesVolumeView;
  private View lPriceView;
  private View lFilterView;

  /**
   * Each findRequiredView call throws if its id is missing from source; the description string
   * names the field and method so the error shows which binding failed.
   */
  public ShopGoodsFragment_ViewBinding(final ShopGoodsFragment target, View source) {
    this.target = target;

    View view;
    // l_all is bound first. Its listener, like the other four, uses DebouncingOnClickListener,
    // which ignores further clicks that follow one another very closely, so a double tap does not
    // start two page-1 requests.
    view = Utils.findRequiredView(source, R.id.l_all, "field 'lAll' and method 'onViewClicked'");
    target.lAll = Utils.castView(view, R.id.l_all, "field 'lAll'", LinearLayout.class);
    lAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Views that are only updated from code and not clicked, such as the labels, underlines, grid
    // and refresh layout, are found by id and cast to their type, and get no listener.
    target.tvSynthetical = Utils.findRequiredViewAsType(source, R.id.tv_synthetical, "field 'tvSynthetical'", TextView.class);
    target.vSynthetical = Utils.findRequiredView(source, R.id.v_synthetical, "field 'vSynthetical'");
    view = Utils.findRequiredView(source, R.id.l_synthetical, "field 'lSynthetical' and method 'onViewClicked'");
    target.lSynthetical = Utils.castView(view, R.id.l_synthetical, "field 'lSynthetical'", LinearLayout.class);
    lSyntheticalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvSalesVolume = Utils.findRequiredViewAsType(source, R.id.tv_sales_volume, "field 'tvSalesVolume'", TextView.class);
    target.vSalesVolume = Utils.findRequiredView(source, R.id.v_sales_volume, "field 'vSalesVolume'");
    view = Utils.findRequiredView(source, R.id.l_sales_volume, "field 'lSalesVolume' and method 'onViewClicked'");
    target.lSalesVolume = Utils.castView(view, R.id.l_sales_volume, "field 'lSalesVolume'", LinearLayout.class);
    lSalesVolumeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.vPrice = Utils.findRequiredView(source, R.id.v_price, "field 'vPrice'");
    view = Utils.findRequiredView(source, R.id.l_price, "field 'lPrice' and method 'onViewClicked'");
    target.lPrice = Utils.castView(view, R.id.l_price, "field 'lPrice'", LinearLayout.class);
    lPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.vFilter = Utils.findRequiredView(source, R.id.v_filter, "field 'vFilter'");
    view = Utils.findRequiredView(source, R.id.l_filter, "field 'lFilter' and method 'onViewClicked'");
    target.lFilter = Utils.castView(view, R.id.l_filter, "field 'lFilter'", LinearLayout.class);
    lFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.reGoods = Utils.findRequiredViewAsType(source, R.id.re_goods, "field 'reGoods'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ShopGoodsFragment target = this.target;
    // target is nulled next, so a second unbind hits this check and throws instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lAll = null;
    target.tvSynthetical = null;
    target.vSynthetical = null;
    target.lSynthetical = null;
    target.tvSalesVolume = null;
    target.vSalesVolume = null;
    target.lSalesVolume = null;
    target.tvPrice = null;
    target.vPrice = null;
    target.lPrice = null;
    target.vFilter = null;
    target.lFilter = null;
    target.reGoods = null;
    target.swipeLayout = null;

    // The anonymous listeners hold the fragment, so removing them from the views breaks that
    // reference along with the nulled fields.
    lAllView.setOnClickListener(null);
    lAllView = null;
    lSyntheticalView.setOnClickListener(null);
    lSyntheticalView = null;
    lSalesVolumeView.setOnClickListener(null);
    lSalesVolumeView = null;
    lPriceView.setOnClickListener(null);
    lPriceView = null;
    lFilterView.setOnClickListener(null);
    lFilterView = null;
  }
}
