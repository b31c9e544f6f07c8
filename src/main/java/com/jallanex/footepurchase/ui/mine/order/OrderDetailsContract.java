package com.jallanex.footepurchase.ui.mine.order;

import com.jallanex.footepurchase.base.BasePresenter;
import com.jallanex.footepurchase.base.IBaseView;
import com.jallanex.footepurchase.ui.mine.bean.OrderDetailsBean;
import com.jallanex.footepurchase.ui.public_class.bean.PayBean;
import com.jallanex.footepurchase.ui.public_class.bean.PayTypeBean;

import java.util.List;

/**
 * @Description: 订单详情
 */
public interface OrderDetailsContract {
    /**
     * Callbacks through which OrderDetailsPresenter hands over the order, the payment parameters,
     * the end of a goods comment and the list of payment types.
     */
    interface View extends IBaseView {
        void getOrderDetails(OrderDetailsBean data);

        void getPay(PayBean payBean);

        void commentOK();

        void getPayType(List<PayTypeBean> list);
    }

    abstract class Presenter extends BasePresenter<View> {
    }
}
