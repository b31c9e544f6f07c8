/*
 * Binds second-level categories from StudyClassifyBean.ErListBean into item_study_two_classify
 * rows that show only the name.
 */
package com.jallanex.footepurchase.ui.online_learning.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jallanex.footepurchase.R;
import com.jallanex.footepurchase.ui.online_learning.bean.StudyClassifyBean;

public class StudyTwoClassifyAdapter extends BaseQuickAdapter<StudyClassifyBean.ErListBean, BaseViewHolder> implements LoadMoreModule {

    public StudyTwoClassifyAdapter() {
        super(R.layout.item_study_two_classify, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, StudyClassifyBean.ErListBean item) {
        helper.setText(R.id.tv_name, item.getLc_name());
        // Selection is set on every bind from the item's flag, so a recycled row never keeps the
        // previous item's selected state.
        helper.getView(R.id.tv_name).setSelected(item.isSelect());
    }
}
