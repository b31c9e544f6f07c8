/*
 * Shares a web page link to WeChat, with a title, a description and an optional thumbnail, either
 * to a chat or to the timeline.
 */
package com.jallanex.footepurchase.wxapi;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

/**
 * 微信分享网页
 */
public class WxShareUtils {

    /**
     * scene 0 好友会话，1 朋友圈
     */
    public static void shareWeb(Context context, String appId, String webUrl, String title, String description, Bitmap bitmap, int scene) {
        // The third argument asks the SDK to check the app's signature.
        IWXAPI wxapi = WXAPIFactory.createWXAPI(context, appId, true);
        if (!wxapi.isWXAppInstalled()) {
            Toast.makeText(context, "您还未安装微信客户端", Toast.LENGTH_SHORT).show();
            return;
        }
        wxapi.registerApp(appId);

        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = webUrl;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;
        if (bitmap != null) {
            // 缩略图不能超过32k
            Bitmap thumb = Bitmap.createScaledBitmap(bitmap, 120, 120, true);
            msg.thumbData = bmpToByteArray(thumb);
        }

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // A time-based transaction string labels this request.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = msg;
        // Any scene other than 1, including unknown values, falls back to the chat session.
        req.scene = scene == 1 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        wxapi.sendReq(req);
    }

    private static byte[] bmpToByteArray(Bitmap bmp) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // JPEG at quality 80 keeps the thumbnail bytes small.
        bmp.compress(Bitmap.CompressFormat.JPEG, 80, output);
        return output.toByteArray();
    }
}
