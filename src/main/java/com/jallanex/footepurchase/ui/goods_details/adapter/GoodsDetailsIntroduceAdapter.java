/*
 * Shows each goods description image from its URL, one per row. A long press on a row with a
 * non-empty URL opens a bottom sheet holding a single "保存图片" option. Choosing that option hands
 * the URL to PhotoUtils.savePhoto. The activity passed in builds the sheet, and the sheet is shown
 * only while the activity is not finishing.
 */
package com.jallanex.footepurchase.ui.goods_details.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.nanchen.compresshelper.StringUtil;
import com.jallanex.footepurchase.R;
import com.jallanex.footepurchase.utile.GlideUtil;
import com.jallanex.footepurchase.utile.PhotoUtils;
import com.jallanex.footepurchase.utile.SelectDialog;

import java.util.ArrayList;
import java.util.List;

public class GoodsDetailsIntroduceAdapter extends BaseQuickAdapter<String, BaseViewHolder> implements LoadMoreModule {

    /**
     * An activity rather than the adapter's context is kept because both the sheet and the save
     * call take an Activity.
     */
    Activity mActivity;

    public GoodsDetailsIntroduceAdapter(Activity activity) {
        super(R.layout.item_goods_details_introduce, null);
        mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        GlideUtil.displayDetails(getContext(), item, (ImageView) holder.getView(R.id.im_pic));
        // The listener is set again on every bind so it captures this row's URL; a recycled view
        // would otherwise save the image of the item it showed before.
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // An empty URL gives nothing to save, so no sheet is opened.
                if (!StringUtil.isEmpty(item)) {
                    showSavePhotoDialog(mActivity, item);
                }
                // Returning false leaves the long press unconsumed, so other handling of it on
                // this view can still run.
                return false;
            }
        });
    }


    /**
     * Builds a one-entry option list, so position 0 is the only choice the sheet can report.
     */
    private void showSavePhotoDialog(Activity mActivity, String imgUrl) {
        List<String> arrayLists = new ArrayList<>();
        arrayLists.add("保存图片");
        showDialog(mActivity, new SelectDialog.SelectDialogListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the save entry; any other position is ignored.
                if (position == 0) {
                    PhotoUtils.savePhoto(mActivity, imgUrl);
                }
            }
        },new SelectDialog.SelectDialogCancelListener() {

            @Override
            public void onCancelClick(View view) {

            }
        }, arrayLists);
    }

    /**
     * Builds the bottom sheet, shows it unless the activity is finishing, and returns it.
     */
    private SelectDialog showDialog(Activity activity,
                                    SelectDialog.SelectDialogListener listener,
                                    SelectDialog.SelectDialogCancelListener cancelListener, List<String> listSheet) {
        SelectDialog dialog = new SelectDialog(activity,
                R.style.transparentFrameWindowStyle, listener, cancelListener,
                listSheet);
        // Showing a dialog on an activity that is finishing can fail with a window token error, so
        // the sheet is built and returned but left hidden in that case.
        if (!activity.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

}
