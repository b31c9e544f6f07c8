package com.jallanex.footepurchase.ui.mine.order;

import com.jallanex.footepurchase.base.BasePresenter;
import com.jallanex.footepurchase.base.IBaseView;
import com.jallanex.footepurchase.ui.mine.bean.OrderBean;
import com.jallanex.footepurchase.ui.public_class.bean.PayBean;
import com.jallanex.footepurchase.ui.public_class.bean.PayTypeBean;

import java.util.List;

/**
 * @Description: 订单列表
 */
public interface OrderListContract {
    /**
     * Callbacks through which OrderListPresenter hands over one page of orders, the payment
     * parameters of an order being paid and the list of payment types.
     */
    interface View extends IBaseView {
        void getOrderList(List<OrderBean> list);

        void getPay(PayBean payBean);

        void getPayType(List<PayTypeBean> list);
    }

    abstract class Presenter extends BasePresenter<View> {
    }
}
