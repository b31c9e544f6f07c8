/*
 * Loads the shopping home page through numbered requests sent to httpHelp, with this presenter as
 * the callback for every reply. onSuccess picks a branch by request code, parses the JSON into
 * beans and hands them to the view from mReference. Some branches start the next request, giving a
 * fixed order: banner (101), then menu (102) and unread messages (105), then ad blocks (104), then
 * store categories (103). A failure at any step stops the later steps. Goods lists (106 to 108)
 * and coupons (201) are started only by outside calls.
 */
package com.jallanex.footepurchase.ui.shopping;

import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jallanex.footepurchase.http.NetBaseStatus;
import com.jallanex.footepurchase.http.RequestManagerImpl;
import com.jallanex.footepurchase.ui.mine.bean.GetCouponBean;
import com.jallanex.footepurchase.ui.shopping.bean.IndexAdListsBean;
import com.jallanex.footepurchase.ui.shopping.bean.MyMessageBean;
import com.jallanex.footepurchase.ui.shopping.bean.ShopBannerBean;
import com.jallanex.footepurchase.ui.shopping.bean.ShopClassifyBean;
import com.jallanex.footepurchase.ui.shopping.bean.ShopMoreBean;
import com.jallanex.footepurchase.utile.GsonUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ShopPresenter extends ShopContract.Presenter implements RequestManagerImpl {

    /**
     * Starts the home-page chain; only a successful 101 reply goes on to request the menu and
     * messages.
     */
    public void getIndexAdList() {
        httpHelp.getIndexAdList(101, this);
    }

    public void getMenuList() {
        httpHelp.getMenuList(102, this);
    }

    public void getIndexStoreCate() {
        httpHelp.getIndexStoreCate(103, this);
    }

    public void getIndexAdLists() {
        httpHelp.getIndexAdLists(104, this);
    }

    public void getMessage() {
        // The second argument is passed through unchanged, as in getGetVouchers.
        httpHelp.getMessage(105, 1, this);
    }

    public void getGetVouchers() {
        httpHelp.getGetVouchers(201, 1, this);
    }

    /**
     * The caller picks the request code; onSuccess treats only 106, 107 and 108 as goods-list
     * replies and passes the code to the view so it can tell the lists apart.
     */
    public void getHomeGoodsList(String act, String best, int request) {
        httpHelp.getHomeGoodsList(request, act, best, this);
    }

    /**
     * Shows the given view when no user is held, and hides it when one is.
     */
    public void ifLogin(View viewVoice) {
        if (httpHelp.getUser() != null) {
            viewVoice.setVisibility(View.GONE);
        } else {
            viewVoice.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Each branch consumes one request code; a code with no branch is dropped silently.
     */
    @Override
    public void onSuccess(String result, String msg, int request) {
        if (101 == request) {
            Gson gson = new Gson();
            // The anonymous TypeToken keeps the generic element type, so Gson builds
            // ShopBannerBean objects and not untyped maps.
            List<ShopBannerBean> shopBannerBeans = gson.fromJson(result, new TypeToken<ArrayList<ShopBannerBean>>() {
            }.getType());
            mReference.get().getBannerList(shopBannerBeans);
            // Menu and message requests are sent one after the other without waiting, so their
            // replies can come back in either order.
            getMenuList();
            getMessage();

        } else if (request == 102) {
            Gson gson = new Gson();
            List<ShopClassifyBean> shopClassifyBeans = gson.fromJson(result, new TypeToken<ArrayList<ShopClassifyBean>>() {
            }.getType());
            mReference.get().getMenuList(shopClassifyBeans);
            // Ad blocks are requested only after the menu succeeds, so a menu failure also stops
            // the ad and category requests.
            getIndexAdLists();
        } else if (request == 104) {
            try {
                // Each section is read by key and parsed on its own; the five list keys all use
                // HomeBean.
                JSONObject jsonObject = new JSONObject(result);
                IndexAdListsBean indexAdListsBean = new IndexAdListsBean();

                indexAdListsBean.setTj(GsonUtil.getBean(jsonObject.optString("tj"), IndexAdListsBean.TjBean.class));
                indexAdListsBean.setMs(GsonUtil.getBean(jsonObject.optString("ms"), IndexAdListsBean.MsBean.class));
                indexAdListsBean.setPt(GsonUtil.getBean(jsonObject.optString("pt"), IndexAdListsBean.PtBean.class));
                indexAdListsBean.setMz(GsonUtil.getBean(jsonObject.optString("mz"), IndexAdListsBean.MzBean.class));
                indexAdListsBean.bklist = GsonUtil.getBean(jsonObject.optString("bklist"), IndexAdListsBean.HomeBean.class);
                indexAdListsBean.mzlist = GsonUtil.getBean(jsonObject.optString("mzlist"), IndexAdListsBean.HomeBean.class);
                indexAdListsBean.jzlist = GsonUtil.getBean(jsonObject.optString("jzlist"), IndexAdListsBean.HomeBean.class);
                indexAdListsBean.index = GsonUtil.getBean(jsonObject.optString("index"), IndexAdListsBean.HomeBean.class);
                indexAdListsBean.share = GsonUtil.getBean(jsonObject.optString("share"), IndexAdListsBean.HomeBean.class);
                mReference.get().getIndexAdLists(indexAdListsBean);
                getIndexStoreCate();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (105 == request) {
            //判断有无消息提醒
            MyMessageBean myMessageBean = MyMessageBean.objectFromData(result);
            // Any nonzero unread count shows the reminder view; zero hides it.
            mReference.get().getVRemind().setVisibility(myMessageBean.getUnread() != 0 ? View.VISIBLE : View.GONE);
        } else if (106 == request ||
                107 == request ||
                108 == request
        ) {
            //首页商品列表
            ShopMoreBean shopMoreBean = ShopMoreBean.objectFromData(result);
            // A null parse result is skipped, so the view is not told about that reply.
            if (shopMoreBean != null) {
                mReference.get().getGoodsHome(shopMoreBean, request);
            }


        } else if (request == 201) {
            //优惠券
            GetCouponBean getCouponBean = GsonUtil.getBean(result, GetCouponBean.class);
            mReference.get().getCoupon(getCouponBean);
        }
    }

    @Override
    public void onFail(NetBaseStatus netBaseStatus, int requestCode) {
        // A failure of any request is passed to the view without its code, and the follow-up
        // requests in the chain are not sent.
        mReference.get().onFail(netBaseStatus);
    }
}
