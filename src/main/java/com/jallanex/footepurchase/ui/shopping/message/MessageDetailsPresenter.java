/*
 * Requests one message's details and passes the parsed bean to the view; a failure only shows a
 * toast with the status message.
 */
package com.jallanex.footepurchase.ui.shopping.message;

import android.widget.Toast;

import com.jallanex.footepurchase.http.NetBaseStatus;
import com.jallanex.footepurchase.http.RequestManagerImpl;
import com.jallanex.footepurchase.ui.shopping.bean.MessageDetailsBean;

public class MessageDetailsPresenter extends MessageDetailsContract.Presenter implements RequestManagerImpl {
    @Override
    public void onSuccess(String result, String resultMSG, int requestCode) {
        switch (requestCode) {
            // 101 tags the request sent by getMsgDetail, so only that response is parsed, and
            // responses with other codes are ignored.
            case 101:
                MessageDetailsBean details = MessageDetailsBean.objectFromData(result);
                mReference.get().getMessageDetails(details);
                break;
        }
    }

    @Override
    public void onFail(NetBaseStatus status, int requestCode) {
        Toast.makeText(mContext, status.getMsg(), Toast.LENGTH_SHORT).show();
    }

    public void getMsgDetail(String msid) {
        httpHelp.getMsgDetail(101, msid, this);
    }
}
