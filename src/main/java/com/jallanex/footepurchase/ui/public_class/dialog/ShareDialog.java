/*
 * Bottom sheet offering two share targets. Either target downloads the image at the stored URL
 * with OkGo, then passes it to WxShareUtils.shareWeb together with the stored page data. setData
 * must be called before the user taps a target, because shareWX reads appId, webUrl, title,
 * content and the image URL from fields. The scene field carries the tapped target into the
 * download callback: 0 for tv_weixin and 1 for tv_pengyouquan.
 */
package com.jallanex.footepurchase.ui.public_class.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.BitmapCallback;
import com.lzy.okgo.model.Response;
import com.jallanex.footepurchase.R;
import com.jallanex.footepurchase.wxapi.WxShareUtils;

public class ShareDialog extends Dialog {

    private Activity mActivity;
    private TextView tv_weixin;
    private TextView tv_pengyouquan;
    private TextView tv_close;

    private String appId;
    private String title;
    private String content;
    /**
     * Holds the URL of the image to fetch, not image data.
     */
    private String bitmap;
    private String webUrl;
    /**
     * Either 0 or 1, set by the tapped target just before shareWX runs and passed to shareWeb
     * unchanged.
     */
    private int scene;

    public ShareDialog(Activity activity) {
        super(activity, R.style.ActionSheetDialogStyle);
        mActivity = activity;
        setContentView(R.layout.dialog_share);
        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);//底部出现
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.windowAnimations= R.style.PopUpBottomAnimation;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);

        tv_close = findViewById(R.id.tv_close);
        tv_weixin = findViewById(R.id.tv_weixin);
        tv_pengyouquan = findViewById(R.id.tv_pengyouquan);

        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        tv_weixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                scene = 0;
                shareWX();
                // The dialog closes right after the request starts; the share itself happens later
                // in onSuccess, once the download completes.
                dismiss();
            }
        });

        tv_pengyouquan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                scene = 1;
                shareWX();
                dismiss();
            }
        });
    }

    public void setData(String appId, String webUrl, String title, String content, String bitmap) {
        this.appId = appId;
        this.webUrl = webUrl;
        this.title = title;
        this.content = content;
        this.bitmap = bitmap;
    }

    public void shareWX() {
        OkGo.<Bitmap>get(bitmap)
                .tag(this)
                .execute(new BitmapCallback() {
                    @Override
                    public void onSuccess(Response<Bitmap> response) {
                        WxShareUtils.shareWeb(getContext(), appId, webUrl, title, content, response.body(), scene);
                    }

                    @Override
                    public void onError(Response<Bitmap> response) {
                        super.onError(response);
                    }
                });


    }
}
