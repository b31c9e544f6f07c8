/*
 * Runs a feedback screen with an edit box and a submit button. The label under the box shows the
 * live character count as "n/200". Submit calls FeedbackPresenter.putFeedback, which reads the
 * text back through getProposal, then validates and sends it. The presenter shows failure toasts
 * itself, so this view's onFail stays empty.
 */
package com.jallanex.footepurchase.ui.mine.problem_feedback;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jallanex.footepurchase.R;
import com.jallanex.footepurchase.base.BaseActivity;
import com.jallanex.footepurchase.http.NetBaseStatus;

public class FeedbackActivity extends BaseActivity<FeedbackContract.View,FeedbackPresenter> implements FeedbackContract.View{

    @BindView(R.id.ed_proposal)
    EditText edProposal;
    @BindView(R.id.tv_Submission)
    TextView tvSubmission;
    @BindView(R.id.tv_number)
    TextView tvNumber;

    @Override
    protected View setContentLayoutView() {
        View view = getLayoutInflater().inflate(R.layout.activity_feedback, null);
        return view;
    }

    @Override
    protected void initView() {
        // The action bar is padded down by the status bar height so its content is not drawn under
        // the status bar.
        setTranslucentStatus(false);
        layActionBar.setPadding(0,getStatusBarHeight(),0,0);

        edProposal.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example: typing "abc" shows "3/200" and an empty box shows "0/200". The count
                // includes leading and trailing spaces, unlike getProposal, which trims.
                tvNumber.setText(s.toString().isEmpty()?"0/200":s.toString().length()+"/200");
            }
        });
    }

    @Override
    protected void getNewsData() {

    }

    @OnClick(R.id.tv_Submission)
    public void onViewClicked() {
        // Validation happens in the presenter: an empty proposal produces a toast and no request.
        mPresenter.putFeedback();
    }

    @Override
    public void onFail(NetBaseStatus status) {

    }

    @Override
    public String getProposal() {
        // Trimming means input made only of spaces reaches the presenter as an empty string and is
        // rejected there.
        return edProposal.getText().toString().trim();
    }

}
