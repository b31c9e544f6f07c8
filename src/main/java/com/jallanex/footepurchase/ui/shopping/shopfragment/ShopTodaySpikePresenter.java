/*
 * Requests the banner list (tag 101) and a goods page (tag 102) for a tab type, then passes the
 * parsed results to the attached view. Banner JSON is parsed directly by Gson into a list, and
 * goods JSON goes through GoodsSearchBean.objectFromData. Only goods-page failures reach the
 * view's onFail, so the fragment rolls back its page counter only for that request.
 */
package com.jallanex.footepurchase.ui.shopping.shopfragment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jallanex.footepurchase.http.NetBaseStatus;
import com.jallanex.footepurchase.http.RequestManagerImpl;
import com.jallanex.footepurchase.ui.goods_search_list.bean.GoodsSearchBean;
import com.jallanex.footepurchase.ui.shopping.bean.ShopTodaySpikeBanner;

import java.util.ArrayList;
import java.util.List;

public class ShopTodaySpikePresenter extends ShopTodaySpikeContract.Presenter implements RequestManagerImpl {

    public void getGoodsList(int page,String type){
        // Empty strings fill every filter argument; only the page (sent as a string) and the type
        // vary.
        httpHelp.getGoodsList(102,"","","","","","","","","",page+"",type,this);
    }

    public void getPromoteBannerList(String type){
        httpHelp.getPromoteBannerList(101,type,this);
    }

    @Override
    public void onFail(NetBaseStatus status, int flag) {
        if (flag == 102) {
            mReference.get().onFail(status);
        }
    }

    @Override
    public void onSuccess(String data, String msg, int flag) {
        if (flag==101) {
            List<ShopTodaySpikeBanner> bean = new Gson().fromJson(data,new TypeToken<ArrayList<ShopTodaySpikeBanner>>(){}.getType());
            mReference.get().getBanner(bean);
        }else if (flag==102) {
            GoodsSearchBean objectFromData = GoodsSearchBean.objectFromData(data);
            // When parsing yields null, the view receives no call at all for this request.
            if (objectFromData!=null) {
                mReference.get().getGoodsSearch(objectFromData);
            }
        }
    }

}
