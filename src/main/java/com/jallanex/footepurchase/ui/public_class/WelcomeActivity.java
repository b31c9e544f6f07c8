package com.jallanex.footepurchase.ui.public_class;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.jallanex.footepurchase.R;
import com.jallanex.footepurchase.RuntimeHelper;
import com.jallanex.footepurchase.model.HttpHelp;
import com.jallanex.footepurchase.ui.login.dialog.PrivacyDialog;
import com.jallanex.footepurchase.ui.main.MainActivity;

/**
 * Start screen. Before consent it shows PrivacyDialog, which stores the consent and starts this
 * screen again; with consent given it opens MainActivity after a short splash and closes.
 * A launch by footepurchase://jump?jumpType=details|article|learn&paramId=<id> leaves that jump in
 * RuntimeHelper, and MainActivity opens it.
 */
public class WelcomeActivity extends AppCompatActivity {

    // 启动页停留时间
    private static final long SPLASH_DELAY = 1000;

    private final Handler mHandler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        Uri jump = getIntent().getData();
        if (jump != null) {
            RuntimeHelper.jumpType = jump.getQueryParameter("jumpType");
            RuntimeHelper.paramId = jump.getQueryParameter("paramId");
        }
        if (!new HttpHelp(this).getIsPrivacy()) {
            new PrivacyDialog(this).show();
        } else {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    startActivity(new Intent(WelcomeActivity.this, MainActivity.class));
                    finish();
                }
            }, SPLASH_DELAY);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mHandler.removeCallbacksAndMessages(null);
    }
}
