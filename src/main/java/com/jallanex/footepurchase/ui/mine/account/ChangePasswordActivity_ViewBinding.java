/*
 * Assigns ChangePasswordActivity's four view fields from the inflated layout and clears them on
 * unbind. Each lookup throws if its id is missing or the view is of another type, so a layout
 * change fails at bind time instead of later through a null field. No listener is set here because
 * the submit click is attached in initView.
 */
package com.jallanex.footepurchase.ui.mine.account;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallanex.footepurchase.R;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  private ChangePasswordActivity target;

  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target, View source) {
    this.target = target;

    target.edPass = Utils.findRequiredViewAsType(source, R.id.ed_pass, "field 'edPass'", EditText.class);
    target.edNewPass = Utils.findRequiredViewAsType(source, R.id.ed_new_pass, "field 'edNewPass'", EditText.class);
    target.edAgainNewPass = Utils.findRequiredViewAsType(source, R.id.ed_again_new_pass, "field 'edAgainNewPass'", EditText.class);
    target.tvSubmission = Utils.findRequiredViewAsType(source, R.id.tv_Submission, "field 'tvSubmission'", TextView.class);
  }

  @Override
  public void unbind() {
    ChangePasswordActivity target = this.target;
    // target is cleared on the first unbind, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edPass = null;
    target.edNewPass = null;
    target.edAgainNewPass = null;
    target.tvSubmission = null;
  }
}
