/*
 * Sends the list screen's four requests, tagging each with a request code from 101 to 104, and
 * routes every reply by that code. A list page goes to getMineStudy and pay parameters go to
 * Study_Pay. A successful cancel or delete is posted as an event instead of calling the view. Only
 * list failures are passed to the view, while cancel and delete failures show a toast.
 */
package com.jallanex.footepurchase.ui.mine.my_study;

import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jallanex.footepurchase.http.NetBaseStatus;
import com.jallanex.footepurchase.http.RequestManagerImpl;
import com.jallanex.footepurchase.ui.mine.bean.MineStudyBean;
import com.jallanex.footepurchase.ui.public_class.bean.PayBean;
import com.jallanex.footepurchase.ui.public_class.event.StudyOrderRefreshEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MyStudyListPresenter extends MyStudyListContract.Presenter implements RequestManagerImpl {
    public void getLearnList(int page, String loStatus) {
        // The page size is fixed at 10, which is the threshold MyStudyListFragment uses to detect
        // the last page.
        httpHelp.getLearnList(101,page,10,loStatus,this);
    }
    public void putCancelLearnOrder(String loId){
        httpHelp.putCancelLearnOrder(102,loId,this);

    }
    public void putDelLearnOrder(String loId){
        httpHelp.putDelLearnOrder(103,loId,this);

    }
    public void getStudy_Pay(String order_sn, String PaymentCode) {
        httpHelp.getStudy_Pay(104,order_sn,PaymentCode,this);
    }
    @Override
    public void onSuccess(String s, String msg, int requestCode) {
        if (requestCode == 101) {
            // The reply is parsed as a JSON array into a list of MineStudyBean; the fragment
            // handles an empty or null list as an empty page.
            List<MineStudyBean> mineStudyBeanList = new Gson().fromJson(s, new TypeToken<ArrayList<MineStudyBean>>() {
            }.getType());
            mReference.get().getMineStudy(mineStudyBeanList);
        }else if (requestCode==102||requestCode==103){
            // An event is posted instead of calling the view, so every registered
            // MyStudyListFragment reloads and not only the one that made the request.
            EventBus.getDefault().post(new StudyOrderRefreshEvent());
        }else if (requestCode == 104) {
            PayBean payBean = PayBean.objectFromData(s);
            mReference.get().Study_Pay(payBean);
        }
    }

    @Override
    public void onFail(NetBaseStatus baseStatus, int requestCode) {
        if (requestCode==102||requestCode==103){
            Toast.makeText(mContext,baseStatus.getMsg(),Toast.LENGTH_SHORT).show();
        }else if (requestCode==101){
            mReference.get().onFail(baseStatus);
        }
    }
}
