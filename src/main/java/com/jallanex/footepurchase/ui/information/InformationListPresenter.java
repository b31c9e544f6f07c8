/*
 * Requests one page of a category's articles under request code 102 and parses the JSON reply into
 * InformationListBean items for the view. A failure with that code is passed to the view's onFail,
 * and a toast shows the error message.
 */
package com.jallanex.footepurchase.ui.information;

import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jallanex.footepurchase.http.NetBaseStatus;
import com.jallanex.footepurchase.http.RequestManagerImpl;
import com.jallanex.footepurchase.ui.information.bean.InformationListBean;

import java.util.ArrayList;
import java.util.List;

public class InformationListPresenter extends InformationListContract.Presenter implements RequestManagerImpl {


    /**
     * 资讯列表
     */
    public void getArticleList(final String id, final int page) {

        // The page goes out as text. Code 102 lets the callbacks pick out this request.
        httpHelp.getArticleList(102, id,""+page,this);
    }



    @Override
    public void onSuccess(String data, String message, int requestCode) {
        if (requestCode==102){
            List<InformationListBean> list = new Gson().fromJson(data, new TypeToken<ArrayList<InformationListBean>>() {
            }.getType());
            // Gson returns null for an empty reply, and getActivityList accepts null.
            mReference.get().getActivityList(list);
        }

    }

    @Override
    public void onFail(NetBaseStatus errorStatus, int requestCode) {
        if (requestCode==102){
            mReference.get().onFail(errorStatus);
        }
        // The toast shows for every request code, after the view has been told.
        Toast.makeText(mContext, errorStatus.getMsg(), Toast.LENGTH_SHORT).show();
    }
}
