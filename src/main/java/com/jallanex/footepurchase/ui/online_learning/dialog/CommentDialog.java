/*
 * Builds a bottom-anchored, full-width dialog that collects a star rating and a text comment and
 * hands both to a registered listener. The constructor inflates the layout and wires the submit
 * view. The listener from setOnTypeListener is read only when submit is tapped, so it can be set
 * before or after the dialog is shown. showSoftInputFromWindow focuses the text field and asks the
 * input method to show the keyboard.
 */
package com.jallanex.footepurchase.ui.online_learning.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.jallanex.footepurchase.R;
import com.jallanex.footepurchase.view.XLHRatingBar;

public class CommentDialog extends Dialog {

    private Activity mActivity;
    private AddEvaluateListener mAddEvaluateListener;
    /**
     * Kept as a field, unlike the rating bar, because showSoftInputFromWindow needs it after the
     * constructor returns.
     */
    private final EditText ed_comment;


    public CommentDialog(Activity context) {
        super(context, R.style.ActionSheetDialogStyle);
        this.mActivity = context;
        setContentView(R.layout.dialog_comment);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.windowAnimations = R.style.PopUpBottomAnimation;
        lp.width = WindowManager.LayoutParams.FILL_PARENT;
        window.setAttributes(lp);
        final XLHRatingBar ra_total = findViewById(R.id.ra_total);
        ed_comment = findViewById(R.id.ed_comment);
        TextView tv_announce = findViewById(R.id.tv_announce);
        tv_announce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order: a rating of zero or less stops submission first, then an
                // empty or whitespace-only comment. Each case shows a toast and leaves the dialog
                // open.
                if (ra_total.getCountSelected()<=0){
                    Toast.makeText(mActivity, "请选择评分", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(ed_comment.getText().toString().trim())){
                    Toast.makeText(mActivity, "请输入要评论的内容", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (null!=mAddEvaluateListener){
                    // The comment is trimmed and the score is sent as a string, e.g. rating 4 with
                    // "  good " yields ("good", "4"). The dialog closes after a valid submit even
                    // when no listener is set.
                    mAddEvaluateListener.onInputAddEvaluate(ed_comment.getText().toString().trim(),ra_total.getCountSelected()+"");
                }
                dismiss();

            }
        });

    }

    /**
     * 强制键盘弹出
     */
    public void showSoftInputFromWindow() {
        if (null != ed_comment) {
            ed_comment.setFocusable(true);
            ed_comment.setFocusableInTouchMode(true);
            ed_comment.requestFocus();
            InputMethodManager inputMethodManager = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.showSoftInput(ed_comment, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public interface AddEvaluateListener {
        void onInputAddEvaluate(String content, String score);
    }

    public void setOnTypeListener(AddEvaluateListener addEvaluateListener) {
        mAddEvaluateListener = addEvaluateListener;
    }
}
