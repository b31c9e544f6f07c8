/*
 * Feeds a two-level shopping cart list in which each group is a store (StoreListBean) and each
 * child is one cart line (GoodsBean) of that store. setNewData replaces the shared list and
 * redraws. getGroupView and getChildView fill recycled rows and route taps either to screens
 * started from here or, as (group, child) positions, to listeners registered through the setOn
 * methods. The selection helpers read and change the select flags inside the same beans, recompute
 * each store's select_shop flag and redraw, while the summary helpers total the selected quantity,
 * price and cart ids. getGroupCount, ifAllSelect and getSelectIds accept a null list; the other
 * whole-cart helpers iterate it directly and need setNewData to have supplied one.
 */
package com.jallanex.footepurchase.ui.shopping_cart.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.nanchen.compresshelper.StringUtil;
import com.jallanex.footepurchase.R;
import com.jallanex.footepurchase.ui.goods_details.GoodsDetailsActivity;
import com.jallanex.footepurchase.ui.shop_details.ShopDetailsActivity;
import com.jallanex.footepurchase.ui.shopping.ShopTodayActivityV2;
import com.jallanex.footepurchase.ui.shopping_cart.baen.ShopCartBean;
import com.jallanex.footepurchase.ui.shopping_cart.baen.ShopCartBean.StoreListBean;
import com.jallanex.footepurchase.ui.shopping_cart.baen.ShopCartBean.StoreListBean.GoodsBean;
import com.jallanex.footepurchase.ui.shopping_cart.m_interface.AddListener;
import com.jallanex.footepurchase.ui.shopping_cart.m_interface.CollectionsListener;
import com.jallanex.footepurchase.ui.shopping_cart.m_interface.CouponListener;
import com.jallanex.footepurchase.ui.shopping_cart.m_interface.DeleteListener;
import com.jallanex.footepurchase.ui.shopping_cart.m_interface.GoodsSelectListener;
import com.jallanex.footepurchase.ui.shopping_cart.m_interface.InputCompleteListener;
import com.jallanex.footepurchase.ui.shopping_cart.m_interface.ReduceListener;
import com.jallanex.footepurchase.ui.shopping_cart.m_interface.ShopsSelectListener;
import com.jallanex.footepurchase.utile.GlideUtil;
import com.jallanex.footepurchase.utile.StringUtils;

import java.text.DecimalFormat;
import java.util.List;

/**
 * @file 购物车适配器
 */
public class ShoppingCarAdapter extends BaseExpandableListAdapter {

    /**
     * Shared cart model. Rendering and every selection helper read and change these beans in
     * place, so the caller's list and this adapter see the same flags. Null until setNewData is
     * called.
     */
    private List<ShopCartBean.StoreListBean> shopCartList;
    private Context mContext;
    /**
     * Used only to open the sale screen; inflation, toasts and other navigation go through
     * mContext.
     */
    private Activity mActivity;
    private ShopsSelectListener mShopCartListener;
    private GoodsSelectListener mGoodsSelectListener;
    private AddListener mAddListener;
    /**
     * Unlike the other listeners, this one is called without a null check when a store's coupon
     * button is tapped, so it must be set before such a tap.
     */
    private CouponListener mCouponListener;
    private ReduceListener mReduceListener;
    private InputCompleteListener mInputCompleteListener;
    private CollectionsListener mCollectionsListener;
    private DeleteListener mDeleteListener;

    /**
     * Both references are kept for the adapter's lifetime and are needed before any row is drawn.
     */
    public ShoppingCarAdapter(Context mContext, Activity mActivity) {
        this.mContext = mContext;
        this.mActivity = mActivity;
    }

    /**
     * Stores the given list by reference, not as a copy, and redraws at once. Later changes the
     * caller makes to that list appear on the next notifyDataSetChanged.
     */
    public void setNewData(List<ShopCartBean.StoreListBean> shopCartList) {
        this.shopCartList = shopCartList;
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        // A null list and an empty list both give zero groups, so the list view asks for no rows
        // or children.
        if (shopCartList != null && shopCartList.size() > 0) {
            return shopCartList.size();
        } else {
            return 0;
        }
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A store whose goods list is null counts as having no children here. The selection
        // helpers below do not make this allowance and expect a non-null goods list for every
        // store.
        if (shopCartList.get(groupPosition).getGoods() != null && shopCartList.get(groupPosition).getGoods().size() > 0) {
            return shopCartList.get(groupPosition).getGoods().size();
        } else {
            return 0;
        }
    }

