/*
 * Shows a bottom sheet dialog for rating one ordered item. The constructor fills in the item's
 * picture, name, count and price from the bean, and the star bar, comment box and agree toggle
 * collect the input. The publish button passes the three values to the registered listener and
 * then closes the dialog. The listener can be set at any time before the publish tap, because it
 * is read only when the click happens.
 */
package com.jallanex.footepurchase.ui.mine.order.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jallanex.footepurchase.R;
import com.jallanex.footepurchase.ui.mine.bean.OrderDetailsBean;
import com.jallanex.footepurchase.utile.GlideUtil;
import com.jallanex.footepurchase.view.XLHRatingBar;

/**
 * 评价
 */
public class GoodsCommentDialog extends Dialog {

    private Activity mActivity;
    private final EditText ed_comment;
    private TypeListener mTypeListener;

    public GoodsCommentDialog(Activity context, OrderDetailsBean.GoodsListBean bean) {
        super(context, R.style.ActionSheetDialogStyle);
        mActivity = context;

        setContentView(R.layout.dialog_goods_comment);
        Window window = getWindow();
        // Bottom gravity together with MATCH_PARENT width makes the dialog span the full screen
        // width along the bottom edge; the changed attributes only take effect once they are
        // written back with setAttributes.
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.windowAnimations = R.style.PopUpBottomAnimation;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);

        ImageView im_pic = findViewById(R.id.im_pic);
        TextView tv_name = findViewById(R.id.tv_name);
        TextView tv_number = findViewById(R.id.tv_number);
        TextView tv_price = findViewById(R.id.tv_price);

        GlideUtil.displayR(mActivity, bean.getGoods_image(), im_pic);
        tv_name.setText(bean.getGoods_name());
        // Example: a goods_num of 3 shows "x3"; the price follows "¥ " exactly as the bean returns
        // it.
        tv_number.setText("x" + bean.getGoods_num());
        tv_price.setText("¥ " + bean.getGoods_price());

        LinearLayout l_agree = findViewById(R.id.l_agree);
        ImageView im_agree = findViewById(R.id.im_agree);
        XLHRatingBar ra_total = findViewById(R.id.ra_total);
        ed_comment = findViewById(R.id.ed_comment);
        TextView tv_announce = findViewById(R.id.tv_announce);
        tv_announce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mTypeListener != null) {
                    // Agree is sent as 1 when the toggle image is selected and 0 otherwise; the
                    // comment is trimmed, so blank input arrives as an empty string.
                    mTypeListener.onInputComplete(ra_total.getCountSelected(), ed_comment.getText().toString().trim(), im_agree.isSelected() ? 1 : 0);
                }
                // The dialog closes even when no listener is set, and in that case the input is
                // dropped.
                dismiss();
            }
        });
        l_agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selected state of the image is the only place the agree choice is stored.
                im_agree.setSelected(!im_agree.isSelected());
            }
        });
    }

    public void showSoftInputFromWindow() {
        if (ed_comment != null) {
            //让EditText获取焦点
            ed_comment.setFocusable(true);
            ed_comment.setFocusableInTouchMode(true);
            // Focus is requested before showSoftInput because the input method attaches only to a
            // focused view.
            ed_comment.requestFocus();
            //弹出键盘
            InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(ed_comment, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public void setOnTypeListener(TypeListener typeListener) {
        mTypeListener = typeListener;
    }

    public interface TypeListener {
        void onInputComplete(int star, String comment, int agree);
    }
}
