/*
 * Sets out the Mine screen's view–presenter contract. The View takes the user profile, the study
 * list, the browsed-goods list and the order counts, and Presenter is bound to that View through
 * BasePresenter.
 */
package com.jallanex.footepurchase.ui.mine;

import com.jallanex.footepurchase.base.BasePresenter;
import com.jallanex.footepurchase.base.IBaseView;
import com.jallanex.footepurchase.ui.login.bean.UserInfoBean;
import com.jallanex.footepurchase.ui.mine.bean.IndexOrderBean;
import com.jallanex.footepurchase.ui.mine.bean.MineGoodsBean;
import com.jallanex.footepurchase.ui.mine.bean.MineStudyBean;

import java.util.List;

/**
 * @Description: 我的
 */
public interface MineContract {
    interface View extends IBaseView {
        void getUserIndex(UserInfoBean infoBean);

        void getMineStudy(List<MineStudyBean> studyBeans);

        void getMineGoods(List<MineGoodsBean> goodsBeans);

        void getIndexOrder(IndexOrderBean orderBeans);
    }

    abstract class Presenter extends BasePresenter<View> {
    }
}
