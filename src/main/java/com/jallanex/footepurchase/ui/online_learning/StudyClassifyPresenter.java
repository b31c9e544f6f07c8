/*
 * Sends the classify screen's two requests through httpHelp and dispatches the replies by id in
 * one onSuccess: 101 for the category list and 102 for a search page. Each reply is parsed with
 * Gson and handed to the view through mReference. Every failure, whatever its id, goes to the
 * view's onFail.
 */
package com.jallanex.footepurchase.ui.online_learning;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jallanex.footepurchase.R;
import com.jallanex.footepurchase.http.NetBaseStatus;
import com.jallanex.footepurchase.http.RequestManagerImpl;
import com.jallanex.footepurchase.ui.login.bean.UserInfoBean;
import com.jallanex.footepurchase.ui.online_learning.bean.StudyClassifyBean;
import com.jallanex.footepurchase.ui.online_learning.bean.StudySearchBean;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class StudyClassifyPresenter extends StudyClassifyContract.Presenter implements RequestManagerImpl {
    public void getLearnTypeName() {
        httpHelp.getLearnTypeName(101,this);
    }

    public void getLearnSearch(int mPage) {
        // The keyword is read from the view at call time, and the page number is sent as a decimal
        // string; for example, page 2 becomes "2".
        httpHelp.getLearnSearch(102,mReference.get().getName(),mPage+"",this);
    }

    public UserInfoBean getUser() {
        return httpHelp.getUser();
    }

    @Override
    public void onSuccess(String json, String msg, int id) {
        if(id==101){
            Gson gson = new Gson();
            Type type = new TypeToken<ArrayList<StudyClassifyBean>>() {}.getType();
            List<StudyClassifyBean> list=new ArrayList<>();

            // A local category with id "999", name 精选 and a bundled icon is always placed first,
            // followed by the parsed categories. A null parse leaves only this entry.
            StudyClassifyBean jingxuan = new StudyClassifyBean();
            jingxuan.setLc_id("999");
            jingxuan.setLc_name("精选");
            jingxuan.setLc_img_int(R.mipmap.icon_study_selected);
            list.add(jingxuan);

            Collection<? extends StudyClassifyBean> parsed = gson.fromJson(json, type);
            if (parsed != null) {
                list.addAll(parsed);
            }
            mReference.get().getStudyClassify(list);
        }else if(id==102){
            Gson gson = new Gson();
            Type type = new TypeToken<ArrayList<StudySearchBean>>() {}.getType();
            // The parsed list may be null, and the view treats that as an empty page.
            List<StudySearchBean> list = gson.fromJson(json, type);
            mReference.get().getStudySearchList(list);
        }

    }

    @Override
    public void onFail(NetBaseStatus employ, int id) {
        mReference.get().onFail(employ);
    }
}
