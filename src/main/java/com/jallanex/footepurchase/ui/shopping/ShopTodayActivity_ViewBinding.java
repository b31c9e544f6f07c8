/*
 * Butter Knife view binder for ShopTodayActivity. The constructor finds the back button, tab
 * layout, action bar and pager by id, casts them and stores them in the activity's fields. Back
 * clicks go to onViewClicked through a debouncing listener. unbind nulls those fields and removes
 * the listener, and a second call throws IllegalStateException.
 */
package com.jallanex.footepurchase.ui.shopping;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallanex.footepurchase.R;
import com.jallanex.footepurchase.view.EnhanceTabLayout;

public class ShopTodayActivity_ViewBinding implements Unbinder {
    private ShopTodayActivity target;

    private View viewShopTodayBack;

    public ShopTodayActivity_ViewBinding(ShopTodayActivity target) {
        // The decor view is the search root, so binding must happen after the content view is set.
        this(target, target.getWindow().getDecorView());
    }

    public ShopTodayActivity_ViewBinding(final ShopTodayActivity target, View source) {
        this.target = target;

        View view;
        // If the id is missing, the description string appears in Butter Knife's exception.
        view = Utils.findRequiredView(source, R.id.shop_today_back, "field 'shopTodayBack' and method 'onViewClicked'");
        target.shopTodayBack = Utils.castView(view, R.id.shop_today_back, "field 'shopTodayBack'", ImageView.class);
        // Held only so unbind can detach the click listener.
        viewShopTodayBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.shopTodayTablayout = Utils.findRequiredViewAsType(source, R.id.shop_today_tablayout, "field 'shopTodayTablayout'", EnhanceTabLayout.class);
        target.slayActionBar = Utils.findRequiredViewAsType(source, R.id.slayActionBar, "field 'slayActionBar'", FrameLayout.class);
        target.shopTodayViewpager = Utils.findRequiredViewAsType(source, R.id.shop_today_viewpager, "field 'shopTodayViewpager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        // target is read and cleared first, so any later call reaches the guard and throws.
        ShopTodayActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.shopTodayBack = null;
        target.shopTodayTablayout = null;
        target.slayActionBar = null;
        target.shopTodayViewpager = null;

        viewShopTodayBack.setOnClickListener(null);
        viewShopTodayBack = null;
    }
}
