/*
 * Defines the article screen's contract: the view supplies the article id, receives the loaded
 * bean and is told when loading ends, and the presenter base is tied to that view.
 */
package com.jallanex.footepurchase.ui.information;

import com.jallanex.footepurchase.base.BasePresenter;
import com.jallanex.footepurchase.base.IBaseView;
import com.jallanex.footepurchase.ui.public_class.bean.InformationDetailsBean;

public interface InformationDetailsContract {
    interface View extends IBaseView {

        void onClose();  //关闭加载进度

        String getActivityID();  //获取ID

        void getInFor(InformationDetailsBean informationDetailsBean);  //获取数据
    }

    abstract class Presenter extends BasePresenter<View> {
    }
}
