/*
 * Links the study order screen to its presenter. Presenter is an abstract base over BasePresenter,
 * and View receives the preorder data, the payment type list, and a payment code together with its
 * payment parameters.
 */
package com.jallanex.footepurchase.ui.online_learning;

import com.jallanex.footepurchase.base.BasePresenter;
import com.jallanex.footepurchase.base.IBaseView;
import com.jallanex.footepurchase.ui.online_learning.bean.StudyPlacingOrderBean;
import com.jallanex.footepurchase.ui.public_class.bean.PayBean;
import com.jallanex.footepurchase.ui.public_class.bean.PayTypeBean;

import java.util.List;

public interface StudyPlacingOrderContract {
    abstract class Presenter extends BasePresenter<View> {

    }

    interface View extends IBaseView {
        void getPayType(List<PayTypeBean> list);
        void getStudyPlacingOrder(StudyPlacingOrderBean bean);
        void getPay(String code, PayBean payBean);

    }


}
