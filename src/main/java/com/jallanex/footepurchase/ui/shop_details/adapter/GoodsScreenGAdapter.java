/*
 * Builds one collapsible section per goods attribute. A header showing the attribute name toggles
 * a nested RecyclerView of its values and flips the arrow icon. Each bind creates a fresh
 * ScreenGoodsSpecsGAdapter on a wrapping FlexboxLayoutManager, filled from item.getValue(). Its
 * click listener keeps at most one value selected per attribute and lets a second tap clear it.
 * Selection is stored on the value beans, so it survives rebinding and can be read from the data
 * afterwards.
 */
package com.jallanex.footepurchase.ui.shop_details.adapter;

import android.view.View;
import android.widget.LinearLayout;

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
import com.jallanex.footepurchase.ui.shop_details.bean.GoodsScreenTitleBean;

public class GoodsScreenGAdapter extends BaseQuickAdapter<GoodsScreenTitleBean.AttrListBean, BaseViewHolder> implements LoadMoreModule {

    public GoodsScreenGAdapter() {
        super(R.layout.item_goods_screen_g);
    }

        @Override
        protected void convert(BaseViewHolder helper, GoodsScreenTitleBean.AttrListBean item) {
            helper.setText(R.id.tv_title,item.getName());
            RecyclerView re_goods_screen_class=helper.getView(R.id.re_goods_screen_class);

            LinearLayout l_head=helper.getView(R.id.l_head);
            // The click listener captures this holder and nested list, replacing any listener set
            // by an earlier bind of a recycled row.
            l_head.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // GONE shows the list with the upward arrow; VISIBLE or INVISIBLE hides it
                    // with the downward arrow.
                    if(re_goods_screen_class.getVisibility()==View.GONE){
                        re_goods_screen_class.setVisibility(View.VISIBLE);
                        helper.setImageResource(R.id.im_Arrow,R.mipmap.icon_get_into_top);
                    }else{
                        helper.setImageResource(R.id.im_Arrow,R.mipmap.icon_get_into_down);
                        re_goods_screen_class.setVisibility(View.GONE);
                    }
                }
            });

            ScreenGoodsSpecsGAdapter screenGoodsSpecsAdapter=new ScreenGoodsSpecsGAdapter();
            FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(getContext());
            // Row direction with wrapping lets value chips flow left to right onto new lines;
            // ScreenGoodsSpecsGAdapter overrides the STRETCH alignment per chip with FLEX_START.
            flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
            flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
            flexboxLayoutManager.setAlignItems(AlignItems.STRETCH);
            re_goods_screen_class.setLayoutManager(flexboxLayoutManager);
            re_goods_screen_class.setAdapter(screenGoodsSpecsAdapter);

            // The nested adapter is given the attribute's own value beans, so select flags set
            // below are visible through item.getValue().
            screenGoodsSpecsAdapter.setNewData(item.getValue());

            // 单选：再次点击已选项取消选择
            screenGoodsSpecsAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Tapping the already-selected value clears it: with A selected and B not,
                    // tapping A leaves no value selected.
                    if (screenGoodsSpecsAdapter.getItem(position).isSelect()) {
                        screenGoodsSpecsAdapter.getItem(position).setSelect(!screenGoodsSpecsAdapter.getItem(position).isSelect());
                        screenGoodsSpecsAdapter.notifyDataSetChanged();
                    }else {
                        // Otherwise every value is cleared before the tapped one is set, so
                        // tapping B when A is selected leaves only B selected.
                        for (GoodsScreenTitleBean.AttrListBean.ValueBeanX info : screenGoodsSpecsAdapter.getData()) {
                            info.setSelect(false);
                        }
                        screenGoodsSpecsAdapter.getItem(position).setSelect(true);
                        screenGoodsSpecsAdapter.notifyDataSetChanged();
                    }
                }
            });
        }
}
