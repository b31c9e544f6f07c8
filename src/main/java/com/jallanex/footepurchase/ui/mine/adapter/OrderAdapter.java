/*
 * Renders one order card per OrderBean. Each card has the store name, a platform badge, a state
 * label, up to four action buttons chosen by order_state, a nested non-scrolling list of the
 * order's goods, and a summary with the piece count and order amount. Taps on the four buttons go
 * to the host's item-child click listener, while a tap on the goods area is handled here by
 * opening OrderDetailsActivity. Every bind builds a new layout manager and adapter for the nested
 * list from the bean.
 */
package com.jallanex.footepurchase.ui.mine.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.text.Html;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jallanex.footepurchase.R;
import com.jallanex.footepurchase.ui.mine.bean.OrderBean;
import com.jallanex.footepurchase.ui.mine.order.OrderDetailsActivity;
import com.jallanex.footepurchase.ui.shopping_cart.baen.AdBean;
import com.jallanex.footepurchase.ui.shopping_cart.baen.GoodsListBean;

import java.util.List;

public class OrderAdapter extends BaseQuickAdapter<OrderBean, BaseViewHolder> implements LoadMoreModule {
    public OrderAdapter() {
        super(R.layout.item_order, null);
        // The same id carries different labels per state; tv_operation, for example, reads pay,
        // details, confirm receipt, review or delete. A listener receiving these taps therefore
        // has to look at the item's order_state to know the action.
        addChildClickViewIds(R.id.tv_operation, R.id.tv_cancel, R.id.tv_again,R.id.tv_action);
    }

