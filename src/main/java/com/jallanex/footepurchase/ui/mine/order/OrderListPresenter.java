/*
 * Turns the order list screen's actions into network calls, each tagged with a fixed request id,
 * and routes the responses back by that id. onSuccess parses the order list and pay type JSON with
 * Gson and pay data with PayBean.objectFromData before handing them to the view. Order actions
 * (103 to 105) instead show a toast and post OrderRefreshEvent, and the order-again request (106)
 * refreshes the cart and opens MainActivity. Every failure is forwarded to the view's onFail, and
 * the action requests also show the server message.
 */
package com.jallanex.footepurchase.ui.mine.order;

import android.content.Intent;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jallanex.footepurchase.http.NetBaseStatus;
import com.jallanex.footepurchase.http.RequestManagerImpl;
import com.jallanex.footepurchase.ui.main.MainActivity;
import com.jallanex.footepurchase.ui.mine.bean.OrderBean;
import com.jallanex.footepurchase.ui.public_class.bean.PayBean;
import com.jallanex.footepurchase.ui.public_class.bean.PayTypeBean;
import com.jallanex.footepurchase.ui.public_class.event.OrderRefreshEvent;
import com.jallanex.footepurchase.ui.public_class.event.ShopCartEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class OrderListPresenter extends OrderListContract.Presenter implements RequestManagerImpl {

    /**
     * The id passed here is what onSuccess uses to pick a parser, so the ids in these request
     * methods must match the branches below.
     */
    public void getOrderList(String state, String content, int page) {
        httpHelp.getOrderList(101, state, content, page, this);
    }

    public void getGoodsPay(String order_sn, String payment_code) {
        httpHelp.getGoodsPay(102, order_sn, payment_code, this);
    }

    //删除订单
    public void putDeleteOrder(String id) {
        httpHelp.putDeleteOrder(103, id, this);
    }

    //取消订单
    public void putCancelOrder(String id) {
        httpHelp.putCancelOrder(104, id, this);
    }

    //确认收货
    public void putConfirmOrder(String id) {
        httpHelp.putConfirmOrder(105, id, this);
    }


    public void putCartAddMore(String goodsId) {
        httpHelp.putCartAddMore(106, goodsId, this);
    }

    public void getPayTypeList() {
        httpHelp.getPayTypeList(109, this);
    }

    @Override
    public void onSuccess(String data, String msg, int id) {
        if (id == 101) {
            // The JSON array becomes a list of OrderBean; the view then replaces or appends rows
            // depending on its current page.
            List<OrderBean> showapiResBody = new Gson().fromJson(data, new TypeToken<ArrayList<OrderBean>>() {
            }.getType());
            mReference.get().getOrderList(showapiResBody);
        } else if (102 == id) {
            PayBean showapiResBody = PayBean.objectFromData(data);
            mReference.get().getPay(showapiResBody);
        } else if (id == 103 || id == 104 || id == 105) {
            //操作订单
            Toast.makeText(mContext, "操作成功", Toast.LENGTH_SHORT).show();
            EventBus.getDefault().post(new OrderRefreshEvent());
        } else if (id == 106) {
            Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
            EventBus.getDefault().post(new ShopCartEvent());
            // After the goods are added, ShopCartEvent is posted for cart subscribers and
            // MainActivity is opened with jump_id "4".
            Intent intent = new Intent(mContext, MainActivity.class);
            intent.putExtra("jump_id", "4");
            mContext.startActivity(intent);
        } else if (id == 109) {
            List<PayTypeBean> showapiResBody = new Gson().fromJson(data, new TypeToken<ArrayList<PayTypeBean>>() {
            }.getType());
            mReference.get().getPayType(showapiResBody);
        }
    }

    @Override
    public void onFail(NetBaseStatus status, int id) {
        // The view's onFail runs for every id, so a failed action also resets the list's refresh
        // and load-more controls.
        mReference.get().onFail(status);
        switch (id) {
            case 103://删除订单
            case 104://取消订单
            case 105://确认收货
            case 106://再来一单
                Toast.makeText(mContext, status.getMsg(), Toast.LENGTH_SHORT).show();
                break;
            default:
                break;
        }
    }
}
