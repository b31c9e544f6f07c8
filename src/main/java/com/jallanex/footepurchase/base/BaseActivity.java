/*
 * Supplies the plumbing that MVP activities share, and the order of setup in onCreate matters. The
 * subclass view is built first, then the presenter is made and attached, then views are bound, so
 * initView and getNewsData can use both mPresenter and bound fields. onDestroy tears down in
 * reverse: the loading dialog closes, the presenter detaches and cancels its pending requests, and
 * the bindings are released. The other methods are helpers for subclasses: loading dialog, status
 * bar, dp conversion, keyboard, click throttling and clipboard.
 */
package com.jallanex.footepurchase.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jallanex.footepurchase.R;


/**
 * Base of every MVP screen. It draws its own title bar (activity_base) above the layout that the
 * subclass returns from setContentLayoutView, creates the presenter from the second type argument,
 * binds the views with Butter Knife, then calls initView and getNewsData.
 */
public abstract class BaseActivity<V extends IBaseView, P extends BasePresenter<V>> extends AppCompatActivity {

    protected P mPresenter;
    // 标题栏
    protected View layActionBar;
    protected TextView tvTitle;
    protected TextView btnRightText;

    private Unbinder unbinder;
    private Dialog progressDialog;
    private long lastClickTime;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = LayoutInflater.from(this).inflate(R.layout.activity_base, null);
        layActionBar = root.findViewById(R.id.lay_action_bar);
        tvTitle = root.findViewById(R.id.tv_base_title);
        // 默认标题取清单里的 android:label
        tvTitle.setText(getTitle());
        btnRightText = root.findViewById(R.id.btn_right_text);
        root.findViewById(R.id.im_base_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        FrameLayout content = root.findViewById(R.id.base_content);
        // setContentLayoutView runs before the presenter exists and before binding, so a subclass
        // must only build and return its view there, not touch mPresenter or bound fields.
        content.addView(setContentLayoutView(), new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Must come before ButterKnife.bind(this), which looks views up in the activity's window.
        setContentView(root);

        // Null when no superclass is a parameterized BaseActivity, and the screen then runs
        // without a presenter; throws RuntimeException when the presenter class cannot be
        // instantiated.
        mPresenter = BasePresenter.create(getClass(), BaseActivity.class);
        if (mPresenter != null) {
            // The subclass itself serves as the view, so it must implement V; the presenter holds
            // it only weakly.
            mPresenter.attachView((V) this, this);
        }
        unbinder = ButterKnife.bind(this);
        initView();
        getNewsData();
    }

    /**
     * 子类的内容布局，放在标题栏下面
     */
    protected abstract View setContentLayoutView();

    protected abstract void initView();

    protected abstract void getNewsData();

    @Override
    protected void onDestroy() {
        closeProgress();
        if (mPresenter != null) {
            // Cancels the presenter's outstanding HttpHelp requests and clears its weak view
            // reference.
            mPresenter.detachView();
        }
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroy();
    }

    /**
     * 设置标题
     */
    protected void setTvTitle(String title) {
        tvTitle.setText(title);
    }

    /**
     * 隐藏标题栏（页面自己画标题）
     */
    protected void hideTiele() {
        layActionBar.setVisibility(View.GONE);
    }

    /**
     * 沉浸式状态栏，on为true时状态栏文字为深色
     */
    protected void setTranslucentStatus(boolean on) {
        // On Lollipop and later the window draws a transparent status bar over full-screen
        // content, and the dark-icon flag has an effect only from Marshmallow on. On KitKat only
        // the translucent flag is used; older versions are left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window win = getWindow();
            win.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            if (on) {
                win.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            } else {
                win.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            }
            // setStatusBarColor takes effect only with this flag set and FLAG_TRANSLUCENT_STATUS
            // cleared, which is why that flag was cleared above.
            win.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            win.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * 状态栏高度
     */
    protected int getStatusBarHeight() {
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * 加载框
     */
    public void showProgress() {
        // Showing a dialog on a finishing activity can fail, so the call does nothing then.
        if (isFinishing()) {
            return;
        }
        if (progressDialog == null) {
            // Built once and reused for the activity's life; it is not cancelable, so only
            // closeProgress or onDestroy removes it.
            progressDialog = new Dialog(this, R.style.ProgressDialogStyle);
            progressDialog.setContentView(R.layout.dialog_progress);
            progressDialog.setCancelable(false);
        }
        // Repeated calls while it is up are no-ops, and one closeProgress hides it however often
        // it was shown.
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    public void closeProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public Context getContext() {
        return this;
    }

    public Activity getActivity() {
        return this;
    }

    protected int dip2px(int dp) {
        float scale = getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: at density 2.75, 10 dp gives
        // 27.5 + 0.5 = 28, and 3 dp gives 8.25 + 0.5, truncated to 8.
        return (int) (dp * scale + 0.5f);
    }

    /**
     * 隐藏软键盘
     */
    protected void hideInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View v = getWindow().peekDecorView();
        if (imm != null && v != null) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    /**
     * 输入框获取焦点并弹出软键盘
     */
    protected void showSoftInputFromWindow(EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, 0);
        }
    }

    /**
     * 防止重复点击，两次点击间隔不足500毫秒时返回false
     */
    protected boolean isCanClick() {
        long time = System.currentTimeMillis();
        // The first click passes because lastClickTime starts at 0, and a refused click leaves
        // lastClickTime unchanged. Clicks at 1000, 1400 and 1600 ms therefore give true, false,
        // true. If the wall clock is set back, clicks are refused until it passes lastClickTime +
        // 500.
        if (time - lastClickTime < 500) {
            return false;
        }
        lastClickTime = time;
        return true;
    }

    /**
     * 复制到剪贴板
     */
    protected boolean copy(String text) {
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm == null || text == null) {
            return false;
        }
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
        return true;
    }
}
