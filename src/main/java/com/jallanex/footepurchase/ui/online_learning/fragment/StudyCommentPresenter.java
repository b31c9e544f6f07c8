/*
 * Joins the comment screen's presenter contract with the request callback interface; both
 * callbacks have empty bodies, so a finished or failed request changes nothing on screen.
 */
package com.jallanex.footepurchase.ui.online_learning.fragment;

import com.jallanex.footepurchase.http.NetBaseStatus;
import com.jallanex.footepurchase.http.RequestManagerImpl;

public class StudyCommentPresenter extends StudyCommentContract.Presenter implements RequestManagerImpl {


    @Override
    public void onSuccess(String response, String status, int taskId) {
    }

    @Override
    public void onFail(NetBaseStatus baseStatus, int taskId) {
    }
}
