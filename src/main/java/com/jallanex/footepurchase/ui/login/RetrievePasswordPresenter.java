/*
 * Validates the recovery screen's input and issues three tagged requests through httpHelp: a code
 * request (101), a phone-and-code check (102) and a password update (103). onSuccess starts the
 * countdown for 101 and hands the user id from the 102 reply to the view. For 103 it opens the
 * success screen and finishes the activity, while onFail toasts the message and lets the view hide
 * its progress.
 */
package com.jallanex.footepurchase.ui.login;

import android.text.TextUtils;
import android.widget.Toast;

import com.jallanex.footepurchase.http.NetBaseStatus;
import com.jallanex.footepurchase.http.RequestManagerImpl;

import org.json.JSONException;
import org.json.JSONObject;

public class RetrievePasswordPresenter extends RetrievePasswordContract.Presenter implements RequestManagerImpl {

    public void getCode() {
        if (TextUtils.isEmpty(mReference.get().getPhone())) {
            Toast.makeText(mContext, "请输入手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        if (mReference.get().getPhone().length() != 11) {
            Toast.makeText(mContext, "请输入正确格式的手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        httpHelp.getCode(101, mReference.get().getPhone(), 3, this);
    }

    public void retrievePwd() {
        if (TextUtils.isEmpty(mReference.get().getPhone())) {
            Toast.makeText(mContext, "请输入手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        if (mReference.get().getPhone().length() != 11) {
            Toast.makeText(mContext, "请输入正确格式的手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(mReference.get().getCode())) {
            Toast.makeText(mContext, "请输入验证码", Toast.LENGTH_SHORT).show();
            return;
        }
        mReference.get().showPupo();
        httpHelp.retrievePwd(102, mReference.get().getPhone(), mReference.get().getCode(), this);

    }

    /**
     * Runs in the view's second phase, where getPhone and getCode return the new password and its
     * repeat because the activity reuses those two fields.
     */
    public void updatePwd(String uid) {
        if (TextUtils.isEmpty(mReference.get().getPhone())) {
            Toast.makeText(mContext, "请输入新密码", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(mReference.get().getCode())) {
            Toast.makeText(mContext, "请再次输入密码", Toast.LENGTH_SHORT).show();
            return;
        }
        // For example, "abc123" and "abc124" stop here; only equal entries reach the request.
        if (!mReference.get().getPhone().equals(mReference.get().getCode())) {
            Toast.makeText(mContext, "两次输入密码不一致", Toast.LENGTH_SHORT).show();
            return;
        }
        mReference.get().showPupo();
        // The repeat value is sent, which equals the first entry after the check above.
        httpHelp.updatePwd(103, uid, mReference.get().getCode(), this);
    }

    @Override
    public void onSuccess(String result, String response, int number) {
        if (number == 101) {
            mReference.get().startDown();
            Toast.makeText(mContext, "发送成功", Toast.LENGTH_SHORT).show();
        } else if (number == 102) {
            try {
                // The reply is parsed as a JSON object; a missing userid key throws, the error is
                // printed, and the view stays in its verification phase.
                JSONObject jsonObject = new JSONObject(result);
                String userid = jsonObject.getString("userid");
                if (!TextUtils.isEmpty(userid))
                    mReference.get().getUid(userid);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (103 == number) {

            // False hides the tips, and this button label does not match the one
            // SetUpSuccessfullyActivity checks, so its button only finishes that screen.
            SetUpSuccessfullyActivity.startActivity(mActivity, "恭喜您，密码设置成功", "前往登录", false, 1);
            mActivity.finish();
        }
    }

    @Override
    public void onFail(NetBaseStatus netBaseStatus, int number) {
        Toast.makeText(mContext, netBaseStatus.getMsg(), Toast.LENGTH_SHORT).show();
        // Lets the view close the progress shown by showPupo.
        mReference.get().onFail(netBaseStatus);
    }
}
