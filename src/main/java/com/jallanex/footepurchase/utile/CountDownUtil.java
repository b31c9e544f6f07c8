/*
 * Locks a code-request TextView for 60 seconds, rewriting its text with the seconds left on each
 * one-second tick. When the time runs out it re-enables the view and sets the text 重新获取.
 */
package com.jallanex.footepurchase.utile;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 获取验证码按钮的60秒倒计时：计时中按钮不可点，显示剩余秒数，结束后恢复原文字
 */
public class CountDownUtil {

    private final TextView mTextView;
    private CountDownTimer mTimer;

    public CountDownUtil(TextView textView) {
        mTextView = textView;
    }

    public void startCountDown() {
        // Cancels any running timer first, so repeated taps never leave two timers writing to the
        // same view.
        cancelCountDown();
        mTextView.setEnabled(false);
        mTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mTextView.setText((millisUntilFinished / 1000) + "秒后重新获取");
            }

            @Override
            public void onFinish() {
                mTextView.setEnabled(true);
                mTextView.setText("重新获取");
            }
        };
        mTimer.start();
    }

    /**
     * Stops the timer without re-enabling the view, so after a cancel the button stays disabled
     * and keeps its last countdown text.
     */
    public void cancelCountDown() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }
}
