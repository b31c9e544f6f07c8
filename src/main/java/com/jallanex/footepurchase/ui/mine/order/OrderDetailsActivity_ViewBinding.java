/*
 * Wires the order details screen's views into OrderDetailsActivity for the ButterKnife library.
 * The constructor looks each id up in source, casts it to the field's declared type and stores it
 * straight into the activity's fields. For each clickable view it also keeps the raw View in a
 * private field and attaches a listener that forwards to onViewClicked. unbind() reverses both
 * steps: it nulls the activity's fields, then detaches the listeners through the kept views, so
 * the kept views must still be set when it runs.
 */
package com.jallanex.footepurchase.ui.mine.order;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallanex.footepurchase.R;

/**
 * Binds the 30 views of OrderDetailsActivity and sends clicks on seven of them to
 * target.onViewClicked. unbind() undoes all of it, and a bound instance may be unbound only once.
 */
public class OrderDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Set once by the constructor. It goes back to null only in unbind(), and that null is how a
     * second unbind() is detected.
     */
    private OrderDetailsActivity target;

    /**
     * Holds each view that got a click listener, so unbind() can detach the listener.
     */
    private View imCloseView, tvActionView, tvServiceView, tvCopyView, tvOperationView, tvCancelView, tvAgainView;

    /**
     * Looks up views from the window's decor view, so binding must happen after the content view
     * is set.
     */
    public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
        // The decor view is the root of the whole window, so an id anywhere in the window's view
        // tree can be found from it.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup is required. A missing id in source, or a view of another type, throws here, so
     * activity_order_details and the field types in OrderDetailsActivity must stay in step.
     */
    public OrderDetailsActivity_ViewBinding(final OrderDetailsActivity target, View source) {
        // Stored before any lookup so that unbind() can reach the activity later.
        this.target = target;

        // Reused for each clickable view: the raw View from findRequiredView is cast for the
        // activity field and also kept in a private field that carries the listener.
        View view;
        // The third argument only names the field and method in the exception message thrown when
        // the id is absent.
        view = Utils.findRequiredView(source, R.id.im_close, "field 'imClose' and method 'onViewClicked'");
        target.imClose = Utils.castView(view, R.id.im_close, "field 'imClose'", ImageView.class);
        imCloseView = view;
        // All seven listeners call the same method, which tells the views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // p0 is the clicked view itself, so onViewClicked can branch on p0.getId(), for
                // example R.id.tv_cancel versus R.id.tv_again.
                target.onViewClicked(p0);
            }
        });
        // Views without a click handler use findRequiredViewAsType, which looks up and casts in
        // one call and keeps no raw View.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.rHeadLayout = Utils.findRequiredViewAsType(source, R.id.r_head_layout, "field 'rHeadLayout'", FrameLayout.class);
        target.lFoot = Utils.findRequiredViewAsType(source, R.id.l_foot, "field 'lFoot'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_action, "field 'tvAction' and method 'onViewClicked'");
        target.tvAction = Utils.castView(view, R.id.tv_action, "field 'tvAction'", TextView.class);
        tvActionView = view;
        // DebouncingOnClickListener passes the first click and ignores further ones until the main
        // thread re-enables it, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.lExpress = Utils.findRequiredViewAsType(source, R.id.l_express, "field 'lExpress'", LinearLayout.class);
        // Declared as the androidx RecyclerView, so the re_goods element in the layout must be
        // that class or a subclass, or the cast throws.
        target.reGoods = Utils.findRequiredViewAsType(source, R.id.re_goods, "field 'reGoods'", RecyclerView.class);
        target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_service, "field 'tvService' and method 'onViewClicked'");
        target.tvService = Utils.castView(view, R.id.tv_service, "field 'tvService'", TextView.class);
        tvServiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvAddressName = Utils.findRequiredViewAsType(source, R.id.tv_address_name, "field 'tvAddressName'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.tvPostage = Utils.findRequiredViewAsType(source, R.id.tv_postage, "field 'tvPostage'", TextView.class);
        target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
        target.tvSummary = Utils.findRequiredViewAsType(source, R.id.tv_summary, "field 'tvSummary'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvRemarks = Utils.findRequiredViewAsType(source, R.id.tv_remarks, "field 'tvRemarks'", TextView.class);
        target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_copy, "field 'tvCopy' and method 'onViewClicked'");
        target.tvCopy = Utils.castView(view, R.id.tv_copy, "field 'tvCopy'", TextView.class);
        tvCopyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvMode = Utils.findRequiredViewAsType(source, R.id.tv_mode, "field 'tvMode'", TextView.class);
        target.rMode = Utils.findRequiredViewAsType(source, R.id.r_mode, "field 'rMode'", RelativeLayout.class);
        target.tvExpress = Utils.findRequiredViewAsType(source, R.id.tv_express, "field 'tvExpress'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        // tv_operation, tv_cancel and tv_again are bound in a row and all go to the same handler.
        // Adding another clickable view needs the same three steps plus a matching private field
        // and a detach line in unbind().
        view = Utils.findRequiredView(source, R.id.tv_operation, "field 'tvOperation' and method 'onViewClicked'");
        target.tvOperation = Utils.castView(view, R.id.tv_operation, "field 'tvOperation'", TextView.class);
        tvOperationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
        target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        tvCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_again, "field 'tvAgain' and method 'onViewClicked'");
        target.tvAgain = Utils.castView(view, R.id.tv_again, "field 'tvAgain'", TextView.class);
        tvAgainView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Typed as plain View, so the cast accepts whatever element v_line is in the layout.
        target.vLine = Utils.findRequiredViewAsType(source, R.id.v_line, "field 'vLine'", View.class);
        // The cast here is to ImageView, so the tv_autarky element must be an ImageView or a
        // subclass of it.
        target.tvAutarky = Utils.findRequiredViewAsType(source, R.id.tv_autarky, "field 'tvAutarky'", ImageView.class);
        target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
        target.lIntegral = Utils.findRequiredViewAsType(source, R.id.l_integral, "field 'lIntegral'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        // Copied to a local before this.target is cleared, so the nulling below can still reach
        // the activity.
        OrderDetailsActivity target = this.target;
        // A second unbind is an error, not a no-op.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before any other work, so a call that reaches this point marks the binding as
        // spent, and a later call fails at the check above.
        this.target = null;

        // After this block, activity code that touches these fields gets a NullPointerException
        // instead of reaching views that are no longer shown.
        target.imClose = null;
        target.tvTitle = null;
        target.rHeadLayout = null;
        target.lFoot = null;
        target.tvAction = null;
        target.lExpress = null;
        target.reGoods = null;
        target.tvShopName = null;
        target.tvService = null;
        target.tvAddressName = null;
        target.tvAddress = null;
        target.tvPostage = null;
        target.tvDiscount = null;
        target.tvSummary = null;
        target.tvPrice = null;
        target.tvRemarks = null;
        target.tvNumber = null;
        target.tvCopy = null;
        target.tvTime = null;
        target.tvMode = null;
        target.rMode = null;
        target.tvExpress = null;
        target.tvType = null;
        target.tvOperation = null;
        target.tvCancel = null;
        target.tvAgain = null;
        target.vLine = null;
        target.tvAutarky = null;
        target.tvIntegral = null;
        target.lIntegral = null;

        // Detaching the listeners releases their hold on target.
        imCloseView.setOnClickListener(null);
        // Each kept View is nulled only after its listener is removed; nulling it first would make
        // the setOnClickListener call above it throw.
        imCloseView = null;
        tvActionView.setOnClickListener(null);
        tvActionView = null;
        tvServiceView.setOnClickListener(null);
        tvServiceView = null;
        tvCopyView.setOnClickListener(null);
        tvCopyView = null;
        tvOperationView.setOnClickListener(null);
        tvOperationView = null;
        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
        tvAgainView.setOnClickListener(null);
        tvAgainView = null;
    }
}
