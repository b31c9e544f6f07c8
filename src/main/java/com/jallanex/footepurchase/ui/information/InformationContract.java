/*
 * Links the information screen's view, which receives the category list, to a presenter that has
 * no methods of its own yet.
 */
package com.jallanex.footepurchase.ui.information;

import com.jallanex.footepurchase.base.BasePresenter;
import com.jallanex.footepurchase.base.IBaseView;
import com.jallanex.footepurchase.ui.information.bean.InformationClassifyBean;

import java.util.List;

public interface InformationContract {

    interface View extends IBaseView {

        /**
         * Called with the loaded categories.
         */
        void getInformationClassify(List<InformationClassifyBean> informationClassify);

    }


    abstract class Presenter extends BasePresenter<View> {
    }

}
