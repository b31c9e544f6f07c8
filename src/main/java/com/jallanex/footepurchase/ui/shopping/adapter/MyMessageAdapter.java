/*
 * Binds message list entries to rows of item_my_message, showing the sender's avatar, name,
 * message body and time.
 */
package com.jallanex.footepurchase.ui.shopping.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jallanex.footepurchase.R;
import com.jallanex.footepurchase.ui.shopping.bean.MyMessageBean;
import com.jallanex.footepurchase.utile.GlideUtil;

public class MyMessageAdapter extends BaseQuickAdapter<MyMessageBean.ListBean, BaseViewHolder> implements LoadMoreModule {
    public MyMessageAdapter() {
        super(R.layout.item_my_message);
    }

    @Override
    protected void convert(BaseViewHolder holder, MyMessageBean.ListBean item) {
        GlideUtil.displayAvatar(getContext(),item.getImg(), (ImageView) holder.getView(R.id.im_pic));
        holder.setText(R.id.tv_name,item.getFrom_name())
                .setText(R.id.tv_content,item.getMessage_body())
                .setText(R.id.tv_time,item.getMessage_time());
        // The v_type view is removed from the layout when message_open is 1 and shown for any
        // other value; for example, 0 keeps it visible. It is set on every bind because rows are
        // recycled.
        holder.setGone(R.id.v_type,item.getMessage_open()==1?true:false);

    }
}
