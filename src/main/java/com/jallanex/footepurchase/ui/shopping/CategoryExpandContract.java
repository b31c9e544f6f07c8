/*
 * Declares the calls between the category screen and its presenter: the presenter pushes
 * first-level and second-level lists to the view and reads the starting category id from it.
 */
package com.jallanex.footepurchase.ui.shopping;

import com.jallanex.footepurchase.base.BasePresenter;
import com.jallanex.footepurchase.base.IBaseView;
import com.jallanex.footepurchase.ui.shopping.bean.CategoryClassifyLevelBean;
import com.jallanex.footepurchase.ui.shopping.bean.CategoryTowLevelBean;

import java.util.List;

public interface CategoryExpandContract {
    interface View extends IBaseView {

        void getOneData(List<CategoryClassifyLevelBean> list);

        void getTwoData(List<CategoryTowLevelBean> list);

        String getCategoryId();
    }

    abstract class Presenter extends BasePresenter<View> {
    }
}
