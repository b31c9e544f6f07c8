/*
 * Binds each second-level category to a row with its title, an optional picture and a
 * non-scrolling three-column grid of its third-level entries. Each bind builds a fresh
 * CategoryClassifyGoodsAdapter and fills it with the item's san_list. A tap on a grid cell opens
 * GoodsSearchListActivity with that cell's gc_id.
 */
package com.jallanex.footepurchase.ui.shopping.adapter;

import android.content.Intent;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jallanex.footepurchase.R;
import com.jallanex.footepurchase.ui.goods_search_list.GoodsSearchListActivity;
import com.jallanex.footepurchase.ui.shopping.bean.CategoryTowLevelBean;
import com.jallanex.footepurchase.utile.GlideUtil;

public class CategoryClassifyRightAdapter extends BaseQuickAdapter<CategoryTowLevelBean, BaseViewHolder> implements LoadMoreModule {
    public CategoryClassifyRightAdapter() {
        super(R.layout.item_category_classify_right);
    }

    @Override
    protected void convert(BaseViewHolder holder, CategoryTowLevelBean item) {
        holder.setText(R.id.tv_title, item.getGc_name());
        // An empty pic string hides the image view. Otherwise the view is shown again, which
        // matters because an earlier item may have hidden it in this recycled row.
        if (item.getPic().isEmpty()){
            holder.setGone(R.id.im_pic,true);
        }else {
            holder.setGone(R.id.im_pic,false);
            GlideUtil.displayR(getContext(), item.getPic(), (ImageView) holder.getView(R.id.im_pic));
        }
        RecyclerView recyclerView = holder.getView(R.id.re_goods);
        // Vertical scrolling is switched off so the nested grid lays out all its cells and the
        // enclosing list does the scrolling.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerView.setLayoutManager(gridLayoutManager);
        CategoryClassifyGoodsAdapter categoryClassifyGoodsAdapter = new CategoryClassifyGoodsAdapter();
        recyclerView.setAdapter(categoryClassifyGoodsAdapter);
        categoryClassifyGoodsAdapter.setNewData(item.getSan_list());
        // The listener reads the tapped entry back from the nested adapter by position and passes
        // its gc_id under the "gc_id" extra.
        categoryClassifyGoodsAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(getContext(), GoodsSearchListActivity.class);
            intent.putExtra("gc_id", categoryClassifyGoodsAdapter.getItem(position).getGc_id());
            getContext().startActivity(intent);
        });
    }
}
