/*
 * Sends the address list, delete and set-default requests under request codes 101, 102 and 103,
 * all with itself as the callback. onSuccess branches on the code to parse the list, confirm a
 * delete, or reload after a default change. It reports to the view held in mReference.
 */
package com.jallanex.footepurchase.ui.mine.address;

import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jallanex.footepurchase.http.NetBaseStatus;
import com.jallanex.footepurchase.http.RequestManagerImpl;
import com.jallanex.footepurchase.ui.mine.bean.AddressBean;
import com.jallanex.footepurchase.ui.public_class.event.DeleteAddressEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AddressPresenter extends AddressContract.Presenter implements RequestManagerImpl {
    public void getAddressList() {
        httpHelp.getAddressList(101, this);
    }

    public void addressDel(String id) {
        httpHelp.addressDel(102, id, this);
    }

    public void putAddressIsDefault(String id) {
        httpHelp.putAddressIsDefault(103, id, this);
    }

    @Override
    public void onSuccess(String json, String msg, int requestCode) {
        if (101 == requestCode) {
            // The response JSON is read as an array of address records and handed whole to the
            // view.
            List<AddressBean> addressBeans = new Gson().fromJson(json, new TypeToken<ArrayList<AddressBean>>() {
            }.getType());
            mReference.get().getAddressList(addressBeans);
        } else if (102==requestCode){
            Toast.makeText(mContext, "删除成功", Toast.LENGTH_SHORT).show();
            // The delete event is posted before the view drops the row, so other subscribers hear
            // of it even if the view is no longer held.
            EventBus.getDefault().post(new DeleteAddressEvent());
            mReference.get().delSuccess();
        }else if (103==requestCode){
            Toast.makeText(mContext, "修改成功", Toast.LENGTH_SHORT).show();
            // Reloads the list so the new default shows; the view's getAddressList then closes the
            // progress opened before the request.
            getAddressList();
        }
    }

    @Override
    public void onFail(NetBaseStatus netBaseStatus, int requestCode) {
        // Every failure reaches the view so it can hide progress, but only a failed delete also
        // shows the server's message.
        mReference.get().onFail(netBaseStatus);
        if (102==requestCode){
            Toast.makeText(mContext, netBaseStatus.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

}