    @Override
    public StoreListBean getGroup(int groupPosition) {
        return shopCartList.get(groupPosition);
    }

    @Override
    public GoodsBean getChild(int groupPosition, int childPosition) {
        return shopCartList.get(groupPosition).getGoods().get(childPosition);
    }

    /**
     * Ids are plain positions, not cart ids, which fits hasStableIds returning false: after a
     * removal, the same id can name a different store or line.
     */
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
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        final GroupViewHolder holder;
        // Recycle pattern: inflate and bind once, keep the holder in the row's tag, and reuse it
        // when the list hands the row back. Every view state below must therefore be set on each
        // call, or values from the store the row showed before would remain.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_shopping_car_group, null);
            holder = new GroupViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }
        final StoreListBean shopCartBean = shopCartList.get(groupPosition);
        holder.tvName.setText(shopCartBean.getStore_name());//商铺名称
        // Listeners are created again on each bind so that they capture the current store bean,
        // not the one this recycled row last showed.
        holder.tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(mContext, ShopDetailsActivity.class);
                // The store page receives the store id under the key shop_id.
                intent.putExtra("shop_id",shopCartBean.getStore_id());
                mContext.startActivity(intent);
            }
        });
        holder.tvCoupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCouponListener.getCoupon(shopCartBean.getStore_id());
            }
        });
        // The badge is shown only when the flag is exactly 1; any other value hides it.
        holder.tvAutarky.setVisibility(shopCartBean.getIs_platform_store() == 1 ? View.VISIBLE : View.GONE);//是否是自营店铺
        holder.ivSelect.setSelected(shopCartBean.isSelect_shop());
        // Only the group position is reported. Toggling selection and redrawing are left to the
        // listener.
        holder.ivSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mShopCartListener != null) {
                    mShopCartListener.onShopsSelect(groupPosition);
                }
            }
        });
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        final ChildViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_shopping_car_child, null);
            holder = new ChildViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }
        final GoodsBean goodsBean = shopCartList.get(groupPosition).getGoods().get(childPosition);
        // Gift block. When the line's ad list is non-empty, a new LinearLayoutManager and a new
        // GoodsGiftAdapter are built on every bind, and the line's quantity is passed to the gift
        // adapter; otherwise the block is hidden. rTitle is hidden in both branches.
        if(goodsBean.ad!=null && goodsBean.ad.size()>0){
            //赠品模块
            holder.rTitle.setVisibility(View.GONE);
            holder.giftLayout.setVisibility(View.VISIBLE);
            holder.recyGift.setLayoutManager(new LinearLayoutManager(mContext));
            GoodsGiftAdapter adapter = new GoodsGiftAdapter(R.layout.item_car_child_gift,goodsBean.goods_num);
            adapter.setNewData(goodsBean.ad);
            holder.recyGift.setAdapter(adapter);
        }else {
            //赠品模块
            holder.rTitle.setVisibility(View.GONE);
            holder.giftLayout.setVisibility(View.GONE);
        }
        holder.ivSelect.setSelected(goodsBean.isSelect());

        holder.lGoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The detail screen opens only for lines whose state is true; off-shelf lines show
                // a short toast instead.
                if (goodsBean.isState()) {
                    Intent intent = new Intent(mContext, GoodsDetailsActivity.class);
                    intent.putExtra("goods_id", goodsBean.getGoods_id());
                    mContext.startActivity(intent);
                }else {
                    Toast.makeText(mContext,"该商品已下架",Toast.LENGTH_SHORT).show();
                }
            }
        });
        GlideUtil.display(mContext, goodsBean.getGoods_image(), holder.imPic);//商品图片
        // The sale row appears only when jzjj is non-empty. Its tag shows jzjj, its title shows
        // adjzjj through judgeString, and tapping its entry opens the sale screen with the fixed
        // argument "5".
        if(StringUtil.isEmpty(goodsBean.jzjj)){
            holder.r_title_sale.setVisibility(View.GONE);
        }else {
            holder.r_title_sale.setVisibility(View.VISIBLE);
            holder.tvTag.setText(goodsBean.jzjj);
            holder.tv_title_sale.setText(StringUtils.judgeString(goodsBean.adjzjj));
            holder.tvGetIntoSale.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ShopTodayActivityV2.startActivity(mActivity,"5");
                }
            });
        }

        holder.tvContent.setText("" + goodsBean.getGoods_name());//商品名称
        // Price text is the yen sign, a space and the raw price, so a price of 12.5 shows as "¥
        // 12.5".
        holder.tvPrice.setText("\u00A5 " + goodsBean.getGoods_price());//商品价格
        // The note is shown only when goods_prices passes isNotNull. Otherwise the text is set to
        // empty, so a recycled row does not keep an earlier line's note.
        holder.tvSalePrice.setText(StringUtils.isNotNull(goodsBean.goods_prices)?StringUtils.judgeString(goodsBean.goods_prices_note):"");//商品价格
        holder.edContent.setText("" + goodsBean.getGoods_num());//商品数量
        // getGoods_spec() is dereferenced without a check, so every line needs a spec object.
        // INVISIBLE rather than GONE keeps the spec's space, so rows with and without a spec line
        // up.
        if (TextUtils.isEmpty(goodsBean.getGoods_spec().getName())) {
            holder.tvNorms.setVisibility(View.INVISIBLE);
        } else {
            holder.tvNorms.setVisibility(View.VISIBLE);
            holder.tvNorms.setText("" + goodsBean.getGoods_spec().getName());//商品规格
        }
        // Closing the swipe menu on each bind stops a recycled row from appearing with the
        // previous line's side menu still open.
        holder.sSideslip.quickClose();
        // The divider shows only under a store's last line; with 3 lines, only childPosition 2
        // gets it.
        if (childPosition == shopCartList.get(groupPosition).getGoods().size() - 1) {
            holder.viewLast.setVisibility(View.VISIBLE);//分割线
        } else {
            holder.viewLast.setVisibility(View.GONE);//分割线
        }

        // These handlers report only the (group, child) positions. Nothing here changes a bean or
        // redraws, so the registered listener has to update the data and refresh the adapter
        // itself.
        holder.ivSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mGoodsSelectListener != null) {
                    mGoodsSelectListener.onGoodsSelect(groupPosition, childPosition);
                }
            }
        });
        holder.imAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mAddListener != null) {
                    mAddListener.setAdd(groupPosition, childPosition);
                }
            }
        });
        holder.imReduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mReduceListener != null) {
                    mReduceListener.setReduce(groupPosition, childPosition);
                }
            }
        });
        // A plain click on the quantity text hands the positions to the input listener; no text
        // input is read here.
        holder.edContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mInputCompleteListener != null) {
                    mInputCompleteListener.onInputComplete(groupPosition, childPosition);
                }
            }
        });
        holder.tvCollections.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mCollectionsListener != null) {
                    mCollectionsListener.setCollections(groupPosition, childPosition);
                }
            }
        });
        holder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mDeleteListener != null) {
                    mDeleteListener.setDelete(groupPosition, childPosition);
                }
            }
        });
        return convertView;
    }

    /**
     * The list itself never treats child rows as selectable. Taps are handled by the click
     * listeners set inside each row.
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }


    /**
     * 判断是否全选
     *
     * @return
     */
    public boolean ifAllSelect() {
        // Off-shelf lines (state false) cannot be selected and are not counted. A null or empty
        // cart returns false.
        boolean select = true;
        if (shopCartList != null && shopCartList.size() > 0) {
            for (StoreListBean shopCartBean : shopCartList) {
                // The loop returns at the first line that is on-shelf but unselected. A cart whose
                // lines are all off-shelf therefore reports true.
                for (GoodsBean goodsBean : shopCartBean.getGoods()) {
                    if (!goodsBean.isSelect() && goodsBean.isState()) {
                        select = false;
                        return select;
                    }
                }
            }
        } else {
            select = false;
        }
        return select;
    }


    /**
     * 判断是否有失效的商品
     *
     * @return
     */
    public boolean ifAllSelectState() {
        boolean select = false;
        // Returns true as soon as any line is off-shelf (state false), whatever its selection. A
        // cart with no lines gives false.
        for (StoreListBean shopCartBean : shopCartList) {
            for (GoodsBean goodsBean : shopCartBean.getGoods()) {
                if (!goodsBean.isState()) {
                    select = true;
                    return select;
                }
            }
        }
        return select;
    }

    /**
     * 判断是否有选中
     *
     * @return
     */
    public boolean ifExistSelect() {
        boolean select = false;
        // Only the select flag is checked, so a selected off-shelf line also counts.
        for (StoreListBean shopCartBean : shopCartList) {
            for (GoodsBean goodsBean : shopCartBean.getGoods()) {
                if (goodsBean.isSelect()) {
                    select = true;
                    return select;
                }
            }
        }
        return select;
    }

    /**
     * 该店铺是否全选
     *
     * @param list
     * @return
     */
    public boolean ifShopAllSelect(List<GoodsBean> list) {
        // Same rule as ifAllSelect for one store, but an empty list gives true. The bulk helpers
        // below therefore mark a store with no goods, or only off-shelf goods, as selected.
        for (GoodsBean goodsBean : list) {
            if (!goodsBean.isSelect() && goodsBean.isState()) {
                return false;
            }
        }
        return true;
    }


    /**
     * 该店铺是否有未上架商品
     *
     * @param list
     * @return
     */
    public boolean ifShopAllSelectState(List<GoodsBean> list) {
        // Returns true if the store has at least one off-shelf line; each line's state is written
        // to the log on the way.
        for (GoodsBean goodsBean : list) {
            Log.i("XXX", "--" + goodsBean.isState());
            if (!goodsBean.isState()) {
                return true;
            }
        }
        return false;
    }

    /**
     * 全选
     */
    public void allSelectIsState(boolean isSelect) {
        // Sets the flag only on on-shelf lines and leaves off-shelf lines as they were. It then
        // recomputes each store's flag from its lines and redraws once at the end.
        for (StoreListBean shopCartBean : shopCartList) {
            for (GoodsBean goodsBean : shopCartBean.getGoods()) {
                if (goodsBean.isState()) {
                    goodsBean.setSelect(isSelect);
                }
            }
            shopCartBean.setSelect_shop(ifShopAllSelect(shopCartBean.getGoods()));
        }
        notifyDataSetChanged();
    }

    /**
     * 全选
     */
    public void allSelect(boolean isSelect) {
        // Unlike allSelectIsState, off-shelf lines get the flag too. The store flag still comes
        // from ifShopAllSelect, which ignores off-shelf lines, so allSelect(false) on a store
        // whose lines are all off-shelf still leaves select_shop true.
        for (StoreListBean shopCartBean : shopCartList) {
            for (GoodsBean goodsBean : shopCartBean.getGoods()) {
                goodsBean.setSelect(isSelect);
            }
            shopCartBean.setSelect_shop(ifShopAllSelect(shopCartBean.getGoods()));
        }
        notifyDataSetChanged();
    }

    /**
     * 取消选中失效的商品
     */
    public void setIsState() {
        // Clears selection only on off-shelf lines, so selected on-shelf lines stay selected;
        // store flags are then recomputed from the result.
        for (StoreListBean shopCartBean : shopCartList) {
            for (GoodsBean goodsBean : shopCartBean.getGoods()) {
                if (!goodsBean.isState()) {
                    goodsBean.setSelect(false);
                }
            }
            shopCartBean.setSelect_shop(ifShopAllSelect(shopCartBean.getGoods()));
        }
        notifyDataSetChanged();
    }


    /**
     * 计算选中的商品数量
     *
     * @return
     */
    public int totalSelection() {
        // Sums quantities, not lines: two selected lines with goods_num 2 and 3 give 5. Selected
        // off-shelf lines are included.
        int number = 0;
        for (StoreListBean shopCartBean : shopCartList) {
            for (GoodsBean goodsBean : shopCartBean.getGoods()) {
                if (goodsBean.isSelect()) {
                    number += goodsBean.getGoods_num();
                }
            }
        }
        return number;
    }

    /**
     * 计算选中的商品价格
     *
     * @return
     */
    public String selectedPrice() {
        // Totals price times quantity in double and rounds to two decimals only at the end;
        // selected lines of 19.9 × 2 and 5 × 1 give "44.80".
        double price = 0.00;
        DecimalFormat df = new DecimalFormat("0.00");
        for (StoreListBean shopCartBean : shopCartList) {
            for (GoodsBean goodsBean : shopCartBean.getGoods()) {
                if (goodsBean.isSelect()) {
                    price += goodsBean.getGoods_price() * goodsBean.getGoods_num();
                }
            }
        }
        return df.format(price);
    }


    /**
     * Each setter keeps one listener of its kind and replaces any earlier one. The click handlers
     * read these fields at tap time, so a listener set after rows are bound still receives taps.
     */
    public void setOnShopsSelectListener(ShopsSelectListener listener) {
        this.mShopCartListener = listener;
    }

    public void setOnGoodsSelectListener(GoodsSelectListener listener) {
        this.mGoodsSelectListener = listener;
    }

    public void setOnAddListener(AddListener listener) {
        this.mAddListener = listener;
    }

    public void setOnCouponListener(CouponListener listener) {
        this.mCouponListener = listener;
    }

    public void setOnReduceListener(ReduceListener listener) {
        this.mReduceListener = listener;
    }

    public void setOnInputCompleteListener(InputCompleteListener listener) {
        this.mInputCompleteListener = listener;
    }

    public void setOnCollectionsListener(CollectionsListener listener) {
        this.mCollectionsListener = listener;
    }

    public void setOnDeleteListener(DeleteListener listener) {
        this.mDeleteListener = listener;
    }

    /**
     * 拼接被选中的id
     *
     * @return
     */
    public String getSelectIds() {
        // Joins the cart ids of selected lines with commas and cuts off the final comma, so ids 7
        // and 9 give "7,9". No selection, or a null or empty list, gives an empty string.
        if (shopCartList != null && shopCartList.size() > 0) {
            StringBuffer ids = new StringBuffer();
            for (StoreListBean shopCartBean : shopCartList) {
                for (GoodsBean goodsBean : shopCartBean.getGoods()) {
                    if (goodsBean.isSelect()) {
                        ids.append(goodsBean.getCart_id() + ",");
                    }
                }
            }
            if (ids.length() > 1) {
                return ids.substring(0, ids.length() - 1);
            }
        }
        return "";
    }


    static class GroupViewHolder {
        @BindView(R.id.iv_select)
        ImageView ivSelect;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_autarky)
        TextView tvAutarky;
        @BindView(R.id.tvCoupon)
        TextView tvCoupon;

        GroupViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds a cart line row's views, bound once when the row is inflated and reused through the
     * row's tag after that. Every id listed here must exist in the child layout, or building the
     * holder throws.
     */
    static class ChildViewHolder {
        @BindView(R.id.r_title)
        RelativeLayout rTitle;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_get_into)
        TextView tvGetInto;
        @BindView(R.id.tv_get_into_sale)
        TextView tvGetIntoSale;
        @BindView(R.id.s_sideslip)
        SwipeMenuLayout sSideslip;
        @BindView(R.id.l_goods)
        LinearLayout lGoods;
        @BindView(R.id.iv_select)
        ImageView ivSelect;
        @BindView(R.id.im_pic)
        ImageView imPic;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_norms)
        TextView tvNorms;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tvSalePrice)
        TextView tvSalePrice;
        @BindView(R.id.im_add)
        ImageView imAdd;
        @BindView(R.id.im_reduce)
        ImageView imReduce;
        @BindView(R.id.ed_content)
        TextView edContent;
        @BindView(R.id.tv_collections)
        TextView tvCollections;
        @BindView(R.id.tv_delete)
        TextView tvDelete;
        @BindView(R.id.view_last)
        View viewLast;
        @BindView(R.id.giftLayout)
        RelativeLayout giftLayout;
        @BindView(R.id.recyGift)
        RecyclerView recyGift;
        @BindView(R.id.tvTag)
        TextView tvTag;
        @BindView(R.id.r_title_sale)
        RelativeLayout r_title_sale;
        @BindView(R.id.tv_title_sale)
        TextView tv_title_sale;

        ChildViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
