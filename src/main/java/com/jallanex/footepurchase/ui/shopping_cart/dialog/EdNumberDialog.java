package com.jallanex.footepurchase.ui.shopping_cart.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.jallanex.footepurchase.R;
import com.jallanex.footepurchase.ui.shopping_cart.m_interface.EdNumberListener;

/**
 * 修改购买数量: a centred box with a number field. Confirm hands the typed quantity to the
 * listener and closes; the caller sends it to the server.
 */
public class EdNumberDialog extends Dialog {

    private Activity mActivity;
    private EdNumberListener mListener;
    private EditText ed_number;

    public EdNumberDialog(Activity activity) {
        super(activity, R.style.ActionSheetDialogStyle);
        mActivity = activity;
    }

    /**
     * The views exist only from the first show() on, which is why setNumber is called after show.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_ed_number);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = (int) (mActivity.getResources().getDisplayMetrics().widthPixels * 0.8);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        ed_number = findViewById(R.id.ed_number);
        TextView tv_cancel = findViewById(R.id.tv_cancel);
        TextView tv_confirm = findViewById(R.id.tv_confirm);

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String number = ed_number.getText().toString().trim();
                if (TextUtils.isEmpty(number)) {
                    Toast.makeText(mActivity, "请输入购买数量", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The field takes digits only (at most 5), so the value always parses.
                int num = Integer.parseInt(number);
                if (num < 1) {
                    Toast.makeText(mActivity, "不能再少了", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (mListener != null) {
                    mListener.setEdNumber(num);
                }
                dismiss();
            }
        });
    }

    /**
     * Shows the current quantity, with the cursor at its end.
     */
    public void setNumber(int number) {
        ed_number.setText(String.valueOf(number));
        ed_number.setSelection(ed_number.getText().length());
    }

    public void setOnEdNumberListener(EdNumberListener listener) {
        mListener = listener;
    }
}
