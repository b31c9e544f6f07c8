/*
 * Defines the comments screen's contract: the view receives a parsed comments page, and the
 * presenter base is typed to that view.
 */
package com.jallanex.footepurchase.ui.goods_details;

import com.jallanex.footepurchase.base.BasePresenter;
import com.jallanex.footepurchase.base.IBaseView;
import com.jallanex.footepurchase.ui.goods_details.bean.GoodsCommentsBean;

public interface GoodsCommentsContract {
    interface View extends IBaseView {
        void getGoodsComments(GoodsCommentsBean goodsCommentsBean);
    }

    abstract class Presenter extends BasePresenter<GoodsCommentsContract.View> {

    }
}
