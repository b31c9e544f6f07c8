/*
 * Requests one page of goods comments and routes the result to the attached view. Request code 101
 * tags the comment call so onSuccess knows to parse the response into GoodsCommentsBean.
 */
package com.jallanex.footepurchase.ui.goods_details;

import com.jallanex.footepurchase.http.NetBaseStatus;
import com.jallanex.footepurchase.http.RequestManagerImpl;
import com.jallanex.footepurchase.ui.goods_details.bean.GoodsCommentsBean;

public class GoodsCommentsPresenter extends GoodsCommentsContract.Presenter implements RequestManagerImpl {

    public void getGoodsComment(String goodsId, int page) {
        // The page number is sent as a string.
        httpHelp.getGoodsComment(101,goodsId,""+page,this);
    }

    @Override
    public void onSuccess(String respond, String respond_phone, int requestCode) {
        switch (requestCode) {
            case 101:
                GoodsCommentsBean goodsCommentsBean = GoodsCommentsBean.objectFromData(respond);
                // If parsing yields null, the view gets no callback at all, neither
                // getGoodsComments nor onFail.
                if (goodsCommentsBean != null) {
                    mReference.get().getGoodsComments(goodsCommentsBean);
                }
                break;

        }
    }

    @Override
    public void onFail(NetBaseStatus netBaseStatus, int requestCode) {
        // Every failure is forwarded, whatever its request code.
        mReference.get().onFail(netBaseStatus);
    }
}
