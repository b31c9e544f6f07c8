/*
 * Pairs the return goods view, which receives the parsed return address result, with an empty
 * abstract presenter base typed to that view.
 */
package com.jallanex.footepurchase.ui.mine.order;

import com.jallanex.footepurchase.base.BasePresenter;
import com.jallanex.footepurchase.base.IBaseView;
import com.jallanex.footepurchase.ui.mine.order.bean.GetReturnGoodsAddressBean;

public interface ReturnGoodsContract {
    interface View extends IBaseView{
        void getReturnGoodsAddress(GetReturnGoodsAddressBean.ResultBean resultBean);
    }
    abstract class Presenter extends BasePresenter<View> {

    }
}
