/*
 * Loads article categories under code 101, then banner data under code 102. A category reply gets
 * a fixed local entry put in front of the parsed list, goes to the view, and then triggers the
 * banner request. A banner reply is parsed and posted as a sticky ArticleAListEvent, so list pages
 * that register later still receive it. Failures are ignored.
 */
package com.jallanex.footepurchase.ui.information;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jallanex.footepurchase.R;
import com.jallanex.footepurchase.http.NetBaseStatus;
import com.jallanex.footepurchase.http.RequestManagerImpl;
import com.jallanex.footepurchase.ui.information.bean.InformationBannerBean;
import com.jallanex.footepurchase.ui.information.bean.InformationClassifyBean;
import com.jallanex.footepurchase.ui.public_class.event.ArticleAListEvent;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class InformationPresenter extends InformationContract.Presenter implements RequestManagerImpl {

    /**
     * 获取资讯分类
     */
    public void getArticleTypeName() {
        httpHelp.getArticleTypeName(101, this);
    }

    /**
     * 首页资讯轮播图数据
     */
    public void getArticleAList() {

        httpHelp.getArticleAList(102, this);
    }

    @Override
    public void onSuccess(String data, String message, int requestCode) {
        if (requestCode == 102) {
            List<InformationBannerBean> list = new Gson().fromJson(data, new TypeToken<ArrayList<InformationBannerBean>>() {
            }.getType());
            // A sticky post replaces the earlier sticky ArticleAListEvent, so late subscribers get
            // only the latest banner list.
            EventBus.getDefault().postSticky(new ArticleAListEvent(list));
        } else if (requestCode == 101) {
            Gson gson = new Gson();
            Type type = new TypeToken<ArrayList<InformationClassifyBean>>() {}.getType();

            // The fixed entry always comes first, so the pager's first tab, type "0", is that
            // entry.
            List<InformationClassifyBean> list = new ArrayList<>();
            InformationClassifyBean inforClass = new InformationClassifyBean();
            inforClass.setAc_id("999");
            inforClass.setAc_name("热门");
            inforClass.setAc_icon_int(R.mipmap.temporary_popular);
            list.add(inforClass);
            // An empty reply parses to null, and then the list holds only the fixed entry.
            List<InformationClassifyBean> dd = gson.fromJson(data, type);
            if (dd != null) {
                list.addAll(dd);
            }

            // The list always holds the fixed entry, so this check always passes: the view gets
            // categories and banners are requested on every category reply.
            if(list.size()>0){
                mReference.get().getInformationClassify(list);
                getArticleAList();
            }
        }

    }

    @Override
    public void onFail(NetBaseStatus errorStatus, int requestCode) {

    }
}
