/*
 * Checks the three password fields from the view and, only if every check passes, sends the
 * current and new password through httpHelp under request code 101. Replies come back through
 * RequestManagerImpl. A success with code 101 shows a toast and opens MainActivity with jump_id
 * "5", and any failure shows the status message.
 */
package com.jallanex.footepurchase.ui.mine.account;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.jallanex.footepurchase.http.NetBaseStatus;
import com.jallanex.footepurchase.http.RequestManagerImpl;
import com.jallanex.footepurchase.ui.main.MainActivity;

public class ChangePasswordPresenter extends ChangePasswordContract.Presenter implements RequestManagerImpl {

    /**
     * The checks run in this order and stop at the first failure with a toast: current empty, new
     * empty, new under six characters, repeat empty, repeat under six, repeat differing from new.
     * For example, new "abc123" with repeat "abc124" passes both length checks and stops at the
     * mismatch.
     */
    public void putUpdatePwd() {
        if (TextUtils.isEmpty(mReference.get().getPass())) {
            Toast.makeText(mContext, "请输入原密码", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(mReference.get().getNewPass())) {
            Toast.makeText(mContext, "请输入新密码", Toast.LENGTH_SHORT).show();
            return;
        }
        if (mReference.get().getNewPass().length()<6) {
            Toast.makeText(mContext, "密码不得小于六位", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(mReference.get().getAgainNewPass())) {
            Toast.makeText(mContext, "请重复新密码", Toast.LENGTH_SHORT).show();
            return;
        }
        if (mReference.get().getAgainNewPass().length()<6) {
            Toast.makeText(mContext, "密码不得小于六位", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!mReference.get().getAgainNewPass().equals(mReference.get().getNewPass())) {
            Toast.makeText(mContext, "两次输入密码不一致", Toast.LENGTH_SHORT).show();
            return;
        }
        // Code 101 is what onSuccess compares against to recognise this request.
        httpHelp.putUpdatePwd(101, mReference.get().getPass(), mReference.get().getNewPass(), this);
    }

    @Override
    public void onSuccess(String result, String timestamp, int updataType) {
        if (101==updataType) {
            Toast.makeText(mContext, "修改成功", Toast.LENGTH_SHORT).show();
            mActivity.startActivity(new Intent(mActivity, MainActivity.class).putExtra("jump_id","5"));
        }
    }

    @Override
    public void onFail(NetBaseStatus status, int updataType) {
        // Shown for a failure of any request code, not only 101.
        Toast.makeText(mContext, status.getMsg(), Toast.LENGTH_SHORT).show();
    }
}
