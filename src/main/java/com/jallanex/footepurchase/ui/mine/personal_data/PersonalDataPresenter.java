/*
 * Connects the personal-data screen to the network helper. getUserInfo pushes the locally cached
 * user to the view, and setUserIndex sends the view's avatar path, name and sex under request code
 * 102. The callbacks report success or failure with a toast.
 */
package com.jallanex.footepurchase.ui.mine.personal_data;

import android.content.Intent;
import android.widget.Toast;

import com.jallanex.footepurchase.http.NetBaseStatus;
import com.jallanex.footepurchase.http.RequestManagerImpl;
import com.jallanex.footepurchase.ui.login.bean.UserInfoBean;
import com.jallanex.footepurchase.ui.main.MainActivity;
import com.jallanex.footepurchase.ui.public_class.event.UserRefreshEvent;

import org.greenrobot.eventbus.EventBus;

public class PersonalDataPresenter extends PersonalDataContract.Presenter implements RequestManagerImpl {

    public void getUserInfo() {
        UserInfoBean userInfo = httpHelp.getUser();
        // With no cached user the view is never filled and keeps its defaults.
        if (userInfo != null) {
            mReference.get().getUsetIndex(userInfo);
        }
    }

    public void setUserIndex() {
        httpHelp.setUserIndex(102, mReference.get().getUrl(), mReference.get().getName(), mReference.get().getSex(), this);
    }

    @Override
    public void onSuccess(String response, String jsonString, int requestCode) {
        switch (requestCode) {
            case 102:
                // On success, a UserRefreshEvent is posted for other screens, then a toast is
                // shown and MainActivity opens with jump_id "5".
                EventBus.getDefault().post(new UserRefreshEvent());
                Toast.makeText(mContext, "修改成功", Toast.LENGTH_SHORT).show();
                mActivity.startActivity(new Intent(mActivity, MainActivity.class).putExtra("jump_id", "5"));
                break;
        }
    }

    @Override
    public void onFail(NetBaseStatus netBaseStatus, int requestCode) {
        // Any failure shows the message carried by the status object.
        Toast.makeText(mContext, netBaseStatus.getMsg(), Toast.LENGTH_SHORT).show();
    }
}
