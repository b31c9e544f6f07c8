/*
 * Password recovery screen that runs in two phases over the same two input fields. First edName
 * holds the phone and edPass the code, and the login button asks the presenter to verify them.
 * When the presenter reports a user id through getUid, the fields are cleared and relabelled for a
 * new password and its repeat, and the same button then calls updatePwd. getPhone and getCode
 * always return the trimmed text of these two fields, whichever phase is active.
 */
package com.jallanex.footepurchase.ui.login;

import android.text.InputType;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jallanex.footepurchase.R;
import com.jallanex.footepurchase.base.BaseActivity;
import com.jallanex.footepurchase.http.NetBaseStatus;
import com.jallanex.footepurchase.utile.CountDownUtil;

public class RetrievePasswordActivity extends BaseActivity<RetrievePasswordContract.View, RetrievePasswordPresenter> implements RetrievePasswordContract.View {
    @BindView(R.id.im_sign_out)
    ImageView imSignOut;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_top_name)
    TextView tvTopName;

    @BindView(R.id.tv_name_type)
    TextView tvNameType;
    @BindView(R.id.ed_name)
    EditText edName;


    @BindView(R.id.tv_out_code)
    TextView tvOutCode;
    @BindView(R.id.v_name_line)
    View vNameLine;
    @BindView(R.id.tv_type_name)
    TextView tvTypeName;
    @BindView(R.id.ed_pass)
    EditText edPass;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    /**
     * Drives the countdown shown on the get-code button; started by startDown and cancelled in
     * onDestroy.
     */
    private CountDownUtil countDownUtil;

    /**
     * False during phone verification and true once getUid has switched the fields to password
     * entry; it decides what the login button does.
     */
    private boolean isVerification = false;
    /**
     * Set only by getUid and passed to updatePwd in the second phase.
     */
    private String userid;

    @Override
    protected View setContentLayoutView() {
        return getLayoutInflater().inflate(R.layout.activity_retrieve_password, null);
    }


    @Override
    protected void initView() {
        hideTiele();
        setTranslucentStatus(true);
        countDownUtil = new CountDownUtil(tvOutCode);
        // Phase one accepts only numeric input for both the phone and the code.
        edName.setInputType(InputType.TYPE_CLASS_NUMBER);
        edPass.setInputType(InputType.TYPE_CLASS_NUMBER);
    }

    @Override
    protected void getNewsData() {

    }

    @Override
    public void onFail(NetBaseStatus netBaseStatus) {
        // The presenter has already shown the failure toast; this only hides the progress
        // indicator.
        closeProgress();
    }

    @Override
    public void getUid(String userId) {
        closeProgress();
        userid = userId;
        // Hiding the get-code button and its divider leaves only the two password fields.
        tvOutCode.setVisibility(View.GONE);
        vNameLine.setVisibility(View.GONE);

        tvTopName.setText("身份验证成功，请设置新的登录密码");
        tvNameType.setText("请输入新密码");
        tvTypeName.setText("重复密码");
        // Clearing both fields keeps the phone and code from being read back as passwords.
        edName.getText().clear();
        edPass.getText().clear();
        edName.setInputType(InputType.TYPE_CLASS_TEXT);
        // Restricts typed characters to the set in the input_type string resource.
        edName.setKeyListener(DigitsKeyListener.getInstance(getResources().getString(R.string.input_type)));
        edPass.setInputType(InputType.TYPE_CLASS_TEXT);
        edPass.setKeyListener(DigitsKeyListener.getInstance(getResources().getString(R.string.input_type)));
        edPass.setHint("6-14位英文、数字或下划线组合");
        isVerification = true;
    }

    @Override
    public void showPupo() {
        showProgress();
    }

    @OnClick({R.id.im_sign_out, R.id.tv_out_code, R.id.tv_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.im_sign_out:
                finish();
                break;
            case R.id.tv_out_code:
                mPresenter.getCode();
                break;
            case R.id.tv_login:
                if (!isVerification)
                    mPresenter.retrievePwd();
                else {
                    // Without a user id from the verification step, a tap in phase two does
                    // nothing.
                    if (!TextUtils.isEmpty(userid))
                        mPresenter.updatePwd(userid);
                }
                break;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so it no longer updates tvOutCode after the screen is gone.
        countDownUtil.cancelCountDown();
    }

    @Override
    public void startDown() {
        countDownUtil.startCountDown();
    }

    @Override
    public String getPhone() {
        return edName.getText().toString().trim();
    }

    @Override
    public String getCode() {
        return edPass.getText().toString().trim();
    }
}
