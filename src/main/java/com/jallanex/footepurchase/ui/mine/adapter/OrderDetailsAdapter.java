/*
 * Binds the goods lines of an order details screen, each with an image, name, optional spec,
 * quantity and a nested gift list. The public types field holds the order state and decides
 * whether each line's review button shows. Callers set it through setTypes before binding, because
 * convert reads it for every row and a later change only shows on rebind.
 */
package com.jallanex.footepurchase.ui.mine.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jallanex.footepurchase.R;
import com.jallanex.footepurchase.ui.mine.bean.OrderDetailsBean;
import com.jallanex.footepurchase.ui.shopping_cart.adapter.GoodsGiftAdapter;
import com.jallanex.footepurchase.utile.GlideUtil;

public class OrderDetailsAdapter extends BaseQuickAdapter<OrderDetailsBean.GoodsListBean, BaseViewHolder> implements LoadMoreModule {
    /**
     * Order state code; it defaults to 0, which hides the review button.
     */
    public int types;

    public void setTypes(int types) {
        this.types = types;
    }

    public OrderDetailsAdapter() {
        super(R.layout.item_order_details);
        // Taps on the again and review buttons go to the item-child click listener with the
        // position.
        addChildClickViewIds(R.id.tv_again, R.id.tv_evaluate);
    }

    @Override
    protected void convert(BaseViewHolder holder, OrderDetailsBean.GoodsListBean goodsListBean) {
        GlideUtil.displayR(getContext(), goodsListBean.getGoods_image(), (ImageView) holder.getView(R.id.im_pic),12);
        holder.setText(R.id.tv_content,goodsListBean.getGoods_name())
                .setText(R.id.tv_norms,goodsListBean.getGoods_spec())
                .setText(R.id.tv_number,"x "+goodsListBean.getGoods_num());
        holder.setGone(R.id.tv_norms, TextUtils.isEmpty(goodsListBean.getGoods_spec()));
        RecyclerView recy = holder.getView(R.id.recyGift);
        recy.setLayoutManager(new LinearLayoutManager(getContext()));
        // The gift adapter is given this line's quantity along with its gift list.
        GoodsGiftAdapter goodsGiftAdapter = new GoodsGiftAdapter(R.layout.item_car_child_gift,goodsListBean.getGoods_num());
        recy.setAdapter(goodsGiftAdapter);
        goodsGiftAdapter.setNewData(goodsListBean.ad);
        // States 0, 10, 20 and 30 hide the review button, and 40 shows it only when is_evaluation
        // is 0. Any other value leaves its visibility unchanged.
        switch (types){
            case 0:
            case 10:
            case 20:
            case 30:
                holder.setGone(R.id.tv_evaluate,true);
                break;
            case 40:
                holder.setGone(R.id.tv_evaluate,goodsListBean.getIs_evaluation()!=0);
                break;
        }
    }
}
