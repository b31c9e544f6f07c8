/*
 * Defines the points screen's presenter base type and the view callback that receives each fetched
 * MyPointsBean page.
 */
package com.jallanex.footepurchase.ui.mine.my_points;

import com.jallanex.footepurchase.base.BasePresenter;
import com.jallanex.footepurchase.base.IBaseView;
import com.jallanex.footepurchase.ui.mine.bean.MyPointsBean;

public interface MyPointsContract {

    abstract class Presenter extends BasePresenter<View>{}

    interface View extends IBaseView{
        void getMyPoints(MyPointsBean myPointsBean);
    }

}
