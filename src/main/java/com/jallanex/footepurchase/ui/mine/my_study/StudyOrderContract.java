/*
 * MVP contract: the View supplies the order id and receives order details and payment data, and
 * Presenter is the abstract base its presenter extends.
 */
package com.jallanex.footepurchase.ui.mine.my_study;

import com.jallanex.footepurchase.base.BasePresenter;
import com.jallanex.footepurchase.base.IBaseView;
import com.jallanex.footepurchase.ui.public_class.bean.PayBean;

public interface StudyOrderContract {
    interface View extends IBaseView {

        String getLoId();

        void getStudyOrderInfo(StudyOrderInfoBean body);

        void Study_Pay(PayBean body);
    }

    abstract class Presenter extends BasePresenter<View> {

    }
}
