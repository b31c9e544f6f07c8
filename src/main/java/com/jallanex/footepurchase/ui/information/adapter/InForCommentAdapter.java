/*
 * Binds article comments to rows: avatar, commenter name, comment text, time and an optional
 * author reply. The reply line shows only when reply text exists, and it is built as HTML so its
 * prefix and body get two different grey tones.
 */
package com.jallanex.footepurchase.ui.information.adapter;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jallanex.footepurchase.R;
import com.jallanex.footepurchase.ui.public_class.bean.InformationDetailsBean;
import com.jallanex.footepurchase.utile.GlideUtil;

public class InForCommentAdapter extends BaseQuickAdapter<InformationDetailsBean.CommentListBean, BaseViewHolder> implements LoadMoreModule {


    /**
     * Passes null as the initial data, so comment rows have to be supplied to the adapter after
     * construction.
     */
    public InForCommentAdapter() {
        super(R.layout.item_comment_no, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, InformationDetailsBean.CommentListBean item) {

        GlideUtil.displayAvatar(getContext(),item.getMember_avatar(),helper.getView(R.id.im_head));

        helper.setText(R.id.tv_name,item.getMember_name()).setText(R.id.tv_content,item.getComment_content())
               .setText(R.id.tv_time,item.getComment_addtime());
        // Recycled rows keep the visibility set by an earlier bind. That is why both branches set
        // it explicitly.
        if (!TextUtils.isEmpty(item.getReply_content())){
            helper.getView(R.id.tv_reply).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_reply,Html.fromHtml("<font color='#999999'>作者回复:</font>" +
                    "<font color='#333333'>"+ item.getReply_content()+"</font>"));
        }else {
            // Without GONE here, a row with no reply would still show the reply text of the item
            // it was last bound to.
            helper.getView(R.id.tv_reply).setVisibility(View.GONE);
        }
    }
}
