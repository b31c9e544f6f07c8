/*
 * Fills each item_my_user row from a MyUserBean.ListBean: the name, the registration time and the
 * registration place, each behind a fixed label, and the profit. No child click ids are
 * registered, so buttons inside the row report no taps through the adapter.
 */
package com.jallanex.footepurchase.ui.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jallanex.footepurchase.R;
import com.jallanex.footepurchase.ui.mine.bean.MyUserBean;

public class MyUserAdapter extends BaseQuickAdapter<MyUserBean.ListBean, BaseViewHolder> implements LoadMoreModule {
    public MyUserAdapter() {
        super(R.layout.item_my_user,null);
    }

    @Override
    protected void convert(BaseViewHolder holder, MyUserBean.ListBean l_img) {
        holder.setText(R.id.tv_name,l_img.getName())
                .setText(R.id.tv_time,"注册时间:"+l_img.getTime())
                .setText(R.id.tv_address,"注册地点:"+l_img.getAddress())
                .setText(R.id.tv_price,l_img.getProfit());
    }
}
