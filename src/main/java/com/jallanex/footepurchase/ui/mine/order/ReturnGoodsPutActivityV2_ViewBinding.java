/*
 * Butter Knife binding for the courier-details screen. The constructor looks up each required view
 * under source and assigns it to the activity's field, and it fails if a view is missing or has
 * the wrong type. It also attaches a debouncing click listener to the submit view that forwards to
 * onViewClicked. unbind clears every field and that listener, and a second call throws.
 */
package com.jallanex.footepurchase.ui.mine.order;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallanex.footepurchase.R;

public class ReturnGoodsPutActivityV2_ViewBinding implements Unbinder {
    private ReturnGoodsPutActivityV2 target;

    /**
     * Holds the submit view so that unbind can remove its listener. The activity itself keeps no
     * field for this view.
     */
    private View view7f0803cc;

    public ReturnGoodsPutActivityV2_ViewBinding(ReturnGoodsPutActivityV2 target) {
        // Uses the window's decor view as the lookup root, so it must run after the content view
        // is set.
        this(target, target.getWindow().getDecorView());
    }

    public ReturnGoodsPutActivityV2_ViewBinding(final ReturnGoodsPutActivityV2 target, View source) {
        this.target = target;

        View view;
        target.imClose = Utils.findRequiredViewAsType(source, R.id.im_close, "field 'imClose'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.rHeadLayout = Utils.findRequiredViewAsType(source, R.id.r_head_layout, "field 'rHeadLayout'", FrameLayout.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
        target.tvNameAndPhone = Utils.findRequiredViewAsType(source, R.id.tvNameAndPhone, "field 'tvNameAndPhone'", TextView.class);
        target.etCompany = Utils.findRequiredViewAsType(source, R.id.etCompany, "field 'etCompany'", EditText.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", EditText.class);
        target.re_goods = Utils.findRequiredViewAsType(source, R.id.re_goods, "field 're_goods'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_Submission, "method 'onViewClicked'");
        view7f0803cc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ReturnGoodsPutActivityV2 target = this.target;
        // target is set to null before anything else is cleared, so a repeated unbind fails at
        // this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imClose = null;
        target.tvTitle = null;
        target.rHeadLayout = null;
        target.tvStatus = null;
        target.tvPrice = null;
        target.tvAddress = null;
        target.tvNameAndPhone = null;
        target.etCompany = null;
        target.etCode = null;
        target.re_goods = null;

        // Removing the listener drops the anonymous class that holds the activity.
        view7f0803cc.setOnClickListener(null);
        view7f0803cc = null;
    }
}
