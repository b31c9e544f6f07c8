/*
 * Lists collected study items with a picture, title, sign-up count, price, add time and category,
 * and has a selection mode. setChoice switches that mode for every row at once by rebinding the
 * whole list. Each row's select icon reflects the item's own isSelec flag, which this adapter only
 * reads.
 */
package com.jallanex.footepurchase.ui.mine.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jallanex.footepurchase.R;
import com.jallanex.footepurchase.ui.mine.bean.StudyCollectionBean;
import com.jallanex.footepurchase.utile.GlideUtil;
import com.jallanex.footepurchase.utile.StringUtils;

public class StudyCollectionAdapter extends BaseQuickAdapter<StudyCollectionBean, BaseViewHolder> implements LoadMoreModule {

    /**
     * Selection mode; while false, every row's select icon is removed from layout.
     */
    private boolean isChoice = false;

    public StudyCollectionAdapter() {
        super(R.layout.item_study_collection, null);
        // Taps on the select icon and the sign-up view are reported through the library's
        // child-click listener, not the row click.
        addChildClickViewIds(R.id.iv_select, R.id.tv_sign_up);
    }

    public void setChoice(boolean choice) {
        isChoice = choice;
        // A full refresh is needed because the flag changes every visible row, not one position.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, StudyCollectionBean item) {
        GlideUtil.displayR(getContext(), item.getL_img(), (ImageView) helper.getView(R.id.im_pic), 5);

        helper.setText(R.id.tv_title, item.getL_title())
                .setText(R.id.tv_number, item.getSign_num() + "")
                .setText(R.id.tv_price, StringUtils.judgeString(item.getL_price()))
                .setText(R.id.tv_time, StringUtils.judgeString(item.l_addtime))
                .setText(R.id.tv_type, StringUtils.judgeString(item.l_cat_name));
        // setGone(true) when not choosing, so the icon takes no space outside selection mode.
        helper.setGone(R.id.iv_select, !isChoice);
        helper.getView(R.id.iv_select).setSelected(item.isSelec());
    }
}
