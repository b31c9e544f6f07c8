/*
 * Defines the goods-details contract: View declares the callbacks that hand back goods details,
 * added goods, comments and shop vouchers, plus collect and cart-add results. Presenter is an
 * empty abstract BasePresenter typed to that View.
 */
package com.jallanex.footepurchase.ui.goods_details;

import com.jallanex.footepurchase.base.BasePresenter;
import com.jallanex.footepurchase.base.IBaseView;
import com.jallanex.footepurchase.ui.goods_details.bean.AddGoodsBean;
import com.jallanex.footepurchase.ui.goods_details.bean.GoodsCommentBean;
import com.jallanex.footepurchase.ui.goods_details.bean.GoodsDetailsBean;
import com.jallanex.footepurchase.ui.mine.bean.GetCouponBean;

import java.util.List;

public interface GoodsDetailsContract {
    interface View extends IBaseView {
        void getGoodsDetails(GoodsDetailsBean bean);

        void getAddGoods(AddGoodsBean s);

        android.view.View getVRemind();

        void putCollect(boolean is);

        void putCartAdd(boolean is);

        void getGoodsComment(List<GoodsCommentBean> list);

        void getGetShopVouchers(GetCouponBean bean);

        void getVoucherById();
    }

    abstract class Presenter extends BasePresenter<View> {
    }
}
