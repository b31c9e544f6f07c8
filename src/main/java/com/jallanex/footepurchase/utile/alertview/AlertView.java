/*
 * Builds a dialog from a title, a message and any number of text buttons created in code, and
 * reports each tap with the button's position. Destructive and other labels are merged into one
 * list, so positions number them in that order, and cancel always gets CANCELPOSITION. The Alert
 * style lays the buttons side by side with cancel first; ActionSheet stacks them with cancel last.
 * The dialog is complete after construction and appears on show().
 */
package com.jallanex.footepurchase.utile.alertview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jallanex.footepurchase.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 提示框：标题、内容和一排按钮（Alert居中，ActionSheet在底部）。
 * 按钮顺序：destructive、others、最后是取消；点击后关闭并回调OnItemClickListener，
 * 取消的position是-1。
 */
public class AlertView {

    public enum Style {
        ActionSheet,
        Alert
    }

    /**
     * Used for the cancel button so it cannot clash with a list position, since list positions
     * start at 0.
     */
    public static final int CANCELPOSITION = -1;

    private final Dialog dialog;
    private final OnItemClickListener onItemClickListener;

    public AlertView(String title, String msg, String cancel, String[] destructive, String[] others,
                     Context context, Style style, OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        dialog.setContentView(R.layout.layout_alertview);

        TextView tvTitle = dialog.findViewById(R.id.tvAlertTitle);
        TextView tvMsg = dialog.findViewById(R.id.tvAlertMsg);
        LinearLayout loButtons = dialog.findViewById(R.id.loAlertButtons);
        // A null or empty title hides its TextView; the message follows the same rule.
        if (TextUtils.isEmpty(title)) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setText(title);
        }
        if (TextUtils.isEmpty(msg)) {
            tvMsg.setVisibility(View.GONE);
        } else {
            tvMsg.setText(msg);
        }

        List<String> texts = new ArrayList<>();
        if (destructive != null) {
            for (String s : destructive) texts.add(s);
        }
        // Positions below this count are destructive and drawn red. Example: destructive {Delete}
        // and others {Save, More} give Delete 0 in red, Save 1 and More 2 in teal, and cancel -1
        // in grey.
        int destructiveCount = texts.size();
        if (others != null) {
            for (String s : others) texts.add(s);
        }
        if (style == Style.Alert) {
            loButtons.setOrientation(LinearLayout.HORIZONTAL);
            // A null cancel label adds no cancel button, but an empty string still adds one.
            if (cancel != null) {
                loButtons.addView(createButton(context, cancel, CANCELPOSITION, Color.parseColor("#999999"), style));
            }
            for (int i = 0; i < texts.size(); i++) {
                loButtons.addView(createButton(context, texts.get(i), i,
                        i < destructiveCount ? Color.RED : Color.parseColor("#0EB1C7"), style));
            }
        } else {
            loButtons.setOrientation(LinearLayout.VERTICAL);
            for (int i = 0; i < texts.size(); i++) {
                loButtons.addView(createButton(context, texts.get(i), i,
                        i < destructiveCount ? Color.RED : Color.parseColor("#0EB1C7"), style));
            }
            if (cancel != null) {
                loButtons.addView(createButton(context, cancel, CANCELPOSITION, Color.parseColor("#999999"), style));
            }
        }

        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(style == Style.Alert ? Gravity.CENTER : Gravity.BOTTOM);
            // Both styles take 80% of the screen width, so the ActionSheet does not span the full
            // width either.
            window.setLayout((int) (context.getResources().getDisplayMetrics().widthPixels * 0.8f),
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private TextView createButton(Context context, String text, final int position, int color, Style style) {
        TextView button = new TextView(context);
        float density = context.getResources().getDisplayMetrics().density;
        // Alert buttons get zero width and weight 1, so they split the row equally; ActionSheet
        // buttons fill the width. Both are 45 dp high.
        LinearLayout.LayoutParams lp = style == Style.Alert
                ? new LinearLayout.LayoutParams(0, (int) (45 * density), 1)
                : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (45 * density));
        button.setLayoutParams(lp);
        button.setGravity(Gravity.CENTER);
        button.setTextSize(16);
        button.setTextColor(color);
        button.setText(text);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the listener runs; the listener gets this
                // AlertView and the position fixed when the button was created.
                dismiss();
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(AlertView.this, position);
                }
            }
        });
        return button;
    }

    /**
     * Returns this so the call can be chained before show(); false also stops the back key from
     * closing the dialog.
     */
    public AlertView setCancelable(boolean isCancelable) {
        dialog.setCancelable(isCancelable);
        return this;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
