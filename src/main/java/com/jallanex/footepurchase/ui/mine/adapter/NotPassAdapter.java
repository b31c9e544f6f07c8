/*
 * Shows one NotPassBean.ListBean per item_not_pass row: the name, a labelled registration time,
 * the store name, the phone and a two-colour address line.
 */
package com.jallanex.footepurchase.ui.mine.adapter;

import android.text.Html;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jallanex.footepurchase.R;
import com.jallanex.footepurchase.ui.mine.bean.NotPassBean;

public class NotPassAdapter extends BaseQuickAdapter<NotPassBean.ListBean, BaseViewHolder> implements LoadMoreModule {
    public NotPassAdapter() {
        super(R.layout.item_not_pass,null);
    }

    @Override
    protected void convert(BaseViewHolder holder, NotPassBean.ListBean l_img) {
        holder.setText(R.id.tv_name,l_img.getName())
                .setText(R.id.tv_time,"注册时间:"+l_img.getTime())
                .setText(R.id.tv_shop_name,l_img.getStore_name())
                .setText(R.id.tv_phone,l_img.getTel());
        // Html.fromHtml turns the font tags into spans, so the address label renders grey and the
        // address itself dark within one TextView. A null address is concatenated as the text
        // null.
        holder.setText(R.id.tv_address, Html.fromHtml("<font color='#999999'>店面地址："+"</font><font color='#333333'>"+
                l_img.getAddress()+"</font>"));
    }
}
