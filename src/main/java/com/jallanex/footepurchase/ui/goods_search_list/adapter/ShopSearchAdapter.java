/*
 * Lists hot search terms, showing each term's name with an icon that depends on its rank in the
 * list.
 */
package com.jallanex.footepurchase.ui.goods_search_list.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jallanex.footepurchase.R;
import com.jallanex.footepurchase.ui.goods_search_list.bean.ShopSearchBean;

/**
 * 热搜
 */
public class ShopSearchAdapter extends BaseQuickAdapter<ShopSearchBean, BaseViewHolder> implements LoadMoreModule {
    public ShopSearchAdapter() {
        // Starts with no data; the items are supplied later.
        super(R.layout.popular_search_list_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopSearchBean item) {
        helper.setText(R.id.tv_title, item.getName());
        ImageView view = helper.getView(R.id.im_pic);
        // Layout positions 0, 1 and 2 get the hot icon, and every later position gets the rising
        // icon, so the fourth row at position 3 shows the rising icon.
        if (helper.getLayoutPosition() <= 2) {
            view.setImageResource(R.mipmap.icon_hot);
        } else {
            view.setImageResource(R.mipmap.icon_up);
        }
    }
}
