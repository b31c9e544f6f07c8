/*
 * Sends four order and payment requests through httpHelp with tags 101 to 104 and acts as the
 * callback for each of them. onSuccess uses the returned tag to pick a parser for the JSON string
 * and hands the resulting bean to the view held in mReference. A finished order preview (101)
 * triggers the payment-type request (102), and a payment result (104) also posts a ShopCartEvent.
 * Every failure shows its message in a toast and passes the status to the view.
 */
package com.jallanex.footepurchase.ui.shopping_cart;

import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jallanex.footepurchase.http.NetBaseStatus;
import com.jallanex.footepurchase.http.RequestManagerImpl;
import com.jallanex.footepurchase.ui.public_class.bean.PayBean;
import com.jallanex.footepurchase.ui.public_class.bean.PayTypeBean;
import com.jallanex.footepurchase.ui.public_class.event.ShopCartEvent;
import com.jallanex.footepurchase.ui.shopping_cart.baen.ConfirmationOrderBean;
import com.jallanex.footepurchase.ui.shopping_cart.baen.SubmissionBean;
import com.jallanex.footepurchase.utile.GsonUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ConfirmationOrderPresenter extends ConfirmationOrderContract.Presenter implements RequestManagerImpl {

    public void putOrderBefore(String address_id, String cart_ids, String coupon_id, String coupon_type, String store_id, int type){
        // The tag 101 comes back as Type in onSuccess or onFail.
        httpHelp.putOrderBefore(101,address_id,cart_ids,coupon_id,coupon_type,store_id,type,this);

    }

    public void getPaytypeList(){
        httpHelp.getPayTypeList(102,this);
    }

    public void putSaveOrder(String address_id, String cart_ids, String coupon_id, String store_id, String message, String payment_code, int type){
        // Unlike putOrderBefore, the coupon_type argument here is not a parameter but the fixed
        // string "3".
        httpHelp.putSaveOrder(103,address_id,cart_ids,coupon_id,"3",store_id,message,payment_code,type,this);
    }

    public void getGoodsPay(String pay_sn, String payment_code){
        httpHelp.getGoodsPay(104,pay_sn,payment_code,this);

    }

    @Override
    public void onSuccess(String baseModel, String json, int Type) {
        if (101 == Type) {
            ConfirmationOrderBean cartBean = GsonUtil.getBean(baseModel, ConfirmationOrderBean.class);
            if(cartBean!=null){
                // Copies each store's goods total into store_total before the view receives the
                // bean.
                for (ConfirmationOrderBean.StoreListBean storeListBean : cartBean.getStore_list()) {
                    storeListBean.setStore_total(storeListBean.getStore_goods_total());
                }

                mReference.get().getOrderBefore(cartBean);

            }
            // Runs even when the preview bean parses to null, so payment types are still
            // requested.
            getPaytypeList();

        } else if(Type==102){
            // The payload is parsed as a JSON array into a list of PayTypeBean.
            List<PayTypeBean> PayTypeList = new Gson().fromJson(baseModel, new TypeToken<ArrayList<PayTypeBean>>() {}.getType());
            mReference.get().getPaytype(PayTypeList);
        }else if(103==Type){
            SubmissionBean data = SubmissionBean.objectFromData(baseModel);
            if(data!=null){
                mReference.get().getSubmission( data);

            }
        }else if(Type==104){
            // The event is posted before the payment bean is parsed or delivered to the view.
            EventBus.getDefault().post(new ShopCartEvent());
            PayBean data = PayBean.objectFromData(baseModel);
            mReference.get().getPay(data);
        }
    }

    @Override
    public void onFail(NetBaseStatus status, int Type) {
        // Type is not checked, so a failure from any of the four requests is handled the same way.
        Toast.makeText(mContext, status.getMsg(), Toast.LENGTH_LONG).show();
        mReference.get().onFail(status);
    }
}
