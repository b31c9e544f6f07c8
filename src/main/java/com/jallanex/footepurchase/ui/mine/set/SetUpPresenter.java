/*
 * Fetches the two settings texts and handles logging out for SetUpActivity. A reply to either
 * request is parsed as an AgreementBean and handed to showAgreement, with a fixed title chosen by
 * the tag. Failures show the server message and then let the view close its progress indicator.
 */
package com.jallanex.footepurchase.ui.mine.set;

import android.widget.Toast;

import com.jallanex.footepurchase.MyApp;
import com.jallanex.footepurchase.http.NetBaseStatus;
import com.jallanex.footepurchase.http.RequestManagerImpl;
import com.jallanex.footepurchase.ui.public_class.bean.AgreementBean;
import com.jallanex.footepurchase.ui.public_class.event.UserRefreshEvent;
import com.jallanex.footepurchase.utile.LocalDao;

import org.greenrobot.eventbus.EventBus;

/**
 * Tags: 101 is "关于我们", 102 "服务条款". Both replies are an AgreementBean.
 */
public class SetUpPresenter extends SetUpContract.Presenter implements RequestManagerImpl {

    public void getAboutUs() {
        httpHelp.getAboutUs(101, this);
    }

    public void getAboutXy() {
        httpHelp.getAboutXy(102, this);
    }

    /**
     * 退出登录：删除保存的用户，通知各页面刷新，回到我的页面
     */
    public void signOut() {
        // Storage and the sign-in flag are cleared before the event is posted, so anything
        // reacting to it already sees the user as signed out.
        new LocalDao(mContext).remove(LocalDao.KEY_USER_CACHE);
        MyApp.isSignIn = false;
        EventBus.getDefault().post(new UserRefreshEvent());
        mActivity.finish();
    }

    @Override
    public void onSuccess(String result, String response, int number) {
        // The reply is parsed before the tag is checked, so a reply for any other tag is parsed
        // and then dropped.
        AgreementBean agreementBean = AgreementBean.objectFromData(result);
        if (number == 101) {
            mReference.get().showAgreement("关于我们", agreementBean.getArticle_content());
        } else if (number == 102) {
            mReference.get().showAgreement("服务条款", agreementBean.getArticle_content());
        }
    }

    @Override
    public void onFail(NetBaseStatus netBaseStatus, int number) {
        Toast.makeText(mContext, netBaseStatus.getMsg(), Toast.LENGTH_SHORT).show();
        mReference.get().onFail(netBaseStatus);
    }
}
