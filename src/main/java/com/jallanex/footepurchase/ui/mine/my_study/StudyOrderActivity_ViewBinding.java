/*
 * Wires StudyOrderActivity's view fields inside a ButterKnife Unbinder. The constructor finds each
 * required view by id under a root view, casts it to the field's type and assigns it on the
 * target. For the six ids in the activity's @OnClick, it also keeps the view in a private field
 * and sets a DebouncingOnClickListener that forwards the click to target.onViewClicked. unbind
 * reverses this: it nulls the target's fields and detaches those listeners, and it can succeed
 * only once.
 */
package com.jallanex.footepurchase.ui.mine.my_study;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallanex.footepurchase.R;

public class StudyOrderActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind sets it to null, which is how a second unbind is detected.
     */
    private StudyOrderActivity target;

    /**
     * Clickable views are kept only so unbind can remove their listeners. In order, the six fields
     * hold im_close, l_study, tv_copy, tv_service, tv_cancel and tv_type.
     */
    private View view7f080171;
    private View view7f08021f;
    private View view7f0803f5;
    private View view7f080465;
    private View view7f0803e0;
    private View view7f080480;

    public StudyOrderActivity_ViewBinding(StudyOrderActivity target) {
        // Uses the window's decor view as the search root, so binding must run once the activity's
        // layout is in its window, or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * findRequiredView and findRequiredViewAsType throw when an id is missing under source; the
     * quoted text names the field and method in that error.
     */
    public StudyOrderActivity_ViewBinding(final StudyOrderActivity target, View source) {
        this.target = target;

        View view;
        // A clickable view is first found as a plain View so it can be cast into its field and
        // also kept for unbind.
        view = Utils.findRequiredView(source, R.id.im_close, "field 'imClose' and method 'onViewClicked'");
        target.imClose = Utils.castView(view, R.id.im_close, "field 'imClose'", ImageView.class);
        view7f080171 = view;
        // The debouncing listener drops a click that arrives while an earlier one is still
        // pending, so a fast double tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views without a click handler are found and cast in one step, and no reference is kept
        // here.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.rHeadLayout = Utils.findRequiredViewAsType(source, R.id.r_head_layout, "field 'rHeadLayout'", FrameLayout.class);
        target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
        target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
        target.imPic = Utils.findRequiredViewAsType(source, R.id.im_pic, "field 'imPic'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        view = Utils.findRequiredView(source, R.id.l_study, "field 'lStudy' and method 'onViewClicked'");
        target.lStudy = Utils.castView(view, R.id.l_study, "field 'lStudy'", LinearLayout.class);
        view7f08021f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
        target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
        target.tvSummary = Utils.findRequiredViewAsType(source, R.id.tv_summary, "field 'tvSummary'", TextView.class);
        target.tvAllPrice = Utils.findRequiredViewAsType(source, R.id.tv_all_price, "field 'tvAllPrice'", TextView.class);
        target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_copy, "field 'tvCopy' and method 'onViewClicked'");
        target.tvCopy = Utils.castView(view, R.id.tv_copy, "field 'tvCopy'", TextView.class);
        view7f0803f5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvMode = Utils.findRequiredViewAsType(source, R.id.tv_mode, "field 'tvMode'", TextView.class);
        target.rMode = Utils.findRequiredViewAsType(source, R.id.r_mode, "field 'rMode'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_service, "field 'tvService' and method 'onViewClicked'");
        target.tvService = Utils.castView(view, R.id.tv_service, "field 'tvService'", TextView.class);
        view7f080465 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
        target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        view7f0803e0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'onViewClicked'");
        target.tvType = Utils.castView(view, R.id.tv_type, "field 'tvType'", TextView.class);
        view7f080480 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rBottom = Utils.findRequiredViewAsType(source, R.id.r_bottom, "field 'rBottom'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        // The local copy stays usable after the field is cleared, so the target's view fields can
        // still be nulled below.
        StudyOrderActivity target = this.target;
        // A second call fails here instead of clearing an already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the activity's references to every bound view.
        target.imClose = null;
        target.tvTitle = null;
        target.rHeadLayout = null;
        target.tvState = null;
        target.tvIntegral = null;
        target.imPic = null;
        target.tvName = null;
        target.tvPrice = null;
        target.lStudy = null;
        target.tvCoupon = null;
        target.tvDiscount = null;
        target.tvSummary = null;
        target.tvAllPrice = null;
        target.tvOrderNumber = null;
        target.tvCopy = null;
        target.tvTime = null;
        target.tvMode = null;
        target.rMode = null;
        target.tvService = null;
        target.tvCancel = null;
        target.tvType = null;
        target.rBottom = null;

        // Each anonymous listener captures target, so it is removed as well as the view reference;
        // otherwise the views would keep the activity reachable.
        view7f080171.setOnClickListener(null);
        view7f080171 = null;
        view7f08021f.setOnClickListener(null);
        view7f08021f = null;
        view7f0803f5.setOnClickListener(null);
        view7f0803f5 = null;
        view7f080465.setOnClickListener(null);
        view7f080465 = null;
        view7f0803e0.setOnClickListener(null);
        view7f0803e0 = null;
        view7f080480.setOnClickListener(null);
        view7f080480 = null;
    }
}
