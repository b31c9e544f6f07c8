/*
 * Butter Knife binding for the after-sales request screen. The constructor finds each required
 * view under source and assigns it to the activity's field. The three kind rows and the submit
 * view each get a debouncing listener that calls the same onViewClicked, which tells them apart by
 * view id. Each clickable view is also kept here so that unbind can remove its listener. unbind
 * clears all fields and listeners, and it throws if the bindings were already cleared.
 */
package com.jallanex.footepurchase.ui.mine.order;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallanex.footepurchase.R;
import com.jallanex.footepurchase.view.NoScrollGridView;

public class ReturnGoodsPutActivity_ViewBinding implements Unbinder {
    private ReturnGoodsPutActivity target;

    /**
     * These four fields hold the clickable views in binding order: refund row, refund-and-return
     * row, repair row and submit. They exist only so unbind can reach them.
     */
    private View view7f080213;
    private View view7f0801e7;
    private View view7f080214;
    private View view7f0803cc;

    public ReturnGoodsPutActivity_ViewBinding(ReturnGoodsPutActivity target) {
        // The decor view is used as the root, so this constructor only works once the activity's
        // content is in place.
        this(target, target.getWindow().getDecorView());
    }

    public ReturnGoodsPutActivity_ViewBinding(final ReturnGoodsPutActivity target, View source) {
        this.target = target;

        View view;
        target.imClose = Utils.findRequiredViewAsType(source, R.id.im_close, "field 'imClose'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.rHeadLayout = Utils.findRequiredViewAsType(source, R.id.r_head_layout, "field 'rHeadLayout'", FrameLayout.class);
        // The marker views are bound as plain View with no cast, because only their visibility is
        // changed.
        target.vRefund = Utils.findRequiredView(source, R.id.v_refund, "field 'vRefund'");
        // The view is looked up once and then cast for the field. The same instance gets the
        // listener, so the field and the click source stay the same object.
        view = Utils.findRequiredView(source, R.id.l_refund, "field 'lRefund' and method 'onViewClicked'");
        target.lRefund = Utils.castView(view, R.id.l_refund, "field 'lRefund'", LinearLayout.class);
        view7f080213 = view;
        // All four listeners call onViewClicked, so adding a row means adding a matching case in
        // the activity's switch.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.vAll = Utils.findRequiredView(source, R.id.v_all, "field 'vAll'");
        view = Utils.findRequiredView(source, R.id.l_all, "field 'lAll' and method 'onViewClicked'");
        target.lAll = Utils.castView(view, R.id.l_all, "field 'lAll'", LinearLayout.class);
        view7f0801e7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.vRepair = Utils.findRequiredView(source, R.id.v_repair, "field 'vRepair'");
        view = Utils.findRequiredView(source, R.id.l_repair, "field 'lRepair' and method 'onViewClicked'");
        target.lRepair = Utils.castView(view, R.id.l_repair, "field 'lRepair'", LinearLayout.class);
        view7f080214 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.imageList = Utils.findRequiredViewAsType(source, R.id.image_list, "field 'imageList'", NoScrollGridView.class);
        // The submit view is bound both as a field and as a click source, unlike in the courier
        // screen's binding where it is only a click source.
        view = Utils.findRequiredView(source, R.id.tv_Submission, "field 'tvSubmission' and method 'onViewClicked'");
        target.tvSubmission = Utils.castView(view, R.id.tv_Submission, "field 'tvSubmission'", TextView.class);
        view7f0803cc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // A missing ed_content still fails here during binding, after the listeners above have
        // already been attached.
        target.edContent = Utils.findRequiredViewAsType(source, R.id.ed_content, "field 'edContent'", EditText.class);
    }

    @Override
    public void unbind() {
        ReturnGoodsPutActivity target = this.target;
        // A second call finds target already null and throws instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imClose = null;
        target.tvTitle = null;
        target.rHeadLayout = null;
        target.vRefund = null;
        target.lRefund = null;
        target.vAll = null;
        target.lAll = null;
        target.vRepair = null;
        target.lRepair = null;
        target.imageList = null;
        target.tvSubmission = null;
        target.edContent = null;

        // Each listener holds the activity, so clearing them lets the activity be released even if
        // the views live on.
        view7f080213.setOnClickListener(null);
        view7f080213 = null;
        view7f0801e7.setOnClickListener(null);
        view7f0801e7 = null;
        view7f080214.setOnClickListener(null);
        view7f080214 = null;
        view7f0803cc.setOnClickListener(null);
        view7f0803cc = null;
    }
}
