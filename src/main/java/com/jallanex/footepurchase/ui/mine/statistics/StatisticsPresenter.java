package com.jallanex.footepurchase.ui.mine.statistics;

import com.jallanex.footepurchase.http.NetBaseStatus;
import com.jallanex.footepurchase.http.RequestManagerImpl;
import com.jallanex.footepurchase.ui.login.bean.UserInfoBean;
import com.jallanex.footepurchase.ui.mine.bean.StatisticsBean;

/**
 * Fetches profit statistics and passes replies to the attached view.
 */
public class StatisticsPresenter extends StatisticsContract.Presenter implements RequestManagerImpl {
    public UserInfoBean getUserInfo(){
        return httpHelp.getUser();
    }

    /** Page of the last request; a later page (102) answered after a reload to page 1 is dropped. */
    private int lastPage;

    public void getMyProfit(int page,String type,String time){
        // 101 tags a first page and 102 a later one, and onSuccess uses the same codes to pick the parser.
        lastPage = page;
        httpHelp.getMyProfit(page > 1 ? 102 : 101,page,type,time,this);
    }

    @Override
    public void onSuccess(String data, String msg, int requestType) {
        if (requestType == 102 && lastPage == 1) {
            return;
        }
        switch (requestType){
            // Replies with any other request code are ignored.
            case 101:
            case 102:
                StatisticsBean statistics = StatisticsBean.objectFromData(data);
                mReference.get().getStatistics(statistics);
                break;
        }

    }

    @Override
    public void onFail(NetBaseStatus requestStatus, int requestType) {
        // Every failure goes to the view whatever its request type, so the view can restore its
        // paging controls.
        mReference.get().onFail(requestStatus);
    }
}
