/*
 * Looks up the goods search screen's views by resource id with ButterKnife helpers, stores them in
 * the activity's fields, and routes clicks on eleven of them to the activity's one onViewClicked
 * method. The constructor does all the binding in one pass. unbind reverses it by nulling the
 * activity's fields and detaching each click listener. The clickable views are also kept in this
 * object's own fields, because unbind still needs them after the activity's references are
 * cleared. unbind may be called only once per instance.
 */
package com.jallanex.footepurchase.ui.goods_search_list;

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

public class GoodsSearchListActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. unbind sets it to null, which is how a second unbind is detected.
     */
    private GoodsSearchListActivity target;

    /**
     * Kept only so unbind can remove their listeners. These eleven fields match the eleven
     * setOnClickListener calls in the constructor one to one.
     */
    private View imCloseView;
    private View tvTitleView;
    private View lSearchLabelView;
    private View imAdjustmentView;
    private View lSyntheticalView;
    private View lSalesVolumeView;
    private View lPriceView;
    private View lShopView;
    private View lFilterView;
    private View imCloseSearchView;
    private View tvTypeView;

    /**
     * Binds against the window's decor view, so the activity's content layout must already be set,
     * or the required lookups throw.
     */
    public GoodsSearchListActivity_ViewBinding(GoodsSearchListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each required lookup throws if the id is not found under source, and each typed lookup also
     * throws if the view is not of the given class. The quoted text names the field or method in
     * that error message. Fields are assigned in order, so a lookup that throws leaves the earlier
     * ones already set.
     */
    public GoodsSearchListActivity_ViewBinding(GoodsSearchListActivity target, View source) {
        this.target = target;

        // Holds each clickable view between its lookup and its copy into the matching field below.
        View view;
        view = Utils.findRequiredView(source, R.id.im_close, "field 'imClose' and method 'onViewClicked'");
        target.imClose = Utils.castView(view, R.id.im_close, "field 'imClose'", ImageView.class);
        imCloseView = view;
        // The debouncing listener drops repeat clicks that arrive before the main thread
        // re-enables clicks. Every clickable view forwards to the same onViewClicked, so the
        // activity must tell them apart by the id of v.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
        target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        tvTitleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.l_search_label, "field 'lSearchLabel' and method 'onViewClicked'");
        target.lSearchLabel = Utils.castView(view, R.id.l_search_label, "field 'lSearchLabel'", LinearLayout.class);
        lSearchLabelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.im_adjustment, "field 'imAdjustment' and method 'onViewClicked'");
        target.imAdjustment = Utils.castView(view, R.id.im_adjustment, "field 'imAdjustment'", ImageView.class);
        imAdjustmentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views without a click handler use the single-step typed lookup. vSynthetical and the
        // other v-prefixed views stay plain View, so no class check is made for them.
        target.lHead = Utils.findRequiredViewAsType(source, R.id.l_head, "field 'lHead'", LinearLayout.class);
        target.tvSynthetical = Utils.findRequiredViewAsType(source, R.id.tv_synthetical, "field 'tvSynthetical'", TextView.class);
        target.vSynthetical = Utils.findRequiredView(source, R.id.v_synthetical, "field 'vSynthetical'");
        view = Utils.findRequiredView(source, R.id.l_synthetical, "field 'lSynthetical' and method 'onViewClicked'");
        target.lSynthetical = Utils.castView(view, R.id.l_synthetical, "field 'lSynthetical'", LinearLayout.class);
        lSyntheticalView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvSalesVolume = Utils.findRequiredViewAsType(source, R.id.tv_sales_volume, "field 'tvSalesVolume'", TextView.class);
        target.vSalesVolume = Utils.findRequiredView(source, R.id.v_sales_volume, "field 'vSalesVolume'");
        view = Utils.findRequiredView(source, R.id.l_sales_volume, "field 'lSalesVolume' and method 'onViewClicked'");
        target.lSalesVolume = Utils.castView(view, R.id.l_sales_volume, "field 'lSalesVolume'", LinearLayout.class);
        lSalesVolumeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.vPrice = Utils.findRequiredView(source, R.id.v_price, "field 'vPrice'");
        view = Utils.findRequiredView(source, R.id.l_price, "field 'lPrice' and method 'onViewClicked'");
        target.lPrice = Utils.castView(view, R.id.l_price, "field 'lPrice'", LinearLayout.class);
        lPriceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.vShop = Utils.findRequiredView(source, R.id.v_shop, "field 'vShop'");
        view = Utils.findRequiredView(source, R.id.l_shop, "field 'lShop' and method 'onViewClicked'");
        target.lShop = Utils.castView(view, R.id.l_shop, "field 'lShop'", LinearLayout.class);
        lShopView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.vFilter = Utils.findRequiredView(source, R.id.v_filter, "field 'vFilter'");
        view = Utils.findRequiredView(source, R.id.l_filter, "field 'lFilter' and method 'onViewClicked'");
        target.lFilter = Utils.castView(view, R.id.l_filter, "field 'lFilter'", LinearLayout.class);
        lFilterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The goods and shop lists, the refresh layout and the content container are only stored
        // here for the activity to fill. No listener is attached to them.
        target.reGoods = Utils.findRequiredViewAsType(source, R.id.re_goods, "field 'reGoods'", RecyclerView.class);
        target.reShop = Utils.findRequiredViewAsType(source, R.id.re_shop, "field 'reShop'", RecyclerView.class);
        target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
        target.lContent = Utils.findRequiredViewAsType(source, R.id.l_content, "field 'lContent'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.im_close_search, "field 'imCloseSearch' and method 'onViewClicked'");
        target.imCloseSearch = Utils.castView(view, R.id.im_close_search, "field 'imCloseSearch'", ImageView.class);
        imCloseSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Typed as EditText, so the cast fails if the layout puts a plain TextView at this id.
        target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'onViewClicked'");
        target.tvType = Utils.castView(view, R.id.tv_type, "field 'tvType'", TextView.class);
        tvTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.lHeadSearch = Utils.findRequiredViewAsType(source, R.id.l_head_search, "field 'lHeadSearch'", LinearLayout.class);
        target.reMatching = Utils.findRequiredViewAsType(source, R.id.re_matching, "field 'reMatching'", RecyclerView.class);
        target.lMatching = Utils.findRequiredViewAsType(source, R.id.l_matching, "field 'lMatching'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        GoodsSearchListActivity target = this.target;
        // A second unbind finds target null and throws instead of touching the views again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so any later call hits the check above.
        this.target = null;

        // Nulls every field the constructor assigned, so the activity holds no view references
        // after unbind.
        target.imClose = null;
        target.tvTitle = null;
        target.lSearchLabel = null;
        target.imAdjustment = null;
        target.lHead = null;
        target.tvSynthetical = null;
        target.vSynthetical = null;
        target.lSynthetical = null;
        target.tvSalesVolume = null;
        target.vSalesVolume = null;
        target.lSalesVolume = null;
        target.tvPrice = null;
        target.vPrice = null;
        target.lPrice = null;
        target.vShop = null;
        target.lShop = null;
        target.vFilter = null;
        target.lFilter = null;
        target.reGoods = null;
        target.reShop = null;
        target.swipeLayout = null;
        target.lContent = null;
        target.imCloseSearch = null;
        target.tvSearch = null;
        target.tvType = null;
        target.lHeadSearch = null;
        target.reMatching = null;
        target.lMatching = null;

        // Listeners are removed through this object's own copies of the views, since the
        // activity's fields were just nulled. Each copy is nulled once its listener is gone.
        imCloseView.setOnClickListener(null);
        imCloseView = null;
        tvTitleView.setOnClickListener(null);
        tvTitleView = null;
        lSearchLabelView.setOnClickListener(null);
        lSearchLabelView = null;
        imAdjustmentView.setOnClickListener(null);
        imAdjustmentView = null;
        lSyntheticalView.setOnClickListener(null);
        lSyntheticalView = null;
        lSalesVolumeView.setOnClickListener(null);
        lSalesVolumeView = null;
        lPriceView.setOnClickListener(null);
        lPriceView = null;
        lShopView.setOnClickListener(null);
        lShopView = null;
        lFilterView.setOnClickListener(null);
        lFilterView = null;
        imCloseSearchView.setOnClickListener(null);
        imCloseSearchView = null;
        tvTypeView.setOnClickListener(null);
        tvTypeView = null;
    }
}
