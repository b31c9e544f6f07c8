/*
 * Connects the settings layout to SetUpActivity. The constructor looks up each of the eight rows
 * and buttons, stores it both in the activity's field and in a private field of its own, and
 * routes its clicks to onViewClicked. unbind later reads the private fields to take the listeners
 * off, since by then the activity's own fields have already been set to null.
 */
package com.jallanex.footepurchase.ui.mine.set;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallanex.footepurchase.R;

/**
 * Binds the views and click handlers of SetUpActivity. unbind undoes this, and only
 * once.
 */
public class SetUpActivity_ViewBinding implements Unbinder {
    /**
     * Null once unbind has run; that is how a second unbind is detected.
     */
    private SetUpActivity target;

    /**
     * Copies of the bound views are kept here, so the listeners can still be removed after the
     * target's fields are cleared.
     */
    private View lPersonalDataView;
    private View lAccountView;
    private View lAddressView;
    private View lFeedbackView;
    private View lSettledView;
    private View lAboutUsView;
    private View lServiceTermsView;
    private View tvSignOutView;

    /**
     * With no source given, the whole window's decor view is searched, so this has to run after
     * the layout is set; otherwise the first lookup fails.
     */
    public SetUpActivity_ViewBinding(SetUpActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SetUpActivity_ViewBinding(final SetUpActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the source, and the description names
        // the field and the method in that error.
        view = Utils.findRequiredView(source, R.id.l_personal_data, "field 'lPersonalData' and method 'onViewClicked'");
        // castView checks that the view really is a LinearLayout and throws with the description
        // otherwise.
        target.lPersonalData = Utils.castView(view, R.id.l_personal_data, "field 'lPersonalData'", LinearLayout.class);
        lPersonalDataView = view;
        // The debouncing listener drops any further click on a debounced view that arrives before
        // the main thread has run the reset it posts after a click, so a quick double tap opens a
        // screen only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Every row passes the clicked view itself, and onViewClicked tells the rows apart
                // by its id.
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.l_account, "field 'lAccount' and method 'onViewClicked'");
        target.lAccount = Utils.castView(view, R.id.l_account, "field 'lAccount'", LinearLayout.class);
        lAccountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.l_address, "field 'lAddress' and method 'onViewClicked'");
        target.lAddress = Utils.castView(view, R.id.l_address, "field 'lAddress'", LinearLayout.class);
        lAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.l_feedback, "field 'lFeedback' and method 'onViewClicked'");
        target.lFeedback = Utils.castView(view, R.id.l_feedback, "field 'lFeedback'", LinearLayout.class);
        lFeedbackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.l_settled, "field 'lSettled' and method 'onViewClicked'");
        target.lSettled = Utils.castView(view, R.id.l_settled, "field 'lSettled'", LinearLayout.class);
        lSettledView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.l_about_us, "field 'lAboutUs' and method 'onViewClicked'");
        target.lAboutUs = Utils.castView(view, R.id.l_about_us, "field 'lAboutUs'", LinearLayout.class);
        lAboutUsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.l_service_terms, "field 'lServiceTerms' and method 'onViewClicked'");
        target.lServiceTerms = Utils.castView(view, R.id.l_service_terms, "field 'lServiceTerms'", LinearLayout.class);
        lServiceTermsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sign_out, "field 'tvSignOut' and method 'onViewClicked'");
        // The sign-out item is cast to TextView, matching the type of its field in SetUpActivity.
        target.tvSignOut = Utils.castView(view, R.id.tv_sign_out, "field 'tvSignOut'", TextView.class);
        tvSignOutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        SetUpActivity target = this.target;
        // A second call fails here rather than on the view fields below, which the first call has
        // already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the rest, so the binding counts as spent even if a later step throws.
        this.target = null;

        // The activity's fields are emptied so that it no longer holds the views after unbinding.
        target.lPersonalData = null;
        target.lAccount = null;
        target.lAddress = null;
        target.lFeedback = null;
        target.lSettled = null;
        target.lAboutUs = null;
        target.lServiceTerms = null;
        target.tvSignOut = null;

        // Each listener captured the target, so it is removed from its view as well; otherwise the
        // view would keep the activity reachable through that listener.
        lPersonalDataView.setOnClickListener(null);
        lPersonalDataView = null;
        lAccountView.setOnClickListener(null);
        lAccountView = null;
        lAddressView.setOnClickListener(null);
        lAddressView = null;
        lFeedbackView.setOnClickListener(null);
        lFeedbackView = null;
        lSettledView.setOnClickListener(null);
        lSettledView = null;
        lAboutUsView.setOnClickListener(null);
        lAboutUsView = null;
        lServiceTermsView.setOnClickListener(null);
        lServiceTermsView = null;
        tvSignOutView.setOnClickListener(null);
        tvSignOutView = null;
    }
}
