// Replacement for Android-PickerView's com.bigkoo.pickerview.view.BasePickerView: the picker is an overlay
// laid over the activity's content (dimmed background, the picker at the bottom). show() adds it, dismiss()
// removes it and tells the OnDismissListener; a tap on the dimmed part or the back key closes it when the
// picker is cancelable.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.OnDismissListener;

public class BasePickerView {
    protected Context context;
    protected PickerOptions mPickerOptions;
    protected ViewGroup contentContainer;
    private ViewGroup rootView;
    private ViewGroup decorView;
    private OnDismissListener onDismissListener;
    private boolean isShowing;
    protected View clickView;

    public BasePickerView(Context context) {
        this.context = context;
    }

    protected void initViews() {
        decorView = ((Activity) context).getWindow().getDecorView().findViewById(android.R.id.content);
        FrameLayout outmost = new FrameLayout(context);
        outmost.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        outmost.setBackgroundColor(0x60000000);
        outmost.setClickable(true);
        outmost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPickerOptions.cancelable) {
                    dismiss();
                }
            }
        });
        outmost.setFocusable(true);
        outmost.setFocusableInTouchMode(true);
        outmost.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN && isShowing()) {
                    dismiss();
                    return true;
                }
                return false;
            }
        });
        FrameLayout container = new FrameLayout(context);
        container.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        // taps inside the picker stay there
        container.setClickable(true);
        outmost.addView(container);
        rootView = outmost;
        contentContainer = container;
    }

    /**
     * Adds the overlay with no animation; the library slides the picker in and can also show it as
     * a dialog, which this stub cannot.
     */
    public void show() {
        if (isShowing()) {
            return;
        }
        isShowing = true;
        decorView.addView(rootView);
        rootView.requestFocus();
    }

    public void show(View v) {
        this.clickView = v;
        show();
    }

    public boolean isShowing() {
        return isShowing;
    }

    /**
     * Removes the overlay and calls the listener at once; the library first plays a slide-out
     * animation and removes the view afterwards.
     */
    public void dismiss() {
        if (!isShowing) {
            return;
        }
        decorView.removeView(rootView);
        isShowing = false;
        if (onDismissListener != null) {
            onDismissListener.onDismiss(BasePickerView.this);
        }
    }

    public BasePickerView setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
        return this;
    }

    public View findViewById(int id) {
        return contentContainer.findViewById(id);
    }
}
