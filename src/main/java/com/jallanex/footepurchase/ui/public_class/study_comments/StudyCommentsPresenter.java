/*
 * Sends the comment-count and comment-page requests, tagging them 101 and 102 so onSuccess can
 * tell the replies apart. Count replies become the heading "全部评论(n)", and page replies are parsed
 * into a list for the view. Any failure, whichever request caused it, is handed to the view's
 * onFail.
 */
package com.jallanex.footepurchase.ui.public_class.study_comments;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jallanex.footepurchase.http.NetBaseStatus;
import com.jallanex.footepurchase.http.RequestManagerImpl;
import com.jallanex.footepurchase.ui.online_learning.bean.StudyDetailsBean;
import com.jallanex.footepurchase.ui.public_class.bean.TotalCommentBean;

import java.util.ArrayList;
import java.util.List;

public class StudyCommentsPresenter extends StudyCommentsContract.Presenter implements RequestManagerImpl {

    public void getLearnCommentNums(String l_id) {
        // Tag 101 marks the count request; onSuccess matches it to format the heading.
        httpHelp.getLearnCommentNums(101, l_id, this);
    }

    public void getLearnCommentNums(String l_id, int page) {
        // Tag 102 marks a page request; the page number is sent as given, starting from 1.
        httpHelp.getLearnCommentLists(102, l_id, page, this);
    }

    @Override
    public void onSuccess(String json, String tag, int type) {
        if (type == 101) {
            TotalCommentBean totalCommentBean = TotalCommentBean.objectFromData(json);
            mReference.get().setNum("全部评论(" + totalCommentBean.getMes() + ")");
        } else if (type == 102) {
            Gson gson = new Gson();
            // A TypeToken is needed because a plain List class carries no element type for Gson; a
            // JSON array of comment objects becomes an ArrayList of LComBean.
            List<StudyDetailsBean.LComBean> list = gson.fromJson(json, new TypeToken<ArrayList<StudyDetailsBean.LComBean>>() {
            }.getType());
            mReference.get().getList(list);
        }
    }

    @Override
    public void onFail(NetBaseStatus status, int type) {
        // Both tags land here, so a failed count request also runs the view's page rollback and
        // control re-enabling.
        mReference.get().onFail(status);
    }
}
