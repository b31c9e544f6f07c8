/*
 * Declares the list page's callbacks: getMineStudy receives one page of orders, and Study_Pay
 * receives the payment parameters for one order.
 */
package com.jallanex.footepurchase.ui.mine.my_study;

import com.jallanex.footepurchase.base.BasePresenter;
import com.jallanex.footepurchase.base.IBaseView;
import com.jallanex.footepurchase.ui.mine.bean.MineStudyBean;
import com.jallanex.footepurchase.ui.public_class.bean.PayBean;

import java.util.List;

public interface MyStudyListContract {
    public interface View extends IBaseView {
        void getMineStudy(List<MineStudyBean> mineStudyBeanList);
        void Study_Pay(PayBean payBean);

    }


    public abstract class Presenter extends BasePresenter<View> {

    }
}
