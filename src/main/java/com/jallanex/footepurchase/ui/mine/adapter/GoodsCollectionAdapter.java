/*
 * Shows collected goods grouped by store in an expandable list: each GoodsCollectionBean is a
 * group row, and the entries of its goods_list are child rows. setNewData replaces the data and
 * setChoice switches selection mode, in which the group and child check icons appear. Taps on
 * those icons pass only positions to the shop and goods listeners. The helper methods read or set
 * the select flags stored on the beans across the list. setNewData must run before the child,
 * selection or bulk methods, since they read shopCartList without a null check.
 */
package com.jallanex.footepurchase.ui.mine.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.module.LoadMoreModule;
import com.jallanex.footepurchase.R;
import com.jallanex.footepurchase.ui.goods_details.GoodsDetailsActivity;
import com.jallanex.footepurchase.ui.mine.bean.GoodsCollectionBean;
import com.jallanex.footepurchase.ui.shop_details.ShopDetailsActivity;
import com.jallanex.footepurchase.ui.shopping_cart.m_interface.GoodsSelectListener;
import com.jallanex.footepurchase.ui.shopping_cart.m_interface.ShopsSelectListener;
import com.jallanex.footepurchase.utile.GlideUtil;

import java.util.List;

public class GoodsCollectionAdapter extends BaseExpandableListAdapter implements LoadMoreModule {
    /**
     * Holds the caller's list itself, so later changes to it appear on the next redraw. It is null
     * until setNewData runs.
     */
    private List<GoodsCollectionBean> shopCartList;
    private Context mContext;
    private ShopsSelectListener mShopCartListener;
    private GoodsSelectListener mGoodsSelectListener;
    /**
     * While this is false, every group and child check icon is hidden.
     */
    private boolean isChoice = false;

    public GoodsCollectionAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setNewData(List<GoodsCollectionBean> shopCartList) {
        this.shopCartList = shopCartList;
        notifyDataSetChanged();
    }

    public void setChoice(boolean choice) {
        isChoice = choice;
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        // A null or empty list gives zero groups, so nothing is drawn before data arrives.
        if (shopCartList != null && shopCartList.size() > 0) {
            return shopCartList.size();
        }
        return 0;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A null or empty goods_list counts as zero children. The list view asks only for group
        // positions below getGroupCount, so shopCartList is non-null whenever this is reached.
        if (shopCartList.get(groupPosition).getGoods_list() != null && shopCartList.get(groupPosition).getGoods_list().size() > 0) {
            return shopCartList.get(groupPosition).getGoods_list().size();
        }
        return 0;
    }

    @Override
    public GoodsCollectionBean getGroup(int groupPosition) {
        return shopCartList.get(groupPosition);
    }

