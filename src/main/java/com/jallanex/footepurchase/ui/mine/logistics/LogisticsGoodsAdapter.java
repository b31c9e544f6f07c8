/*
 * Lists the ordered goods, each with an image, a name and a shipment status label. The status is
 * one value shared by every row and is set after the tracking data loads. Changing it redraws all
 * rows.
 */
package com.jallanex.footepurchase.ui.mine.logistics;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jallanex.footepurchase.R;
import com.jallanex.footepurchase.utile.GlideUtil;

public class LogisticsGoodsAdapter extends BaseQuickAdapter<LogisticsBean.ListBean, BaseViewHolder> implements LoadMoreModule {
   /**
    * "-1" is the default and shows a blank label until setState supplies a real status.
    */
   private String  state="-1";
    public LogisticsGoodsAdapter() {
        super(R.layout.item_logistics_goods, null);

    }

    public void setState(String state){
        this.state=state;
        // All rows are rebound because each one shows this shared state.
        notifyDataSetChanged();
    }


    @Override
    protected void convert(BaseViewHolder helper, LogisticsBean.ListBean item) {

        GlideUtil.displayR(getContext(), item.getGoods_image(), (ImageView) helper.getView(R.id.im_pic), 12);
        helper.setText(R.id.tv_content, item.getGoods_name());
        // Codes "0" to "6" each map to a status word. Any other value except "-1" matches no case
        // and leaves the label's text unchanged.
        switch (state){
            case "-1":
                helper.setText(R.id.tv_type, "");
                break;
            case "0":
                helper.setText(R.id.tv_type, "在途");
                break;
            case "1":
                helper.setText(R.id.tv_type, "揽收");
                break;
            case "2":
                helper.setText(R.id.tv_type, "疑难");
                break;
            case "3":
                helper.setText(R.id.tv_type, "签收");
                break;
            case "4":
                helper.setText(R.id.tv_type, "退签");
                break;
            case "5":
                helper.setText(R.id.tv_type, "派件");
                break;
            case "6":
                helper.setText(R.id.tv_type, "退回");
                break;

        }
    }
}
