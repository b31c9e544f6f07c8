/*
 * Shows one tab's paged list of return records, filtered by the refund_state held in its
 * arguments. Pages start at 1 and are fetched through ReturnGoodsDetailsPresenter.
 * Swipe-to-refresh resets to page 1 and load-more advances the page; each one disables the other
 * while it runs, and getData or onFail re-enables both. Tapping an item child opens one of two
 * return screens depending on the record's seller state. Any ReturnGoodsDetailsEvent received on
 * the bus reloads the first page.
 */
package com.jallanex.footepurchase.ui.mine.return_goods;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.jallanex.footepurchase.R;
import com.jallanex.footepurchase.base.BaseFragment;
import com.jallanex.footepurchase.http.NetBaseStatus;
import com.jallanex.footepurchase.ui.mine.adapter.ReturnGoodsDetailsAdapter;
import com.jallanex.footepurchase.ui.mine.order.ReturnGoodsPutActivity;
import com.jallanex.footepurchase.ui.mine.order.ReturnGoodsPutActivityV2;
import com.jallanex.footepurchase.ui.public_class.event.ReturnGoodsDetailsEvent;
import com.jallanex.footepurchase.utile.GsonUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ReturnGoodsDetailsFragment extends BaseFragment<ReturnGoodsDetailsContract.View, ReturnGoodsDetailsPresenter> implements ReturnGoodsDetailsContract.View {

    @BindView(R.id.re_order)
    RecyclerView reOrder;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    /**
     * Page last requested. It is reset to 1 by refresh or an event, incremented by load-more, and
     * stepped back when a load-more fails.
     */
    private  int page=1;
    private ReturnGoodsDetailsAdapter adapter;
    private String refund_state;

    @Override
    protected void initView() {
        // The guard matters because EventBus throws if the same subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
        EventBus.getDefault().register(this);
        }
        // The filter code set by ReturnGoodsActivity; it is fixed for this fragment and is sent
        // with every page request.
        refund_state = getArguments().getString("refund_state");
        adapter = new ReturnGoodsDetailsAdapter();
        reOrder.setLayoutManager(new LinearLayoutManager(getContext()));
        reOrder.setAdapter(adapter);
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                page++;
                // Swipe is disabled so a refresh cannot reset page while the next page is loading.
                swipeLayout.setEnabled(false);
                mPresenter.getReturnedList(page,refund_state);
            }
        });
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // Seller state 3 opens ReturnGoodsPutActivity with only the order id. State 2
                    // opens ReturnGoodsPutActivityV2 with the id, the whole record as JSON and
                    // type 1. Any other state does nothing.
                    if(((ReturnGoodsDetailsBean)ReturnGoodsDetailsFragment.this.adapter.getItem(position)).getSeller_state()==3){
                        Intent intent=new Intent(getContext(), ReturnGoodsPutActivity.class);
                        intent.putExtra("order_id",((ReturnGoodsDetailsBean)ReturnGoodsDetailsFragment.this.adapter.getItem(position)).getOrder_id());
                        startActivity(intent);
                    }
                    else if(((ReturnGoodsDetailsBean)ReturnGoodsDetailsFragment.this.adapter.getItem(position)).getSeller_state()==2){
                        ReturnGoodsDetailsBean bean = ((ReturnGoodsDetailsBean)ReturnGoodsDetailsFragment.this.adapter.getItem(position));
                        Intent intent=new Intent(getContext(), ReturnGoodsPutActivityV2.class);
                        intent.putExtra("order_id",((ReturnGoodsDetailsBean)ReturnGoodsDetailsFragment.this.adapter.getItem(position)).getOrder_id());
                        intent.putExtra("json", GsonUtil.toJson(bean));
                        intent.putExtra("type",1);
                        startActivity(intent);
                    }
            }
        });
        swipeLayout.setColorSchemeResources(R.color.title_color);
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page=1;
                // Load-more is turned off so the footer cannot advance page while page 1 is being
                // refetched.
                adapter.getLoadMoreModule().setEnableLoadMore(false);
                mPresenter.getReturnedList(page,refund_state);
            }
        });

    }

    @Override
    protected void getNewsData() {
        // The progress indicator is closed by getData or onFail, whichever answers.
        showProgress();
        mPresenter.getReturnedList(page,refund_state);
    }


    @Override
    public void onFail(NetBaseStatus status) {
        closeProgress();
        // A failed load-more steps page back so the next attempt re-requests the same page. For
        // example, if page 3 fails, page returns to 2 and the footer shows its failure state. A
        // failed first page leaves page at 1.
        if (page > 1) {
            page--;
            adapter.getLoadMoreModule().loadMoreFail();
        }
        // Both controls are re-enabled on every outcome, or the list could get stuck with refresh
        // or load-more turned off.
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        swipeLayout.setEnabled(true);
        swipeLayout.setRefreshing(false);
    }

    @Override
    public void getData(List<ReturnGoodsDetailsBean> data) {
        closeProgress();
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        swipeLayout.setEnabled(true);
        swipeLayout.setRefreshing(false);
        // Page 1 replaces the whole list; later pages append to it.
        if(1==page)
        {
            if(data!=null&&data.size()>0)
            {
                adapter.setNewData(data);
                // A page with fewer than 10 items is taken as the last one. For example, 7 items
                // ends loading, while exactly 10 keeps load-more open; the following request then
                // returns empty and ends it.
                if(data.size()<10){
                    // Passing true hides the end-of-list footer, so a short first page shows no
                    // end marker.
                    adapter.getLoadMoreModule().loadMoreEnd(true);
                }else {
                    adapter.getLoadMoreModule().loadMoreComplete();
                }
            }
            else
            {
                // An empty or null first page clears any previous rows and ends loading.
                adapter.setNewData(null);
                adapter.getLoadMoreModule().loadMoreEnd(true);
            }
        }
        else
        {
            if(data!=null&&data.size()>0)
            {
                adapter.addData(data);
                if(data.size()<10){
                    // Unlike the first page, later pages show the end footer when they come back
                    // short.
                    adapter.getLoadMoreModule().loadMoreEnd();
                }else {
                    adapter.getLoadMoreModule().loadMoreComplete();
                }
            }
            else
            {
                adapter.getLoadMoreModule().loadMoreEnd();
            }

        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(ReturnGoodsDetailsEvent event) {
        // Any ReturnGoodsDetailsEvent reloads from page 1 with the current state.
        page=1;
        // This reuses the initial-load path, so the progress indicator shows during the reload.
        getNewsData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in initView, so the bus stops delivering events to this
        // destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_return_goods_details;
    }

}
