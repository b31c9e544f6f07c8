/*
 * Declares the two callbacks the address screen must handle, the list result and a confirmed
 * delete, together with an empty presenter base the address presenter extends.
 */
package com.jallanex.footepurchase.ui.mine.address;

import com.jallanex.footepurchase.base.BasePresenter;
import com.jallanex.footepurchase.base.IBaseView;
import com.jallanex.footepurchase.ui.mine.bean.AddressBean;

import java.util.List;

public interface AddressContract {
    interface View extends IBaseView {
        void getAddressList(List<AddressBean> data);
        void delSuccess();
    }

    abstract class Presenter extends BasePresenter<View> {
    }
}
