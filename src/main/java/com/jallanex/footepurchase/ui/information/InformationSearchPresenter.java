/*
 * Loads and saves the article search history and runs paged search requests for the view. History
 * is kept in record, filled by getHistoryData and edited by putStorage, then saved as JSON.
 * Searches read the keyword and category from the view and reply through onSuccess or onFail.
 */
package com.jallanex.footepurchase.ui.information;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jallanex.footepurchase.http.NetBaseStatus;
import com.jallanex.footepurchase.http.RequestManagerImpl;
import com.jallanex.footepurchase.ui.information.bean.InformationSearchBean;

import java.util.ArrayList;
import java.util.List;

public class InformationSearchPresenter extends InformationSearchContract.Presenter implements RequestManagerImpl {
    /**
     * Shared by getHistoryData and putStorage; null until history is first loaded.
     */
    private List<String> record;

    public void getHistoryData() {
        record = httpHelp.getNewsHistory();
        mReference.get().getHistoryData(record);
    }

    /**
     * Adds the query at the front, keeping at most 10 entries. With 10 stored, the oldest is
     * dropped first. A query already stored moves to the front.
     */
    public void putStorage(String data) {
        if (record != null) record.remove(data);
        if (record != null && record.size() > 0) {
            if (record.size() < 10) {
                record.add(0, data);
            } else {
                record.remove(record.size() - 1);
                record.add(0, data);
            }
        } else {
            // When there is no list or it is empty, a fresh list holding only this query takes its
            // place.
            record = new ArrayList<>();
            record.add(data);
        }
        httpHelp.saveNewsHistory(new Gson().toJson(removeDuplicateWithOrder(record)));
    }

    /**
     * 资讯搜索
     */
    public void getArticleSearch(int p) {
        // Request code 101 ties this call to the branch in onSuccess; the page number is sent as a
        // string.
        httpHelp.getArticleSearch(101, mReference.get().getName(), mReference.get().getAcId(), p + "", this);
    }

    @Override
    public void onSuccess(String data, String msg, int requestCode) {
        // Responses with any other request code are ignored.
        if (requestCode == 101) {
            List<InformationSearchBean> searchLst = new Gson().fromJson(data, new TypeToken<ArrayList<InformationSearchBean>>() {
            }.getType());
            mReference.get().getInformationSearch(searchLst);
        }
    }

    @Override
    public void onFail(NetBaseStatus reBean, int requestCode) {
        // Failures of every request code go to the view, which uses its own page counter to decide
        // what to roll back.
        mReference.get().onFail(reBean);
    }

}
