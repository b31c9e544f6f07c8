/*
 * Shows the given PayTypeBean list in a bottom sheet and passes the tapped entry to an
 * OnModeListener. The constructor sets the layout and anchors the window to the bottom at full
 * width with a pop-up animation. It then wires the close and confirm buttons and fills a
 * PayTypeAdapter. Only an item tap reports a choice; both buttons just dismiss the dialog. The
 * listener is looked up at tap time, so setOnModeListener can be called at any point before the
 * user taps.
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jallanex.footepurchase.R;
import com.jallanex.footepurchase.ui.public_class.adapter.PayTypeAdapter;
import com.jallanex.footepurchase.ui.public_class.bean.PayTypeBean;

import java.util.List;

public class PaymentMethodDialog extends Dialog {

    private OnModeListener modeListener;
    /**
     * Assigned once in the constructor; the item callback reads the tapped bean from this adapter
     * by position.
     */
    private final PayTypeAdapter paytypeAdapter;
    private Activity mActivity;

    public PaymentMethodDialog(Activity activity, List<PayTypeBean> list) {
        super(activity, R.style.ActionSheetDialogStyle);
        mActivity = activity;
        setContentView(R.layout.dialog_payment_method);

        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);//底部出现
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // The animation style goes on the same LayoutParams as the size, so the single
        // setAttributes call applies all of them together.
        layoutParams.windowAnimations= R.style.PopUpBottomAnimation;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;//设置宽高
        window.setAttributes(layoutParams);

        ImageView im_close = findViewById(R.id.im_close);
        RecyclerView re_paytype = findViewById(R.id.re_paytype);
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


        paytypeAdapter = new PayTypeAdapter();
        re_paytype.setLayoutManager(new LinearLayoutManager(mActivity));
        re_paytype.setAdapter(paytypeAdapter);
        paytypeAdapter.setNewData(list);
        paytypeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Without a listener the tap is ignored and the sheet stays open; otherwise the
                // chosen bean is reported before the dialog closes.
                if (null != modeListener) {
                    modeListener.onMode(paytypeAdapter.getItem(position));
                    dismiss();
                }
            }
        });
    }

    public void setOnModeListener(OnModeListener modeListener) {
        this.modeListener = modeListener;
    }

    public interface OnModeListener {
        void onMode(PayTypeBean payType);
    }
}
