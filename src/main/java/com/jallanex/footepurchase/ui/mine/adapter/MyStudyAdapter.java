/*
 * Binds each MineStudyBean to an item_my_study row with a rounded image, a title, a price, a
 * status label and a button bar whose contents depend on lo_status. Taps on tv_cancel and tv_type
 * are not handled here. They go to whatever item-child click listener the host sets on the
 * adapter.
 */
package com.jallanex.footepurchase.ui.mine.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jallanex.footepurchase.R;
import com.jallanex.footepurchase.ui.mine.bean.MineStudyBean;
import com.jallanex.footepurchase.utile.GlideUtil;

public class MyStudyAdapter extends BaseQuickAdapter<MineStudyBean, BaseViewHolder> implements LoadMoreModule {
    public MyStudyAdapter() {
        super(R.layout.item_my_study,null);
        // Registering these two ids makes the base adapter send taps on them to the item-child
        // click listener, together with the row position.
        addChildClickViewIds(R.id.tv_cancel,R.id.tv_type);
    }

    @Override
    protected void convert(BaseViewHolder holder, MineStudyBean l_img) {
        GlideUtil.displayR(getContext(), l_img.getL_img(), (ImageView) holder.getView(R.id.im_pic),12);
        holder.setText(R.id.tv_name,l_img.getL_title())
                .setText(R.id.tv_price,"¥ "+l_img.getL_price());
        // Status 10 shows both the pay and cancel buttons. Status 20 hides the bar, the divider
        // and both buttons. Status 0 shows only tv_cancel, relabelled as delete. Any other value
        // changes none of these views.
        if (l_img.getLo_status()==10){
            holder.setText(R.id.tv_state,"待支付");
            holder.setText(R.id.tv_type,"立即支付");
            holder.setText(R.id.tv_cancel,"取消订单");
            holder.setGone(R.id.l_but, false);
            holder.setGone(R.id.v_line, false);
            holder.setGone(R.id.tv_type, false);
            holder.setGone(R.id.tv_cancel, false);
        }else if (l_img.getLo_status()==20) {
            holder.setGone(R.id.tv_cancel, true);
            holder.setText(R.id.tv_state, "交易成功");
            holder.setGone(R.id.l_but, true);
            holder.setGone(R.id.v_line, true);
            holder.setGone(R.id.tv_type, true);
        }else if (l_img.getLo_status()==0) {
            holder.setText(R.id.tv_state, "已取消");
            holder.setText(R.id.tv_cancel, "删除订单");
            holder.setGone(R.id.l_but, false);
            holder.setGone(R.id.v_line, false);
            holder.setGone(R.id.tv_type, true);
            holder.setGone(R.id.tv_cancel, false);
        }
    }
}
