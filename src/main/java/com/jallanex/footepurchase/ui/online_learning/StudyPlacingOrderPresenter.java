/*
 * Runs the order requests for StudyPlacingOrderActivity and tags each one with a request code that
 * onSuccess switches on. The preorder reply (101) is passed to the view and then triggers the
 * payment-type request (102). Settlement saves the order (103), and an order that is not free goes
 * on to fetch payment parameters (104). submissionBean carries the saved order from the 103 reply
 * to the 104 reply.
 */
package com.jallanex.footepurchase.ui.online_learning;

import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jallanex.footepurchase.http.NetBaseStatus;
import com.jallanex.footepurchase.http.RequestManagerImpl;
import com.jallanex.footepurchase.ui.login.SetUpSuccessfullyActivity;
import com.jallanex.footepurchase.ui.online_learning.bean.StudyPlacingOrderBean;
import com.jallanex.footepurchase.ui.public_class.bean.PayBean;
import com.jallanex.footepurchase.ui.public_class.bean.PayTypeBean;
import com.jallanex.footepurchase.ui.public_class.event.StudyEvent;
import com.jallanex.footepurchase.ui.shopping_cart.baen.SubmissionBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class StudyPlacingOrderPresenter extends StudyPlacingOrderContract.Presenter implements RequestManagerImpl {


    /**
     * The reply comes back in onSuccess under code 101.
     */
    public void putLearnPreorder(String id) {
        httpHelp.putLearnPreorder(101,id, this);

    }

    public void getPayTypeList() {
        httpHelp.getPayTypeList(102,this);

    }

    public void putStudySaveOrder(String id,String paymentCode,String voucher_id,int points) {
        httpHelp.putStudySaveOrder(103,id,paymentCode,voucher_id,points, this);

    }
    public void getStudy_Pay(String pay_sn,String paymentCode) {
        httpHelp.getStudy_Pay(104,pay_sn,paymentCode, this);

    }

    @Override
    public void onSuccess(String result, String msg, int requestCode) {
        if (requestCode == 101) {
            StudyPlacingOrderBean studyPlacingOrderBean = StudyPlacingOrderBean.objectFromData(result);
            mReference.get().getStudyPlacingOrder(studyPlacingOrderBean);
            // Payment types are requested only after the preorder data has reached the view.
            getPayTypeList();
        } else if (102 == requestCode) {
            List<PayTypeBean> list = new Gson().fromJson(result, new TypeToken<ArrayList<PayTypeBean>>(){}.getType());
            mReference.get().getPayType(list);
        } else if (requestCode == 103) {
                // Kept for the 104 reply, which needs its payment code.
                submissionBean = SubmissionBean.objectFromData(result);
                if (submissionBean != null) {
                    // An order amount equal to the exact string "0.00" needs no payment: the
                    // success screen opens, a StudyEvent is posted and the activity finishes. Any
                    // other string, including another way of writing zero, goes on to fetch
                    // payment parameters.
                    if ("0.00".equals(submissionBean.getOrder_amount())) {
                        SetUpSuccessfullyActivity.startActivity(mContext, "报名成功", "确定", false, 1);
                        EventBus.getDefault().post(new StudyEvent());
                        mActivity.finish();
                    } else {
                        getStudy_Pay(submissionBean.getPay_sn(),submissionBean.getPayment_code());
                    }
                }


        } else if (requestCode == 104) {
            // With no saved order the reply is dropped.
            if(submissionBean == null)return;
            PayBean payBean = PayBean.objectFromData(result);
            mReference.get().getPay(submissionBean.getPayment_code(),payBean);
        }

    }

    private SubmissionBean submissionBean;

    @Override
    public void onFail(NetBaseStatus netBaseBean, int requestCode) {
        // The view closes its progress, and the server message is shown here as a toast.
        mReference.get().onFail(netBaseBean);
        Toast.makeText(mContext, netBaseBean.getMsg(), Toast.LENGTH_SHORT).show();
    }
}
