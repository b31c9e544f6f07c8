/*
 * Connects LoginActivity to its layout. The constructor finds each bound view in source by id,
 * casts it to the field's type and stores it on the target, and for the seven clickable views it
 * also installs a listener that forwards to onViewClicked. Those seven views are kept here so
 * unbind can later detach their listeners. unbind nulls the activity's twelve view fields and the
 * seven listeners, and it throws on a second call. Construction needs the content view already
 * set, because a required view that is missing throws.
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
 * Binds the views and click handlers of LoginActivity. unbind undoes this, and only
 * once.
 */
public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which uses the null to detect a second call.
     */
    private LoginActivity target;

    /**
     * These references are kept only so unbind can remove the click listeners. The activity's own
     * fields are cleared separately.
     */
    private View imSignOutView;
    private View tvPassLoginView;
    private View tvCodeLoginView;
    private View tvOutCodeView;
    private View tvLoginView;
    private View tvRegisterView;
    private View tvForgetView;

    public LoginActivity_ViewBinding(LoginActivity target) {
        // Uses the window's decor view as the search root, so the ids are looked up across the
        // whole window.
        this(target, target.getWindow().getDecorView());
    }

    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        // The description names both the field and the method, so the exception thrown for a
        // missing id says what needed it.
        view = Utils.findRequiredView(source, R.id.im_sign_out, "field 'imSignOut' and method 'onViewClicked'");
        // castView throws if the view is not an ImageView, and the message names the field.
        target.imSignOut = Utils.castView(view, R.id.im_sign_out, "field 'imSignOut'", ImageView.class);
        imSignOutView = view;
        // DebouncingOnClickListener ignores further clicks on any debounced view until the main
        // thread re-enables them after the previous click. A quick double tap on tv_login
        // therefore does not start two logins.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Passes the clicked view on, so onViewClicked can switch on its id.
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_pass_login, "field 'tvPassLogin' and method 'onViewClicked'");
        target.tvPassLogin = Utils.castView(view, R.id.tv_pass_login, "field 'tvPassLogin'", TextView.class);
        tvPassLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_code_login, "field 'tvCodeLogin' and method 'onViewClicked'");
        target.tvCodeLogin = Utils.castView(view, R.id.tv_code_login, "field 'tvCodeLogin'", TextView.class);
        tvCodeLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Views without a click handler are found and cast in one call and need no stored
        // reference here.
        target.tvNameType = Utils.findRequiredViewAsType(source, R.id.tv_name_type, "field 'tvNameType'", TextView.class);
        target.edName = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'edName'", EditText.class);
        // vNameLine is declared as a plain View, so it needs no cast.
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
        view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onViewClicked'");
        target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
        tvRegisterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_forget, "field 'tvForget' and method 'onViewClicked'");
        target.tvForget = Utils.castView(view, R.id.tv_forget, "field 'tvForget'", TextView.class);
        tvForgetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        LoginActivity target = this.target;
        // A second unbind throws instead of returning quietly.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so the binding stops holding the activity even though the lines below
        // still use the local copy.
        this.target = null;

        // Nulling the fields drops the activity's references to the view tree. Any later use of
        // these fields by the activity throws NullPointerException.
        target.imSignOut = null;
        target.tvPassLogin = null;
        target.tvCodeLogin = null;
        target.tvNameType = null;
        target.edName = null;
        target.vNameLine = null;
        target.tvOutCode = null;
        target.tvTypeName = null;
        target.edPass = null;
        target.tvLogin = null;
        target.tvRegister = null;
        target.tvForget = null;

        // Removing each listener breaks the link from the view back to the target that the
        // anonymous listener held.
        imSignOutView.setOnClickListener(null);
        imSignOutView = null;
        tvPassLoginView.setOnClickListener(null);
        tvPassLoginView = null;
        tvCodeLoginView.setOnClickListener(null);
        tvCodeLoginView = null;
        tvOutCodeView.setOnClickListener(null);
        tvOutCodeView = null;
        tvLoginView.setOnClickListener(null);
        tvLoginView = null;
        tvRegisterView.setOnClickListener(null);
        tvRegisterView = null;
        tvForgetView.setOnClickListener(null);
        tvForgetView = null;
    }
}
