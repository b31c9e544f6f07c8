/*
 * Carries a list of InformationBannerBean objects. The constructor and setter store the given
 * reference, so the sender and receiver share the same list.
 */
package com.jallanex.footepurchase.ui.public_class.event;

import com.jallanex.footepurchase.ui.information.bean.InformationBannerBean;

import java.util.List;

public class ArticleAListEvent {

    private List<InformationBannerBean> list;

    public ArticleAListEvent(List<InformationBannerBean> list) {
        this.list = list;
    }

    public List<InformationBannerBean> getList() {
        return list;
    }

    public void setList(List<InformationBannerBean> list) {
        this.list = list;
    }
}
