/*
 * Turns the search screen's inputs into network requests and passes the parsed replies back to the
 * view. Each fetch method reads its parameters from the view through mReference at call time and
 * passes this presenter as the callback. onSuccess then parses the reply text according to the
 * request id and calls the matching view method. Search history is read once into record and later
 * updated and saved as JSON, so getHistoryData must run before putStorage.
 */
package com.jallanex.footepurchase.ui.goods_search_list;

import com.google.gson.Gson;
import com.jallanex.footepurchase.http.NetBaseStatus;
import com.jallanex.footepurchase.http.RequestManagerImpl;
import com.jallanex.footepurchase.ui.goods_search_list.bean.GoodsSearchBean;
import com.jallanex.footepurchase.ui.goods_search_list.bean.GoodsSearchShopBean;
import com.jallanex.footepurchase.ui.shop_details.bean.GoodsScreenTitleBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Request ids 101 to 104 pick the branch in onSuccess; a request and its branch must use the
 * same id.
 */
public class GoodsSearchListPresenter extends GoodsSearchListContract.Presenter implements RequestManagerImpl {

    private List<String> record;
    /** Page of the last goods request; a later page (104) answered after a reload to page 1 is dropped. */
    private int goodsPage;

    /**
     * 获取商品筛选列表
     */
    public void getGoodsScreen() {
        httpHelp.getGoodsScreen(101, mReference.get().getGcId(), this);
    }

    /**
     * 获取搜索详细信息
     */
    public void getGoodsList(int page) {
        goodsPage = page;
        // Page 1, or any smaller value, goes out as id 102, and later pages go out as 104. For
        // example, page 3 sends id 104 with page text "3".
        httpHelp.getGoodsList(page > 1 ? 104 : 102, mReference.get().getGcId(), mReference.get().getAId(), mReference.get().getBId(), mReference.get().getKeyword(),
                mReference.get().getPriceFrom(), mReference.get().getPriceTo(), mReference.get().getSort(), mReference.get().getOrder(), mReference.get().getAvailable(),
                page + "", mReference.get().getType(), this);
    }

    /**
     * 店铺搜索列表
     */
    public void getStoreList(int page) {
        // Every shop page, first or later, answers under id 103 and is passed to the view without
        // any page check.
        httpHelp.getStoreList(103, mReference.get().getKeyword(), "0", "", page + "", this);
    }

    /**
     * 历史纪录
     */
    public void getHistoryData() {
        record = httpHelp.getRecord();
        mReference.get().getHistoryData(record);
    }

    /**
     * 添加历史纪录
     */
    public void putStorage(String key) {
        // The newest key goes first, and the list is capped at ten. With ten entries the last one
        // is removed before inserting, so the size stays ten; with fewer, the list grows by one. A
        // null or empty record starts a new one-item list, so history that was never loaded is
        // replaced when saved.
        if (record != null && record.size() > 0) {
            if (record.size() < 10) {
                record.add(0, key);
            } else {
                record.remove(record.size() - 1);
                record.add(0, key);
            }
        } else {
            record = new ArrayList<>();
            record.add(key);
        }
        // The list is serialized to JSON with Gson and handed to httpHelp for storage.
        httpHelp.saveRecord(new Gson().toJson(removeDuplicateWithOrder(record)));
    }


    @Override
    public void onSuccess(String call, String msg, int id) {
        if (101==id) {
            GoodsScreenTitleBean goodsScreenTitleBean = GoodsScreenTitleBean.objectFromData(call);
            mReference.get().getClassify(goodsScreenTitleBean);
        } else if (id == 102 || (id == 104 && goodsPage > 1)) {
            GoodsSearchBean goodsSearchBean = GoodsSearchBean.objectFromData(call);
            if (goodsSearchBean != null) {
                // Each goods item is tagged with the view's current style before the whole result
                // is delivered. A null parse result is not delivered at all.
                for (GoodsSearchBean.GoodsListBean bean : goodsSearchBean.getGoods_list()) {
                    bean.setType(mReference.get().getStyle());
                }
                mReference.get().getGoodsSearch(goodsSearchBean);
            }
        } else if (id==103) {
            GoodsSearchShopBean goodsSearchShopBean = GoodsSearchShopBean.objectFromData(call);
            if (goodsSearchShopBean != null) {
                mReference.get().getStoreList(goodsSearchShopBean);
            }
        }
    }

    @Override
    public void onFail(NetBaseStatus status, int id) {
        // Failures for any request id go to the view's onFail with the same status.
        if (mReference != null) {
            mReference.get().onFail(status);
        }
    }
}
