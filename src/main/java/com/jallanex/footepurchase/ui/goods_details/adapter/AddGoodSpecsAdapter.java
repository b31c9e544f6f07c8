/*
 * Renders one row per spec group: the group's name above a wrapping grid of its values. Each bind
 * builds a new child adapter and flexbox layout manager for the row's inner RecyclerView, then
 * fills it with the group's values. Each bind also sets a click handler that leaves only the
 * clicked value selected within that group. After each pick, the optional listener is told with no
 * arguments, so the caller must read the selection back from the beans.
 */
package com.jallanex.footepurchase.ui.goods_details.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.jallanex.footepurchase.R;
import com.jallanex.footepurchase.ui.goods_details.bean.AddGoodsBean;

public class AddGoodSpecsAdapter extends BaseQuickAdapter<AddGoodsBean.SpecBean, BaseViewHolder> implements LoadMoreModule {

    /**
     * Optional callback; while null, picks are not reported.
     */
    private SelectIdListener mSelectIdListener;

    public AddGoodSpecsAdapter() {
        super(R.layout.item_add_goods_attr, null);
    }

    @Override
    protected void convert(BaseViewHolder holder, AddGoodsBean.SpecBean item) {
        holder.setText(R.id.tv_name, item.getSpec_name());
        RecyclerView re_specs = holder.getView(R.id.re_specs);
        // A fresh child adapter on every bind means the selection lives in the value beans, not
        // the adapter, so a recycled row shows the state of whichever group it now holds.
        AddGoodsAdapter addGoodsAdapter = new AddGoodsAdapter();
        final FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(getContext());
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setFlexWrap(FlexWrap.WRAP);
        // 这个属性和轴向一起决定item的布局方式
        layoutManager.setAlignItems(AlignItems.STRETCH);
        re_specs.setLayoutManager(layoutManager);
        re_specs.setAdapter(addGoodsAdapter);
        addGoodsAdapter.setNewData(item.getSpec_value());
        addGoodsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clearing every value first means the toggle below always finds the clicked value
                // unselected and sets it true, so one value per group ends up selected.
                for (AddGoodsBean.SpecBean.SpecValueBean o : addGoodsAdapter.getData()) {
                    o.setSelect(false);
                }
                addGoodsAdapter.getItem(position).setSelect(!addGoodsAdapter.getItem(position).isSelect());
                // A full refresh is used because both the previously selected value and the
                // clicked one change, and the old position is not tracked.
                addGoodsAdapter.notifyDataSetChanged();
                if (mSelectIdListener != null) {
                    mSelectIdListener.onSelectId();
                }
            }
        });
    }

    public void setSelectIdListener(SelectIdListener selectIdListener) {
        mSelectIdListener = selectIdListener;
    }

    public interface SelectIdListener {
        void onSelectId();
    }

}
