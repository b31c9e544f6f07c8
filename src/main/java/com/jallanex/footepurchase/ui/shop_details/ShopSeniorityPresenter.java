/*
 * Requests a store license through httpHelp, tagging the request with flag 101 and passing itself
 * as the callback. onSuccess parses the response as a JSON string array and hands the first entry
 * to the attached view. A null or empty list, another flag or a failure leaves the view unchanged.
 */
package com.jallanex.footepurchase.ui.shop_details;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jallanex.footepurchase.http.NetBaseStatus;
import com.jallanex.footepurchase.http.RequestManagerImpl;

import java.util.ArrayList;
import java.util.List;

public class ShopSeniorityPresenter extends ShopSeniorityContract.Presenter implements RequestManagerImpl {
    @Override
    public void onSuccess(String info, String extraData, int flag) {
        // Only responses carrying the flag set in getStoreLicense below are handled.
        if (flag == 101) {
            List<String> list = new Gson().fromJson(info, new TypeToken<ArrayList<String>>() {
            }.getType());
            if(list!=null&&list.size()>0){
                // For example, info ["a.jpg","b.jpg"] sends "a.jpg" to the view, and the remaining
                // entries are ignored.
                mReference.get().getStoreLicense(list.get(0));
            }
        }
    }

    @Override
    public void onFail(NetBaseStatus netBaseStatus, int flag) {

    }
    public void getStoreLicense(String store_id){
        httpHelp.getStoreLicense(101,store_id,this);
    }
}
