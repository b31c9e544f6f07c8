/*
 * Drives a study-order screen: each public method sends one order request through httpHelp and
 * names this presenter as the callback, and the answer returns to onSuccess or onFail tagged with
 * the request code it was sent with. Loaded details and payment data are parsed into beans and
 * handed to the view. A successful cancel reloads the details and posts a StudyOrderRefreshEvent;
 * a successful delete posts the same event and closes the activity.
 */
package com.jallanex.footepurchase.ui.mine.my_study;

import android.widget.Toast;

import com.jallanex.footepurchase.http.NetBaseStatus;
import com.jallanex.footepurchase.http.RequestManagerImpl;
import com.jallanex.footepurchase.ui.login.bean.UserInfoBean;
import com.jallanex.footepurchase.ui.public_class.bean.PayBean;
import com.jallanex.footepurchase.ui.public_class.event.StudyOrderRefreshEvent;

import org.greenrobot.eventbus.EventBus;

public class StudyOrderPresenter extends StudyOrderContract.Presenter implements RequestManagerImpl {
    public UserInfoBean getUser() {
        return httpHelp.getUser();
    }

    public void getLearnOrderInfo() {
        // Codes: 101 details, 102 delete, 103 cancel, 104 pay. The order id is read from the view
        // through mReference at call time, so the view must still be referenced.
        httpHelp.getLearnOrderInfo(101,mReference.get().getLoId(),StudyOrderPresenter.this);
    }

    public void putDelLearnOrder() {
        httpHelp.putDelLearnOrder(102,mReference.get().getLoId(),StudyOrderPresenter.this);
    }

    public void putCancelLearnOrder() {
        httpHelp.putCancelLearnOrder(103,mReference.get().getLoId(),StudyOrderPresenter.this);
    }

    public void getStudy_Pay(String loInd, String loPayCode) {
        httpHelp.getStudy_Pay(104,loInd,loPayCode,StudyOrderPresenter.this);
    }

    @Override
    public void onSuccess(String response, String msg, int requesCode) {
        if (requesCode == 101){
            StudyOrderInfoBean bean = StudyOrderInfoBean.objectFromData(response);
            mReference.get().getStudyOrderInfo(bean);
        } else if (requesCode == 103 || requesCode == 105){
            getLearnOrderInfo();
            EventBus.getDefault().post(new StudyOrderRefreshEvent());
        } else if (requesCode == 102){
            EventBus.getDefault().post(new StudyOrderRefreshEvent());
            mReference.get().getActivity().finish();
        }else if (requesCode == 104){
            PayBean bean = PayBean.objectFromData(response);
            mReference.get().Study_Pay(bean);
        }
    }

    @Override
    public void onFail(NetBaseStatus baseStatus, int requesCode) {
        if (requesCode == 102 || requesCode == 103){
            Toast.makeText(mContext, baseStatus.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }
}
