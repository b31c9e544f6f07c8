/*
 * Binds the fragment's ten view fields to views found by id in the inflated layout, and clears
 * them again on unbind. The constructor requires each id to be present and of the stated type, and
 * fails with a message naming the field if it is not. unbind works only once: a second call
 * throws. After unbind the fragment's view fields are null, which is why the fragment checks
 * xBanner for null before starting or stopping play.
 */
package com.jallanex.footepurchase.ui.shop_details.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallanex.footepurchase.R;
import com.stx.xhb.xbanner.XBanner;

public class ShopRecommendFragment_ViewBinding implements Unbinder {
    private ShopRecommendFragment target;

    /**
     * Must run after the layout is inflated, because every lookup is done on the source view and a
     * missing view fails at once.
     */
    public ShopRecommendFragment_ViewBinding(ShopRecommendFragment target, View source) {
        this.target = target;

        target.xBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'xBanner'", XBanner.class);
        target.lTownStore = Utils.findRequiredViewAsType(source, R.id.l_town_store, "field 'lTownStore'", LinearLayout.class);
        target.recyCoupon = Utils.findRequiredViewAsType(source, R.id.recyCoupon, "field 'recyCoupon'", RecyclerView.class);
        target.reTownStore = Utils.findRequiredViewAsType(source, R.id.re_town_store, "field 'reTownStore'", RecyclerView.class);
        target.lExplosiveMoney = Utils.findRequiredViewAsType(source, R.id.l_explosive_money, "field 'lExplosiveMoney'", LinearLayout.class);
        target.reExplosiveMoney = Utils.findRequiredViewAsType(source, R.id.re_explosive_money, "field 'reExplosiveMoney'", RecyclerView.class);
        target.lNews = Utils.findRequiredViewAsType(source, R.id.l_news, "field 'lNews'", LinearLayout.class);
        target.reNews = Utils.findRequiredViewAsType(source, R.id.re_news, "field 'reNews'", RecyclerView.class);
        target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
        target.linList = Utils.findRequiredViewAsType(source, R.id.lin_list, "field 'linList'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ShopRecommendFragment target = this.target;
        // The cleared target marks this binding as used, so calling unbind twice is reported as an
        // error instead of being ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is dropped before the fields are nulled, so this binder no longer
        // holds the fragment.
        this.target = null;

        target.xBanner = null;
        target.lTownStore = null;
        target.recyCoupon = null;
        target.reTownStore = null;
        target.lExplosiveMoney = null;
        target.reExplosiveMoney = null;
        target.lNews = null;
        target.reNews = null;
        target.swipeLayout = null;
        target.linList = null;
    }
}
