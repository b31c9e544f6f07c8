/*
 * Shows the goods of one store in a two-column grid, with pull-to-refresh and load-more paging,
 * and opens GoodsDetailsActivity for a tapped item. The store_id, stc_id and title come from
 * Intent extras in initView. Every load calls the presenter's getStoreGoods with the current page,
 * and the result comes back through getShopGoods or onFail. The page field is shared by all entry
 * points: a refresh resets it to 1, load-more increments it, and a failed load past page 1 rolls
 * it back. While one kind of load is running the other gesture is disabled, and both are
 * re-enabled when a response arrives.
 */
package com.jallanex.footepurchase.ui.shop_details;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.jallanex.footepurchase.R;
import com.jallanex.footepurchase.base.BaseActivity;
import com.jallanex.footepurchase.http.NetBaseStatus;
import com.jallanex.footepurchase.ui.goods_details.GoodsDetailsActivity;
import com.jallanex.footepurchase.ui.shop_details.adapter.ShopGoodsAdapter;
import com.jallanex.footepurchase.ui.shop_details.bean.ShopGoodsBean;

import java.util.List;

public class ShopDetailsClassifyActivity extends BaseActivity<ShopDetailsClassifyContract.View, ShopDetailsClassifyPresenter> implements ShopDetailsClassifyContract.View {


    @BindView(R.id.re_coupon)
    RecyclerView reCoupon;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    private ShopGoodsAdapter shopGoodsAdapter;
    private String nav_title;
    private String store_id;
    private String stc_id;
    /**
     * The page sent with the next request, starting at 1. Page 1 replaces the list contents and
     * any later page appends to them.
     */
    private int page = 1;

    @Override
    protected View setContentLayoutView() {
        return getLayoutInflater().inflate(R.layout.activity_mmp, null);
    }


    @Override
    protected void initView() {
        setTranslucentStatus(false);
        layActionBar.setPadding(0, getStatusBarHeight(), 0, 0);
        nav_title = getIntent().getStringExtra("nav_title");
        store_id = getIntent().getStringExtra("store_id");
        stc_id = getIntent().getStringExtra("stc_id");
        setTvTitle(nav_title);

        shopGoodsAdapter = new ShopGoodsAdapter();
        // The empty view reuses the list item layout. Its name is set to fixed text and its
        // background to alpha 0 (fully transparent).
        View viewEmpty = getLayoutInflater().inflate(R.layout.item_shopping_list, null);
        TextView tvName = viewEmpty.findViewById(R.id.tv_name);
        tvName.setText("暂无商品");
        tvName.setBackgroundColor(Color.argb(0, 0, 0, 0));
        shopGoodsAdapter.setEmptyView(viewEmpty);
        // canScrollVertically returns false, so the grid never scrolls vertically by itself.
        reCoupon.setLayoutManager(new GridLayoutManager(getContext(), 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        shopGoodsAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is incremented before the request is sent, and onFail undoes this.
                // Refresh is disabled so a pull cannot reset the page while this load is running.
                page++;
                swipeLayout.setEnabled(false);
                mPresenter.getStoreGoods(store_id, stc_id, page);
            }
        });
        reCoupon.setAdapter(shopGoodsAdapter);
        shopGoodsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getContext(), GoodsDetailsActivity.class);
                // The position is the one reported by the adapter. The goods id of that item is
                // the only data passed to the details screen.
                intent.putExtra("goods_id", shopGoodsAdapter.getItem(position).getGoods_id());
                startActivity(intent);
            }
        });
        swipeLayout.setColorSchemeResources(R.color.title_color);
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts at page 1 and disables load-more, so a scroll to the bottom
                // cannot increment the page during the refresh.
                page = 1;
                shopGoodsAdapter.getLoadMoreModule().setEnableLoadMore(false);
                mPresenter.getStoreGoods(store_id, stc_id, page);
            }
        });
    }

    @Override
    protected void getNewsData() {
        // The first load uses the initial page of 1 and shows a progress indicator, which both
        // callbacks close.
        showProgress();
        mPresenter.getStoreGoods(store_id, stc_id, page);
    }

    @Override
    public void onFail(NetBaseStatus status) {
        closeProgress();
        // Only a failed load-more (page greater than 1) rolls the page back. For example, a failed
        // page 3 returns the page to 2, so the next load-more asks for 3 again. A failed page 1
        // leaves the list as it was.
        if (page > 1) {
            page--;
            shopGoodsAdapter.getLoadMoreModule().loadMoreFail();
        }
        // Both gestures are re-enabled on every outcome, whichever one started the load.
        shopGoodsAdapter.getLoadMoreModule().setEnableLoadMore(true);
        swipeLayout.setEnabled(true);
        swipeLayout.setRefreshing(false);
    }

    @Override
    public void getShopGoods(ShopGoodsBean goodsBean) {
        closeProgress();
        shopGoodsAdapter.getLoadMoreModule().setEnableLoadMore(true);
        swipeLayout.setEnabled(true);
        swipeLayout.setRefreshing(false);
        List<ShopGoodsBean.GoodsListBean> goods_list = goodsBean.getGoods_list();
        // Fewer than 10 items are taken to mean there is no further page. For example, 7 items on
        // page 1 end paging, while exactly 10 leave load-more open, so the next scroll asks for
        // page 2. An empty page 2 then ends paging.
        if (page == 1) {
            if (goods_list != null && goods_list.size() > 0) {
                shopGoodsAdapter.setNewData(goods_list);
                if (goods_list.size() < 10) {
                    // Only first-page end calls pass true, which is BRVAH's flag to hide the
                    // end-of-list footer. Later pages call the no-argument form.
                    shopGoodsAdapter.getLoadMoreModule().loadMoreEnd(true);
                } else {
                    shopGoodsAdapter.getLoadMoreModule().loadMoreComplete();
                }
            } else {
                // Clearing the data with null lets the adapter show the empty view set up in
                // initView.
                shopGoodsAdapter.setNewData(null);
                shopGoodsAdapter.getLoadMoreModule().loadMoreEnd(true);
            }
        } else {
            if (goods_list != null && goods_list.size() > 0) {
                shopGoodsAdapter.addData(goods_list);
                if (goods_list.size() < 10) {
                    shopGoodsAdapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    shopGoodsAdapter.getLoadMoreModule().loadMoreComplete();
                }
            } else {
                shopGoodsAdapter.getLoadMoreModule().loadMoreEnd();
            }
        }
    }
}
