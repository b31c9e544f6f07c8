/*
 * Declares the callbacks the comment screen receives, a title string with the comment count and a
 * page of comments, plus the presenter base type tied to that view.
 */
package com.jallanex.footepurchase.ui.public_class.zi_xun_comments;

import com.jallanex.footepurchase.base.BasePresenter;
import com.jallanex.footepurchase.base.IBaseView;
import com.jallanex.footepurchase.ui.public_class.bean.CommentBean;

import java.util.List;

public interface AllCommentsContract {
    interface View extends IBaseView {
        void setNum(String num);

        void getList(List<CommentBean> list);

    }

    abstract class Presenter extends BasePresenter<AllCommentsContract.View> {
    }
}
