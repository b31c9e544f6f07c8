/*
 * Binds search results to a single layout. Each row shows the article's title, time, views,
 * comment count and category, its picture or a default one, and a "popular" marker on the first
 * few rows.
 */
package com.jallanex.footepurchase.ui.information.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jallanex.footepurchase.R;
import com.jallanex.footepurchase.ui.information.bean.InformationSearchBean;
import com.jallanex.footepurchase.utile.GlideUtil;

public class InformationSearchAdapter extends BaseQuickAdapter<InformationSearchBean, BaseViewHolder> implements LoadMoreModule {


    /**
     * Passes null as the initial data, so results have to be supplied to the adapter after
     * construction.
     */
    public InformationSearchAdapter() {
        super(R.layout.item_information_search, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, InformationSearchBean item) {

        // The marker shows for layout positions 0 through 4 and is hidden from position 5 on. For
        // example, position 4 keeps it and position 5 hides it.
        if (helper.getLayoutPosition() > 4) {
            helper.setGone(R.id.im_popular, true);
        } else {
            helper.setGone(R.id.im_popular, false);

        }


        helper.setText(R.id.tv_title, "" + item.getArticle_title())
                .setText(R.id.tv_time, "" + item.getArticle_time())
                .setText(R.id.tv_browse, "" + item.getLook_list())
                .setText(R.id.tv_comments, "" + item.getComment())
                .setText(R.id.tv_class_name, "" + item.getClass_name());

        // If the picture URL is empty, the bundled default image is used. Both branches round the
        // corners with radius 12.
        if (TextUtils.isEmpty(item.getArticle_pic())) {

            GlideUtil.displayR(getContext(), R.mipmap.icon_default_picture_lang, helper.getView(R.id.im_pic), 12);
        } else {
            GlideUtil.displayR(getContext(), item.getArticle_pic(), helper.getView(R.id.im_pic), 12);
        }

    }
}
