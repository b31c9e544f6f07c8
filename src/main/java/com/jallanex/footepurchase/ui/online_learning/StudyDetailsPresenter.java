/*
 * Sends the course detail, collection, like and comment requests and handles their replies. Each
 * reply comes back through onSuccess tagged with the request code passed in, where codes 101 to
 * 104 match those four requests in that order. Replies either update the attached view or post a
 * bus event.
 */
package com.jallanex.footepurchase.ui.online_learning;

import android.view.View;
import android.widget.Toast;

import com.jallanex.footepurchase.http.NetBaseStatus;
import com.jallanex.footepurchase.http.RequestManagerImpl;
import com.jallanex.footepurchase.ui.login.bean.UserInfoBean;
import com.jallanex.footepurchase.ui.online_learning.bean.StudyDetailsBean;
import com.jallanex.footepurchase.ui.public_class.event.StudyDetailsEvent;
import com.jallanex.footepurchase.view.LandLayoutVideo;

import org.greenrobot.eventbus.EventBus;

public class StudyDetailsPresenter extends StudyDetailsContract.Presenter implements RequestManagerImpl {
    /**
     * Set only after a comment succeeds, so the next detail reply goes to subscribers as an event
     * instead of rebuilding the player; it is reset once used.
     */
    private boolean refreshComment = false;

    public UserInfoBean getUser() {
        return httpHelp.getUser();
    }

    /**
     * Re-checks login through the stored user. With a user, the overlay hides, playback resumes
     * and fullscreen is enabled; otherwise the overlay shows and fullscreen is disabled.
     */
    public void ifLogin(View vIsBuy, LandLayoutVideo detailPlayer) {
        if (httpHelp.getUser() != null) {
            vIsBuy.setVisibility(View.GONE);
            detailPlayer.getGSYVideoManager().start();
            detailPlayer.getFullscreenButton().setEnabled(true);
        } else {
            vIsBuy.setVisibility(View.VISIBLE);
            detailPlayer.getFullscreenButton().setEnabled(false);
        }
    }

    public void getLearnShow() {
        httpHelp.getLearnShow(101, mReference.get().getStudyId(), this);
    }

    public void putLearnCollectionAdd() {
        httpHelp.putLearnCollectionAdd(102, mReference.get().getStudyId(), this);
    }

    public void putLearnSupportAdd() {
        httpHelp.putLearnSupportAdd(103, mReference.get().getStudyId(), this);
    }

    public void putLearnCommentAdd(String l_id, String content, String level) {
        // The comment request uses the id passed in, not the screen's study id.
        httpHelp.putLearnCommentAdd(104, l_id, content, level, this);
    }

    @Override
    public void onSuccess(String json, String msg, int code) {
        if (code == 101) {
            StudyDetailsBean studyDetailsBean = StudyDetailsBean.objectFromData(json);
            if (!refreshComment) {
                mReference.get().getStudyDetails(studyDetailsBean);
            } else {
                EventBus.getDefault().post(new StudyDetailsEvent(studyDetailsBean));
                refreshComment = false;
            }
        } else if (code == 102) {
            // Each toggle reply tells the view which flag to flip: 1 for collection, 2 for like.
            Toast.makeText(mContext, "操作成功", Toast.LENGTH_SHORT).show();
            mReference.get().putType(1);
        } else if (code == 103) {
            Toast.makeText(mContext, "操作成功", Toast.LENGTH_SHORT).show();
            mReference.get().putType(2);
        } else if (code == 104) {
            refreshComment = true;
            getLearnShow();
            Toast.makeText(mContext, "评论成功", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFail(NetBaseStatus netBaseStatus, int code) {
        // Every failed request only shows the message from the failure status.
        Toast.makeText(mContext, netBaseStatus.getMsg(), Toast.LENGTH_SHORT).show();


    }
}
