/*
 * Butter Knife view binder for ShopTodayActivityV2. The constructor finds each required view in
 * the source view by id, casts it and stores it in the activity's fields. It also sends clicks on
 * the back button to onViewClicked through a debouncing listener. unbind clears those fields and
 * the listener, and works once: a second call throws IllegalStateException.
 */
package com.jallanex.footepurchase.ui.shopping;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallanex.footepurchase.R;
import com.stx.xhb.xbanner.XBanner;

public class ShopTodayActivityV2_ViewBinding implements Unbinder {
    private ShopTodayActivityV2 target;

    private View viewShopTodayBack;

    public ShopTodayActivityV2_ViewBinding(ShopTodayActivityV2 target) {
        // Binds against the window's decor view, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    public ShopTodayActivityV2_ViewBinding(final ShopTodayActivityV2 target, View source) {
        this.target = target;

        target.xBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'xBanner'", XBanner.class);
        View view;
        // The description string is used in the exception Butter Knife throws if the id is not
        // found.
        view = Utils.findRequiredView(source, R.id.shop_today_back, "field 'shopTodayBack' and method 'onViewClicked'");
        target.shopTodayBack = Utils.castView(view, R.id.shop_today_back, "field 'shopTodayBack'", ImageView.class);
        // Kept so unbind can remove the click listener.
        viewShopTodayBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.slayActionBar = Utils.findRequiredViewAsType(source, R.id.slayActionBar, "field 'slayActionBar'", FrameLayout.class);
        target.recySpike = Utils.findRequiredViewAsType(source, R.id.recySpike, "field 'recySpike'", RecyclerView.class);
        target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        // target is cleared before the fields, so a second unbind hits the guard and throws.
        ShopTodayActivityV2 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.xBanner = null;
        target.shopTodayBack = null;
        target.slayActionBar = null;
        target.recySpike = null;
        target.swipeLayout = null;

        viewShopTodayBack.setOnClickListener(null);
        viewShopTodayBack = null;
    }
}
