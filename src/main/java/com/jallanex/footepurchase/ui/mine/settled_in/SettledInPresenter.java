/*
 * Sends the remark from the view as request 101. It reports the server message as a toast either
 * way.
 */
package com.jallanex.footepurchase.ui.mine.settled_in;

import android.widget.Toast;

import com.jallanex.footepurchase.http.NetBaseStatus;
import com.jallanex.footepurchase.http.RequestManagerImpl;

public class SettledInPresenter extends SettledInContract.Presenter implements RequestManagerImpl {
    public void putSaveApply() {
        // Reads the remark through the weak view reference at the moment of the call.
        httpHelp.putSaveApply(101, mReference.get().getRemark(), this);
    }

    @Override
    public void onSuccess(String json, String msg, int requestCode) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
        // Closes the screen only on success; on failure the user stays and can submit again.
        mActivity.finish();
    }

    @Override
    public void onFail(NetBaseStatus value, int requestCode) {
        Toast.makeText(mContext, value.getMsg(), Toast.LENGTH_SHORT).show();
    }
}
