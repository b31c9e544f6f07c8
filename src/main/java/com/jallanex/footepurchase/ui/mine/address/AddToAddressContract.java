/*
 * Declares the getters through which the address presenter reads the form, and an abstract
 * presenter type bound to that view.
 */
package com.jallanex.footepurchase.ui.mine.address;

import com.jallanex.footepurchase.base.BasePresenter;
import com.jallanex.footepurchase.base.IBaseView;

public interface AddToAddressContract {

    interface View extends IBaseView{

        String getName();

        String getPhone();

        String getPro();

        String getCity();

        String getArea();

        String getAddress();

        String getIsDefault();

        String getAddressId();
    }

    abstract class Presenter extends BasePresenter<View>{

    }
}
