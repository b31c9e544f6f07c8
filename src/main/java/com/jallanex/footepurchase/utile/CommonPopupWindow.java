/*
 * Base for popups: it inflates the layout, wraps it in a focusable PopupWindow of the given size
 * with a transparent background, and then calls the subclass hook initCircle so it can find its
 * views through getContentView().
 */
package com.jallanex.footepurchase.utile;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

/**
 * 弹窗基类：加载布局、建好PopupWindow后调用initCircle让子类找控件
 */
public abstract class CommonPopupWindow {

    protected Activity mActivity;
    protected PopupWindow mInstance;
    private final View mContentView;

    public CommonPopupWindow(Activity context, int layoutRes, int width, int height) {
        mActivity = context;
        mContentView = LayoutInflater.from(context).inflate(layoutRes, null, false);
        mInstance = new PopupWindow(mContentView, width, height, true);
        mInstance.setBackgroundDrawable(new ColorDrawable(0x00000000));
        mInstance.setOutsideTouchable(true);
        // Runs from the base constructor, before any subclass field initialisers or constructor
        // body, so initCircle may use mActivity, mInstance and the content view but not the
        // subclass's own fields.
        initCircle();
    }

    protected abstract void initCircle();

    public View getContentView() {
        return mContentView;
    }
}
