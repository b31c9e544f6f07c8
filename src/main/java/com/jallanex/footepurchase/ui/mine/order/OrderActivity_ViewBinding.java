/*
 * Binds OrderActivity's view fields to views found by id under a source view, and routes clicks on
 * im_close to onViewClicked. The constructor must run before the fields are used. unbind then
 * clears every field and the click listener, and a second unbind throws IllegalStateException.
 */
package com.jallanex.footepurchase.ui.mine.order;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.jallanex.footepurchase.R;

public class OrderActivity_ViewBinding implements Unbinder {
    private OrderActivity target;

    private View imCloseView;

    public OrderActivity_ViewBinding(OrderActivity target) {
        // With no source given, views are looked up under the window's decor view, so the content
        // layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public OrderActivity_ViewBinding(final OrderActivity target, View source) {
        this.target = target;

        View view;
        // The description string names the field and method in the error thrown when no view with
        // this id exists.
        view = Utils.findRequiredView(source, R.id.im_close, "field 'imClose' and method 'onViewClicked'");
        target.imClose = Utils.castView(view, R.id.im_close, "field 'imClose'", ImageView.class);
        // This reference is kept so unbind can detach the click listener.
        imCloseView = view;
        // The debouncing listener ignores repeated clicks that arrive in quick succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.rHeadLayout = Utils.findRequiredViewAsType(source, R.id.r_head_layout, "field 'rHeadLayout'", FrameLayout.class);
        target.edSearch = Utils.findRequiredViewAsType(source, R.id.ed_search, "field 'edSearch'", EditText.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    }

    @Override
    public void unbind() {
        OrderActivity target = this.target;
        // Clearing target first makes this null check reject a second call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imClose = null;
        target.tvTitle = null;
        target.rHeadLayout = null;
        target.edSearch = null;
        target.tabLayout = null;
        target.vp = null;

        imCloseView.setOnClickListener(null);
        imCloseView = null;
    }
}
