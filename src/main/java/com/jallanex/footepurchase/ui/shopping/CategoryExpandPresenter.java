/*
 * Fetches the category lists and routes each answer back by request tag: 101 for the first level
 * and 102 for the second. On a first-level answer it marks one entry selected and starts that
 * entry's second-level request before handing the list to the view. Failures of either request go
 * to the view and appear as a toast.
 */
package com.jallanex.footepurchase.ui.shopping;

import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jallanex.footepurchase.http.NetBaseStatus;
import com.jallanex.footepurchase.http.RequestManagerImpl;
import com.jallanex.footepurchase.ui.shopping.bean.CategoryClassifyLevelBean;
import com.jallanex.footepurchase.ui.shopping.bean.CategoryTowLevelBean;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class CategoryExpandPresenter extends CategoryExpandContract.Presenter implements RequestManagerImpl {


    public void getGoodsClassOne() {
        // The tag comes back in onSuccess and onFail, and it is the only way the shared callback
        // tells this answer from a second-level one.
        httpHelp.getGoodsClassOne(101, this);
    }

    public void getGoodsClassTow(String cls_id) {
        httpHelp.getGoodsClassTow(102, cls_id, this);
    }


    @Override
    public void onSuccess(String result, String msg, int tag) {

        if (101 == tag) {
            Gson gson = new Gson();
            Type type = new TypeToken<ArrayList<CategoryClassifyLevelBean>>() {
            }.getType();
            List<CategoryClassifyLevelBean> doctorBeans = gson.fromJson(result, type);
            // A null or empty list stops here: the view is not updated and no second-level request
            // is made.
            if (doctorBeans != null && doctorBeans.size() > 0) {
                boolean p = false;
                // An id of "全部分类" selects the first entry. Any other id selects the entry whose
                // gc_name equals it; for example, an id equal to the third entry's name selects
                // that entry and requests its gc_id.
                if (mReference.get().getCategoryId().equals("全部分类")) {
                    p = true;
                    doctorBeans.get(0).setSelect(true);
                    getGoodsClassTow(doctorBeans.get(0).getGc_id());
                } else {
                    // Every entry whose name matches is marked and requested, so duplicate names
                    // give several selected entries and several 102 requests.
                    for (CategoryClassifyLevelBean categoryClassifyLevelBean : doctorBeans) {
                        if (mReference.get().getCategoryId().equals(categoryClassifyLevelBean.getGc_name())) {
                            p = true;
                            categoryClassifyLevelBean.setSelect(true);
                            getGoodsClassTow(categoryClassifyLevelBean.getGc_id());
                        }
                    }
                    // When no name matched, the first entry is chosen, just as for "全部分类".
                    if (!p) {
                        doctorBeans.get(0).setSelect(true);
                        getGoodsClassTow(doctorBeans.get(0).getGc_id());
                    }
                }
                mReference.get().getOneData(doctorBeans);
            }
        } else if (102 == tag) {
            Gson gson = new Gson();
            Type type = new TypeToken<ArrayList<CategoryTowLevelBean>>() {
            }.getType();
            List<CategoryTowLevelBean> doctorBeans = gson.fromJson(result, type);
            // The list goes to the view without a null or size check; an empty list leaves the
            // right pane showing its empty view.
            mReference.get().getTwoData(doctorBeans);
        }
    }

    @Override
    public void onFail(NetBaseStatus error, int tag) {
        // The view's onFail closes the progress dialog; the toast then shows the message carried
        // by the error.
        mReference.get().onFail(error);
        Toast.makeText(mContext, error.getMsg(), Toast.LENGTH_SHORT).show();
    }
}
