/*
 * Binds goods entries from ShopRecommendBean.ListClimaxBean into R.layout.item_town_store rows,
 * and LoadMoreModule lets the list page in more entries. Each row shows the goods name, a price
 * that depends on MyApp.isSignIn, and one image whose side alternates by row.
 */
package com.jallanex.footepurchase.ui.shop_details.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jallanex.footepurchase.MyApp;
import com.jallanex.footepurchase.R;
import com.jallanex.footepurchase.ui.shop_details.bean.ShopRecommendBean;
import com.jallanex.footepurchase.utile.GlideUtil;

public class TownStoreAdapter extends BaseQuickAdapter<ShopRecommendBean.ListClimaxBean, BaseViewHolder> implements LoadMoreModule {

    public TownStoreAdapter() {
        super(R.layout.item_town_store);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopRecommendBean.ListClimaxBean item) {
        helper.setText(R.id.tv_name, item.getGoods_name())
                .setText(R.id.tv_price, "到手价 ¥ " + item.getGoods_price());
        // The price's visibility is read from the static MyApp.isSignIn when the row is bound, so
        // rows already on screen change only after they are rebound.
        helper.setVisible(R.id.tv_price, MyApp.isSignIn);
        ImageView left = helper.getView(R.id.im_pic_left);
        ImageView right = helper.getView(R.id.im_pic_right);
        // Odd layout positions show the right image and even positions show the left one, so
        // position 0 uses left and position 1 uses right. Both branches set both views because
        // view holders are recycled.
        if (helper.getLayoutPosition() % 2 == 1) {
            left.setVisibility(View.GONE);
            right.setVisibility(View.VISIBLE);
            GlideUtil.display(getContext(),item.getGoods_image(),right);
        } else {
            left.setVisibility(View.VISIBLE);
            right.setVisibility(View.GONE);
            GlideUtil.display(getContext(),item.getGoods_image(),left);

        }

    }
}
