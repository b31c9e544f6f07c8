/*
 * Binds course list rows from StudyBean.ListsBean into item_learning views, including a percentage
 * label and a progress bar. The library calls convert for each row it binds, and taps on the
 * sign-up button are reported through the adapter's child-click listener.
 */
package com.jallanex.footepurchase.ui.online_learning.adapter;

import android.widget.ImageView;
import android.widget.ProgressBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jallanex.footepurchase.R;
import com.jallanex.footepurchase.ui.online_learning.bean.StudyBean;
import com.jallanex.footepurchase.utile.GlideUtil;
import com.jallanex.footepurchase.utile.StringUtils;

public class LearningAdapter extends BaseQuickAdapter<StudyBean.ListsBean, BaseViewHolder> implements LoadMoreModule {

    public LearningAdapter() {
        // No initial data is passed; the list is filled later through the adapter's data methods.
        super(R.layout.item_learning, null);
        addChildClickViewIds(R.id.tv_sign_up);
    }

    @Override
    protected void convert(BaseViewHolder helper, StudyBean.ListsBean item) {
        GlideUtil.displayR(getContext(), item.getL_img(), (ImageView) helper.getView(R.id.im_pic), 5);
        helper
                .setText(R.id.tv_title, item.getL_title())
                .setText(R.id.tv_number, item.getL_look())
                .setText(R.id.tv_price, StringUtils.judgeString(item.getL_price()))
                .setText(R.id.tv_time, StringUtils.judgeString(item.l_addtime))
                .setText(R.id.tv_type, StringUtils.judgeString(item.l_cat_name))
                .setText(R.id.tv_proportion, item.getBfb() + "%");
        ((ProgressBar) helper.getView(R.id.pr_proportion)).setProgress(item.getBfb());
    }
}
