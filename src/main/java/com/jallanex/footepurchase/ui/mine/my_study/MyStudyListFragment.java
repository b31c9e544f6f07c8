/*
 * Shows one filtered, paged list of study orders with pull-to-refresh and load-more, and lets each
 * row pay, cancel, delete or open its order. Requests go through MyStudyListPresenter, and their
 * results come back through getMineStudy, Study_Pay or onFail. The page field and whether
 * swipeLayout is enabled together record which request is running. Payment results and order
 * changes arrive as EventBus events. Any of them resets page to 1 and reloads, so registration in
 * initView must pair with unregistration in onDestroy.
 */
package com.jallanex.footepurchase.ui.mine.my_study;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.jallanex.footepurchase.R;
import com.jallanex.footepurchase.base.BaseFragment;
import com.jallanex.footepurchase.config.Constants;
import com.jallanex.footepurchase.http.NetBaseStatus;
import com.jallanex.footepurchase.ui.mine.adapter.MyStudyAdapter;
import com.jallanex.footepurchase.ui.mine.bean.MineStudyBean;
import com.jallanex.footepurchase.ui.public_class.bean.PayBean;
import com.jallanex.footepurchase.ui.public_class.event.StudyOrderRefreshEvent;
import com.jallanex.footepurchase.ui.public_class.event.WxPayEvent;
import com.jallanex.footepurchase.ui.public_class.event.ZfbPayEvent;
import com.jallanex.footepurchase.utile.AliPayUtil;
import com.jallanex.footepurchase.wxapi.WxPayUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyStudyListFragment extends BaseFragment<MyStudyListContract.View, MyStudyListPresenter> implements MyStudyListContract.View {
    @BindView(R.id.re_curriculum)
    RecyclerView reCurriculum;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    private MyStudyAdapter myStudyAdapter;
    /**
     * page starts at 1. Load-more increments it, a failed load-more decrements it, and refreshes
     * and payment or order events reset it to 1.
     */
    private int page = 1;
    private String lo_status="";
    /**
     * Every instance uses this same tag, so when a payment event carries it, each registered list
     * page handles that event.
     */
    private String tag="MyStudyListFragment";

    @Override
    protected void initView() {
        // The guard keeps initView from registering this instance twice if the method runs again;
        // EventBus throws on a duplicate register.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // This assumes the fragment was created with an arguments Bundle, as MyStudyActivity does;
        // without one, getArguments() returns null and this line throws.
        lo_status=getArguments().getString("lo_status");
        myStudyAdapter = new MyStudyAdapter();
        reCurriculum.setLayoutManager(new LinearLayoutManager(getContext()));
        reCurriculum.setAdapter(myStudyAdapter);
        myStudyAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                Intent intent = new Intent(getContext(), StudyOrderActivity.class);
                intent.putExtra("lo_id",""+myStudyAdapter.getItem(position).getLo_id());
                startActivity(intent);
            }
        });
        myStudyAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.tv_type:
                        // A row with status 10 asks the presenter for payment parameters behind a
                        // progress dialog, and a row with status 20 opens the order screen. Any
                        // other status does nothing.
                        if (myStudyAdapter.getItem(position).getLo_status()==10){
                            showProgress();
                            mPresenter.getStudy_Pay(""+myStudyAdapter.getItem(position).getLo_order_sn(),""+myStudyAdapter.getItem(position).getPayment_code());
                        }else if (myStudyAdapter.getItem(position).getLo_status()==20){
                            Intent intent=new Intent(getContext(),StudyOrderActivity.class);
                            intent.putExtra("lo_id",""+myStudyAdapter.getItem(position).getLo_id());
                            startActivity(intent);
                        }

                        break;
                        case R.id.tv_cancel:
                            // After a successful delete (status 0) or cancel (status 10), the
                            // presenter posts a StudyOrderRefreshEvent, which reloads page 1 in
                            // every list.
                            if (myStudyAdapter.getItem(position).getLo_status()==0){
                                mPresenter.putDelLearnOrder(myStudyAdapter.getItem(position).getLo_id()+"");
                            }else if (myStudyAdapter.getItem(position).getLo_status()==10){
                                mPresenter.putCancelLearnOrder(myStudyAdapter.getItem(position).getLo_id()+"");

                            }
                        break;
                }
            }
        });

        myStudyAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // page is advanced before the request is sent, so onFail must roll it back.
                // Disabling swipeLayout marks a running load-more, which onFail checks.
                page++;
                swipeLayout.setEnabled(false);//加载过程下拉刷新不可用
                mPresenter.getLearnList(page,lo_status);
            }
        });
        //下拉
        swipeLayout.setColorSchemeResources(R.color.title_color);
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                // Load-more is turned off during a refresh so the two requests cannot overlap;
                // getMineStudy or onFail turns it back on.
                myStudyAdapter.getLoadMoreModule().setEnableLoadMore(false);
                mPresenter.getLearnList(page,lo_status);
            }
        });


    }

    @Override
    public int getLayout() {
        return R.layout.fragment_my_study_list;
    }

    @Override
    protected void getNewsData() {
        // This loads whatever page is currently set, so callers that want a full reload set page
        // to 1 first.
        mPresenter.getLearnList(page,lo_status);


    }







    @Override
    public void onFail(NetBaseStatus baseStatus) {
        // For example, if loading page 3 fails, page goes back to 2, so the next load-more asks
        // for page 3 again. A failed refresh leaves page at 1 and keeps the rows already shown.
        closeProgress();
        myStudyAdapter.getLoadMoreModule().setEnableLoadMore(true);
        // Refresh is disabled only while a load-more request is running.
        if (!swipeLayout.isEnabled() && page > 1) {
            page--;
            myStudyAdapter.getLoadMoreModule().loadMoreFail();
        }
        swipeLayout.setEnabled(true);
        swipeLayout.setRefreshing(false);
    }

    @Override
    public void getMineStudy(List<MineStudyBean> mineStudyBeanList) {
        closeProgress();
        myStudyAdapter.getLoadMoreModule().setEnableLoadMore(true);
        swipeLayout.setEnabled(true);
        swipeLayout.setRefreshing(false);
        // The presenter requests 10 rows per page, so a shorter page is the last one. For example,
        // 7 rows on page 1 replace the list and end loading with the end view hidden. An empty
        // page 1 clears the list.
        if (page == 1) {
            if (mineStudyBeanList!=null&&mineStudyBeanList.size() > 0) {
                myStudyAdapter.setNewData(mineStudyBeanList);
                if (mineStudyBeanList.size() < 10) {
                    //第一页如果不够一页就不显示没有更多数据布局
                    myStudyAdapter.getLoadMoreModule().loadMoreEnd(true);
                } else {
                    myStudyAdapter.getLoadMoreModule().loadMoreComplete();
                }
            } else {
                myStudyAdapter.setNewData(null);
                myStudyAdapter.getLoadMoreModule().loadMoreEnd(true);
            }
        } else {
            // Later pages are appended. For example, 4 rows on page 2 are added and then
            // loadMoreEnd() is called; an empty page ends loading without adding anything.
            if (mineStudyBeanList!=null&&mineStudyBeanList.size() > 0) {
                myStudyAdapter.addData(mineStudyBeanList);
                if (mineStudyBeanList.size() < 10) {
                    myStudyAdapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    myStudyAdapter.getLoadMoreModule().loadMoreComplete();

                }
            } else {
                myStudyAdapter.getLoadMoreModule().loadMoreEnd();
            }

        }

    }

    @Override
    public void Study_Pay(final PayBean payBean) {
        // A non-empty prepayid selects the WeChat path. The tag is stored in the static
        // Constants.WEIXIN_PAY_TYPE so the WeChat result can be matched back to this screen.
        // Otherwise the Alipay sign string is handed to AliPayUtil with the same tag.
        if (!TextUtils.isEmpty(payBean.getPrepayid())) {
            Constants.WEIXIN_PAY_TYPE = tag;
            WxPayUtil.activityBillPay(getContext(), payBean);

        } else {
            AliPayUtil aliPayUtil = new AliPayUtil();
            aliPayUtil.pay(payBean.getAlipaysign(), getActivity(), tag);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void aliPaySuccess(ZfbPayEvent event) {
        // This closes the progress dialog opened before the payment request, even for events that
        // carry another tag.
        closeProgress();
        if (event.getTag().equals(tag)) {
            switch (event.getResultStatus()) {
                case "9000":
                    //支付成功
                    page = 1;
                    // A successful payment changes the order's status, so the list is reloaded
                    // from page 1.
                    getNewsData();
                    Toast.makeText(getContext(), event.getMessage(), Toast.LENGTH_SHORT).show();
                    break;
                case "6001":
                    //支付取消
                    Toast.makeText(getContext(), "支付取消", Toast.LENGTH_SHORT).show();
                    break;
                default:
                    //支付失败
                    Toast.makeText(getContext(), event.getMessage(), Toast.LENGTH_SHORT).show();
                    break;
            }

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wxPaySuccess(WxPayEvent event) {
        closeProgress();
        if (event.getTag().equals(tag)) {
            // Codes other than 0, -1 and -2 are ignored, and only code 0 reloads the list.
            switch (event.getCode()) {
                case 0:
                    Toast.makeText(getContext(), "支付成功", Toast.LENGTH_SHORT).show();
                    page = 1;
                    getNewsData();
                    break;
                case -1:
                    Toast.makeText(getContext(), "支付失败", Toast.LENGTH_SHORT).show();
                    break;
                case -2:
                    Toast.makeText(getContext(), "支付取消", Toast.LENGTH_SHORT).show();
                    break;
            }

        }
    }

    /**
     * This reuses the wxPaySuccess name, but EventBus dispatches by parameter type, so this method
     * receives only StudyOrderRefreshEvent. It is posted by the presenter after a delete or cancel
     * succeeds.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wxPaySuccess(StudyOrderRefreshEvent event) {

        page = 1;
        getNewsData();


    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // This pairs with the register call in initView, so a destroyed fragment no longer
        // receives events.
        EventBus.getDefault().unregister(this);

    }
}
