/*
 * Shows the login form and hands every action to LoginPresenter. onViewClicked routes the taps,
 * setLoginType reconfigures the two shared fields for the chosen mode, and the presenter reads
 * them back through getName, getPass and isCodeLogin. The presenter calls startDown once the code
 * is sent and showPupo before a login request, and onFail closes that progress. initView creates
 * countDownUtil, and startDown and onDestroy then use it without a null check.
 */
package com.jallanex.footepurchase.ui.login;

import android.content.Intent;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.jallanex.footepurchase.R;
import com.jallanex.footepurchase.base.BaseActivity;
import com.jallanex.footepurchase.http.NetBaseStatus;
import com.jallanex.footepurchase.utile.CountDownUtil;

/**
 * Login by account and password, or by phone number and SMS code. The two tabs switch the same
 * two fields between the modes. Links lead to registration and to the password reset.
 */
public class LoginActivity extends BaseActivity<LoginContract.View, LoginPresenter> implements LoginContract.View {
    @BindView(R.id.im_sign_out)
    ImageView imSignOut;
    @BindView(R.id.tv_pass_login)
    TextView tvPassLogin;
    @BindView(R.id.tv_code_login)
    TextView tvCodeLogin;
    @BindView(R.id.tv_name_type)
    TextView tvNameType;
    @BindView(R.id.ed_name)
    EditText edName;
    @BindView(R.id.v_name_line)
    View vNameLine;
    @BindView(R.id.tv_out_code)
    TextView tvOutCode;
    @BindView(R.id.tv_type_name)
    TextView tvTypeName;
    @BindView(R.id.ed_pass)
    EditText edPass;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.tv_forget)
    TextView tvForget;
    /**
     * Drives the countdown on tvOutCode: startDown starts it and onDestroy cancels it.
     */
    private CountDownUtil countDownUtil;

    /**
     * False for account and password, true for phone number and SMS code.
     */
    private boolean isCodeLogin = false;

    @Override
    protected View setContentLayoutView() {
        return getLayoutInflater().inflate(R.layout.activity_login, null);
    }

    @Override
    protected void initView() {
        hideTiele();
        setTranslucentStatus(true);
        countDownUtil = new CountDownUtil(tvOutCode);
        // Starts in password mode. This also clears both fields and sets their hints, input types
        // and tab colours, so the values set in the layout are overwritten.
        setLoginType(false);
    }

    @Override
    protected void getNewsData() {

    }

    /**
     * 切换登录方式
     */
    private void setLoginType(boolean codeLogin) {
        isCodeLogin = codeLogin;
        // Both fields are cleared on every switch, so text typed in one mode is never sent as the
        // phone number or code of the other.
        edName.getText().clear();
        edPass.getText().clear();
        // The active tab gets title_color and the other tab text_color_9. For example, codeLogin
        // true greys the password tab and highlights the code tab.
        tvPassLogin.setTextColor(ContextCompat.getColor(this, codeLogin ? R.color.text_color_9 : R.color.title_color));
        tvCodeLogin.setTextColor(ContextCompat.getColor(this, codeLogin ? R.color.title_color : R.color.text_color_9));
        if (codeLogin) {
            tvNameType.setText("手机号");
            edName.setHint("请输入手机号");
            // Number-only keyboard. The presenter then rejects any phone number that is not
            // exactly 11 characters long.
            edName.setInputType(InputType.TYPE_CLASS_NUMBER);
            tvTypeName.setText("验证码");
            edPass.setHint("请输入验证码");
            edPass.setInputType(InputType.TYPE_CLASS_NUMBER);
            vNameLine.setVisibility(View.VISIBLE);
            tvOutCode.setVisibility(View.VISIBLE);
        } else {
            tvNameType.setText("账号");
            edName.setHint("请输入用户名或手机号");
            edName.setInputType(InputType.TYPE_CLASS_TEXT);
            tvTypeName.setText("密码");
            edPass.setHint("请输入密码");
            // The password variation only masks the input when it is OR-ed with TYPE_CLASS_TEXT.
            edPass.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            // The code button and its divider exist only in SMS mode.
            vNameLine.setVisibility(View.GONE);
            tvOutCode.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFail(NetBaseStatus netBaseStatus) {
        // Only the progress is closed here, because the presenter has already shown the error
        // toast.
        closeProgress();
    }

    @Override
    public void showPupo() {
        showProgress();
    }

    @OnClick({R.id.im_sign_out, R.id.tv_pass_login, R.id.tv_code_login, R.id.tv_out_code, R.id.tv_login,
            R.id.tv_register, R.id.tv_forget})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.im_sign_out:
                finish();
                break;
            case R.id.tv_pass_login:
                // Tapping the tab that is already active does nothing, which keeps the fields from
                // being cleared.
                if (isCodeLogin)
                    setLoginType(false);
                break;
            case R.id.tv_code_login:
                if (!isCodeLogin)
                    setLoginType(true);
                break;
            case R.id.tv_out_code:
                // The presenter checks the phone number first and calls back startDown only after
                // the code request succeeds.
                mPresenter.getCode();
                break;
            case R.id.tv_login:
                // The presenter picks password or SMS login from isCodeLogin and finishes this
                // activity on success.
                mPresenter.login();
                break;
            case R.id.tv_register:
                startActivity(new Intent(getContext(), RegisterActivity.class));
                break;
            case R.id.tv_forget:
                startActivity(new Intent(getContext(), RetrievePasswordActivity.class));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any countdown that startDown began, tying it to this activity's lifetime.
        countDownUtil.cancelCountDown();
    }

    @Override
    public void startDown() {
        countDownUtil.startCountDown();
    }

    @Override
    public String getName() {
        // The value is trimmed, so spaces around a phone number don't break the presenter's
        // 11-character check.
        return edName.getText().toString().trim();
    }

    @Override
    public String getPass() {
        return edPass.getText().toString().trim();
    }

    @Override
    public boolean isCodeLogin() {
        return isCodeLogin;
    }
}
