package com.jallanex.footepurchase.ui.mine.statistics;

import com.jallanex.footepurchase.http.NetBaseStatus;
import com.jallanex.footepurchase.http.RequestManagerImpl;
import com.jallanex.footepurchase.ui.mine.bean.IncomeDetailsBean;

/**
 * Requests one page of profit details as request 101, parses the JSON reply into IncomeDetailsBean
 * and hands it to the view. Failures are forwarded unchanged, and the view adjusts its paging
 * state from either result.
 */
public class IncomeDetailsPresenter extends IncomeDetailsContract.Presenter implements RequestManagerImpl {
    public void getProfitDetail(String fans_id, int page) {
        httpHelp.getProfitDetail(101, fans_id, page, this);
    }

    @Override
    public void onSuccess(String json, String msg, int requestCode) {
        // Only code 101 is handled; a success with any other request code is ignored.
        switch (requestCode) {
            case 101:
                IncomeDetailsBean bean = IncomeDetailsBean.objectFromData(json);
                mReference.get().getIncomeDetails(bean);
                break;
        }
    }

    @Override
    public void onFail(NetBaseStatus value, int requestCode) {
        // Forwards every failure regardless of request code.
        mReference.get().onFail(value);
    }
}
