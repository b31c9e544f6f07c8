/*
 * Renders second-level shop categories as a title above a three-column grid of their
 * sub-categories. Each grid gets its own ShopClassifyGoodsAdapter, filled from getSon_list.
 * Tapping a cell posts a ShopClassifyEvent with that sub-category's id and name on the default
 * EventBus. Subscribers, not this adapter, act on the choice.
 */
package com.jallanex.footepurchase.ui.shop_details.adapter;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jallanex.footepurchase.R;
import com.jallanex.footepurchase.ui.public_class.event.ShopClassifyEvent;
import com.jallanex.footepurchase.ui.shop_details.bean.ShopTowLevelBean;

import org.greenrobot.eventbus.EventBus;

public class ShopTowLevelAdapter extends BaseQuickAdapter<ShopTowLevelBean, BaseViewHolder> implements LoadMoreModule {

    public ShopTowLevelAdapter() {
        super(R.layout.item_category_classify_right);
    }

        @Override
        protected void convert(BaseViewHolder holder, ShopTowLevelBean info) {
            holder.setText(R.id.tv_title,info.getStoregc_name());
            // The layout's im_pic is hidden for every row of this list.
            holder.setGone(R.id.im_pic,true);
            RecyclerView recyclerView=((RecyclerView)holder.getView(R.id.re_goods));
            // The grid reports it cannot scroll vertically, so vertical swipes move the outer list
            // rather than the nested grid.
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(),3){
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            // A new grid adapter and listener are created on every bind, so a recycled row never
            // keeps the previous category's children.
            ShopClassifyGoodsAdapter adapter=new ShopClassifyGoodsAdapter();
            recyclerView.setAdapter(adapter);
            adapter.setNewData(info.getSon_list());

            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The adapter parameter here is the grid adapter the click came from, so
                    // getItem(position) is the tapped sub-category.
                    EventBus.getDefault().post(new ShopClassifyEvent(((ShopTowLevelBean.SonListBean)adapter.getItem(position)).getStoregc_id(),((ShopTowLevelBean.SonListBean)adapter.getItem(position)).getStoregc_name()));

                }
            });
        }
}
