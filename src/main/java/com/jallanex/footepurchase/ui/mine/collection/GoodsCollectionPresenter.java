/*
 * Sends the goods favorites requests and routes each response by its flag: 101 for the list and
 * 102 for deletion. A list response is parsed with Gson into GoodsCollectionBean objects and
 * handed to the view's getGoodsList. A successful delete reloads the list and shows a toast.
 */
package com.jallanex.footepurchase.ui.mine.collection;

import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jallanex.footepurchase.http.NetBaseStatus;
import com.jallanex.footepurchase.http.RequestManagerImpl;
import com.jallanex.footepurchase.ui.mine.bean.GoodsCollectionBean;

import java.util.ArrayList;
import java.util.List;

public class GoodsCollectionPresenter extends GoodsCollectionContract.Presenter implements RequestManagerImpl {

    public void getFavoritesList() {

        httpHelp.getFavoritesList(101,this);
    }

    public void putFavoritesDel(String ids) {

        httpHelp.putFavoritesDel(102,ids,this);
    }

    @Override
    public void onSuccess(String result, String msg, int flag) {
        if(101==flag){
            Gson gson = new Gson();
            // The anonymous TypeToken subclass keeps the element type, so Gson builds
            // GoodsCollectionBean objects rather than maps.
            List<GoodsCollectionBean> list = gson.fromJson(result,new TypeToken<ArrayList<GoodsCollectionBean>>(){}.getType());
            mReference.get().getGoodsList(list);
        }else if(flag==102){
            // The reload is what refreshes the screen after a delete; the fragment's delete
            // handler does not remove items itself.
            getFavoritesList();
            Toast.makeText(mContext,"删除成功",Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFail(NetBaseStatus netBaseStatus, int flag) {

    }
}
