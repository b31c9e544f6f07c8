/*
 * Requests one page of return records for a refund_state under request code 101. Gson parses the
 * JSON array result into ReturnGoodsDetailsBean objects, and the list is passed to the view's
 * getData. Failures for that code are forwarded to the view's onFail.
 */
package com.jallanex.footepurchase.ui.mine.return_goods;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jallanex.footepurchase.http.NetBaseStatus;
import com.jallanex.footepurchase.http.RequestManagerImpl;

import java.util.ArrayList;
import java.util.List;

public class ReturnGoodsDetailsPresenter extends ReturnGoodsDetailsContract.Presenter implements RequestManagerImpl {

    public void getReturnedList(int page,String refund_state) {
        httpHelp.getReturnedList(101,page,refund_state, this);
    }


    @Override
    public void onSuccess(String result, String message, int requestCode) {
        // Only responses tagged 101, the code getReturnedList sends, are parsed; any other code is
        // ignored.
        if (requestCode== 101){
            Gson gson = new Gson();
            // The TypeToken supplies the generic list type that Gson needs. A JSON null body
            // yields a null list, which getData handles like an empty page.
            List<ReturnGoodsDetailsBean> list = gson.fromJson(result, new TypeToken<ArrayList<ReturnGoodsDetailsBean>>() {
            }.getType());
            mReference.get().getData(list);
        }
    }

    @Override
    public void onFail(NetBaseStatus state, int requestCode) {
        if (requestCode== 101){
            mReference.get().onFail(state);
        }
    }


}
