/*
 * Requests one page of courses for the view's current category and passes the parsed list back to
 * the view. The request and its callback are matched by task id 101, and both callbacks reach the
 * view through mReference. The user lookup lets the view decide between ordering and logging in.
 */
package com.jallanex.footepurchase.ui.online_learning.fragment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jallanex.footepurchase.http.NetBaseStatus;
import com.jallanex.footepurchase.http.RequestManagerImpl;
import com.jallanex.footepurchase.ui.login.bean.UserInfoBean;
import com.jallanex.footepurchase.ui.online_learning.bean.StudySearchBean;

import java.util.ArrayList;
import java.util.List;

public class StudySearchFPresenter extends StudySearchFContract.Presenter implements RequestManagerImpl{

    public UserInfoBean getUser(){
       return httpHelp.getUser();
    }

    public void getLearnList(int page){
        // Task id 101 tags this request so onSuccess knows how to parse the reply; the page number
        // goes out as text, so page 2 is sent as "2".
        httpHelp.getLearnList(101,mReference.get().getLcId(),page+"",this);
    }

    @Override
    public void onSuccess(String response, String status, int taskId) {
        switch (taskId){
            case 101:
                // The anonymous TypeToken keeps the generic element type, so Gson builds
                // StudySearchBean items rather than untyped maps.
                List<StudySearchBean> bean=new Gson().fromJson(response,new TypeToken<ArrayList<StudySearchBean>>(){}.getType());
                mReference.get().getStudySearch(bean);
                break;
            default:break;
        }
    }

    @Override
    public void onFail(NetBaseStatus baseStatus, int taskId) {
        // Failures for any task id go straight to the view, which handles the page rollback.
        mReference.get().onFail(baseStatus);
    }
}
