/*
 * Validates and submits feedback text taken from the view under request code 101. On success it
 * shows a toast and closes the activity. On failure it shows the message carried by the failure
 * status.
 */
package com.jallanex.footepurchase.ui.mine.problem_feedback;

import android.text.TextUtils;
import android.widget.Toast;

import com.jallanex.footepurchase.http.NetBaseStatus;
import com.jallanex.footepurchase.http.RequestManagerImpl;

public class FeedbackPresenter extends FeedbackContract.Presenter implements RequestManagerImpl{


    public void putFeedback() {
        // An empty proposal stops here with a prompt toast, so no request is sent.
        if(TextUtils.isEmpty(mReference.get().getProposal()))
        {
            Toast.makeText(mContext,"请写下您的意见或建议",Toast.LENGTH_SHORT).show();
            return;
        }
        httpHelp.putFeedback(101,mReference.get().getProposal(),this);
    }


    @Override
    public void onSuccess(String result, String message, int requestCode) {

        // Code 101 is the code putFeedback sends, so only that request closes the screen.
        if(101==requestCode)
        {
            Toast.makeText(mContext,"提交成功",Toast.LENGTH_SHORT).show();
            mActivity.finish();
        }

    }

    @Override
    public void onFail(NetBaseStatus state, int requestCode) {
        Toast.makeText(mContext,state.getMsg(),Toast.LENGTH_SHORT).show();
    }

}
