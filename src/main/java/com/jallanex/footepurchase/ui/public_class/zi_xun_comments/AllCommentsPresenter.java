/*
 * Sends the two comment requests for an article and turns each reply into a call on the attached
 * view. Each request carries its own code, 101 for the count and 102 for a page of the list.
 * onSuccess uses that code to choose how to parse the response string.
 */
package com.jallanex.footepurchase.ui.public_class.zi_xun_comments;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jallanex.footepurchase.http.NetBaseStatus;
import com.jallanex.footepurchase.http.RequestManagerImpl;
import com.jallanex.footepurchase.ui.public_class.bean.CommentBean;
import com.jallanex.footepurchase.ui.public_class.bean.TotalCommentBean;

import java.util.ArrayList;
import java.util.List;

public class AllCommentsPresenter extends AllCommentsContract.Presenter implements RequestManagerImpl {
    /**
     * 获取资讯评论数量
     *
     * @param article_id
     */
    public void getArticleCommentNums(String article_id) {
        httpHelp.getArticleCommentNums(101, article_id, this);
    }

    /**
     * 获取资讯评论列表信息
     *
     * @param article_id
     * @param page
     */
    public void getUrl_ArticleCommentLists(String article_id, int page) {
        httpHelp.getUrl_ArticleCommentLists(102, article_id, page, this);
    }

    @Override
    public void onSuccess(String response, String message, int code) {
        if (code == 101) {
            TotalCommentBean totalCommentBean = TotalCommentBean.objectFromData(response);
            // The count is wrapped into the title text; for example, a mes of 12 becomes
            // "全部评论(12)".
            mReference.get().setNum("全部评论(" + totalCommentBean.getMes() + ")");
            return;
        }
        if (code == 102) {
            // The response is parsed as a JSON array of comments; the anonymous TypeToken subclass
            // keeps the generic element type for Gson.
            List<CommentBean> beans = new Gson().fromJson(response, new TypeToken<ArrayList<CommentBean>>() {
            }.getType());
            mReference.get().getList(beans);
            return;
        }
    }

    @Override
    public void onFail(NetBaseStatus model, int code) {
        // Failures of both requests go to the same view callback, so a failed count request also
        // runs the list's failure handling.
        mReference.get().onFail(model);
    }
}
