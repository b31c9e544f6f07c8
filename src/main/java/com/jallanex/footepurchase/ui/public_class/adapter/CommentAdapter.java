/*
 * Binds article comments into item_comment_no rows: avatar through GlideUtil, name, text and time,
 * plus a reply line only when the author has replied. LoadMoreModule lets the list owner attach
 * paging.
 */
package com.jallanex.footepurchase.ui.public_class.adapter;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jallanex.footepurchase.R;
import com.jallanex.footepurchase.ui.public_class.bean.CommentBean;
import com.jallanex.footepurchase.utile.GlideUtil;

/**
 * 资讯全部评论列表
 */
public class CommentAdapter extends BaseQuickAdapter<CommentBean, BaseViewHolder> implements LoadMoreModule {

    public CommentAdapter() {
        // Passing null starts the adapter with an empty list; rows arrive later through the base
        // adapter's data setters.
        super(R.layout.item_comment_no, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentBean item) {
        GlideUtil.displayAvatar(getContext(), item.getMember_avatar(), helper.getView(R.id.im_head));
        helper.setText(R.id.tv_name, item.getMember_name()).setText(R.id.tv_content, item.getComment_content())
                .setText(R.id.tv_time, item.getComment_addtime());
        // 有作者回复才显示回复
        if (!TextUtils.isEmpty(item.getReply_content())) {
            // Both branches set visibility because rows are recycled, so a reused row that showed
            // a reply must be hidden again for a comment without one.
            helper.getView(R.id.tv_reply).setVisibility(View.VISIBLE);
            // Html.fromHtml gives the label and the reply different colours inside one TextView.
            helper.setText(R.id.tv_reply, Html.fromHtml("<font color='#999999'>作者回复:</font>" +
                    "<font color='#333333'>" + item.getReply_content() + "</font>"));
        } else {
            helper.getView(R.id.tv_reply).setVisibility(View.GONE);
        }
    }
}
