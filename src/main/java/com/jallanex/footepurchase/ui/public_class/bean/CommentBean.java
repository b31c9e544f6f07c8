/*
 * Plain holder that Gson fills by field name from one comment object. reply_content decides
 * whether CommentAdapter shows a reply line.
 */
package com.jallanex.footepurchase.ui.public_class.bean;

/**
 * One article comment of Article/article_comment_lists, shown by CommentAdapter.
 */
public class CommentBean {

    /**
     * Image URL handed to GlideUtil.displayAvatar.
     */
    private String member_avatar;
    private String member_name;
    private String comment_content;
    /**
     * Shown as received; no date parsing is done here.
     */
    private String comment_addtime;
    /**
     * Empty or null means no reply, and CommentAdapter then hides tv_reply.
     */
    private String reply_content;

    public String getMember_avatar() {
        return member_avatar;
    }

    public void setMember_avatar(String member_avatar) {
        this.member_avatar = member_avatar;
    }

    public String getMember_name() {
        return member_name;
    }

    public void setMember_name(String member_name) {
        this.member_name = member_name;
    }

    public String getComment_content() {
        return comment_content;
    }

    public void setComment_content(String comment_content) {
        this.comment_content = comment_content;
    }

    public String getComment_addtime() {
        return comment_addtime;
    }

    public void setComment_addtime(String comment_addtime) {
        this.comment_addtime = comment_addtime;
    }

    public String getReply_content() {
        return reply_content;
    }

    public void setReply_content(String reply_content) {
        this.reply_content = reply_content;
    }
}
