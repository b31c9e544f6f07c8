/*
 * Collects the current password and the new password, entered twice, and hands checking and
 * sending to ChangePasswordPresenter when the submit view is tapped. The presenter reads the
 * values back through the three getters. Each getter trims surrounding whitespace, so a field
 * holding only spaces reads as empty and "  abc123 " reads as "abc123".
 */
package com.jallanex.footepurchase.ui.mine.account;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.jallanex.footepurchase.R;
import com.jallanex.footepurchase.base.BaseActivity;
import com.jallanex.footepurchase.http.NetBaseStatus;

public class ChangePasswordActivity extends BaseActivity<ChangePasswordContract.View, ChangePasswordPresenter> implements ChangePasswordContract.View {

    @BindView(R.id.ed_pass)
    EditText edPass;
    @BindView(R.id.ed_new_pass)
    EditText edNewPass;
    @BindView(R.id.ed_again_new_pass)
    EditText edAgainNewPass;
    @BindView(R.id.tv_Submission)
    TextView tvSubmission;

    @Override
    protected View setContentLayoutView() {
        return getLayoutInflater().inflate(R.layout.activity_change_password, null);
    }

    @Override
    protected void initView() {
        setTranslucentStatus(false);
        layActionBar.setPadding(0, getStatusBarHeight(), 0, 0);

        // The submit click is attached here by hand, so the binding class assigns fields only.
        tvSubmission.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mPresenter comes from the base activity; the presenter decides whether a request
                // is sent.
                mPresenter.putUpdatePwd();
            }
        });
    }

    @Override
    protected void getNewsData() {

    }

    @Override
    public void onFail(NetBaseStatus msg) {

    }

    @Override
    public String getPass() {
        // Each getter reads the field again on every call, so the presenter always sees the
        // current text.
        return edPass.getText().toString().trim();
    }

    @Override
    public String getNewPass() {
        return edNewPass.getText().toString().trim();
    }

    @Override
    public String getAgainNewPass() {
        return edAgainNewPass.getText().toString().trim();
    }
}
