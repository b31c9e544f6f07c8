/*
 * Lists goods with an image, a name and a price prefixed by a currency sign, and hides the divider
 * on the final row. It uses the one-argument super constructor, so no initial list is passed.
 */
package com.jallanex.footepurchase.ui.mine.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jallanex.footepurchase.R;
import com.jallanex.footepurchase.ui.mine.bean.MineGoodsBean;
import com.jallanex.footepurchase.utile.GlideUtil;

public class MineGoodsAdapter extends BaseQuickAdapter<MineGoodsBean, BaseViewHolder> implements LoadMoreModule {

    public MineGoodsAdapter() {
        super(R.layout.item_mine_goods);
    }

    @Override
    protected void convert(BaseViewHolder helper, MineGoodsBean item) {
        // This call passes no fourth argument to GlideUtil.displayR, unlike the study list, which
        // passes 6.
        GlideUtil.displayR(getContext(), item.getGoods_image(), (ImageView) helper.getView(R.id.im_pic));
        helper.setText(R.id.tv_name, item.getGoods_name())
                .setText(R.id.tv_price, "¥ " + item.getGoods_price());

        // Hide the divider under the last item
        if (helper.getLayoutPosition() == getData().size() - 1) {
            helper.getView(R.id.v_line).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.v_line).setVisibility(View.VISIBLE);
        }
    }
}
