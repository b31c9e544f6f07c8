/*
 * Shows one category per row in a dialog list, with the category's name and an icon. The icon
 * comes from a URL when the bean has one, and from an integer resource otherwise.
 */
package com.jallanex.footepurchase.ui.information.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jallanex.footepurchase.R;
import com.jallanex.footepurchase.ui.information.bean.InformationClassifyBean;
import com.jallanex.footepurchase.utile.GlideUtil;

import java.util.List;

public class ClassifyDialogAdapter extends BaseQuickAdapter<InformationClassifyBean, BaseViewHolder> implements LoadMoreModule {

    /**
     * The caller supplies the backing list, and every row inflates item_classify_dialog.
     */
    public ClassifyDialogAdapter(List<InformationClassifyBean> data) {
        super(R.layout.item_classify_dialog,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InformationClassifyBean item) {
        helper.setText(R.id.tv_title,item.getAc_name());
        // The icon URL wins whenever it is non-empty. Only a null or empty URL falls back to the
        // integer icon from getAc_icon_int.
        if (!TextUtils.isEmpty(item.getAc_icon())){
            GlideUtil.displayAvatar(getContext(),item.getAc_icon(),helper.getView(R.id.im_pic));
        }else {
            GlideUtil.displayAvatar(getContext(),item.getAc_icon_int(),helper.getView(R.id.im_pic));
        }

    }
}
