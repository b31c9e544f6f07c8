/*
 * Loads an article and posts comments, telling the replies apart by request code. Code 101 fetches
 * the article for the view's id and passes the parsed bean to getInFor. Code 102 posts a comment,
 * and on success reloads the article so the new comment appears. Both requests read the id from
 * the view, so the view must be attached when they run.
 */
package com.jallanex.footepurchase.ui.information;

import android.widget.Toast;

import com.jallanex.footepurchase.http.NetBaseStatus;
import com.jallanex.footepurchase.http.RequestManagerImpl;
import com.jallanex.footepurchase.ui.login.bean.UserInfoBean;
import com.jallanex.footepurchase.ui.public_class.bean.InformationDetailsBean;

public class InformationDetailsPresenter extends InformationDetailsContract.Presenter implements RequestManagerImpl {
    @Override
    public void onSuccess(String data, String msg, int code) {
        // If a code-101 reply parses to null, the view receives nothing.
        if (code == 101) {
            InformationDetailsBean informationDetailsBean = InformationDetailsBean.objectFromData(data);
            if (informationDetailsBean != null) {
                mReference.get().getInFor(informationDetailsBean);
            }
        } else if (code == 102) {
            // The reload runs before the toast; its reply comes back later as a new code-101
            // success.
            getArticleShow();
            Toast.makeText(mContext,"评论成功",Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFail(NetBaseStatus netBaseStatus, int code) {
        // Failures of both requests close the progress and show the server message.
        mReference.get().onClose();
        Toast.makeText(mContext, netBaseStatus.getMsg(), Toast.LENGTH_SHORT).show();
    }

    public UserInfoBean getUser() {
        return httpHelp.getUser();
    }

    public void getArticleShow() {
        httpHelp.getArticleShow(101, mReference.get().getActivityID(), this);
    }

    public void putArticleCommentAdd(String body) {
        httpHelp.putArticleCommentAdd(102, mReference.get().getActivityID(), body, this);
    }

}
