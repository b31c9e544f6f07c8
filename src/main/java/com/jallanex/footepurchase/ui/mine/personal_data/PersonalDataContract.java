/*
 * Pairs the personal-data view, which supplies the avatar path, name and sex and receives the
 * user, with its presenter base type.
 */
package com.jallanex.footepurchase.ui.mine.personal_data;

import com.jallanex.footepurchase.base.BasePresenter;
import com.jallanex.footepurchase.base.IBaseView;
import com.jallanex.footepurchase.ui.login.bean.UserInfoBean;

public interface PersonalDataContract {
    interface View extends IBaseView {
        String getUrl();

        String getName();

        String getSex();

        void getUsetIndex(UserInfoBean userInfoBean);
    }

    abstract class Presenter extends BasePresenter<View> {

    }
}
