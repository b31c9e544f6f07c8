/*
 * Binds navigation entries to cells of item_shop_classify, loading nav_icon into the image and
 * showing nav_title as the name.
 */
package com.jallanex.footepurchase.ui.shopping.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jallanex.footepurchase.R;
import com.jallanex.footepurchase.ui.shopping.bean.ShopClassifyBean;
import com.jallanex.footepurchase.utile.GlideUtil;

public class ShopClassifyAdapter extends BaseQuickAdapter<ShopClassifyBean, BaseViewHolder> implements LoadMoreModule {

    public ShopClassifyAdapter() {
        // No initial data is passed, so the entries are supplied later through the adapter's data
        // methods.
        super(R.layout.item_shop_classify, null);
    }

    @Override
    protected void convert(BaseViewHolder holder, ShopClassifyBean item) {
        GlideUtil.display(getContext(),item.getNav_icon(), (ImageView) holder.getView(R.id.im_pic));
        holder.setText(R.id.tv_name,item.getNav_title());
    }
}
