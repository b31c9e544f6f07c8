/*
 * Bottom sheet dialog that offers a close button, a camera option and an album option for choosing
 * an image. Each picker option dismisses the dialog first and then hands the hosting Activity to
 * ImagePrickerUtil to open the camera or the album.
 */
package com.jallanex.footepurchase.ui.login.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.example.mediapicker.utils.ImagePrickerUtil;
import com.jallanex.footepurchase.R;

/**
 * 选择图片对话框（拍照或从相册选择）
 */
public class DialogPic extends Dialog {

    /**
     * The hosting Activity, kept so the click handlers can pass it to the picker helpers.
     */
    private Activity mActivity;

    public DialogPic(Activity context) {
        super(context, R.style.ActionSheetDialogStyle);
        mActivity = context;
        setContentView(R.layout.dialog_pic_gain);

        // Anchors the window to the bottom edge, stretches it to full screen width and applies the
        // pop-up animation style; the changed attributes take effect only once they are written
        // back with setAttributes.
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        params.windowAnimations = R.style.PopUpBottomAnimation;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);

        TextView tv_close = findViewById(R.id.tv_close);
        TextView photo_select = findViewById(R.id.photo_select);
        TextView pat_pic = findViewById(R.id.pat_pic);


        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });


        pat_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissed before launching, so the sheet is already gone when the camera screen
                // returns.
                dismiss();
                //调用系统相机
                ImagePrickerUtil.Photograph(mActivity);
            }
        });


        photo_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                //调用相册
                ImagePrickerUtil.AlbumSelection(mActivity, 1, -1L, 100);
            }
        });
    }

}
