/*
 * Binds FeedbackActivity's three views by id from a root view and assigns them to the activity's
 * fields. It routes taps on the submit label to onViewClicked. unbind clears the fields and the
 * click listener so the activity's views are no longer referenced from here.
 */
package com.jallanex.footepurchase.ui.mine.problem_feedback;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallanex.footepurchase.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  private View tvSubmissionView;

  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    // Uses the window's decor view as the root, so the content layout must already be set before
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    // Required lookups throw an exception naming the field if the id is absent or the view has the
    // wrong type.
    target.edProposal = Utils.findRequiredViewAsType(source, R.id.ed_proposal, "field 'edProposal'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_Submission, "field 'tvSubmission' and method 'onViewClicked'");
    target.tvSubmission = Utils.castView(view, R.id.tv_Submission, "field 'tvSubmission'", TextView.class);
    // Kept so unbind can detach the click listener later.
    tvSubmissionView = view;
    // Butter Knife's debouncing listener drops further taps until the current click is handled,
    // limiting duplicate feedback submissions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    FeedbackActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edProposal = null;
    target.tvSubmission = null;
    target.tvNumber = null;

    tvSubmissionView.setOnClickListener(null);
    tvSubmissionView = null;
  }
}
