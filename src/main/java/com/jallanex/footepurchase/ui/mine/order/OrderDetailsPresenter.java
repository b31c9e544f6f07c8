package com.jallanex.footepurchase.ui.mine.order;

import android.content.Intent;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jallanex.footepurchase.http.NetBaseStatus;
import com.jallanex.footepurchase.http.RequestManagerImpl;
import com.jallanex.footepurchase.ui.login.bean.UserInfoBean;
import com.jallanex.footepurchase.ui.main.MainActivity;
import com.jallanex.footepurchase.ui.mine.bean.OrderDetailsBean;
import com.jallanex.footepurchase.ui.public_class.bean.PayBean;
import com.jallanex.footepurchase.ui.public_class.bean.PayTypeBean;
import com.jallanex.footepurchase.ui.public_class.event.OrderRefreshEvent;
import com.jallanex.footepurchase.ui.public_class.event.ShopCartEvent;
import com.jallanex.footepurchase.utile.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Request ids 101 to 109 tag each call, numbered as in OrderListPresenter: 101 order info, 102 pay
 * parameters, 103 delete, 104 cancel, 105 confirm receipt, 106 reorder all goods, 107 add one goods
 * to the cart, 108 goods comment, 109 payment types.
 */
public class OrderDetailsPresenter extends OrderDetailsContract.Presenter implements RequestManagerImpl {

    /**
     * The order last asked for. Cancel and confirm reload it so the screen shows the new state.
     */
    private String orderId;

    public UserInfoBean getUser() {
        return httpHelp.getUser();
    }

    public void getOrderInfo(String orderId) {
        this.orderId = orderId;
        httpHelp.getOrderInfo(101, orderId, this);
    }

    public void getGoodsPay(String pay_sn, String payment_code) {
        httpHelp.getGoodsPay(102, pay_sn, payment_code, this);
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

    //再来一单
    public void putCartAddMore(String gn) {
        httpHelp.putCartAddMore(106, gn, this);
    }

    //加入购物车
    public void putCartAdd(String goodsId, String goodsNum) {
        httpHelp.putCartAdd(107, goodsId, goodsNum, this);
    }

    //评价
    public void putGoodsCommentAdd(String goodsId, String orderId, String content, String level, String anonymous) {
        httpHelp.putGoodsCommentAdd(108, goodsId, orderId, content, level, anonymous, this);
    }

    public void getPayTypeList() {
        httpHelp.getPayTypeList(109, this);
    }

    @Override
    public void onSuccess(String data, String msg, int id) {
        if (id == 101) {
            OrderDetailsBean bean = OrderDetailsBean.objectFromData(data);
            mReference.get().getOrderDetails(bean);
            // Only an unpaid order needs the payment types. They arrive after the order, and the
            // view opens the payment dialog with them.
            if (bean.getOrder_state() == 10) {
                getPayTypeList();
            }
        } else if (id == 102) {
            PayBean payBean = PayBean.objectFromData(data);
            mReference.get().getPay(payBean);
        } else if (id == 103) {
            Toast.makeText(mContext, "操作成功", Toast.LENGTH_SHORT).show();
            // A deleted order has nothing left to show, so the screen closes after the lists are
            // told to reload.
            EventBus.getDefault().post(new OrderRefreshEvent());
            mReference.get().getActivity().finish();
        } else if (id == 104 || id == 105) {
            Toast.makeText(mContext, "操作成功", Toast.LENGTH_SHORT).show();
            // The lists reload, and this screen reloads the order to show its new state.
            EventBus.getDefault().post(new OrderRefreshEvent());
            getOrderInfo(orderId);
        } else if (id == 106) {
            Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
            // As in the order list: the cart reloads and the main screen opens on the cart tab.
            EventBus.getDefault().post(new ShopCartEvent());
            Intent intent = new Intent(mContext, MainActivity.class);
            intent.putExtra("jump_id", "4");
            mContext.startActivity(intent);
        } else if (id == 107) {
            // One goods line goes into the cart and the user stays on the order.
            Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
            EventBus.getDefault().post(new ShopCartEvent());
        } else if (id == 108) {
            if (StringUtils.isNotNull(msg)) {
                Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
            }
            // The order's evaluation state may have changed, so the lists and the badges reload
            // along with this screen.
            EventBus.getDefault().post(new OrderRefreshEvent());
            mReference.get().commentOK();
        } else if (id == 109) {
            List<PayTypeBean> list = new Gson().fromJson(data, new TypeToken<ArrayList<PayTypeBean>>() {
            }.getType());
            mReference.get().getPayType(list);
        }
    }

    @Override
    public void onFail(NetBaseStatus status, int id) {
        mReference.get().onFail(status);
        // A missing payment type list only leaves the pay button without a dialog; every other
        // failure shows the server message.
        if (id != 109) {
            Toast.makeText(mContext, status.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }
}
