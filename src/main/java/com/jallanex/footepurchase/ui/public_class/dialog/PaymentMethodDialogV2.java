/*
 * Payment picker shown as a bottom sheet with two fixed option views instead of a list; each
 * option reports a numeric code through OnModeListener.onMode. The constructor sets the layout,
 * anchors and sizes the window with a pop-up animation, and wires the close and confirm views to
 * dismiss. Tapping an option does not close the sheet, so the caller decides when to dismiss it.
 */
package com.jallanex.footepurchase.ui.public_class.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.jallanex.footepurchase.R;

public class PaymentMethodDialogV2 extends Dialog {

    private OnModeListener modeListener;
    TextView tvAliPay;
    TextView tvWxPay;
    private Activity mActivity;

    public PaymentMethodDialogV2(Activity activity) {
        super(activity, R.style.ActionSheetDialogStyle);
        mActivity = activity;
        setContentView(R.layout.dialog_payment_method_v2);

        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);//底部出现
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.windowAnimations= R.style.PopUpBottomAnimation;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;//设置宽高
        window.setAttributes(layoutParams);

        ImageView im_close = findViewById(R.id.im_close);
        TextView tv_confirm = findViewById(R.id.tv_confirm);

        im_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });


        // The option handlers call the listener without a null check, so setOnModeListener must be
        // called before the dialog is shown.
        findViewById(R.id.tvWxPay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                modeListener.onMode(0);
            }
        });
        findViewById(R.id.tvAliPay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                modeListener.onMode(1);
            }
        });
    }

    public void setOnModeListener(OnModeListener modeListener) {
        this.modeListener = modeListener;
    }

    public interface OnModeListener {
        /**
         * payType is 0 when the tvWxPay view is tapped and 1 when tvAliPay is tapped; no other
         * values are sent.
         */
        void onMode(int payType);
    }
}
