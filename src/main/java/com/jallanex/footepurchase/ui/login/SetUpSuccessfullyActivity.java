/*
 * Result screen shown after registration or a password reset. A static startActivity stores
 * whether to show the tips in a static flag and launches the screen with a title and a button
 * label as extras. onCreate reads both, toggles the tips view and wires the button, which opens
 * MainActivity only for one specific label and finishes this screen in every case.
 * setTranslucentStatus lets the layout draw under a transparent status bar.
 */
package com.jallanex.footepurchase.ui.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.jallanex.footepurchase.R;
import com.jallanex.footepurchase.ui.main.MainActivity;

public class SetUpSuccessfullyActivity extends AppCompatActivity {


    private TextView tv_title;
    private TextView tv_ok;
    private TextView tvTips;

    /**
     * Static, so it is shared by every instance and must be set by startActivity before the screen
     * is created; it is not carried in the Intent.
     */
    private static boolean isShowTips = false;

    /**
     * Both overloads store isShown in the static flag, then start the screen with the title and
     * content extras.
     */
    public static void startActivity(Activity mActivity, String title, String content, boolean isShown, int requestCode) {
        isShowTips = isShown;
        mActivity.startActivity(new Intent(mActivity, SetUpSuccessfullyActivity.class)
                .putExtra("title", title)
                .putExtra("content", content)
        );
    }

    public static void startActivity(Context mActivity, String title, String content, boolean isShown, int requestCode) {
        isShowTips = isShown;
        mActivity.startActivity(new Intent(mActivity, SetUpSuccessfullyActivity.class)
                .putExtra("title", title)
                .putExtra("content", content)
        );
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_up_successfully);
        setTranslucentStatus(true);

        tvTips = (TextView) findViewById(R.id.tvTips);
        // isShowTips is read here, after the layout is inflated, to decide the tips view's
        // visibility.
        if (isShowTips) {
            tvTips.setVisibility(View.VISIBLE);
        }else {
            tvTips.setVisibility(View.GONE);
        }

        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_ok = (TextView) findViewById(R.id.tv_ok);
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Matches the label RegisterPresenter passes; the password reset label does not
                // match, so that path only finishes this screen.
                if ("确认并返回首页".equals(tv_ok.getText().toString())) {
                    startActivity(new Intent(SetUpSuccessfullyActivity.this, MainActivity.class));
                }
                finish();
            }
        });
        Intent mIntent = getIntent();
        String title = mIntent.getStringExtra("title");
        String content = mIntent.getStringExtra("content");
        // Missing or empty extras leave the layout's default text in place.
        if (!TextUtils.isEmpty(title)) {
            tv_title.setText(title);
        }
        if (!TextUtils.isEmpty(content)) {
            tv_ok.setText(content);
        }
    }

    protected void setTranslucentStatus(boolean on) {
        // On API 21 and above the status bar colour is set to transparent; API 19–20 falls back to
        // the translucent flag, and older versions are left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window win = getWindow();
            win.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // When on is true, the light status bar flag is added, which requests dark status bar
            // icons (honoured from API 23); both branches lay the content out behind the status
            // bar.
            if (on) {
                win.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            } else {
                win.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            }
            // The window must draw the system bar backgrounds for setStatusBarColor to take
            // effect.
            win.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            win.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }
}
