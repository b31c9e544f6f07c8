/*
 * Settings screen that opens the other account pages and shows two server texts in a dialog. A tap
 * on either text row shows the progress indicator and asks SetUpPresenter for the text. The reply
 * comes back through showAgreement, or through onFail on error, and both close the indicator.
 * Logging out goes straight to the presenter without any progress indicator.
 */
package com.jallanex.footepurchase.ui.mine.set;

import android.app.Dialog;
import android.content.Intent;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jallanex.footepurchase.R;
import com.jallanex.footepurchase.base.BaseActivity;
import com.jallanex.footepurchase.http.NetBaseStatus;
import com.jallanex.footepurchase.ui.mine.account.AccountActivity;
import com.jallanex.footepurchase.ui.mine.address.AddressActivity;
import com.jallanex.footepurchase.ui.mine.personal_data.PersonalDataActivity;
import com.jallanex.footepurchase.ui.mine.problem_feedback.FeedbackActivity;
import com.jallanex.footepurchase.ui.mine.settled_in.SettledInActivity;

/**
 * Settings: personal data, account security, addresses, feedback, applying to settle in, the
 * "关于我们" and "服务条款" texts, and logging out.
 */
public class SetUpActivity extends BaseActivity<SetUpContract.View, SetUpPresenter> implements SetUpContract.View {
    @BindView(R.id.l_personal_data)
    LinearLayout lPersonalData;
    @BindView(R.id.l_account)
    LinearLayout lAccount;
    @BindView(R.id.l_address)
    LinearLayout lAddress;
    @BindView(R.id.l_feedback)
    LinearLayout lFeedback;
    @BindView(R.id.l_settled)
    LinearLayout lSettled;
    @BindView(R.id.l_about_us)
    LinearLayout lAboutUs;
    @BindView(R.id.l_service_terms)
    LinearLayout lServiceTerms;
    @BindView(R.id.tv_sign_out)
    TextView tvSignOut;

    @Override
    protected View setContentLayoutView() {
        return getLayoutInflater().inflate(R.layout.activity_set_up, null);
    }

    @Override
    protected void initView() {
        setTranslucentStatus(true);
        // The action bar is pushed down by the status bar height, so that its content sits below
        // the translucent status bar set on the line before.
        layActionBar.setPadding(0, getStatusBarHeight(), 0, 0);   //顶部适配
        setTvTitle("设置");
    }

    /**
     * Nothing is loaded when the screen opens; both texts are fetched only when their row is
     * tapped.
     */
    @Override
    protected void getNewsData() {

    }

    @OnClick({R.id.l_personal_data, R.id.l_account, R.id.l_address, R.id.l_feedback, R.id.l_settled,
            R.id.l_about_us, R.id.l_service_terms, R.id.tv_sign_out})
    public void onViewClicked(View view) {
        // Five rows open another screen with no extras, the two text rows go through the
        // presenter, and sign out is left entirely to the presenter.
        switch (view.getId()) {
            case R.id.l_personal_data:
                startActivity(new Intent(getContext(), PersonalDataActivity.class));
                break;
            case R.id.l_account:
                startActivity(new Intent(getContext(), AccountActivity.class));
                break;
            case R.id.l_address:
                startActivity(new Intent(getContext(), AddressActivity.class));
                break;
            case R.id.l_feedback:
                startActivity(new Intent(getContext(), FeedbackActivity.class));
                break;
            case R.id.l_settled:
                startActivity(new Intent(getContext(), SettledInActivity.class));
                break;
            case R.id.l_about_us:
                // The indicator shown here stays up until the reply reaches showAgreement or
                // onFail.
                showProgress();
                mPresenter.getAboutUs();
                break;
            case R.id.l_service_terms:
                showProgress();
                mPresenter.getAboutXy();
                break;
            case R.id.tv_sign_out:
                mPresenter.signOut();
                break;
        }
    }

    /**
     * The text comes as HTML and is shown in a dialog with one button.
     */
    @Override
    public void showAgreement(String title, String content) {
        // The indicator from the tap is closed before the dialog is built.
        closeProgress();
        final Dialog dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        dialog.setContentView(R.layout.dialog_agreement);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = window.getAttributes();
        // The size is a share of the screen, truncated to whole pixels: on a 1080 by 1920 screen
        // the dialog is 918 wide and 1152 high.
        params.width = (int) (getResources().getDisplayMetrics().widthPixels * 0.85);
        params.height = (int) (getResources().getDisplayMetrics().heightPixels * 0.6);
        window.setAttributes(params);
        ((TextView) dialog.findViewById(R.id.tv_agreement_title)).setText(title);
        ((TextView) dialog.findViewById(R.id.tv_content)).setText(Html.fromHtml(content == null ? "" : content));
        // The one button only closes the dialog; nothing goes back to the presenter.
        dialog.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void onFail(NetBaseStatus status) {
        // Only the progress indicator is closed here, because the presenter has already shown the
        // failure message as a toast before calling this.
        closeProgress();
    }
}
