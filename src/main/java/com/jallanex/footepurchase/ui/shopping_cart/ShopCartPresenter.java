/*
 * Sends cart requests through httpHelp and tags each with its own code, from 101 to 107. Every
 * reply comes back through onSuccess or onFail, which turn it into calls on the view held in
 * mReference. No method returns the fetched data; the view learns of results only through those
 * callbacks.
 */
package com.jallanex.footepurchase.ui.shopping_cart;

import android.widget.Toast;

import com.nanchen.compresshelper.StringUtil;
import com.jallanex.footepurchase.http.NetBaseStatus;
import com.jallanex.footepurchase.http.RequestManagerImpl;
import com.jallanex.footepurchase.ui.login.bean.UserInfoBean;
import com.jallanex.footepurchase.ui.mine.bean.GetCouponBean;
import com.jallanex.footepurchase.ui.shopping_cart.baen.ShopCartBean;
import com.jallanex.footepurchase.utile.GsonUtil;

public class ShopCartPresenter extends ShopCartContract.Presenter implements RequestManagerImpl {


    @Override
    public void getCartList(String storeId) {
        if (!StringUtil.isEmpty(storeId)) {
            mReference.get().isMoreData(true);
            httpHelp.getCartList(101, this);
            httpHelp.getCartSelectList(107, storeId, this);
        } else {
            mReference.get().isMoreData(false);
            httpHelp.getCartList(101, this);
        }
    }


    @Override
    public void putCartDel(String ids) {
        httpHelp.putCartDel(102, ids, this);
    }

    @Override
    public void putCollectGoodsAll(String ids) {
        httpHelp.putCollectGoodsAll(103, ids, this);
    }

    @Override
    public void setCartEditQuantity(String id, int quantity) {
        httpHelp.setCartEditQuantity(104, id, quantity, this);
    }
    @Override
    public void getGetShopVouchers(String storeId) {
        httpHelp.getGetShopVouchers(105, storeId, this);
    }
    @Override
    public void getVoucherById(String id) {
        httpHelp.getVoucherById(106, id, this);
    }




    @Override
    public UserInfoBean getUser() {
        return httpHelp.getUser();
    }

    @Override
    public void onSuccess(String msg, String msg1, int requestCode) {
        if (requestCode == 101) {
            ShopCartBean bean = ShopCartBean.objectFromData(msg);
            if (null != bean)
                mReference.get().getCartData(bean);
        } else if (requestCode == 102) {
            // After a delete, the cart is reloaded with an empty store id, so only code 101 is
            // requested and the view receives isMoreData(false).
            getCartList("");
            Toast.makeText(mContext, msg1, Toast.LENGTH_LONG).show();
        } else if (requestCode == 103) {
            Toast.makeText(mContext, msg1, Toast.LENGTH_LONG).show();
            mReference.get().collectGoodsAll();
        } else if (requestCode == 104) {
            mReference.get().ChangingQuantity();
        } else if (requestCode == 105) {
            GetCouponBean bean = GsonUtil.getBean(msg, GetCouponBean.class);
            mReference.get().getGetShopVouchers(bean);

        } else if (requestCode == 106) {
            // Code 106 only signals that the voucher call finished; no reply data reaches the
            // view.
            mReference.get().getVoucherById();

        } else if (requestCode == 107) {
            ShopCartBean bean = ShopCartBean.objectFromData(msg);
            if (null != bean)
                mReference.get().getSelectCartData(bean);

        }

    }

    @Override
    public void onFail(NetBaseStatus netBaseStatus, int requestCode) {
        Toast.makeText(mContext, netBaseStatus.getMsg(), Toast.LENGTH_LONG).show();
        mReference.get().onFail(netBaseStatus);
    }
}
