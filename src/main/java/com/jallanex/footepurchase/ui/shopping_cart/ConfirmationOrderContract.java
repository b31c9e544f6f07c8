/*
 * Declares the view callbacks for the four confirmation-order request results (order preview,
 * payment types, submitted order, payment data), plus a presenter type bound to that view with no
 * members of its own.
 */
package com.jallanex.footepurchase.ui.shopping_cart;

import com.jallanex.footepurchase.base.BasePresenter;
import com.jallanex.footepurchase.base.IBaseView;
import com.jallanex.footepurchase.ui.public_class.bean.PayBean;
import com.jallanex.footepurchase.ui.public_class.bean.PayTypeBean;
import com.jallanex.footepurchase.ui.shopping_cart.baen.ConfirmationOrderBean;
import com.jallanex.footepurchase.ui.shopping_cart.baen.SubmissionBean;

import java.util.List;

public interface ConfirmationOrderContract {
    interface View extends IBaseView {
        void getOrderBefore(ConfirmationOrderBean data);

        void getPaytype(List<PayTypeBean> data);

        void getSubmission(SubmissionBean data);

        void getPay(PayBean data);

    }

    abstract class Presenter extends BasePresenter<View> {

    }
}
