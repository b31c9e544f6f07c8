/*
 * A bottom sheet that lists the given names and closes after any choice. The layout, adapter and
 * click wiring are set up in onCreate, so the names list is read on the first show. The dialog
 * handles both the cancel button and item taps itself, then forwards them to the caller's
 * listeners.
 */
package com.jallanex.footepurchase.utile;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.jallanex.footepurchase.R;

import java.util.List;

/**
 * 底部弹出的选择列表，最下面是取消按钮；选中一项后关闭
 */
public class SelectDialog extends Dialog implements View.OnClickListener, AdapterView.OnItemClickListener {

    private final Activity mActivity;
    /**
     * Called without a null check, so a listener must always be passed; the cancel listener may be
     * null.
     */
    private final SelectDialogListener mListener;
    private final SelectDialogCancelListener mCancelListener;
    private final List<String> mName;

    public SelectDialog(Activity activity, int theme, SelectDialogListener listener,
                        SelectDialogCancelListener cancelListener, List<String> names) {
        super(activity, theme);
        mActivity = activity;
        mListener = listener;
        mCancelListener = cancelListener;
        mName = names;
        // A touch outside dismisses the dialog without calling the cancel listener; only the
        // cancel button triggers that listener.
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_dialog_select);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wl);

        ListView dialogList = findViewById(R.id.dialog_list);
        TextView btnCancel = findViewById(R.id.mBtn_Cancel);
        btnCancel.setOnClickListener(this);
        // Each name becomes the text of the dialog_item_button view inside one view_dialog_item
        // row.
        dialogList.setAdapter(new ArrayAdapter<>(mActivity, R.layout.view_dialog_item, R.id.dialog_item_button, mName));
        dialogList.setOnItemClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (mCancelListener != null) {
            mCancelListener.onCancelClick(v);
        }
        dismiss();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The listener runs before dismiss and gets the position in the names list.
        mListener.onItemClick(parent, view, position, id);
        dismiss();
    }

    public interface SelectDialogListener {
        void onItemClick(AdapterView<?> parent, View view, int position, long id);
    }

    public interface SelectDialogCancelListener {
        void onCancelClick(View v);
    }
}
