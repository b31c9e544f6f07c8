/*
 * Runs an Alipay payV2 call on a new background thread for each pay() and turns its result map
 * into a ZfbPayEvent posted from the main thread. Subscribers get the raw resultStatus, a fixed
 * Chinese message and the caller's tag, so each screen can ignore payments it did not start.
 */
package com.jallanex.footepurchase.utile;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;
import com.jallanex.footepurchase.ui.public_class.event.ZfbPayEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.Map;

/**
 * 支付宝支付：PayTask会阻塞，放在子线程里调用；结果回到主线程后发ZfbPayEvent，
 * tag 标记发起支付的页面
 */
public class AliPayUtil {

    /**
     * Bound to the main looper, so the event is always posted from the UI thread whichever thread
     * called pay.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * orderInfo 服务端签好名的订单信息
     */
    public void pay(final String orderInfo, final Activity activity, final String tag) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(activity);
                final Map<String, String> result = alipay.payV2(orderInfo, true);
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Only 9000 and 6001 get their own messages; any other status, including a
                        // missing one, reads as failure but is still passed on unchanged.
                        String resultStatus = result.get("resultStatus");
                        String message;
                        if ("9000".equals(resultStatus)) {
                            message = "支付成功";
                        } else if ("6001".equals(resultStatus)) {
                            message = "支付取消";
                        } else {
                            message = "支付失败";
                        }
                        EventBus.getDefault().post(new ZfbPayEvent(tag, resultStatus, message));
                    }
                });
            }
        }).start();
    }
}
