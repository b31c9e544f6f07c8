/*
 * Shows a list of IntegralItemBean entries in a full-width sheet anchored to the bottom of the
 * screen, and reports the entry the user taps. The constructor sets the layout, sizes the window,
 * fills an IntegralAdapter with the given list and wires the item tap. setOnCouponListener
 * supplies the callback that tap uses. The listener is read when the tap happens, so it may be set
 * after construction.
 */
package com.jallanex.footepurchase.ui.public_class.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jallanex.footepurchase.R;
import com.jallanex.footepurchase.ui.public_class.adapter.IntegralAdapter;
import com.jallanex.footepurchase.ui.public_class.bean.IntegralItemBean;

import java.util.List;

public class IntegralDialog extends Dialog {

    private onCouponListener couponListener;
    private Activity mActivity;

    public IntegralDialog(Activity activity, List<IntegralItemBean> list) {
        super(activity, R.style.ActionSheetDialogStyle);
        mActivity = activity;

        // The layout must be set before the findViewById call below, or the RecyclerView lookup
        // has nothing to search.
        setContentView(R.layout.popup_integral);

        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);//底部出现
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        // WRAP_CONTENT lets the sheet grow with the list instead of filling the whole screen.
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;//设置宽高
        window.setAttributes(layoutParams);

        RecyclerView re_integral = findViewById(R.id.re_integral);

        IntegralAdapter adapter = new IntegralAdapter();

        re_integral.setLayoutManager(new LinearLayoutManager(mActivity));
        re_integral.setAdapter(adapter);
        adapter.setNewData(list);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // With no listener set, a tap neither reports the item nor closes the dialog; with
                // one set, the callback runs first and then the dialog closes.
                if (null != couponListener){
                    couponListener.onCouponSelect((IntegralItemBean) adapter.getItem(position));
                    dismiss();
                }

            }
        });
    }

    public void setOnCouponListener(onCouponListener couponListener){
        this.couponListener = couponListener;
    }

    public interface onCouponListener{
        void onCouponSelect(IntegralItemBean bean);
    }
}
