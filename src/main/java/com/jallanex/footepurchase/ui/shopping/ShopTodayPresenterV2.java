/*
 * Sends four network requests through httpHelp, each tagged with a request code and using this
 * object as the callback. onSuccess parses the response string by that code and passes the result
 * to the matching view method: 101 goes to getBanner, 102 to getGoodsSearch, 103 to
 * getGoodsActivity and 104 to getBannerV2. The view is read from mReference on every callback.
 */
package com.jallanex.footepurchase.ui.shopping;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jallanex.footepurchase.http.NetBaseStatus;
import com.jallanex.footepurchase.http.RequestManagerImpl;
import com.jallanex.footepurchase.ui.shopping.bean.ShopMoreBean;
import com.jallanex.footepurchase.ui.shopping.bean.ShopNewActBean;
import com.jallanex.footepurchase.ui.shopping.bean.ShopTodaySpikeBanner;
import com.jallanex.footepurchase.utile.GsonUtil;

import java.util.ArrayList;
import java.util.List;

public class ShopTodayPresenterV2 extends ShopTodayContractV2.Presenter implements RequestManagerImpl {

    public void getGoodsList(final int page, final String type){
        // Every filter argument is empty, and the page is sent as a decimal string.
        httpHelp.getGoodsList(102,"","","","",
                "","","","","",""+page,type,ShopTodayPresenterV2.this);
    }

    public void getPromoteBannerList(final String type) {
        httpHelp.getPromoteBannerList(101, type, ShopTodayPresenterV2.this);
    }

    public void getPromoteBannerListV2(final String type) {
        httpHelp.getPromoteBannerListV2(104, type, ShopTodayPresenterV2.this);
    }

    public void getGoodsActivityList(final int page, final String type){
        httpHelp.getGoodsMultipleList(103,""+page,type,ShopTodayPresenterV2.this);
    }

    /**
     * Only a failed goods page (102) is passed on to the view.
     */
    @Override
    public void onFail(NetBaseStatus netBaseStatus, int requestCode) {
        if (requestCode == 102) {
            mReference.get().onFail(netBaseStatus);
        }
    }

    @Override
    public void onSuccess(String result, String errorMsg, int requestCode) {
        if(requestCode== 101){
            // The JSON is expected to be a bare array, parsed with Gson's TypeToken into an
            // ArrayList.
            List<ShopTodaySpikeBanner> spikeBanners = new Gson().fromJson(result, new TypeToken<ArrayList<ShopTodaySpikeBanner>>() {}.getType());
            mReference.get().getBanner(spikeBanners);
        } else if(requestCode==102){
            ShopMoreBean shopMoreBean = GsonUtil.getBean(result, ShopMoreBean.class);
            // Codes 102 and 103 reach the view only when parsing gives a non-null result.
            if(shopMoreBean!=null){
                mReference.get().getGoodsSearch(shopMoreBean);
            }
        }else if(requestCode==103){
            ArrayList<ShopNewActBean.ResultBean> activityBeans = GsonUtil.getBeans(result, ShopNewActBean.ResultBean.class);
            if(activityBeans!=null){
                mReference.get().getGoodsActivity(activityBeans);
            }
        }else if (requestCode == 104) {
            ShopTodaySpikeBanner bean = GsonUtil.getBean(result, ShopTodaySpikeBanner.class);
            // Code 104 is passed on even when parsing returns null.
            mReference.get().getBannerV2(bean);
        }
    }
}
