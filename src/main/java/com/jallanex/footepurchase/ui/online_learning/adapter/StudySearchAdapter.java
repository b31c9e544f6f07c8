/*
 * Binds course search results from StudySearchBean into item_study_search rows: image, title, view
 * count, price, time and category.
 */
package com.jallanex.footepurchase.ui.online_learning.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jallanex.footepurchase.R;
import com.jallanex.footepurchase.ui.online_learning.bean.StudySearchBean;
import com.jallanex.footepurchase.utile.GlideUtil;
import com.jallanex.footepurchase.utile.StringUtils;

public class StudySearchAdapter extends BaseQuickAdapter<StudySearchBean, BaseViewHolder> implements LoadMoreModule {

    public StudySearchAdapter() {
        super(R.layout.item_study_search, null);
        // tv_sign_up taps go to the adapter's child-click listener, which lets the screen tell a
        // sign-up tap apart from a tap on the row.
        addChildClickViewIds(R.id.tv_sign_up);
    }

    @Override
    protected void convert(BaseViewHolder helper, StudySearchBean item) {
        // The image goes through GlideUtil.displayR with the same extra argument of 5 that the
        // learning and recommend rows use.
        GlideUtil.displayR(getContext(), item.getL_img(), (ImageView) helper.getView(R.id.im_pic), 5);
        helper
                .setText(R.id.tv_title, item.getL_title())
                .setText(R.id.tv_number, item.getL_look())
                .setText(R.id.tv_price, StringUtils.judgeString(item.getL_price()))
                .setText(R.id.tv_time, StringUtils.judgeString(item.l_addtime))
                .setText(R.id.tv_type, StringUtils.judgeString(item.l_cat_name));
    }
}
