/*
 * Fetches hot terms and goods suggestions through httpHelp, and onSuccess routes each JSON reply
 * by its request code to the matching view callback. Search history is kept in record.
 * getHistoryData loads it synchronously from httpHelp and hands it straight to the view.
 * putStorage updates record and saves it as JSON. If putStorage runs while record is still null,
 * it starts a one-item list and saves that in place of the stored history.
 */
package com.jallanex.footepurchase.ui.goods_search_list;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jallanex.footepurchase.http.NetBaseStatus;
import com.jallanex.footepurchase.http.RequestManagerImpl;
import com.jallanex.footepurchase.ui.goods_search_list.bean.ShopSearchBean;
import com.jallanex.footepurchase.ui.shopping.bean.SearchBean;
import com.jallanex.footepurchase.utile.GsonUtil;

import java.util.ArrayList;
import java.util.List;

public class ShopSearchPresenter extends ShopSearchContract.Presenter implements RequestManagerImpl {

    /**
     * 获取搜索热词
     */
    public void getSearchHotInfo() {
        httpHelp.getSearchHotInfo(101, this);
    }

    public void getGoodsSearch(String keyWord) {
        httpHelp.getGoodsSearch(102, keyWord, this);
    }

    private List<String> record;

    /**
     * 获取历史搜索数据
     */
    public void getHistoryData() {
        record = httpHelp.getRecord();
        mReference.get().getHistoryData(record);
    }

    /**
     * 存储历史搜索关键字
     */
    public void putStorage(String keyword) {
        // The history is capped at ten entries, newest first. With 3 entries a new keyword makes
        // 4; with 10 the last is dropped and the new one goes in front, so the count stays 10. A
        // null or empty record starts a one-item list.
        if (record != null && record.size() > 0) {
            if (record.size() < 10) {
                record.add(0, keyword);
            } else {
                record.remove(record.size() - 1);
                record.add(0, keyword);
            }
        } else {
            record = new ArrayList<>();
            record.add(keyword);
        }
        // The list passes through removeDuplicateWithOrder before Gson turns it into the JSON that
        // saveRecord stores.
        httpHelp.saveRecord(new Gson().toJson(removeDuplicateWithOrder(record)));

    }

    public void mEmpty() {
        // Clears the stored history by saving null.
        httpHelp.saveRecord(null);
    }

    @Override
    public void onSuccess(String json, String message, int requestCode) {
        if (requestCode == 101) {
            Gson gson = new Gson();
            List<ShopSearchBean> data = gson.fromJson(json, new TypeToken<ArrayList<ShopSearchBean>>() {
            }.getType());
            // An empty or null hot-term list leaves the view's list untouched.
            if (data != null && data.size() > 0) {
                mReference.get().getSearch(data);
            }
        } else if (requestCode == 102) {
            ArrayList<SearchBean.ResultBean> datas = GsonUtil.getBeans(json, SearchBean.ResultBean.class);
            // The parsed list is passed on even if null or empty; the view hides its suggestions
            // in that case.
            mReference.get().getGoodsSearch(datas);
        }
    }

    @Override
    public void onFail(NetBaseStatus netBaseStatus, int requestCode) {

    }
}
