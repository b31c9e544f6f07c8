/*
 * Binds top-level study categories into item_study_classify rows, showing each name with an image
 * picked from one of two sources.
 */
package com.jallanex.footepurchase.ui.online_learning.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jallanex.footepurchase.R;
import com.jallanex.footepurchase.ui.online_learning.bean.StudyClassifyBean;
import com.jallanex.footepurchase.utile.GlideUtil;

public class StudyClassifyAdapter extends BaseQuickAdapter<StudyClassifyBean, BaseViewHolder> implements LoadMoreModule {

    public StudyClassifyAdapter() {
        // Starts with no data; categories are set later through the adapter.
        super(R.layout.item_study_classify, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, StudyClassifyBean item) {
        helper.setText(R.id.tv_name, item.getLc_name());
        // TextUtils.isEmpty treats null and "" alike, so either one sends the row to lc_img_int,
        // and a non-empty lc_img always wins.
        if (TextUtils.isEmpty(item.getLc_img())) {
            GlideUtil.display(getContext(), item.getLc_img_int(), (ImageView) helper.getView(R.id.im_pic));
        } else {
            GlideUtil.display(getContext(), item.getLc_img(), (ImageView) helper.getView(R.id.im_pic));
        }
    }
}
