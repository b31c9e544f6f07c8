/*
 * Renders one after-sales card per ReturnGoodsDetailsBean with the store name, platform badge,
 * refund summary and a nested non-scrolling list of the returned goods. A status label and a
 * service button are decided first by seller_state and then by is_thh. tv_service is the only
 * child-click view, so its taps reach the host's item-child click listener. Disabling it stops
 * those taps.
 */
package com.jallanex.footepurchase.ui.mine.adapter;

import android.text.Html;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jallanex.footepurchase.R;
import com.jallanex.footepurchase.ui.mine.return_goods.ReturnGoodsDetailsBean;
import com.jallanex.footepurchase.ui.shopping_cart.baen.GoodsListBean;

import java.util.List;

public class ReturnGoodsDetailsAdapter extends BaseQuickAdapter<ReturnGoodsDetailsBean, BaseViewHolder> implements LoadMoreModule {
    public ReturnGoodsDetailsAdapter() {
        super(R.layout.item_return_goods_details,null);
        addChildClickViewIds(R.id.tv_service);
    }

    @Override
    protected void convert(BaseViewHolder holder, ReturnGoodsDetailsBean detailsBean) {
        holder.setText(R.id.tv_name,detailsBean.getStore_name());
        holder.setGone(R.id.tv_autarky, 1 != detailsBean.getIs_platform_store());
        List<GoodsListBean> list = detailsBean.getGoods_list();
        // num adds only goods_num per entry, without the gift amounts that the order card
        // includes. The amount shown is the refund amount rather than the order amount.
        int num = 0;
        for (GoodsListBean l : list){
            num += l.getGoods_num();
        }
        holder.setText(R.id.tv_summary, Html.fromHtml("<font color='#999999'>共 " + num + " 件 </font><font color='#333333'> 小计：</font><font color='#E32522'>¥" + detailsBean.getRefund_amount() + "</font>"));
        // seller_state 1 means awaiting review with the service bar hidden, 2 defers to is_thh,
        // and 3 means refused with a button to apply again. Other values leave the label and
        // button as they were.
        switch (detailsBean.getSeller_state()){
            case 1:
                holder.setText(R.id.tv_order_state,"待审核");
                holder.setGone(R.id.l_service, true);
                break;
            case 2:
                // is_thh is switched as a string, so it must be non-null when seller_state is 2.
                // Values 0 to 2 show applied, 3 asks for courier details, 4 shows them as
                // submitted with the button disabled, 5 shows completed, and 6 shows refused but
                // still asks for courier details.
                switch (detailsBean.is_thh){
                    case "0":
                    case "1":
                    case "2":
                        holder.setText(R.id.tv_order_state,"已申请");
                        holder.setGone(R.id.l_service, true);
                        break;
                    case "3":
                        holder.setText(R.id.tv_order_state,"处理中");
                        holder.setText(R.id.tv_service,"填写快递信息");
                        // Each branch that shows the bar sets both visibility and enabled state,
                        // because a reused row may carry a hidden bar or the disabled button from
                        // state 4.
                        holder.setVisible(R.id.l_service,true);
                        holder.setEnabled(R.id.tv_service,true);
                        break;
                    case "4":
                        holder.setText(R.id.tv_order_state,"处理中");
                        holder.setText(R.id.tv_service,"已提交");
                        holder.setVisible(R.id.l_service,true);
                        holder.setEnabled(R.id.tv_service,false);
                        break;
                    case "5":
                        holder.setText(R.id.tv_order_state,"已完成");
                        holder.setGone(R.id.l_service, true);
                        break;
                    case "6":
                        holder.setText(R.id.tv_order_state,"已拒绝");
                        holder.setText(R.id.tv_service,"填写快递信息");
                        holder.setVisible(R.id.l_service,true);
                        holder.setEnabled(R.id.tv_service,true);
                        break;
                }
                break;
            case 3:
                holder.setText(R.id.tv_order_state,"已拒绝");
                holder.setText(R.id.tv_service,"申请售后");
                holder.setVisible(R.id.l_service,true);
                holder.setEnabled(R.id.tv_service,true);
                break;
        }
        RecyclerView recyclerView = holder.getView(R.id.re_goods);
        ReturnGoodsDetailsGoodsAdapter goodsAdapter = new ReturnGoodsDetailsGoodsAdapter();
        // With vertical scrolling turned off, the inner goods list expands inside the card and the
        // outer list does the scrolling.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false; // 禁止滚动
            }
        });
        recyclerView.setAdapter(goodsAdapter);
        goodsAdapter.setNewData(detailsBean.getGoods_list());
    }
}
