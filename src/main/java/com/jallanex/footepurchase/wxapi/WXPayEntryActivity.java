/*
 * Receives WeChat's callback intents and passes them to the SDK. For a payment response it posts a
 * WxPayEvent with the result code on the default EventBus, then finishes. Both onCreate and
 * onNewIntent pass their intent through, so a response delivered to an instance that already
 * exists is handled too.
 */
package com.jallanex.footepurchase.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.jallanex.footepurchase.config.Constants;
import com.jallanex.footepurchase.ui.public_class.event.WxPayEvent;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信支付结果回调：把结果码连同发起支付的页面标记发给订阅者，然后关闭
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, Constants.WX_APPID);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest callback intent.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // 0 成功，-1 失败，-2 取消
            EventBus.getDefault().post(new WxPayEvent(Constants.WEIXIN_PAY_TYPE, resp.errCode));
        }
        // The activity finishes after every response, payment or not, because it sets no content
        // of its own.
        finish();
    }
}
