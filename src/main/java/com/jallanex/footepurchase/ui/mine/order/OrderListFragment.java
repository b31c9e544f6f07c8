/*
 * Shows one tab of the user's order list, filtered by the order_state argument, with
 * pull-to-refresh and paged load-more, and turns each row button into navigation or a presenter
 * request. Requests go through OrderListPresenter, whose callbacks getOrderList, getPayType,
 * getPay and onFail update the adapter and the swipe and load-more controls. The fields page,
 * loadingMore and content are shared by those callbacks and by the refresh, load-more and search
 * paths. Paying for a row picks a method from the cached pay type list, then hands the returned
 * PayBean to the WeChat or Alipay helper, whose results come back over EventBus tagged with this
 * fragment's tag. Successful order actions and payments post OrderRefreshEvent, which reloads from
 * page 1.
 */
package com.jallanex.footepurchase.ui.mine.order;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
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
import com.jallanex.footepurchase.ui.mine.adapter.OrderAdapter;
import com.jallanex.footepurchase.ui.mine.bean.OrderBean;
import com.jallanex.footepurchase.ui.mine.logistics.LogisticsActivity;
import com.jallanex.footepurchase.ui.mine.return_goods.ReturnGoodsActivity;
import com.jallanex.footepurchase.ui.public_class.bean.PayBean;
import com.jallanex.footepurchase.ui.public_class.bean.PayTypeBean;
import com.jallanex.footepurchase.ui.public_class.dialog.PaymentMethodDialog;
import com.jallanex.footepurchase.ui.public_class.event.OrderRefreshEvent;
import com.jallanex.footepurchase.ui.public_class.event.OrderSearchEvent;
import com.jallanex.footepurchase.ui.public_class.event.WxPayEvent;
import com.jallanex.footepurchase.ui.public_class.event.ZfbPayEvent;
import com.jallanex.footepurchase.ui.shopping_cart.baen.GoodsListBean;
import com.jallanex.footepurchase.utile.AliPayUtil;
import com.jallanex.footepurchase.utile.StringUtils;
import com.jallanex.footepurchase.wxapi.WxPayUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderListFragment extends BaseFragment<OrderListContract.View, OrderListPresenter> implements OrderListContract.View {

    @BindView(R.id.re_order)
    RecyclerView reOrder;
    private OrderAdapter orderAdapter;
    /**
     * Order state filter read from the fragment arguments; sent with every list request and
     * compared with OrderSearchEvent ids so that a search only reloads the matching tab.
     */
    private String order_state;
    /**
     * 1-based page number for getOrderList; reset to 1 by refresh, search and refresh events,
     * raised by load-more and rolled back by onFail when a load-more fails.
     */
    private int page = 1;
    /**
     * True only while a load-more request is pending, so onFail can tell a failed next page, whose
     * page number must be rolled back, from other failures.
     */
    private boolean loadingMore = false;
    /**
     * Search text from the last OrderSearchEvent; starts empty and stays in effect for later
     * refreshes and pages until another search replaces it.
     */
    private String content = "";
    /**
     * Identifies this screen to the payment helpers; the payment event handlers ignore events
     * whose tag differs, and every instance of this fragment carries the same value.
     */
    private String tag = "OrderListFragment";
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;

    @Override
    protected void initView() {
        // EventBus rejects a second register call for the same subscriber, so the check keeps a
        // repeated initView from failing.
        if (!EventBus.getDefault().isRegistered(this)) {   //加上判断
            EventBus.getDefault().register(this);
        }
        // The fragment must be created with an argument bundle carrying "order_state".
        order_state = getArguments().getString("order_state");
        // Pay types are fetched up front so the payment dialog has choices; getNewsData asks again
        // on the "10" tab if the list is still empty.
        mPresenter.getPayTypeList();
        orderAdapter = new OrderAdapter();
        reOrder.setLayoutManager(new LinearLayoutManager(getContext()));
        reOrder.setAdapter(orderAdapter);
        // Load-more raises page before the request and disables pull-to-refresh so the two loads
        // cannot overlap; getOrderList or onFail enables it again.
        orderAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                page = page + 1;
                loadingMore = true;
                swipeLayout.setEnabled(false);
                getNewsData();
            }
        });
        // Tapping a row opens the order detail screen for that row's order_id.
        orderAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getContext(), OrderDetailsActivity.class);
                intent.putExtra("order_id", ((OrderBean) orderAdapter.getItem(position)).getOrder_id());
                startActivity(intent);
            }
        });
        orderAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_action://物流信息
                        startActivity(new Intent(getContext(), LogisticsActivity.class).putExtra("order_id", ((OrderBean) orderAdapter.getItem(position)).getOrder_id()));
                        break;
                    // Builds "goods_id|goods_num" pairs joined by commas, e.g. goods 5 x2 and 8 x1
                    // give "5|2,8|1", and asks the presenter to add them all to the cart.
                    case R.id.tv_again://再来一单
                        String goodid = "";
                        for (GoodsListBean bean : ((OrderBean) orderAdapter.getItem(position)).getGoods_list()) {
                            goodid = goodid + bean.getGoods_id() + "|" + bean.getGoods_num() + ",";
                        }
                        // Drops the trailing comma left by the loop; with no goods the string
                        // stays empty and is sent as is.
                        if (goodid.endsWith(",")) {
                            goodid = goodid.substring(0, goodid.length() - 1);
                        }
                        mPresenter.putCartAddMore(goodid);
                        break;
                    // State "10" cancels the order directly; states "20", "30" and "40" go to
                    // return handling chosen by is_thh; any other state does nothing.
                    case R.id.tv_cancel://取消订单 / 退货
                        switch (((OrderBean) orderAdapter.getItem(position)).getOrder_state()) {
                            case "10":
                                mPresenter.putCancelOrder(((OrderBean) orderAdapter.getItem(position)).getOrder_id());
                                break;
                            case "20":
                            case "30":
                            case "40":
                                if (orderAdapter != null && orderAdapter.getItem(position) != null && StringUtils.isNotNull(((OrderBean) orderAdapter.getItem(position)).getIs_thh())) {
                                    // is_thh "0" or "1" opens the return request form with the
                                    // order id and is_thh; any other non-empty value opens the
                                    // return goods screen without extras.
                                    switch (((OrderBean) orderAdapter.getItem(position)).getIs_thh()) {
                                        case "0":
                                        case "1":
                                            Intent intent = new Intent(getContext(), ReturnGoodsPutActivity.class);
                                            intent.putExtra("order_id", ((OrderBean) orderAdapter.getItem(position)).getOrder_id());
                                            intent.putExtra("is_thh", ((OrderBean) orderAdapter.getItem(position)).getIs_thh());
                                            startActivity(intent);
                                            break;
                                        default:
                                            startActivity(new Intent(getActivity(), ReturnGoodsActivity.class));
                                            break;
                                    }
                                }
                                break;
                        }

                        break;
                    // The main action depends on the row's state: "0" deletes, "10" opens payment,
                    // "20" and "40" open details, "30" confirms receipt; other states do nothing.
                    case R.id.tv_operation://按订单状态操作
                        // Final so the dialog listener below can still use the row after this
                        // handler returns.
                        final OrderBean item = ((OrderBean) orderAdapter.getItem(position));
                        switch (item.getOrder_state()) {
                            case "0":
                                mPresenter.putDeleteOrder(((OrderBean) orderAdapter.getItem(position)).getOrder_id());
                                break;
                            case "10":
                                Log.e("body", payTypeList.toString());
                                // One dialog is reused until new pay types arrive, so it keeps the
                                // pay type list it was built with.
                                if (paymentMethodDialog == null) {
                                    paymentMethodDialog = new PaymentMethodDialog(getActivity(), payTypeList);
                                }
                                // The listener is replaced on every tap so the shared dialog pays
                                // for the row tapped last; it stores the chosen payment code on
                                // the row and requests payment by pay_sn.
                                paymentMethodDialog.setOnModeListener(new PaymentMethodDialog.OnModeListener() {
                                    @Override
                                    public void onMode(PayTypeBean bean) {
                                        item.setPayment_code(bean.getPayment_code());
                                        mPresenter.getGoodsPay(item.getPay_sn() + "", bean.getPayment_code());
                                    }
                                });
                                paymentMethodDialog.show();
                                break;
                            case "20":
                            case "40":
                                Intent intent = new Intent(getContext(), OrderDetailsActivity.class);
                                intent.putExtra("order_id", ((OrderBean) orderAdapter.getItem(position)).getOrder_id());
                                startActivity(intent);
                                break;
                            case "30":
                                mPresenter.putConfirmOrder(((OrderBean) orderAdapter.getItem(position)).getOrder_id());
                                break;
                        }
                        break;
                }
            }
        });
        swipeLayout.setColorSchemeResources(R.color.title_color);
        // Refresh restarts at page 1 and turns load-more off until a response arrives, so a
        // next-page load cannot append to the list being replaced.
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                orderAdapter.getLoadMoreModule().setEnableLoadMore(false);
                getNewsData();
            }
        });
    }

    @Override
    protected void getNewsData() {
        if ("10".equals(order_state)) {
            if (payTypeList == null || payTypeList.size() <= 0) {
                mPresenter.getPayTypeList();
            }
        }
        mPresenter.getOrderList(order_state, content, page);
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_order_list;
    }

    @Override
    public void onFail(NetBaseStatus status) {
        closeProgress();
        if (loadingMore && page > 1) {
            page = page - 1;
            orderAdapter.getLoadMoreModule().loadMoreFail();
        }
        loadingMore = false;
        orderAdapter.getLoadMoreModule().setEnableLoadMore(true);
        swipeLayout.setEnabled(true);
        swipeLayout.setRefreshing(false);
    }

    @Override
    public void getOrderList(List<OrderBean> list) {
        closeProgress();
        loadingMore = false;
        orderAdapter.getLoadMoreModule().setEnableLoadMore(true);
        swipeLayout.setEnabled(true);
        swipeLayout.setRefreshing(false);
        if (page == 1) {
            if (list != null && list.size() > 0) {
                orderAdapter.setNewData(list);
                if (list.size() < 10) {
                    // Passing true to loadMoreEnd hides the end-of-list footer on a short first
                    // page; later pages keep the footer by using the default.
                    orderAdapter.getLoadMoreModule().loadMoreEnd(true);
                } else {
                    orderAdapter.getLoadMoreModule().loadMoreComplete();
                }
            } else {
                // A null or empty first page clears rows left from an earlier load or search.
                orderAdapter.setNewData(null);
                orderAdapter.getLoadMoreModule().loadMoreEnd(true);
            }
        } else {
            if (list != null && list.size() > 0) {
                orderAdapter.addData(list);
                if (list.size() < 10) {
                    orderAdapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    orderAdapter.getLoadMoreModule().loadMoreComplete();
                }
            } else {
                orderAdapter.getLoadMoreModule().loadMoreEnd();
            }
        }
    }

    @Override
    public void getPay(PayBean bean) {
        if (!TextUtils.isEmpty(bean.getPrepayid())) {
            Constants.WEIXIN_PAY_TYPE = tag;
            WxPayUtil.activityBillPay(getContext(), bean);
        } else {
            if (StringUtils.isNotNull(bean.getAlipaysign())) {
                new AliPayUtil().pay(bean.getAlipaysign(), getActivity(), tag);
            } else {
                Toast.makeText(getContext(), "支付异常，请稍后再试", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Built on the first pay tap and set back to null by getPayType, so the next pay tap builds a
     * dialog with the newest pay types.
     */
    private PaymentMethodDialog paymentMethodDialog;
    /**
     * Starts empty and is replaced as a whole by getPayType; getNewsData treats an empty list as
     * not yet loaded.
     */
    private List<PayTypeBean> payTypeList = new ArrayList<>();

    @Override
    public void getPayType(List<PayTypeBean> list) {
        payTypeList = list;
        paymentMethodDialog = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(OrderSearchEvent event) {
        if (order_state.equals(event.getSearchId())) {
            page = 1;
            content = event.getContent();
            getNewsData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(OrderRefreshEvent event) {
        page = 1;
        getNewsData();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the register call in initView so a destroyed fragment stops receiving events.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wxPaySuccess(WxPayEvent event) {
        if (event.getTag().equals(tag)) {
            switch (event.getCode()) {
                case -1:
                    Toast.makeText(getContext(), "支付失败", Toast.LENGTH_SHORT).show();
                    break;
                case 0:
                    EventBus.getDefault().post(new OrderRefreshEvent());
                    Toast.makeText(getContext(), "支付成功", Toast.LENGTH_SHORT).show();
                    break;
                case -2:
                    Toast.makeText(getContext(), "支付取消", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void aliPaySuccess(ZfbPayEvent event) {
        if (event.getTag().equals(tag)) {
            switch (event.getResultStatus()) {
                case "9000":
                    EventBus.getDefault().post(new OrderRefreshEvent());
                    Toast.makeText(getContext(), event.getMessage(), Toast.LENGTH_SHORT).show();
                    break;
                case "6001"://支付取消
                    Toast.makeText(getContext(), "支付取消", Toast.LENGTH_SHORT).show();
                    break;
                default:
                    Toast.makeText(getContext(), event.getMessage(), Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    }
}
