/*
 * Binds the article list: title, time, views, category and comment count. It also shows a
 * "popular" marker on the first rows and a divider on every row except the last. Each bean chooses
 * its layout through getItemType, and the integer it returns must match one of the types
 * registered in the constructor.
 */
package com.jallanex.footepurchase.ui.information.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jallanex.footepurchase.R;
import com.jallanex.footepurchase.ui.information.bean.InformationListBean;
import com.jallanex.footepurchase.utile.GlideUtil;

public class InformationListAdapter extends BaseMultiItemQuickAdapter<InformationListBean, BaseViewHolder> {


    /**
     * Passes null as the initial data. Each layout must be registered against the integer its bean
     * returns from getItemType.
     */
    public InformationListAdapter() {
        super(null);
        //图文lType为1
        addItemType(1, R.layout.item_information_one);
        // Types 2 and 3 are registered here as well. A bean only gets these layouts by returning 2
        // or 3.
        addItemType(2, R.layout.item_information_tow);
        addItemType(3, R.layout.item_information_three);
    }


    @Override
    protected void convert(BaseViewHolder helper, InformationListBean item) {


            // The empty-string prefix turns every value into a String for setText.
            helper.setText(R.id.tv_title, "" + item.getArticle_title())//标题
                    .setText(R.id.tv_time, "" + item.getArticle_time())//时间
                    .setText(R.id.tv_browse, "" + item.getLook_list())//浏览
                    .setText(R.id.tv_class_name, "" + item.getClass_name())//分类
                    .setText(R.id.tv_comments, "" + item.getComment());//评论


            // setGone(false) shows the marker, so it appears only at layout positions 0, 1 and 2.
            // Position 3 and every later row hide it.
            helper.setGone(R.id.im_popular, helper.getLayoutPosition() < 3 ? false : true);

        // When the picture URL is missing, the row shows the bundled default picture. The radius
        // of 12 applies in both branches.
        if (TextUtils.isEmpty(item.getArticle_pic())){
            GlideUtil.displayR(getContext(), R.mipmap.icon_default_picture_lang, helper.getView(R.id.im_pic),12);
        }else {
            GlideUtil.displayR(getContext(), item.getArticle_pic(), helper.getView(R.id.im_pic),12);
        }



            // This hides the divider on the row whose layout position equals the data size minus
            // one. With 10 items, that is position 9.
            helper.setGone(R.id.v_line, helper.getLayoutPosition() == getData().size() - 1 ? true : false);

    }

}
