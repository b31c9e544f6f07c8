/*
 * Connects RetrievePasswordActivity's annotated fields and click handler to views found under a
 * root view. The constructor looks up each view by id, casts it to the field's type and assigns it
 * on the target. It also gives the three clickable views a debouncing listener that forwards to
 * onViewClicked. unbind reverses this once, nulling the fields and detaching those listeners, and
 * a second call throws.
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

public class RetrievePasswordActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value marks the bindings as already released.
     */
    private RetrievePasswordActivity target;

    /**
     * The three clickable views are kept here so unbind can still remove their listeners after the
     * target's fields are nulled.
     */
    private View imSignOutView;
    private View tvOutCodeView;
    private View tvLoginView;

    public RetrievePasswordActivity_ViewBinding(RetrievePasswordActivity target) {
        // With no root given, the activity's decor view is searched, which covers the whole
        // content layout.
        this(target, target.getWindow().getDecorView());
    }

    public RetrievePasswordActivity_ViewBinding(final RetrievePasswordActivity target, View source) {
        this.target = target;

        View view;
        // The description string is used in the error raised when the id is absent under source or
        // the view has the wrong type.
        view = Utils.findRequiredView(source, R.id.im_sign_out, "field 'imSignOut' and method 'onViewClicked'");
        target.imSignOut = Utils.castView(view, R.id.im_sign_out, "field 'imSignOut'", ImageView.class);
        imSignOutView = view;
        // DebouncingOnClickListener drops further clicks until its reset runs on the main thread,
        // so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvTopName = Utils.findRequiredViewAsType(source, R.id.tv_top_name, "field 'tvTopName'", TextView.class);
        target.tvNameType = Utils.findRequiredViewAsType(source, R.id.tv_name_type, "field 'tvNameType'", TextView.class);
        target.edName = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'edName'", EditText.class);
        target.vNameLine = Utils.findRequiredView(source, R.id.v_name_line, "field 'vNameLine'");
        view = Utils.findRequiredView(source, R.id.tv_out_code, "field 'tvOutCode' and method 'onViewClicked'");
        target.tvOutCode = Utils.castView(view, R.id.tv_out_code, "field 'tvOutCode'", TextView.class);
        tvOutCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvTypeName = Utils.findRequiredViewAsType(source, R.id.tv_type_name, "field 'tvTypeName'", TextView.class);
        target.edPass = Utils.findRequiredViewAsType(source, R.id.ed_pass, "field 'edPass'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
        target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
        tvLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        RetrievePasswordActivity target = this.target;
        // Reading and clearing target first means a repeated unbind fails at once instead of
        // touching released views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imSignOut = null;
        target.tvTitle = null;
        target.tvTopName = null;
        target.tvNameType = null;
        target.edName = null;
        target.vNameLine = null;
        target.tvOutCode = null;
        target.tvTypeName = null;
        target.edPass = null;
        target.tvLogin = null;

        // Listeners are removed before the references are dropped, so the views no longer call
        // into the activity.
        imSignOutView.setOnClickListener(null);
        imSignOutView = null;
        tvOutCodeView.setOnClickListener(null);
        tvOutCodeView = null;
        tvLoginView.setOnClickListener(null);
        tvLoginView = null;
    }
}
