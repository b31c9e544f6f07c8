/*
 * Collects a free-text remark in an edit box, shows a live character counter against 200, and
 * submits the remark when the submit view is tapped. Submission goes through the presenter, which
 * reads the remark back through getRemark at tap time. The presenter then reports the server's
 * answer as a toast and closes this screen on success.
 */
package com.jallanex.footepurchase.ui.mine.settled_in;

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

public class SettledInActivity extends BaseActivity<SettledInContract.View, SettledInPresenter> implements SettledInContract.View {


    @BindView(R.id.ed_proposal)
    EditText edProposal;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_Submission)
    TextView tvSubmission;

    @Override
    protected View setContentLayoutView() {
        return getLayoutInflater().inflate(R.layout.activity_settled_in, null);
    }

    @Override
    protected void initView() {
        setTranslucentStatus(false);
        // Pads the action bar down by the status bar height so its content is not drawn under the
        // status bar.
        layActionBar.setPadding(0, getStatusBarHeight(), 0, 0);
        edProposal.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The counter uses the raw, untrimmed length. For example, typing "hello" shows
                // "5/200", and clearing the box shows "0/200". Surrounding spaces are counted here
                // even though getRemark strips them.
                String s = editable.toString().isEmpty() ? "0/200" : editable.toString().length() + "/200";
                tvNumber.setText(s);
            }
        });
    }

    @OnClick(R.id.tv_Submission)
    public void onViewClicked() {
        // Passes no text itself; the presenter pulls it from getRemark.
        mPresenter.putSaveApply();
    }

    @Override
    protected void getNewsData() {

    }

    @Override
    public void onFail(NetBaseStatus netBaseStatus) {

    }

    @Override
    public String getRemark() {
        // Trimmed before sending, so input made only of whitespace is submitted as an empty
        // string.
        return edProposal.getText().toString().trim();
    }
}
