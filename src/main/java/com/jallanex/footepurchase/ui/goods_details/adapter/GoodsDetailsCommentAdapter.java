/*
 * Binds the reviews embedded in the goods details response: avatar, author name, text, time and
 * the star count. A seller reply row with a divider appears only when the explain field holds more
 * than digits, shown as a grey label followed by the reply in darker text.
 */
package com.jallanex.footepurchase.ui.goods_details.adapter;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jallanex.footepurchase.R;
import com.jallanex.footepurchase.ui.goods_details.bean.GoodsDetailsBean;
import com.jallanex.footepurchase.utile.GlideUtil;
import com.jallanex.footepurchase.view.XLHRatingBar;

public class GoodsDetailsCommentAdapter extends BaseQuickAdapter<GoodsDetailsBean.CommentBean, BaseViewHolder> implements LoadMoreModule {

    public GoodsDetailsCommentAdapter() {
        super(R.layout.item_comment, null);
    }

    @Override
    protected void convert(BaseViewHolder holder, GoodsDetailsBean.CommentBean item) {
        GlideUtil.displayAvatar(getContext(), item.getMember_avatar(), (ImageView) holder.getView(R.id.im_head));
        holder.setText(R.id.tv_name, item.getGeval_frommembername()).setText(R.id.tv_content, item.getGeval_content()).setText(R.id.tv_time, item.getGeval_addtime());
        ((XLHRatingBar)holder.getView(R.id.ra_total)).setCountSelected(item.getGeval_scores());
        String s = item.getGeval_explain();
        // Explain values made only of digits count as no reply; "5" hides the divider and reply
        // line, while "Thank you" shows them.
        if (!TextUtils.isDigitsOnly(s)) {
            holder.getView(R.id.v_line).setVisibility(View.VISIBLE);
            holder.getView(R.id.tv_reply).setVisibility(View.VISIBLE);
            // Html.fromHtml lets one TextView show the label and the reply in two different
            // colours.
            holder.setText(R.id.tv_reply, Html.fromHtml("<font color='#999999'>商家回复:</font>"+"<font color='#333333'>"+item.getGeval_explain()+"</font>"));
        } else {
            // Hiding explicitly matters because a recycled holder may still show the reply row of
            // the item it held before.
            holder.getView(R.id.v_line).setVisibility(View.GONE);
            holder.getView(R.id.tv_reply).setVisibility(View.GONE);
        }
    }

}
