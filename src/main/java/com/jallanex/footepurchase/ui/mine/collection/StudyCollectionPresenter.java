/*
 * Fetches the user's favourite classes and removes one on request. Each call is tagged so
 * onSuccess can route the response: 101 parses a JSON array into beans and hands it to the view,
 * and 102 (a removal) triggers a fresh fetch.
 */
package com.jallanex.footepurchase.ui.mine.collection;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jallanex.footepurchase.http.NetBaseStatus;
import com.jallanex.footepurchase.http.RequestManagerImpl;
import com.jallanex.footepurchase.ui.mine.bean.StudyCollectionBean;

import java.util.ArrayList;
import java.util.List;

public class StudyCollectionPresenter extends StudyCollectionContract.Presenter implements RequestManagerImpl {

    public void getFavoritesClassList() {
        // Tag 101 marks this as the list request when the response comes back to onSuccess.
        httpHelp.getFavoritesClassList(101, this);
    }

    public void putRemoveLearnClass(String learnClassId) {
        httpHelp.putRemoveLearnClass(102, learnClassId, this);
    }


    @Override
    public void onSuccess(String data, String message, int type) {
        if (type == 101) {
            // The anonymous TypeToken subclass keeps the ArrayList element type that erasure would
            // drop, so Gson builds StudyCollectionBean items.
            List<StudyCollectionBean> studyCollectionBeanList = new Gson().fromJson(data, new TypeToken<ArrayList<StudyCollectionBean>>() {
            }.getType());
            mReference.get().getData(studyCollectionBeanList);
        }else if(type==102){
            // refresh the list after a removal
            getFavoritesClassList();
        }
    }

    @Override
    public void onFail(NetBaseStatus baseStatus, int type) {
    }
}