    @Override
    protected void convert(BaseViewHolder holder, OrderBean item) {
        holder.setText(R.id.tv_name,item.getStore_name());
        // tv_autarky is hidden unless is_platform_store equals 1.
        holder.setGone(R.id.tv_autarky, 1 != item.getIs_platform_store());
        // num collects the piece count shown in the summary; it is filled only after the switch,
        // from the goods list.
        int num=0;
        // order_state is compared as a string: 10 awaiting payment, 20 awaiting shipment, 30
        // shipped, 40 completed and 0 closed. Any other value skips every button change.
        switch (item.getOrder_state()) {
            case "10":
                holder.setText(R.id.tv_order_state, "待付款");
                holder.setText(R.id.tv_operation, "立即支付");
                holder.setGone(R.id.tv_cancel, false);
                holder.setText(R.id.tv_cancel, "取消订单");
                holder.setGone(R.id.tv_again, true);
                holder.setGone(R.id.tv_action, true);
                // Here cancel gets the grey style. States 20 to 40 reset it to the main-colour
                // style with white text, which matters because row views are reused across orders
                // in different states.
                holder.setBackgroundResource(R.id.tv_cancel, R.drawable.but_bg_f0);
                holder.setTextColor(R.id.tv_cancel, Color.parseColor("#999999"));
                break;
            case "20":
                holder.setText(R.id.tv_order_state, "待发货");
                holder.setText(R.id.tv_operation, "订单详情");
                // is_thh "0" or "1" offers an after-sales request, a missing one hides the button,
                // and any other value shows after-sales as already done.
                switch (String.valueOf(item.getIs_thh())) {
                    case "null":
                        holder.setGone(R.id.tv_cancel, true);
                        break;
                    case "0":
                    case "1":
                        holder.setText(R.id.tv_cancel, "申请售后");
                        holder.setGone(R.id.tv_cancel, false);
                        break;
                    default:
                        holder.setText(R.id.tv_cancel, "已售后");
                        holder.setGone(R.id.tv_cancel, false);
                        break;
                }
                // Background and text colour are set after the inner switch, so they are reapplied
                // even when the button is hidden and a reused view stays consistent.
                holder.setBackgroundResource(R.id.tv_cancel, R.drawable.but_bg_main_color);
                holder.setTextColor(R.id.tv_cancel, Color.parseColor("#FFFFFF"));
                holder.setGone(R.id.tv_again, false);
                holder.setGone(R.id.tv_action, true);
                break;
            case "30":
                holder.setText(R.id.tv_order_state, "已发货");
                holder.setText(R.id.tv_operation, "确认收货");
                holder.setText(R.id.tv_action, "查看物流");
                switch (String.valueOf(item.getIs_thh())) {
                    case "null":
                        holder.setGone(R.id.tv_cancel, true);
                        break;
                    case "0":
                    case "1":
                        holder.setText(R.id.tv_cancel, "申请售后");
                        holder.setGone(R.id.tv_cancel, false);
                        break;
                    default:
                        holder.setText(R.id.tv_cancel, "已售后");
                        holder.setGone(R.id.tv_cancel, false);
                        break;
                }
                holder.setBackgroundResource(R.id.tv_cancel, R.drawable.but_bg_main_color);
                holder.setTextColor(R.id.tv_cancel, Color.parseColor("#FFFFFF"));
                holder.setGone(R.id.tv_again, false);
                // Only this state shows tv_action as a logistics button; state 40 may show it
                // again as a review button.
                holder.setGone(R.id.tv_action, false);
                break;
            case "40":
                holder.setText(R.id.tv_operation, "评价");
                switch (String.valueOf(item.getIs_thh())) {
                    case "null":
                        holder.setGone(R.id.tv_cancel, true);
                        break;
                    case "0":
                    case "1":
                        holder.setText(R.id.tv_cancel, "申请售后");
                        holder.setGone(R.id.tv_cancel, false);
                        break;
                    default:
                        holder.setText(R.id.tv_cancel, "已售后");
                        holder.setGone(R.id.tv_cancel, false);
                        break;
                }
                holder.setBackgroundResource(R.id.tv_cancel, R.drawable.but_bg_main_color);
                holder.setTextColor(R.id.tv_cancel, Color.parseColor("#FFFFFF"));
                holder.setGone(R.id.tv_action, true);
                holder.setText(R.id.tv_order_state, "交易成功");
                holder.setGone(R.id.tv_again, false);
                // tv_action shows a review button only while evaluation_state is 0 and is hidden
                // once the order is reviewed. tv_operation keeps its review label either way.
                if (item.getEvaluation_state()==0) {
                    holder.setText(R.id.tv_action,"评价");
                    holder.setGone(R.id.tv_again, false);
                }else holder.setGone(R.id.tv_action, true);
                break;
            case "0":
                // is_self_cancel equal to 1 selects the plain closed label; any other value shows
                // that the merchant closed the order.
                if (item.getIs_self_cancel() == 1) {
                    holder.setText(R.id.tv_order_state, "交易关闭");
                } else {
                    holder.setText(R.id.tv_order_state, "该订单已被商家关闭");
                }
                holder.setText(R.id.tv_operation, "删除订单");
                holder.setGone(R.id.tv_cancel, true);
                holder.setGone(R.id.tv_again, true);
                holder.setGone(R.id.tv_action, true);
                break;
        }
        RecyclerView recyGoods = holder.getView(R.id.re_goods);
        OrderGoodsAdapter goodsAdapter = new OrderGoodsAdapter();
        // Refusing vertical scrolling makes the inner list lay out all goods at full height inside
        // the card, leaving scrolling to the outer list.
        recyGoods.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false; // 禁止滚动
            }
        });
        recyGoods.setAdapter(goodsAdapter);
        goodsAdapter.setNewData(item.getGoods_list());
        // The listener is replaced on every bind, so it always opens the details screen for the
        // row's current order, passing order_id as the extra.
        holder.getView(R.id.r_goods).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), OrderDetailsActivity.class);
                intent.putExtra("order_id",item.getOrder_id());
                getContext().startActivity(intent);
            }
        });
        // Each goods entry adds its goods_num plus the gift_amount of every entry in its ad list.
        // For example, goods of 2 and 3 pieces with one gift of 1 give 6. Each ad list must be
        // non-null, and an empty goods list gives 0.
        List<GoodsListBean> good = item.getGoods_list();
        for (GoodsListBean li : good) {
            for (AdBean ad : li.ad) {
                num += ad.gift_amount;
            }
            num += li.getGoods_num();
        }
        // The font tags colour the count grey, the subtotal label dark and the amount red.
        holder.setText(R.id.tv_summary, Html.fromHtml("<font color='#999999'>共 " + num + " 件 </font><font color='#333333'> 小计：</font><font color='#E32522'>¥" + item.getOrder_amount() + "</font>"));
    }
}
