/*
 * Declares the callbacks for the shopping-cart screen: cart and selected-cart data, vouchers,
 * quantity changes, bulk collecting and whether more data exists. It also declares the abstract
 * presenter operations that produce those callbacks. Besides the request methods, the presenter
 * must return the current user.
 */
package com.jallanex.footepurchase.ui.shopping_cart;

import com.jallanex.footepurchase.base.BasePresenter;
import com.jallanex.footepurchase.base.IBaseView;
import com.jallanex.footepurchase.ui.login.bean.UserInfoBean;
import com.jallanex.footepurchase.ui.mine.bean.GetCouponBean;
import com.jallanex.footepurchase.ui.shopping_cart.baen.ShopCartBean;

public interface ShopCartContract {
    interface View extends IBaseView {
        void getCartData(ShopCartBean data);
        void getSelectCartData(ShopCartBean data);

        void getVoucherById();

        void getGetShopVouchers(GetCouponBean data);

        void ChangingQuantity();

        void collectGoodsAll();

        void isMoreData(boolean isMore);
    }

    abstract class Presenter extends BasePresenter<View> {

        /**
         * Reloads the cart; non-empty selected cart ids also ask for the selection (cart_id list
         * joined by ",").
         */
        public abstract void getCartList(String storeId);

        /**
         * Deletes the cart entries named by the ids string.
         */
        public abstract void putCartDel(String ids);

        public abstract void putCollectGoodsAll(String ids);

        /**
         * Sets the quantity of one cart entry, given its id.
         */
        public abstract void setCartEditQuantity(String id, int quantity);

        public abstract void getGetShopVouchers(String storeId);

        public abstract void getVoucherById(String id);

        public abstract UserInfoBean getUser();
    }
}
