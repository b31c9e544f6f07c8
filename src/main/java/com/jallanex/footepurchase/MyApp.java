/*
 * Sets up process-wide state at start: the app keeps itself in a static field, starts OkGo and
 * reads the sign-in flag once. It then tracks every activity from creation to destruction, in
 * creation order. The WeChat SDK is registered at start-up only when privacy consent is already
 * stored. popAllActivity uses the tracked list to finish every open screen except MainActivity
 * instances.
 */
package com.jallanex.footepurchase;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.jallanex.footepurchase.config.Constants;
import com.jallanex.footepurchase.model.HttpHelp;
import com.jallanex.footepurchase.ui.main.MainActivity;
import com.jallanex.footepurchase.utile.LocalDao;
import com.lzy.okgo.OkGo;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

public class MyApp extends Application {

    /**
     * Set in onCreate and null before it; Android creates one Application per process.
     */
    public static MyApp instance;
    /**
     * 是否已登录（未登录时商品不显示价格）
     */
    public static boolean isSignIn = false;

    /**
     * 打开中的页面，按打开顺序
     */
    private final List<Activity> activityList = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        OkGo.getInstance().init(this);
        // Computed once from the user that HttpHelp has stored; nothing in this class updates it
        // later.
        isSignIn = new HttpHelp(this).getUser() != null;

        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Added on creation and dropped on destruction, so the list holds the live
                // activities oldest first.
                activityList.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activityList.remove(activity);
            }
        });

        // 同意隐私协议之后才初始化第三方SDK
        if (new LocalDao(this).getIsPrivacy()) {
            // Without stored consent the SDK stays unregistered for this run unless initAppEvent
            // is called later.
            initAppEvent();
        }
    }

    /**
     * 第三方SDK初始化（同意隐私协议后）：注册微信。
     * Bugly is not initialised here: its reports and upgrade checks go over HTTPS to Tencent's
     * servers, which a run must not reach; Beta.checkUpgrade() without init only logs.
     */
    public void initAppEvent() {
        IWXAPI api = WXAPIFactory.createWXAPI(this, Constants.WX_APPID, true);
        api.registerApp(Constants.WX_APPID);
    }

    /**
     * 关闭首页之上的所有页面，回到首页
     */
    public void popAllActivity() {
        // Walks a copy so the loop is unaffected if activityList changes while screens are being
        // finished.
        for (Activity activity : new ArrayList<>(activityList)) {
            if (!(activity instanceof MainActivity)) {
                activity.finish();
            }
        }
    }
}
