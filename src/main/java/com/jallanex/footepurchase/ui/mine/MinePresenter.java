/*
 * Drives the profile page by issuing numbered requests through the inherited httpHelp and handling
 * every reply in one callback keyed by request code. A profile load runs as a chain: the user
 * reply (101) is saved and starts the order summary (104), which starts the learning list (102),
 * which starts the browsing history (103). A separate pair checks the apply state (105) and, when
 * allowed, submits the apply (106). Failures are shown as a toast and passed on to the view.
 */
package com.jallanex.footepurchase.ui.mine;

import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jallanex.footepurchase.http.NetBaseStatus;
import com.jallanex.footepurchase.http.RequestManagerImpl;
import com.jallanex.footepurchase.ui.login.bean.UserInfoBean;
import com.jallanex.footepurchase.ui.mine.bean.IndexOrderBean;
import com.jallanex.footepurchase.ui.mine.bean.MineGoodsBean;
import com.jallanex.footepurchase.ui.mine.bean.MineStudyBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MinePresenter extends MineContract.Presenter implements RequestManagerImpl {

    /**
     * Returns the stored user; isLogin treats a null here as logged out.
     */
    public UserInfoBean getUser() {
        return httpHelp.getUser();
    }

    public void getUserIndex() {
        // Starts the profile chain; code 101 is matched in onSuccess.
        httpHelp.getUserIndex(101, this);
    }

    public void getLearnList() {
        httpHelp.getLearnList(102, 1, 2, "20", this);
    }

    public void getGoodsSbrowse() {
        httpHelp.getGoodsSbrowse(103, this);
    }

    public boolean isLogin() {
        return httpHelp.getUser() != null;
    }

    public void getIndexOrder() {
        httpHelp.getIndexOrder(104, this);
    }

    public void getApplyState() {
        httpHelp.getApplyState(105, this);
    }

    public void putSaveApply() {
        httpHelp.putSaveApply(106, "", this);
    }

    @Override
    public void onSuccess(String data, String msg, int requestCode) {
        // Request codes are the only link between a call and its reply, so each number here must
        // match the one passed in the request methods above.
        if (requestCode == 101) {
            UserInfoBean bean = UserInfoBean.objectFromData(data);
            // When the user data does not parse, nothing is saved and the chain stops, so orders,
            // learning list and history are not loaded.
            if (bean != null) {
                //保存用户信息
                httpHelp.saveUser(bean);
                getIndexOrder();
                //用户信息
                mReference.get().getUserIndex(bean);
            }
        } else if (requestCode == 102) {
            List<MineStudyBean> list = new Gson().fromJson(data, new TypeToken<ArrayList<MineStudyBean>>() {
            }.getType());


            // The next request is started before the view receives this list.
            getGoodsSbrowse();
            mReference.get().getMineStudy(list);

        } else if (requestCode == 103) {
            List<MineGoodsBean> list = new Gson().fromJson(data, new TypeToken<ArrayList<MineGoodsBean>>() {
            }.getType());
            //浏览记录
            mReference.get().getMineGoods(list);

        } else if (requestCode == 104) {
            IndexOrderBean bean = IndexOrderBean.objectFromData(data);
            getLearnList();
            mReference.get().getIndexOrder(bean);
        } else if (105 == requestCode) {
            try {
                JSONObject object = new JSONObject(data);
                int log = object.getInt("log");
                // Only a log of 0 submits the apply; any other value shows the server message
                // instead.
                if (log == 0) {
                    putSaveApply();
                } else {
                    Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (106 == requestCode) {
            Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFail(NetBaseStatus status, int requestCode) {
        // Shown for every request code, so a failure anywhere in the chain also ends it.
        Toast.makeText(mContext, status.getMsg(), Toast.LENGTH_SHORT).show();
        mReference.get().onFail(status);
    }


}
