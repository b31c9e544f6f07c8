/*
 * Connects the activity's annotated fields to views found in the layout and routes taps on the
 * submit view to onViewClicked. unbind undoes both, and a second unbind call throws. The
 * one-argument constructor searches the window's decor view, so it only finds views after the
 * activity has set its content.
 */
package com.jallanex.footepurchase.ui.mine.settled_in;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallanex.footepurchase.R;

public class SettledInActivity_ViewBinding implements Unbinder {
  private SettledInActivity target;

  /**
   * Holds the submit view so unbind can remove its click listener.
   */
  private View view7f0803cc;

  public SettledInActivity_ViewBinding(SettledInActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettledInActivity_ViewBinding(final SettledInActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing from the layout or the view has a different
    // type.
    target.edProposal = Utils.findRequiredViewAsType(source, R.id.ed_proposal, "field 'edProposal'", EditText.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_Submission, "field 'tvSubmission' and method 'onViewClicked'");
    target.tvSubmission = Utils.castView(view, R.id.tv_Submission, "field 'tvSubmission'", TextView.class);
    view7f0803cc = view;
    // The debouncing listener drops rapid repeated taps, so a double tap does not trigger two
    // submissions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SettledInActivity target = this.target;
    // Reads target before nulling it so the fields below can still be cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edProposal = null;
    target.tvNumber = null;
    target.tvSubmission = null;

    view7f0803cc.setOnClickListener(null);
    view7f0803cc = null;
  }
}
