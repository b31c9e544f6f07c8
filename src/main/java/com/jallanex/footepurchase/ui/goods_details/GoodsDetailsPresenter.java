package com.jallanex.footepurchase.ui.goods_details;

import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jallanex.footepurchase.http.NetBaseStatus;
import com.jallanex.footepurchase.http.RequestManagerImpl;
import com.jallanex.footepurchase.ui.goods_details.bean.AddGoodsBean;
import com.jallanex.footepurchase.ui.goods_details.bean.GoodsCommentBean;
import com.jallanex.footepurchase.ui.goods_details.bean.GoodsDetailsBean;
import com.jallanex.footepurchase.ui.login.bean.UserInfoBean;
import com.jallanex.footepurchase.ui.mine.bean.GetCouponBean;
import com.jallanex.footepurchase.ui.public_class.event.GoodsRefreshEvent;
import com.jallanex.footepurchase.ui.public_class.event.ShopCartEvent;
import com.jallanex.footepurchase.ui.shopping.bean.MyMessageBean;
import com.jallanex.footepurchase.utile.GsonUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Presenter for the goods detail screen. Each request passes its own request code (101 to 108),
 * and onSuccess uses that code to route the response, so a request method and its branch must use
 * the same number.
 */
public class GoodsDetailsPresenter extends GoodsDetailsContract.Presenter implements RequestManagerImpl {

    /**
     * This is the entry request. Its success (101) chains the recommend, attribute and message
     * requests.
     */
    public void getGoodsDetail(String goodsId){
        httpHelp.getGoodsDetail(101,goodsId,this);
    }

    public void getGoodsRecommend(String storeId, String goodsId){
        httpHelp.getGoodsRecommend(102,storeId,goodsId,this);
    }

    public void getGoodsAttr(String goodsCommonId){
        httpHelp.getGoodsAttr(103,goodsCommonId,this);
    }

    public void putGoodsCollectGoods(String goodsCollect_goodsId,String type){
        httpHelp.putGoodsCollectGoods(104,goodsCollect_goodsId,type,this);
    }

    public void putCartAdd(String goodsId,String quantity){
        httpHelp.putCartAdd(105,goodsId,quantity,this);
    }

    public void getMessage(){
        httpHelp.getMessage(106,1,this);
    }

    public UserInfoBean getUser(){
        return httpHelp.getUser();
    }

    public void getGetShopVouchers(String storeId){
        httpHelp.getGetShopVouchers(107,storeId,this);
    }

    public void getVoucherById(String voucherId){
        httpHelp.getVoucherById(108,voucherId,this);
    }

    @Override
    public void onSuccess(String data, String msg, int code) {
        // The recommend request is always sent. The attribute and unread-message requests and the
        // refresh event are sent only when a user is logged in (getUser() is non-null).
        if (code==101){
            GoodsDetailsBean goodsDetailsBean = GoodsDetailsBean.objectFromData(data);
            mReference.get().getGoodsDetails(goodsDetailsBean);
            // The recommend request needs the store id and goods id from the detail response, so
            // it can only be issued once that response has arrived.
            getGoodsRecommend(goodsDetailsBean.getStore().getStore_id(),goodsDetailsBean.getGoods().getGoods_id());
            if (getUser()!=null){
                getGoodsAttr(goodsDetailsBean.getGoods().getGoods_commonid()+"");
                getMessage();
                EventBus.getDefault().post(new GoodsRefreshEvent());
            }
        }else if (code==102){
            Gson gson = new Gson();
            Type listType = new TypeToken<ArrayList<GoodsCommentBean>>(){}.getType();
            List<GoodsCommentBean> goodsCommentBeans = gson.fromJson(data, listType);
            // A null or empty list is not passed on, so the view keeps whatever comments it
            // already shows.
            if (goodsCommentBeans!=null && goodsCommentBeans.size()>0){
                mReference.get().getGoodsComment(goodsCommentBeans);
            }
        }else if (code==103){
            AddGoodsBean  addGoodsBean = AddGoodsBean.objectFromData(data);
            mReference.get().getAddGoods(addGoodsBean);
        }else if (code==104){
            Toast.makeText(mContext,msg,Toast.LENGTH_LONG).show();
            mReference.get().putCollect(true);
        }else if (code==105){
            Toast.makeText(mContext,msg,Toast.LENGTH_LONG).show();
            EventBus.getDefault().post(new ShopCartEvent());
            mReference.get().putCartAdd(true);
        }else if (code==106){
            MyMessageBean myMessageBean = MyMessageBean.objectFromData(data);
            // The red dot is shown only when the unread count is nonzero. A count of 0 hides it
            // and frees its space.
            mReference.get().getVRemind().setVisibility(myMessageBean.getUnread() != 0 ? View.VISIBLE : View.GONE);
        }else if (code==107){
            GetCouponBean list= GsonUtil.getBean(data, GetCouponBean.class);
            mReference.get().getGetShopVouchers(list);
        }else if (code==108){
            mReference.get().getVoucherById();
        }
    }

    @Override
    public void onFail(NetBaseStatus status, int code) {
        if (mReference!=null&&status!=null){
            mReference.get().onFail(status);
        }else if (code!=103){
            Toast.makeText(mContext,status.getMsg(),Toast.LENGTH_LONG).show();
        }
    }

}
