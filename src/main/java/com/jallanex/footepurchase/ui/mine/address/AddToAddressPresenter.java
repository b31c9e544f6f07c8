/*
 * Validates the address form read through the view and submits it with request code 101. On
 * success it posts an AddressEvent on the default EventBus, shows the server message and finishes
 * the activity; on failure it shows the status message.
 */
package com.jallanex.footepurchase.ui.mine.address;

import android.text.TextUtils;
import android.widget.Toast;

import com.jallanex.footepurchase.http.NetBaseStatus;
import com.jallanex.footepurchase.http.RequestManagerImpl;
import com.jallanex.footepurchase.ui.public_class.event.AddressEvent;

import org.greenrobot.eventbus.EventBus;

public class AddToAddressPresenter extends AddToAddressContract.Presenter implements RequestManagerImpl {

    /**
     * The checks run in order (name, phone, phone length, region, detail) and stop at the first
     * failure with a toast. For example, the 10-digit phone "1380013800" passes the empty check
     * but fails the length check.
     */
    public void addAddress() {
        if (TextUtils.isEmpty(mReference.get().getName())) {
            Toast.makeText(mContext, "请输入收货人姓名", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(mReference.get().getPhone())) {
            Toast.makeText(mContext, "请输入收货人手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        // Only the length is checked; the view has already trimmed the text.
        if (mReference.get().getPhone().length() != 11) {
            Toast.makeText(mContext, "请输入正确的收货人手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        // All three names must be non-empty, so a region chosen at a level with no entries cannot
        // be saved.
        if (TextUtils.isEmpty(mReference.get().getPro()) || TextUtils.isEmpty(mReference.get().getCity()) || TextUtils.isEmpty(mReference.get().getArea())) {
            Toast.makeText(mContext, "请选择省市区", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(mReference.get().getAddress())) {
            Toast.makeText(mContext, "请输入详细地址", Toast.LENGTH_SHORT).show();
            return;
        }
        // The presenter passes itself as the callback, so the result arrives in onSuccess or
        // onFail below.
        httpHelp.addAddress(101, mReference.get().getName(), mReference.get().getPhone(), mReference.get().getPro(),
                mReference.get().getCity(), mReference.get().getArea(), mReference.get().getAddress(), mReference.get().getIsDefault(), mReference.get().getAddressId(), this);


    }

    @Override
    public void onSuccess(String json, String msg, int requestCode) {
        // Other request codes are ignored, and the screen stays open.
        if (requestCode == 101) {
            EventBus.getDefault().post(new AddressEvent());
            Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
            mActivity.finish();
        }
    }

    @Override
    public void onFail(NetBaseStatus status, int requestCode) {
        // On failure the screen stays open with its input kept, so the user can submit again.
        Toast.makeText(mContext, status.getMsg(), Toast.LENGTH_SHORT).show();
    }
}
