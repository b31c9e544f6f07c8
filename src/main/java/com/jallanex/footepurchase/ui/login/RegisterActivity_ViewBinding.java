/*
 * Connects RegisterActivity to its layout. The constructor looks up each view by id and stores it
 * in the activity's field. For the eight clickable views it also installs a listener that forwards
 * to onViewClicked. Those eight views are kept here as well, because unbind must reach them to
 * remove the listeners after the activity's fields are cleared. The one-argument constructor
 * searches the window's decor view, so it has to run after the content view is set.
 */
package com.jallanex.footepurchase.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallanex.footepurchase.R;

/**
 * Binds the views and click handlers of RegisterActivity. unbind undoes this, and only
 * once.
 */
public class RegisterActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null target is how a second unbind is detected.
     */
    private RegisterActivity target;

    /**
     * Clickable views, kept only so unbind can detach their listeners.
     */
    private View imSignOutView;
    private View tvOutCodeView;
    private View tvShopRegionView;
    private View imLicenseView;
    private View imFacadeView;
    private View imAgreementView;
    private View tvAgreementView;
    private View tvRegisterView;

    public RegisterActivity_ViewBinding(RegisterActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent, with the field and method named in the
        // message, and castView throws if the view is not an ImageView. The local view lets one
        // object go to the field, to imSignOutView and to the listener.
        view = Utils.findRequiredView(source, R.id.im_sign_out, "field 'imSignOut' and method 'onViewClicked'");
        target.imSignOut = Utils.castView(view, R.id.im_sign_out, "field 'imSignOut'", ImageView.class);
        imSignOutView = view;
        // DebouncingOnClickListener ignores further clicks until its posted re-enable has run on
        // the main thread, so a quick double tap normally reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Views without a click handler use findRequiredViewAsType, which finds and casts in one
        // call and keeps no extra reference here.
        target.edInvitation = Utils.findRequiredViewAsType(source, R.id.ed_invitation, "field 'edInvitation'", EditText.class);
        target.edName = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'edName'", EditText.class);
        target.edNumber = Utils.findRequiredViewAsType(source, R.id.ed_number, "field 'edNumber'", EditText.class);
        target.edCode = Utils.findRequiredViewAsType(source, R.id.ed_code, "field 'edCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_out_code, "field 'tvOutCode' and method 'onViewClicked'");
        target.tvOutCode = Utils.castView(view, R.id.tv_out_code, "field 'tvOutCode'", TextView.class);
        tvOutCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.edPass = Utils.findRequiredViewAsType(source, R.id.ed_pass, "field 'edPass'", EditText.class);
        target.edPassAgain = Utils.findRequiredViewAsType(source, R.id.ed_pass_again, "field 'edPassAgain'", EditText.class);
        target.edShopName = Utils.findRequiredViewAsType(source, R.id.ed_shop_name, "field 'edShopName'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_shop_region, "field 'tvShopRegion' and method 'onViewClicked'");
        target.tvShopRegion = Utils.castView(view, R.id.tv_shop_region, "field 'tvShopRegion'", TextView.class);
        tvShopRegionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.edShopAddress = Utils.findRequiredViewAsType(source, R.id.ed_shop_address, "field 'edShopAddress'", EditText.class);
        target.edShopkeeperName = Utils.findRequiredViewAsType(source, R.id.ed_shopkeeper_name, "field 'edShopkeeperName'", EditText.class);
        view = Utils.findRequiredView(source, R.id.im_license, "field 'imLicense' and method 'onViewClicked'");
        target.imLicense = Utils.castView(view, R.id.im_license, "field 'imLicense'", ImageView.class);
        imLicenseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.im_facade, "field 'imFacade' and method 'onViewClicked'");
        target.imFacade = Utils.castView(view, R.id.im_facade, "field 'imFacade'", ImageView.class);
        imFacadeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.im_agreement, "field 'imAgreement' and method 'onViewClicked'");
        target.imAgreement = Utils.castView(view, R.id.im_agreement, "field 'imAgreement'", ImageView.class);
        imAgreementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_agreement, "field 'tvAgreement' and method 'onViewClicked'");
        target.tvAgreement = Utils.castView(view, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
        tvAgreementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onViewClicked'");
        target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
        tvRegisterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        RegisterActivity target = this.target;
        // The check comes first, and target is nulled before anything else, so a second call
        // throws IllegalStateException instead of reaching null fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity's view fields are null, so code in RegisterActivity that runs
        // after unbind must not touch them.
        target.imSignOut = null;
        target.edInvitation = null;
        target.edName = null;
        target.edNumber = null;
        target.edCode = null;
        target.tvOutCode = null;
        target.edPass = null;
        target.edPassAgain = null;
        target.edShopName = null;
        target.tvShopRegion = null;
        target.edShopAddress = null;
        target.edShopkeeperName = null;
        target.imLicense = null;
        target.imFacade = null;
        target.imAgreement = null;
        target.tvAgreement = null;
        target.tvRegister = null;

        // Each listener holds the target captured in the constructor. Removing it stops a view
        // that outlives this binding from still calling into the activity.
        imSignOutView.setOnClickListener(null);
        imSignOutView = null;
        tvOutCodeView.setOnClickListener(null);
        tvOutCodeView = null;
        tvShopRegionView.setOnClickListener(null);
        tvShopRegionView = null;
        imLicenseView.setOnClickListener(null);
        imLicenseView = null;
        imFacadeView.setOnClickListener(null);
        imFacadeView = null;
        imAgreementView.setOnClickListener(null);
        imAgreementView = null;
        tvAgreementView.setOnClickListener(null);
        tvAgreementView = null;
        tvRegisterView.setOnClickListener(null);
        tvRegisterView = null;
    }
}
