/*
 * Binds course comments into item_comment rows: avatar, name, text, time, a star count on an
 * XLHRatingBar, and the reply only when one exists. LoadMoreModule lets the owner page the list.
 */
package com.jallanex.footepurchase.ui.public_class.adapter;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jallanex.footepurchase.R;
import com.jallanex.footepurchase.ui.online_learning.bean.StudyDetailsBean;
import com.jallanex.footepurchase.utile.GlideUtil;
import com.jallanex.footepurchase.view.XLHRatingBar;

/**
 * 课程评论列表，带星级评分
 */
public class StarClassCommentAdapter extends BaseQuickAdapter<StudyDetailsBean.LComBean, BaseViewHolder> implements LoadMoreModule {

    public StarClassCommentAdapter() {
        super(R.layout.item_comment, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, StudyDetailsBean.LComBean item) {
        GlideUtil.displayAvatar(getContext(), item.getMember_avatar(), helper.getView(R.id.im_head));
        // After the texts, comment_level is shown through setCountSelected. The cast needs
        // ra_total in item_comment to be an XLHRatingBar.
        helper.setText(R.id.tv_name, item.getMember_name()).setText(R.id.tv_content, item.getComment_content())
                .setText(R.id.tv_time, item.getComment_addtime());
        ((XLHRatingBar) helper.getView(R.id.ra_total)).setCountSelected(item.getComment_level());
        // 有老师回复才显示回复
        if (!TextUtils.isEmpty(item.getReply_content())) {
            // Both branches set visibility because rows are reused, so a row that showed a reply
            // must be hidden again for one without.
            helper.getView(R.id.tv_reply).setVisibility(View.VISIBLE);
            // The grey label and the dark reply share one TextView through Html.fromHtml.
            helper.setText(R.id.tv_reply, Html.fromHtml("<font color='#999999'>作者回复:</font>" +
                    "<font color='#333333'>" + item.getReply_content() + "</font>"));
        } else {
            helper.getView(R.id.tv_reply).setVisibility(View.GONE);
        }
    }
}
