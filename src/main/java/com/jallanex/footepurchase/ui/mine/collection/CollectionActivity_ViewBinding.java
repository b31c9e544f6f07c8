/*
 * Binds CollectionActivity's seven view fields to views found by id and releases them in unbind.
 * The one-argument constructor searches the window's decor view. findRequiredViewAsType throws
 * when an id is absent or the view has another type, and names the field in the message. unbind
 * nulls the target link before clearing the fields, so a second call throws IllegalStateException.
 */
package com.jallanex.footepurchase.ui.mine.collection;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.jallanex.footepurchase.R;

public class CollectionActivity_ViewBinding implements Unbinder {
    private CollectionActivity target;

    public CollectionActivity_ViewBinding(CollectionActivity target) {
        // Uses the decor view as the search root, so any view in the activity's window can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    public CollectionActivity_ViewBinding(CollectionActivity target, View source) {
        this.target = target;

        target.imClose = Utils.findRequiredViewAsType(source, R.id.im_close, "field 'imClose'", ImageView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        target.imManage = Utils.findRequiredViewAsType(source, R.id.im_manage, "field 'imManage'", ImageView.class);
        target.tvManage = Utils.findRequiredViewAsType(source, R.id.tv_manage, "field 'tvManage'", TextView.class);
        target.rHeadLayout = Utils.findRequiredViewAsType(source, R.id.r_head_layout, "field 'rHeadLayout'", FrameLayout.class);
        target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
        target.lManage = Utils.findRequiredViewAsType(source, R.id.l_manage, "field 'lManage'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        CollectionActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The link is dropped before the fields are cleared, which makes the null check above the
        // guard against unbinding twice.
        this.target = null;

        target.imClose = null;
        target.tabLayout = null;
        target.imManage = null;
        target.tvManage = null;
        target.rHeadLayout = null;
        target.vp = null;
        target.lManage = null;
    }
}
