/*
 * Lists study entries with an image, a title and a price, and hides the divider under the last
 * row. The image goes through GlideUtil.displayR with 6 as its last argument.
 */
package com.jallanex.footepurchase.ui.mine.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jallanex.footepurchase.R;
import com.jallanex.footepurchase.ui.mine.bean.MineStudyBean;
import com.jallanex.footepurchase.utile.GlideUtil;

public class MineStudyAdapter extends BaseQuickAdapter<MineStudyBean, BaseViewHolder> implements LoadMoreModule {

    public MineStudyAdapter() {
        super(R.layout.item_mine_study, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, MineStudyBean item) {
        GlideUtil.displayR(getContext(), item.getL_img(), (ImageView) helper.getView(R.id.im_pic), 6);
        helper.setText(R.id.tv_name, item.getL_title())
                .setText(R.id.tv_price, "¥" + item.getL_price());

        // Hide the divider under the last item
        if (helper.getLayoutPosition() == getData().size() - 1) {
            helper.getView(R.id.v_line).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.v_line).setVisibility(View.VISIBLE);
        }
    }
}
