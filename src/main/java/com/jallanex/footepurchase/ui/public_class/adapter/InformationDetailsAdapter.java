/*
 * Binds the goods recommended under an article, one row each, with the goods image through
 * GlideUtil.displayR and the goods name. goods_id is not bound here and stays on the item.
 */
package com.jallanex.footepurchase.ui.public_class.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jallanex.footepurchase.R;
import com.jallanex.footepurchase.ui.public_class.bean.InformationDetailsBean;
import com.jallanex.footepurchase.utile.GlideUtil;

/**
 * 资讯详情下的推荐商品（横向）
 */
public class InformationDetailsAdapter extends BaseQuickAdapter<InformationDetailsBean.RecommendListBean, BaseViewHolder> {

    public InformationDetailsAdapter() {
        // Starts empty; rows are supplied later.
        super(R.layout.item_information_details, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, InformationDetailsBean.RecommendListBean item) {
        GlideUtil.displayR(getContext(), item.getGoods_image(), helper.getView(R.id.im_pic));
        helper.setText(R.id.tv_title, item.getGoods_name());
    }
}
