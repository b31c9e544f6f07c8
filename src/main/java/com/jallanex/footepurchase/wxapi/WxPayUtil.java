/*
 * Starts a WeChat payment from the prepay fields carried in a PayBean. It returns at once, and the
 * result arrives later through WXPayEntryActivity.
 */
package com.jallanex.footepurchase.wxapi;

import android.content.Context;
import android.widget.Toast;

import com.jallanex.footepurchase.config.Constants;
import com.jallanex.footepurchase.ui.public_class.bean.PayBean;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付：把服务端返回的预支付参数交给微信，结果由WXPayEntryActivity发WxPayEvent
 */
public class WxPayUtil {

    public static void activityBillPay(Context context, PayBean payBean) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, Constants.WX_APPID);
        // Without the WeChat app installed, a short toast is shown and no request is sent.
        if (!api.isWXAppInstalled()) {
            Toast.makeText(context, "您还未安装微信客户端", Toast.LENGTH_SHORT).show();
            return;
        }
        api.registerApp(Constants.WX_APPID);
        PayReq request = new PayReq();
        // Each field is copied unchanged from the PayBean, including the sign; nothing is computed
        // or checked here.
        request.appId = payBean.getAppid();
        request.partnerId = payBean.getPartnerid();
        request.prepayId = payBean.getPrepayid();
        request.packageValue = payBean.getPackageX();
        request.nonceStr = payBean.getNoncestr();
        request.timeStamp = payBean.getTimestamp();
        request.sign = payBean.getSign();
        api.sendReq(request);
    }
}
