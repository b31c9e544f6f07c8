/*
 * Fills each address row with the recipient name, phone, area plus detail joined by a space, and a
 * default marker. Taps on the delete, edit and default views are reported to the adapter's
 * child-click listener.
 */
package com.jallanex.footepurchase.ui.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jallanex.footepurchase.R;
import com.jallanex.footepurchase.ui.mine.bean.AddressBean;

public class AddressAdapter extends BaseQuickAdapter<AddressBean, BaseViewHolder> implements LoadMoreModule {

    public AddressAdapter() {
        super(R.layout.item_address, null);
        addChildClickViewIds(R.id.tv_delete,
                R.id.tv_edit,
                R.id.im_default);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressBean item) {
        helper.setText(R.id.tv_name, item.getAddress_realname())
                .setText(R.id.tv_number, item.getAddress_mob_phone())
                .setText(R.id.tv_address, item.getArea_info() + " " + item.getAddress_detail());
        // The marker is selected only when the default flag is exactly the string "1". Calling
        // equals on the literal makes a null flag give false instead of throwing.
        helper.getView(R.id.im_default).setSelected("1".equals(item.getAddress_is_default()));
    }
}
