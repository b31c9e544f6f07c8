/*
 * Keeps the course search history and sends course search requests for the search view.
 * getHistoryData loads the stored history into record and shows it. putStorage puts each new term
 * at the front, keeps at most 10 entries, and saves the list as JSON after passing it through
 * removeDuplicateWithOrder. getLearnSearch sends the view's current term with a page number as
 * request 101, and the parsed list is handed back to the view.
 */
package com.jallanex.footepurchase.ui.online_learning;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jallanex.footepurchase.http.NetBaseStatus;
import com.jallanex.footepurchase.http.RequestManagerImpl;
import com.jallanex.footepurchase.ui.login.bean.UserInfoBean;
import com.jallanex.footepurchase.ui.online_learning.bean.StudySearchBean;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class StudySearchPresenter extends StudySearchContract.Presenter implements RequestManagerImpl {
    /**
     * History, newest first. It is null until getHistoryData runs, in which case putStorage starts
     * a new list holding only the new term.
     */
    private List<String> record;

    /**
     * 获取缓存数据
     */
    public void getHistoryData() {
        record = httpHelp.getStudy();
        mReference.get().getHistoryData(record);
    }

    /**
     * 保存到缓存中
     */
    public void putStorage(String name) {
        if (record != null && record.size() > 0) {
            // Example: with 10 entries, the last (oldest) entry is removed and the new term goes
            // to the front, so the list stays at 10.
            if (record.size() < 10) {
                record.add(0, name);
            } else {
                record.remove(record.size() - 1);
                record.add(0, name);
            }
        } else {
            record = new ArrayList<>();
            record.add(name);
        }
        // The saved JSON is built from the result of removeDuplicateWithOrder; the next
        // getHistoryData reloads record from storage.
        httpHelp.saveStudy(new Gson().toJson(removeDuplicateWithOrder(record)));
    }

    public UserInfoBean getUser() {
        return httpHelp.getUser();
    }
    /**
     * 获取在线课程搜索
     */
    public void getLearnSearch(int page) {
        // The term comes from the view at the moment of the call, and the page number is sent as a
        // string.
        httpHelp.getLearnSearch(101, mReference.get().getName(), page + "", this);
    }

    @Override
    public void onSuccess(String data, String info, int requestCode) {
        Gson gson = new Gson();
        if (requestCode == 101) {
            Type listType = new TypeToken<ArrayList<StudySearchBean>>() {}.getType();
            List<StudySearchBean> studySearchBeans = gson.fromJson(data, listType);
            // The list goes to the view unchanged; the view treats null or empty as no results for
            // that page.
            mReference.get().getStudySearchList(studySearchBeans);
        }
    }

    @Override
    public void onFail(NetBaseStatus netBaseStatus, int requestCode) {
        // The request code is not passed on, so the view decides what to roll back by its own
        // state.
        mReference.get().onFail(netBaseStatus);
    }
}
