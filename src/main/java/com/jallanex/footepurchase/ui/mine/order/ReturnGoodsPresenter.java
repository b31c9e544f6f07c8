/*
 * Sends the return requests putReturnedGoods (101), getReturnGoodsAddress (102) and
 * putReturnExpress (103), and handles their responses by id. The two submit responses show the
 * server message, post events for other screens and close the view's activity. The address
 * response is parsed into GetReturnGoodsAddressBean.ResultBean and passed to the view. Failures
 * only show the server message when there is one.
 */
package com.jallanex.footepurchase.ui.mine.order;

import android.widget.Toast;

import com.jallanex.footepurchase.http.NetBaseStatus;
import com.jallanex.footepurchase.http.RequestManagerImpl;
import com.jallanex.footepurchase.ui.mine.order.bean.GetReturnGoodsAddressBean;
import com.jallanex.footepurchase.ui.public_class.event.OrderDetailsFEvent;
import com.jallanex.footepurchase.ui.public_class.event.OrderRefreshEvent;
import com.jallanex.footepurchase.ui.public_class.event.ReturnGoodsDetailsEvent;
import com.jallanex.footepurchase.utile.GsonUtil;
import com.jallanex.footepurchase.utile.StringUtils;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ReturnGoodsPresenter extends ReturnGoodsContract.Presenter implements RequestManagerImpl {
    @Override
    public void onSuccess(String data, String msg, int id) {
        if (id == 101) {
            if (StringUtils.isNotNull(msg)) {
                Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
            }
            // All three events are posted before finish() so their subscribers learn of the change
            // before this activity closes.
            EventBus.getDefault().post(new OrderDetailsFEvent());
            EventBus.getDefault().post(new OrderRefreshEvent());
            EventBus.getDefault().post(new ReturnGoodsDetailsEvent());
            mReference.get().getActivity().finish();
        } else if (id == 102) {
            GetReturnGoodsAddressBean.ResultBean returnGoodsAddressBean = GsonUtil.getBean(data, GetReturnGoodsAddressBean.ResultBean.class);
            mReference.get().getReturnGoodsAddress(returnGoodsAddressBean);
        } else if (id == 103) {
            // Shows the server message when present, else a fixed success toast; unlike 101 it
            // posts only ReturnGoodsDetailsEvent.
            if (StringUtils.isNotNull(msg)){
                Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
            }else {
                Toast.makeText(mContext, "提交成功", Toast.LENGTH_SHORT).show();
            }
            EventBus.getDefault().post(new ReturnGoodsDetailsEvent());
            mReference.get().getActivity().finish();
        }
    }

    @Override
    public void onFail(NetBaseStatus status, int id) {
        // Nothing else happens on failure, so the activity stays open for another try.
        if (status != null && StringUtils.isNotNull(status.getMsg())) {
            Toast.makeText(mContext, status.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    public void putReturnedGoods(Map<String, String> map) {
        httpHelp.putReturnedGoods(101, map, this);
    }

    public void getReturnGoodsAddress(String log_id) {
        httpHelp.getReturnGoodsAddress(102, log_id, this);
    }

    /**
     * Sends the courier name and number for the return with the given id; the 103 response then
     * closes the activity.
     */
    public void putReturnExpress(String id, String return_express_name,String return_express_no) {
        httpHelp.putReturnExpress(103, id, return_express_name,return_express_no, this);
    }
}
