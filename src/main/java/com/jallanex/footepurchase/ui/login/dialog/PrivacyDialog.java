/*
 * Blocking consent dialog, centred at 85% of screen width and half its height, that explains the
 * user agreement and privacy policy. Two tappable spans in the text open each document in
 * WebViewActivity. Declining dismisses the dialog and finishes the host Activity. Agreeing
 * continues only if LocalDao.setIsPrivacy and then setIsFirst both return true; it then runs the
 * app's event setup, opens WelcomeActivity and finishes the host.
 */
package com.jallanex.footepurchase.ui.login.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.jallanex.footepurchase.MyApp;
import com.jallanex.footepurchase.R;
import com.jallanex.footepurchase.ui.information.adapter.ClassifyDialogAdapter;
import com.jallanex.footepurchase.ui.public_class.WelcomeActivity;
import com.jallanex.footepurchase.ui.public_class.h5.WebViewActivity;
import com.jallanex.footepurchase.utile.LocalDao;

public class PrivacyDialog extends Dialog {

    private Activity mActivity;
    private final LocalDao localDao;
    public ClassifyDialogAdapter adapter;

    public PrivacyDialog(Activity context) {
        super(context, R.style.ActionSheetDialogStyle);
        mActivity = context;
        setContentView(R.layout.dialog_privacy);
        localDao = new LocalDao(mActivity);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = window.getAttributes();
        // Example: on a 1080×2340 screen the window becomes 918×1170 pixels, since the int cast
        // drops any fraction.
        params.width = (int) (mActivity.getResources().getDisplayMetrics().widthPixels * 0.85);
        params.height = (int) (mActivity.getResources().getDisplayMetrics().heightPixels * 0.5);
        window.setAttributes(params);
        // Not cancelable, so the back button and taps outside cannot close it; one of the two
        // buttons must be used.
        setCancelable(false);
        TextView content = findViewById(R.id.tv_content);
        String contentText = "请您务必审读、充分理解“用户注册协议”和“隐私政策”各条款,我们需要收集您的设备信息、操作日志等个人信息。您可阅读《用户注册协议》和《隐私政策》了解详细内容。如您同意，请点击\"同意\"开始接受我们的服务。"
                + "《用户注册协议》" +
                "和"
                + "《隐私政策》了解详细内容。如您同意，请点击\"同意\"开始接受我们的服务。";
        // The span offsets below are character indices into contentText with an exclusive end: the
        // first covers 101 to 108 and the second 110 to 115. Any change to the wording must move
        // them as well.
        SpannableStringBuilder spannable = new SpannableStringBuilder();
        spannable.append(contentText);
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                WebViewActivity.startActivity(PrivacyDialog.this.getContext(), "用户注册协议",
                        "http://app.example/home/document/index/code/open_store.html");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Forces this link colour in place of the TextView's default link colour.
                ds.setColor(Color.parseColor("#0EB1C7"));
                ds.setUnderlineText(false); // 去掉下划线
            }
        }, 101, 109, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                WebViewActivity.startActivity(PrivacyDialog.this.getContext(), "隐私协议",
                        "http://app.example/home/document/index/code/agreement.html");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(Color.parseColor("#0EB1C7"));
                ds.setUnderlineText(false); // 去掉下划线
            }
        }, 110, 116, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod routes taps to the ClickableSpans; without it the spans are drawn but
        // their onClick never fires.
        content.setMovementMethod(LinkMovementMethod.getInstance());
        content.setText(spannable);

        findViewById(R.id.tv_out_of_use).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                mActivity.finish();
            }
        });
        findViewById(R.id.tv_agree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If setIsFirst returns false, the dialog stays open and nothing starts.
                // initAppEvent runs before WelcomeActivity is launched, and the dialog is
                // dismissed before its host Activity is finished.
                if (localDao.setIsPrivacy()) {
                    if (!localDao.setIsFirst()) {
                        return;
                    }
                    MyApp.instance.initAppEvent();
                    mActivity.startActivity(new Intent(mActivity, WelcomeActivity.class));
                    dismiss();
                    mActivity.finish();
                }
            }
        });
    }

}
