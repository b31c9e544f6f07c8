/*
 * Binds the views of the mine fragment's layout onto a MineFragment's fields and sends clicks from
 * sixteen of them to the fragment's one onViewClicked handler. The constructor finds each view by
 * its resource id inside the given root view and casts it to the field's type. For each clickable
 * view it also attaches a debouncing listener and keeps the view in a private field. unbind
 * reverses this once: it clears every bound field on the fragment, then detaches each kept
 * listener and drops the reference. So the constructor must run first, and unbind must not be
 * called twice.
 */
package com.jallanex.footepurchase.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallanex.footepurchase.R;

public class MineFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; a null value here is how a second unbind call
     * is detected.
     */
    private MineFragment target;

    /**
     * The sixteen views that got click listeners, kept only so unbind can remove those listeners;
     * each is also stored on a fragment field, but unbind nulls those fields before it reaches
     * these.
     */
    private View clickedView, clickedView1, clickedView2,
            clickedView3, clickedView4, clickedView5, clickedView6, clickedView7, clickedView8,
            clickedView9, clickedView10, clickedView11, clickedView12, clickedView13, clickedView14, clickedView15;

    /**
     * Every listed id must exist in source with the expected class: otherwise the ButterKnife
     * lookup throws, using the quoted description in its message, and fields assigned before that
     * point stay set.
     */
    public MineFragment_ViewBinding(final MineFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType finds and casts in one step, and is used for views that need no
        // listener.
        target.imHead = Utils.findRequiredViewAsType(source, R.id.im_head, "field 'imHead'", ImageView.class);
        // Clickable views are first found as a plain View, because the same untyped reference is
        // needed both for the cast into the field and for attaching the listener.
        View view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onViewClicked'");
        target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", TextView.class);
        // Kept so unbind can detach this listener after the fragment field has been cleared.
        clickedView = view;
        // The debouncing listener ignores clicks that arrive before it re-enables itself, so a
        // quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // The parameter is the view actually clicked, not the clickedView field it
                // shadows; this same handler receives the clicks of all sixteen views.
                target.onViewClicked(clickedView);
            }
        });
        // Bound without a listener, unlike lInvitation that follows, which is clickable.
        target.tvInvitation = Utils.findRequiredViewAsType(source, R.id.tv_Invitation, "field 'tvInvitation'", TextView.class);
        // The local view variable is reused for each clickable view; its previous value is already
        // saved in clickedView, so overwriting it loses nothing.
        view = Utils.findRequiredView(source, R.id.l_invitation, "field 'lInvitation' and method 'onViewClicked'");
        target.lInvitation = Utils.castView(view, R.id.l_invitation, "field 'lInvitation'", LinearLayout.class);
        clickedView1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.im_service, "field 'imService' and method 'onViewClicked'");
        // Image views bind the same way as layouts; only the class passed to castView changes.
        target.imService = Utils.castView(view, R.id.im_service, "field 'imService'", ImageView.class);
        clickedView2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.im_set, "field 'imSet' and method 'onViewClicked'");
        target.imSet = Utils.castView(view, R.id.im_set, "field 'imSet'", ImageView.class);
        clickedView3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.l_integral, "field 'lIntegral' and method 'onViewClicked'");
        target.lIntegral = Utils.castView(view, R.id.l_integral, "field 'lIntegral'", LinearLayout.class);
        clickedView4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.l_coupon, "field 'lCoupon' and method 'onViewClicked'");
        target.lCoupon = Utils.castView(view, R.id.l_coupon, "field 'lCoupon'", LinearLayout.class);
        clickedView5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_collection, "field 'tvCollection' and method 'onViewClicked'");
        target.tvCollection = Utils.castView(view, R.id.tv_collection, "field 'tvCollection'", LinearLayout.class);
        clickedView6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.l_settled_in, "field 'lSettledIn' and method 'onViewClicked'");
        target.lSettledIn = Utils.castView(view, R.id.l_settled_in, "field 'lSettledIn'", LinearLayout.class);
        clickedView7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.l_achievement, "field 'lAchievement' and method 'onViewClicked'");
        target.lAchievement = Utils.castView(view, R.id.l_achievement, "field 'lAchievement'", LinearLayout.class);
        clickedView8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_all_order, "field 'tvAllOrder' and method 'onViewClicked'");
        target.tvAllOrder = Utils.castView(view, R.id.tv_all_order, "field 'tvAllOrder'", TextView.class);
        clickedView9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // From here the order statuses come in pairs: a display-only TextView bound first, then a
        // clickable LinearLayout with the matching name, stored as clickedView10 to clickedView13.
        target.tvObligation = Utils.findRequiredViewAsType(source, R.id.tv_obligation, "field 'tvObligation'", TextView.class);
        view = Utils.findRequiredView(source, R.id.l_obligation, "field 'lObligation' and method 'onViewClicked'");
        target.lObligation = Utils.castView(view, R.id.l_obligation, "field 'lObligation'", LinearLayout.class);
        clickedView10 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvDelivery = Utils.findRequiredViewAsType(source, R.id.tv_delivery, "field 'tvDelivery'", TextView.class);
        view = Utils.findRequiredView(source, R.id.l_delivery, "field 'lDelivery' and method 'onViewClicked'");
        target.lDelivery = Utils.castView(view, R.id.l_delivery, "field 'lDelivery'", LinearLayout.class);
        clickedView11 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvReceiving = Utils.findRequiredViewAsType(source, R.id.tv_receiving, "field 'tvReceiving'", TextView.class);
        view = Utils.findRequiredView(source, R.id.l_receiving, "field 'lReceiving' and method 'onViewClicked'");
        target.lReceiving = Utils.castView(view, R.id.l_receiving, "field 'lReceiving'", LinearLayout.class);
        clickedView12 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvEvaluate = Utils.findRequiredViewAsType(source, R.id.tv_evaluate, "field 'tvEvaluate'", TextView.class);
        view = Utils.findRequiredView(source, R.id.l_evaluate, "field 'lEvaluate' and method 'onViewClicked'");
        target.lEvaluate = Utils.castView(view, R.id.l_evaluate, "field 'lEvaluate'", LinearLayout.class);
        clickedView13 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.l_service, "field 'lService' and method 'onViewClicked'");
        target.lService = Utils.castView(view, R.id.l_service, "field 'lService'", LinearLayout.class);
        clickedView14 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // lMyStudy is the only clickable view cast to RelativeLayout; castView checks the real
        // class and throws if the layout uses a different one.
        view = Utils.findRequiredView(source, R.id.l_my_study, "field 'lMyStudy' and method 'onViewClicked'");
        target.lMyStudy = Utils.castView(view, R.id.l_my_study, "field 'lMyStudy'", RelativeLayout.class);
        clickedView15 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // These four views get no listeners, so they are not among the views whose listeners
        // unbind removes.
        target.reStudy = Utils.findRequiredViewAsType(source, R.id.re_study, "field 'reStudy'", RecyclerView.class);
        target.reGoods = Utils.findRequiredViewAsType(source, R.id.re_goods, "field 'reGoods'", RecyclerView.class);
        target.rAgreement = Utils.findRequiredViewAsType(source, R.id.r_agreement, "field 'rAgreement'", RelativeLayout.class);
        target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    }

    /**
     * Must be called at most once, after the constructor; a second call throws because target is
     * already null.
     */
    @Override
    public void unbind() {
        // Read into a local so this.target can be nulled at once, while the fragment's fields are
        // still cleared through the local copy.
        MineFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing all twenty-six fields stops the fragment object from holding on to the old
        // views.
        target.imHead = null;
        target.tvName = null;
        target.tvInvitation = null;
        target.lInvitation = null;
        target.imService = null;
        target.imSet = null;
        target.lIntegral = null;
        target.lCoupon = null;
        target.tvCollection = null;
        target.lSettledIn = null;
        target.lAchievement = null;
        target.tvAllOrder = null;
        target.tvObligation = null;
        target.lObligation = null;
        target.tvDelivery = null;
        target.lDelivery = null;
        target.tvReceiving = null;
        target.lReceiving = null;
        target.tvEvaluate = null;
        target.lEvaluate = null;
        target.lService = null;
        target.lMyStudy = null;
        target.reStudy = null;
        target.reGoods = null;
        target.rAgreement = null;
        target.swipeLayout = null;

        // Each anonymous listener captured the target, so removing it breaks the view-to-fragment
        // link; the private copies are used because the fragment fields above are already null.
        clickedView.setOnClickListener(null);
        clickedView = null;
        clickedView1.setOnClickListener(null);
        clickedView1 = null;
        clickedView2.setOnClickListener(null);
        clickedView2 = null;
        clickedView3.setOnClickListener(null);
        clickedView3 = null;
        clickedView4.setOnClickListener(null);
        clickedView4 = null;
        clickedView5.setOnClickListener(null);
        clickedView5 = null;
        clickedView6.setOnClickListener(null);
        clickedView6 = null;
        clickedView7.setOnClickListener(null);
        clickedView7 = null;
        clickedView8.setOnClickListener(null);
        clickedView8 = null;
        clickedView9.setOnClickListener(null);
        clickedView9 = null;
        clickedView10.setOnClickListener(null);
        clickedView10 = null;
        clickedView11.setOnClickListener(null);
        clickedView11 = null;
        clickedView12.setOnClickListener(null);
        clickedView12 = null;
        clickedView13.setOnClickListener(null);
        clickedView13 = null;
        clickedView14.setOnClickListener(null);
        clickedView14 = null;
        // Last of the sixteen; after this the binding holds no views and no fragment.
        clickedView15.setOnClickListener(null);
        clickedView15 = null;
    }
}
