/*
 * Loads the online-learning home screen through a fixed chain of requests. The banner response
 * (request code 101) starts the category request (102), and the category response starts the index
 * list request (103), so a caller only needs to call getLearnAdList to load all three. Each
 * response is parsed with Gson or with the bean's own objectFromData and handed to the view held
 * in mReference. The ad-list request (104) is separate from the chain. A failure at any step goes
 * to the same view onFail and stops the chain there.
 */
package com.jallanex.footepurchase.ui.online_learning;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jallanex.footepurchase.R;
import com.jallanex.footepurchase.http.NetBaseStatus;
import com.jallanex.footepurchase.http.RequestManagerImpl;
import com.jallanex.footepurchase.ui.login.bean.UserInfoBean;
import com.jallanex.footepurchase.ui.online_learning.bean.StudyBannerBean;
import com.jallanex.footepurchase.ui.online_learning.bean.StudyBean;
import com.jallanex.footepurchase.ui.online_learning.bean.StudyClassifyBean;
import com.jallanex.footepurchase.ui.shopping.bean.IndexAdListsBean;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class StudyPresenter extends StudyContract.Presenter implements RequestManagerImpl {
    public UserInfoBean getUser() {
        return httpHelp.getUser();
    }

    public void getLearnAdList() {
        httpHelp.getLearnAdList(101, this);
    }

    public void getLearnTypeName() {
        httpHelp.getLearnTypeName(102, this);
    }

    public void getLearnIndexList() {
        httpHelp.getLearnIndexList(103, this);
    }

    public void getIndexAdLists() {
        httpHelp.getIndexAdLists(104, this);
    }

    @Override
    public void onSuccess(String data, String info, int requestCode) {
        Gson gson = new Gson();
        // The category request is sent before the view receives the banners, so it is already in
        // flight while the banners are drawn.
        if (requestCode == 101) {
            Type listType = new TypeToken<ArrayList<StudyBannerBean>>() {
            }.getType();
            List<StudyBannerBean> banner = gson.fromJson(data, listType);
            getLearnTypeName();
            mReference.get().getBanner(banner);
        } else if (requestCode == 102) {
            Type listType = new TypeToken<ArrayList<StudyClassifyBean>>() {
            }.getType();
            List<StudyClassifyBean> classifyBeans = new ArrayList<>();
            // A fixed category with id "999" and a local icon is always put first, so the view
            // gets at least one category even when the parsed server list is null.
            StudyClassifyBean studyClassifyBean = new StudyClassifyBean();
            studyClassifyBean.setLc_id("999");
            studyClassifyBean.setLc_name("精选");
            studyClassifyBean.setLc_img_int(R.mipmap.icon_study_selected);
            classifyBeans.add(studyClassifyBean);
            List<StudyClassifyBean> parsed = gson.fromJson(data, listType);
            if (parsed != null) {
                classifyBeans.addAll(parsed);
            }
            // The index list is requested only after the categories arrive, which makes this the
            // last step of the chain.
            getLearnIndexList();
            mReference.get().getStudyClassify(classifyBeans);
        } else if (requestCode == 103) {
            StudyBean studyBean = StudyBean.objectFromData(data);
            // Unlike the other branches, a null parse result is dropped here and the view is not
            // called.
            if (studyBean != null) {
                mReference.get().getStudyInfo(studyBean);
            }
        } else if (requestCode == 104) {
            IndexAdListsBean indexAdListsBean = IndexAdListsBean.objectFromData(data);
            mReference.get().getIndexAdLists(indexAdListsBean);
        }
    }

    @Override
    public void onFail(NetBaseStatus netBaseStatus, int requestCode) {
        // The request code is not passed on, so the view cannot tell which step of the chain
        // failed.
        mReference.get().onFail(netBaseStatus);
    }

}
