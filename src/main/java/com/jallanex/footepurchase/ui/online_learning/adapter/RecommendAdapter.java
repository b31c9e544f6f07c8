/*
 * Binds recommended course rows from StudyBean.RecommendBean into item_recommend, showing image,
 * title, view count, price, time and category; the rows match the learning list rows but have no
 * progress figures.
 */
package com.jallanex.footepurchase.ui.online_learning.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jallanex.footepurchase.R;
import com.jallanex.footepurchase.ui.online_learning.bean.StudyBean;
import com.jallanex.footepurchase.utile.GlideUtil;
import com.jallanex.footepurchase.utile.StringUtils;

public class RecommendAdapter extends BaseQuickAdapter<StudyBean.RecommendBean, BaseViewHolder> implements LoadMoreModule {

    public RecommendAdapter() {
        super(R.layout.item_recommend, null);
        // Registering tv_sign_up sends taps on that button to the adapter's child-click listener
        // instead of the row click listener.
        addChildClickViewIds(R.id.tv_sign_up);
    }

    @Override
    protected void convert(BaseViewHolder helper, StudyBean.RecommendBean item) {
        GlideUtil.displayR(getContext(), item.getL_img(), (ImageView) helper.getView(R.id.im_pic), 5);
        // Price, time and category pass through StringUtils.judgeString before display, while
        // title and view count are set as they come.
        helper
                .setText(R.id.tv_title, item.getL_title())
                .setText(R.id.tv_number, item.getL_look())
                .setText(R.id.tv_price, StringUtils.judgeString(item.getL_price()))
                .setText(R.id.tv_time, StringUtils.judgeString(item.l_addtime))
                .setText(R.id.tv_type, StringUtils.judgeString(item.l_cat_name));
    }
}
