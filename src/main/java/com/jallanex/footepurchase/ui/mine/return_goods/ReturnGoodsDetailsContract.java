/*
 * Declares the callback getData, through which the presenter delivers each parsed page of return
 * records to the list view, plus the presenter base type.
 */
package com.jallanex.footepurchase.ui.mine.return_goods;

import com.jallanex.footepurchase.base.BasePresenter;
import com.jallanex.footepurchase.base.IBaseView;

import java.util.List;

public interface ReturnGoodsDetailsContract {
    interface View extends IBaseView {
        void getData(List<ReturnGoodsDetailsBean> datas);
    }

    abstract class Presenter extends BasePresenter<ReturnGoodsDetailsContract.View> {

    }
}
