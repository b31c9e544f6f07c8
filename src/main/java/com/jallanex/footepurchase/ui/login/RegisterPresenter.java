/*
 * Validates the merchant registration form read from the view held by mReference and sends two
 * kinds of request through httpHelp, tagging each with a number that the shared callbacks switch
 * on. getCode checks the phone and requests a verification code as request 100. putRegister checks
 * every field in a fixed order, shows the view's popup and submits the form as request 101.
 * onSuccess starts the view's countdown for 100, or opens the success screen and finishes the
 * activity for 101, while onFail closes the popup and toasts the server message.
 */
package com.jallanex.footepurchase.ui.login;

import android.text.TextUtils;
import android.widget.Toast;

import com.jallanex.footepurchase.http.NetBaseStatus;
import com.jallanex.footepurchase.http.RequestManagerImpl;

import java.util.HashMap;
import java.util.Map;

public class RegisterPresenter extends RegisterContract.Presenter implements RequestManagerImpl {

    /**
     * Requests a verification code for the phone typed in the view; a blank number, or one whose
     * length is not exactly 11, stops with a toast before any request is made.
     */
    public void getCode() {
        if (TextUtils.isEmpty(mReference.get().getNumber())) {
            Toast.makeText(mContext, "请输入手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        // Only the character count is tested, so "1380013800" (10 characters) is rejected while
        // any 11-character string passes.
        if (mReference.get().getNumber().length() != 11) {
            Toast.makeText(mContext, "请输入正确格式的手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        httpHelp.getCode(100, mReference.get().getNumber(), 1, this);
    }

    public void putRegister() {
        // The inviter code goes in first, before any check, so it is sent even when blank; if a
        // later check fails the map is simply dropped.
        Map<String, String> stringStringHashMap = new HashMap<>();
        stringStringHashMap.put("inviter_code", mReference.get().getInvitation());
        // Checks run top to bottom and the first failure toasts and returns, so the user sees one
        // message at a time, in this order.
        if (TextUtils.isEmpty(mReference.get().getName())) {
            Toast.makeText(mContext, "请输入用户名", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(mReference.get().getNumber())) {
            Toast.makeText(mContext, "请输入手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        if (mReference.get().getNumber().length() != 11) {
            Toast.makeText(mContext, "请输入正确格式的手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(mReference.get().getCode())) {
            Toast.makeText(mContext, "请输入验证码", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(mReference.get().getPass())) {
            Toast.makeText(mContext, "请输入登录密码", Toast.LENGTH_SHORT).show();
            return;
        }
        // A password of "abc12" (5 characters) is rejected here, while "abc123" passes.
        if (mReference.get().getPass().length() < 6) {
            Toast.makeText(mContext, "密码不得小于六位", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(mReference.get().getPassAgain())) {
            Toast.makeText(mContext, "请重入复输密码", Toast.LENGTH_SHORT).show();
            return;
        }
        if (mReference.get().getPassAgain().length() < 6) {
            Toast.makeText(mContext, "密码不得小于六位", Toast.LENGTH_SHORT).show();
            return;
        }
        // Compared only after both fields are known to be non-empty and at least 6 long, so this
        // is the last password case left to catch.
        if (!mReference.get().getPass().equals(mReference.get().getPassAgain())) {
            Toast.makeText(mContext, "两次输入密码不一致", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(mReference.get().getShopName())) {
            Toast.makeText(mContext, "请输入店名", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(mReference.get().getShopRegion())) {
            Toast.makeText(mContext, "请选择店面地区", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(mReference.get().getShopAddress())) {
            Toast.makeText(mContext, "请输入详细地址", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(mReference.get().getShopkeeperName())) {
            Toast.makeText(mContext, "请输入真实姓名", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(mReference.get().getLicense())) {
            Toast.makeText(mContext, "请选择营业执照", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(mReference.get().getFacade())) {
            Toast.makeText(mContext, "请选择店面门头", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!mReference.get().getIsAgreement()) {
            Toast.makeText(mContext, "请阅读并同意用户协议", Toast.LENGTH_SHORT).show();
            return;
        }
        // The popup appears only once every check has passed; onFail closes it if the request
        // fails.
        mReference.get().showPopup();
        stringStringHashMap.put("username", mReference.get().getName());
        stringStringHashMap.put("phone", mReference.get().getNumber());
        stringStringHashMap.put("code", mReference.get().getCode());
        stringStringHashMap.put("password", mReference.get().getPass());
        // Both the password and its confirmation are sent, under separate keys.
        stringStringHashMap.put("pwd_confirm", mReference.get().getPassAgain());
        stringStringHashMap.put("store_name", mReference.get().getShopName());
        stringStringHashMap.put("area", mReference.get().getShopRegion());
        stringStringHashMap.put("address", mReference.get().getShopAddress());
        stringStringHashMap.put("name", mReference.get().getShopkeeperName());
        stringStringHashMap.put("store_license", mReference.get().getLicense());
        stringStringHashMap.put("store_photo", mReference.get().getFacade());


        // 101 is the tag onSuccess and onFail see, which tells this reply apart from the code
        // request tagged 100.
        httpHelp.putRegister(101, stringStringHashMap, this);
    }

    @Override
    public void onSuccess(String result, String response, int number) {
        if (number == 100) {
            mReference.get().startDown();
            Toast.makeText(mContext, "发送成功", Toast.LENGTH_SHORT).show();
        } else if (101 == number) {
            // Passing true makes the success screen show its tips, and the button label given here
            // is the exact text SetUpSuccessfullyActivity compares against to open MainActivity
            // when the button is tapped.
            SetUpSuccessfullyActivity.startActivity(mContext, "您的注册信息已提交，\n 待平台审核通过后会以短信形式通知您。\n 请您留意手机信息！", "确认并返回首页", true, 1);
            mActivity.finish();
        }
    }

    @Override
    public void onFail(NetBaseStatus netBaseStatus, int number) {
        // Only this path closes the popup; the toast text comes from the failed status.
        if (mReference != null)
            mReference.get().closePopup();
        Toast.makeText(mContext, netBaseStatus.getMsg(), Toast.LENGTH_SHORT).show();
    }
}
