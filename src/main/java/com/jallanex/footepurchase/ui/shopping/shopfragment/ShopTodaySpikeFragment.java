/*
 * Shows a paged goods list for one tab type, with a banner header, pull-to-refresh and load-more.
 * getNewsData requests the banners and the current page. Results come back through getBanner and
 * getGoodsSearch, and failures through onFail. page is shared state: load-more increments it
 * before asking, refresh resets it to 1, and onFail steps a later page back. Each kind of load
 * disables the other while it runs, and both are re-enabled on any goods result or failure.
 */
package com.jallanex.footepurchase.ui.shopping.shopfragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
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
import com.jallanex.footepurchase.http.NetBaseStatus;
import com.jallanex.footepurchase.ui.goods_details.GoodsDetailsActivity;
import com.jallanex.footepurchase.ui.goods_search_list.bean.GoodsSearchBean;
import com.jallanex.footepurchase.ui.public_class.event.SignInEvent;
import com.jallanex.footepurchase.ui.shop_details.ShopDetailsActivity;
import com.jallanex.footepurchase.ui.shopping.adapter.ShopRecyclerTopicsAdapter;
import com.jallanex.footepurchase.ui.shopping.bean.ShopTodaySpikeBanner;
import com.youth.banner.Banner;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShopTodaySpikeFragment extends BaseFragment<ShopTodaySpikeContract.View,ShopTodaySpikePresenter> implements ShopTodaySpikeContract.View {

    @BindView(R.id.re_today_spike)
    RecyclerView reTodaySpike;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;

    /**
     * One-based page number sent to the presenter; getGoodsSearch reads it to choose between
     * replacing and appending rows.
     */
    private int page = 1;
    private ShopRecyclerTopicsAdapter adapter;
    /**
     * Tab type read from the fragment arguments and sent with every banner and goods request and
     * to the adapter.
     */
    private String type;
    Banner banner;


    @Override
    public int getLayout() {
        return R.layout.fragment_today_spike;
    }

    @Override
    protected void initView() {
        // The isRegistered check keeps a repeated initView from registering twice, which EventBus
        // rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }

        // The arguments bundle must exist, or getArguments returns null and this line throws.
        type = getArguments().getString("type");

        adapter = new ShopRecyclerTopicsAdapter(type);
        // This header holds the banner, which getBanner later fills or hides.
        View header=getLayoutInflater().inflate(R.layout.item_head_banner_two,null);
        banner=header.findViewById(R.id.banner);
        adapter.addHeaderView(header);
        // Although named footer, this layout is set as the empty view, shown when the adapter has
        // no rows.
        View footer=getLayoutInflater().inflate(R.layout.item_shop_today_spike,null);
        adapter.setEmptyView(footer);
        reTodaySpike.setLayoutManager(new LinearLayoutManager(getContext()));
        reTodaySpike.setAdapter(adapter);
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is advanced before the request so getGoodsSearch sees page > 1 and
                // appends. Pull-to-refresh stays disabled until a result or failure arrives.
                page++;
                swipeLayout.setEnabled(false);
                mPresenter.getGoodsList(page,type);
            }
        });

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Intent intent = new Intent(getContext(), GoodsDetailsActivity.class);
                // The cast expects every clickable row to be a GoodsListBean; the goods id is
                // passed under the key "goods_id".
                intent.putExtra("goods_id",((GoodsSearchBean.GoodsListBean)ShopTodaySpikeFragment.this.adapter.getItem(position)).getGoods_id());
                startActivity(intent);
            }
        });

        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (view.getId()==R.id.l_shop){
                    Intent intent = new Intent(getActivity(), ShopDetailsActivity.class);
                    intent.putExtra("shop_id", ((GoodsSearchBean.GoodsListBean) ShopTodaySpikeFragment.this.adapter.getItem(position)).getStore_id());
                    startActivity(intent);
                }else if (view.getId()==R.id.tv_endTime){
                    GoodsSearchBean.AdBean ad = ((GoodsSearchBean.GoodsListBean) ShopTodaySpikeFragment.this.adapter.getItem(position)).getAd();
                    if (ad==null||TextUtils.isEmpty(ad.getStr())){
                        return;
                    }
                    Intent intent = new Intent(getContext(), GoodsDetailsActivity.class);
                    intent.putExtra("goods_id", ad.getStr());
                    getContext().startActivity(intent);
                }
            }
        });

        swipeLayout.setColorSchemeResources(R.color.title_color);
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts at page 1 and turns load-more off, so a next-page request
                // cannot start during the reload.
                page = 1;
                adapter.getLoadMoreModule().setEnableLoadMore(false);
                mPresenter.getGoodsList(page,type);
            }
        });
    }

    @Override
    protected void getNewsData() {
        // Banners and goods are requested separately, so their responses may arrive in either
        // order.
        mPresenter.getPromoteBannerList(type);
        mPresenter.getGoodsList(page,type);
    }


    @Override
    public void onFail(NetBaseStatus status) {
        closeProgress();
        // A failed later page steps the counter back so the next load-more asks for it again.
        if (page > 1) {
            page--;
            // Only later pages show a load-more footer to mark as failed.
            adapter.getLoadMoreModule().loadMoreFail();
        }
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        swipeLayout.setEnabled(true);
        swipeLayout.setRefreshing(false);
    }

    @Override
    public void getBanner(List<ShopTodaySpikeBanner> bean) {
        // A null or empty list hides the banner rather than starting an empty pager.
        if (bean!=null&&bean.size()>0) {
            banner.setAdapter(new ShopImageAdapter(bean,getContext()));
            banner.start();
        }else{
            banner.setVisibility(View.GONE);
        }
    }

    @Override
    public void getGoodsSearch(GoodsSearchBean bean) {


        closeProgress();
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        swipeLayout.setEnabled(true);
        swipeLayout.setRefreshing(false);
        List<GoodsSearchBean.GoodsListBean> goods_list = bean.getGoods_list();
        // Fewer than 10 items marks the last page. Example: page 1 returns 7 items, so the rows
        // are replaced and loadMoreEnd(true) hides the end footer. If it returns 10,
        // loadMoreComplete lets the next scroll request page 2.
        if (page==1){
            if (goods_list!=null&&goods_list.size()>0) {
                adapter.setNewData(goods_list);
                if (goods_list.size()<10){
                    adapter.getLoadMoreModule().loadMoreEnd(true);
                }else{
                    adapter.getLoadMoreModule().loadMoreComplete();
                }
            }else{
                // An empty first page clears the rows so the empty view appears.
                adapter.setNewData(null);
                adapter.getLoadMoreModule().loadMoreEnd(true);
            }

        }else{
            if (goods_list!=null&&goods_list.size()>0) {
                adapter.addData(goods_list);
                if (goods_list.size()<10){
                    // On later pages, loadMoreEnd without the argument keeps the "no more" footer
                    // visible, unlike the first-page case.
                    adapter.getLoadMoreModule().loadMoreEnd();
                }else{
                    adapter.getLoadMoreModule().loadMoreComplete();
                }
            }else{
                adapter.getLoadMoreModule().loadMoreEnd();
            }

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void signInEvent(SignInEvent event) {
        // Rebinds every row when a SignInEvent is posted; the MAIN thread mode lets it touch the
        // adapter directly.
        adapter.notifyDataSetChanged();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView, so the bus stops holding this fragment.
        EventBus.getDefault().unregister(this);
    }
}