    @Override
    public GoodsCollectionBean.GoodsListBean getChild(int groupPosition, int childPosition) {
        return shopCartList.get(groupPosition).getGoods_list().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        // The ids are plain positions. With this false, the list view does not rely on them to
        // track rows across data changes.
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        View view;
        GroupViewHolder holder;
        // A holder is created and stored in the tag only for a fresh view. A recycled view already
        // carries its holder.
        if (convertView == null) {
            view = View.inflate(mContext, R.layout.item_goods_collection_group, null);
            holder = new GroupViewHolder(view);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (GroupViewHolder) view.getTag();
        }
        GoodsCollectionBean shopCartBean = shopCartList.get(groupPosition);
        holder.tvName.setText(shopCartBean.getStore_name());
        // Listeners are set on every bind, not only at inflation, because a recycled view may now
        // show another store and must capture this group's bean.
        holder.tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mContext.startActivity(new Intent(mContext, ShopDetailsActivity.class)
                        .putExtra("shop_id", shopCartBean.getStore_id()));

            }
        });
        // The operate icon shows only for store_type 1.
        holder.imOperate.setVisibility(shopCartBean.getStore_type() == 1 ? View.VISIBLE : View.GONE);
        // The selected state is set even while the icon is hidden, so turning choice mode on shows
        // the current flag at once.
        holder.ivSelect.setSelected(shopCartBean.isSelect_shop());
        holder.ivSelect.setVisibility(isChoice ? View.VISIBLE : View.GONE);
        holder.ivSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mShopCartListener != null) {
                    // Only the group position is passed on. The adapter changes no flag itself
                    // when the icon is tapped.
                    mShopCartListener.onShopsSelect(groupPosition);
                }
            }
        });
        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        View view;
        ChildViewHolder holder;
        if (convertView == null) {
            view = View.inflate(mContext, R.layout.item_goods_collection_child, null);
            holder = new ChildViewHolder(view);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ChildViewHolder) view.getTag();
        }
        GoodsCollectionBean.GoodsListBean goodsBean = shopCartList.get(groupPosition).getGoods_list().get(childPosition);
        // Tapping the goods area opens its detail page with goods_id. Child-row taps are handled
        // here because isChildSelectable returns false.
        holder.lGoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, GoodsDetailsActivity.class)
                        .putExtra("goods_id", goodsBean.getGoods_id()));
            }
        });
        holder.ivSelect.setSelected(goodsBean.isSelect());
        GlideUtil.displayR(mContext, goodsBean.getGoods_image(), holder.imPic, 12);
        holder.ivSelect.setVisibility(isChoice ? View.VISIBLE : View.GONE);
        holder.tvContent.setText("" + goodsBean.getGoods_name());
        holder.tvPrice.setText("¥ " + goodsBean.getFavlog_price());
        // The divider shows only under a store's last goods row; with three goods it appears at
        // childPosition 2. Both branches set visibility because a recycled row may carry the other
        // state.
        if (childPosition == shopCartList.get(groupPosition).getGoods_list().size() - 1) {
            holder.viewLast.setVisibility(View.VISIBLE);
        } else {
            holder.viewLast.setVisibility(View.GONE);
        }

        holder.ivSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mGoodsSelectListener != null) {
                    // Both indices are captured when the row is bound, so they match the data as
                    // of the last redraw.
                    mGoodsSelectListener.onGoodsSelect(groupPosition, childPosition);
                }
            }
        });
        return view;

    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning false stops the list view's own child click and selection handling, leaving
        // child taps to the listeners set in getChildView.
        return false;
    }

    /**
     * Returns false at the first unselected goods entry in any store. Stores with no goods add
     * nothing, so an empty list counts as all selected. Requires shopCartList and every goods_list
     * to be non-null.
     */
    public boolean ifAllSelect() {
        for (GoodsCollectionBean shopCartGoodsBean : shopCartList) {
            for (GoodsCollectionBean.GoodsListBean cartGoodsBean : shopCartGoodsBean.getGoods_list()) {
                if (!cartGoodsBean.isSelect()) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Returns true as soon as one goods entry is selected, and false for an empty list. It has the
     * same non-null requirements as ifAllSelect.
     */
    public boolean ifExistSelect() {
        for (GoodsCollectionBean shopCartGoodsBean : shopCartList) {
            for (GoodsCollectionBean.GoodsListBean cartGoodsBean : shopCartGoodsBean.getGoods_list()) {
                if (cartGoodsBean.isSelect()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Checks only the list passed in, and returns true for an empty one.
     */
    public boolean ifShopAllSelect(List<GoodsCollectionBean.GoodsListBean> goodsList) {
        for (GoodsCollectionBean.GoodsListBean goods : goodsList) {
            if (!goods.isSelect()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Sets the same flag on every store and on all of its goods, then redraws once after the loop,
     * so allSelect(false) clears every check icon.
     */
    public void allSelect(boolean isSelect) {
        for (GoodsCollectionBean shopCartGoodsBean : shopCartList) {
            shopCartGoodsBean.setSelect_shop(isSelect);
            for (GoodsCollectionBean.GoodsListBean cartGoodsBean : shopCartGoodsBean.getGoods_list()) {
                cartGoodsBean.setSelect(isSelect);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Only one listener is kept, and a new call replaces it. Passing null turns the callbacks off,
     * since the click handlers check for it.
     */
    public void setOnShopsSelectListener(ShopsSelectListener shopsSelectListener) {
        mShopCartListener = shopsSelectListener;
    }

    public void setOnGoodsSelectListener(GoodsSelectListener goodsSelectListener) {
        mGoodsSelectListener = goodsSelectListener;
    }

    /**
     * ButterKnife fills these annotated fields from the group row view when the holder is
     * constructed.
     */
    static class GroupViewHolder {
        @BindView(R.id.iv_select)
        ImageView ivSelect;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.im_operate)
        ImageView imOperate;

        GroupViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Bound against a view inflated from item_goods_collection_child, so all six ids must exist
     * there or binding throws.
     */
    static class ChildViewHolder {
        @BindView(R.id.l_goods)
        LinearLayout lGoods;
        @BindView(R.id.iv_select)
        ImageView ivSelect;
        @BindView(R.id.im_pic)
        ImageView imPic;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.view_last)
        View viewLast;

        ChildViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }
}
