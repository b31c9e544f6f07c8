/*
 * Binds related goods from StudyDetailsBean.LRecBean into item_information_details rows with an
 * image and a name.
 */
package com.jallanex.footepurchase.ui.online_learning.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jallanex.footepurchase.R;
import com.jallanex.footepurchase.ui.online_learning.bean.StudyDetailsBean;
import com.jallanex.footepurchase.utile.GlideUtil;

public class StudyDetailsAdapter extends BaseQuickAdapter<StudyDetailsBean.LRecBean, BaseViewHolder> implements LoadMoreModule {

    public StudyDetailsAdapter() {
        // No data is passed; items are supplied later.
        super(R.layout.item_information_details, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, StudyDetailsBean.LRecBean item) {
        GlideUtil.displayR(getContext(), item.getGoods_image(), (ImageView) helper.getView(R.id.im_pic), 15);
        // Prepending "" turns any value into text by string concatenation, so a null name shows as
        // "null".
        helper.setText(R.id.tv_title, "" + item.getGoods_name());
    }
}
