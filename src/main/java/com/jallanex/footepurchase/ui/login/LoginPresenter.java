/*
 * Checks the login form that the view supplies, sends one of three tagged requests, and handles
 * their results through one shared callback. getCode needs a non-empty, 11-character phone number
 * before it asks for an SMS code. login checks the fields that isCodeLogin selects, shows the
 * popup, and then sends a phone login or a password login. onSuccess branches on the tag; a
 * successful login stores the user, sets the global sign-in flag, posts two events and closes the
 * screen.
 */
package com.jallanex.footepurchase.ui.login;

import android.text.TextUtils;
import android.widget.Toast;

import com.jallanex.footepurchase.MyApp;
import com.jallanex.footepurchase.http.NetBaseStatus;
import com.jallanex.footepurchase.http.RequestManagerImpl;
import com.jallanex.footepurchase.ui.login.bean.UserInfoBean;
import com.jallanex.footepurchase.ui.public_class.event.SignInEvent;
import com.jallanex.footepurchase.ui.public_class.event.UserRefreshEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Tags: 100 is the SMS code request, 101 the password login, 102 the SMS login. Both logins end
 * in the same branch of onSuccess.
 */
public class LoginPresenter extends LoginContract.Presenter implements RequestManagerImpl {

    /**
     * 获取登录验证码
     */
    public void getCode() {
        // Each check returns right after its toast, so only the first failing rule is shown and no
        // request is sent.
        if (TextUtils.isEmpty(mReference.get().getName())) {
            Toast.makeText(mContext, "请输入手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        // Only the length is checked, so a 10- or 12-character entry is rejected here.
        if (mReference.get().getName().length() != 11) {
            Toast.makeText(mContext, "请输入正确格式的手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        // The third argument is 2 for login, 1 at registration and 3 for a reset.
        httpHelp.getCode(100, mReference.get().getName(), 2, this);
    }

    public void login() {
        if (mReference.get().isCodeLogin()) {
            if (TextUtils.isEmpty(mReference.get().getName())) {
                Toast.makeText(mContext, "请输入手机号", Toast.LENGTH_SHORT).show();
                return;
            }
            if (mReference.get().getName().length() != 11) {
                Toast.makeText(mContext, "请输入正确格式的手机号", Toast.LENGTH_SHORT).show();
                return;
            }
            if (TextUtils.isEmpty(mReference.get().getPass())) {
                Toast.makeText(mContext, "请输入验证码", Toast.LENGTH_SHORT).show();
                return;
            }
            // The popup is shown only once every check has passed, so a rejected form never shows
            // it.
            mReference.get().showPupo();
            httpHelp.loginPhone(102, mReference.get().getName(), mReference.get().getPass(), this);
        } else {
            if (TextUtils.isEmpty(mReference.get().getName())) {
                Toast.makeText(mContext, "请输入账号", Toast.LENGTH_SHORT).show();
                return;
            }
            if (TextUtils.isEmpty(mReference.get().getPass())) {
                Toast.makeText(mContext, "请输入密码", Toast.LENGTH_SHORT).show();
                return;
            }
            mReference.get().showPupo();
            httpHelp.login(101, mReference.get().getName(), mReference.get().getPass(), this);
        }
    }

    @Override
    public void onSuccess(String result, String response, int number) {
        if (number == 100) {
            // The countdown starts only after the server accepts the request, so a failed send
            // leaves the button usable.
            mReference.get().startDown();
            Toast.makeText(mContext, "发送成功", Toast.LENGTH_SHORT).show();
        } else if (number == 101 || number == 102) {
            // The stored user is what every later request reads its userid from.
            UserInfoBean userInfoBean = UserInfoBean.objectFromData(result);
            httpHelp.saveUser(userInfoBean);
            // The flag is set before the events are posted, so code that runs after the posts sees
            // the signed-in state.
            MyApp.isSignIn = true;
            // Screens showing prices redraw on SignInEvent; the user headers reload on
            // UserRefreshEvent.
            EventBus.getDefault().post(new SignInEvent());
            EventBus.getDefault().post(new UserRefreshEvent());
            Toast.makeText(mContext, "登录成功", Toast.LENGTH_SHORT).show();
            mActivity.finish();
        }
    }

    @Override
    public void onFail(NetBaseStatus netBaseStatus, int number) {
        // All three tags fail the same way: the server's message is shown as a toast, and the
        // status is passed to the view.
        Toast.makeText(mContext, netBaseStatus.getMsg(), Toast.LENGTH_SHORT).show();
        mReference.get().onFail(netBaseStatus);
    }
}
