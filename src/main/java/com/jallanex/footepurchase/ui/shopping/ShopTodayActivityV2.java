/*
 * Promotion screen with a banner above a two-column goods grid, for the type string in the
 * "activity_type" extra. initView sets up pull-to-refresh and the list adapter, then asks the
 * presenter for goods page 1 and the banner. Replies come back through getBanner and
 * getGoodsSearch, and failures through onFail. The page field is shared by refresh, load-more and
 * these callbacks. While a request is running, refresh turns load-more off and load-more turns
 * refresh off, so page is not changed by two requests at once.
 */
package com.jallanex.footepurchase.ui.shopping;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.jallanex.footepurchase.R;
import com.jallanex.footepurchase.base.BaseActivity;
import com.jallanex.footepurchase.http.NetBaseStatus;
import com.jallanex.footepurchase.ui.shopping.adapter.ShopMoreAdapter;
import com.jallanex.footepurchase.ui.shopping.bean.ShopMoreBean;
import com.jallanex.footepurchase.ui.shopping.bean.ShopNewActBean;
import com.jallanex.footepurchase.ui.shopping.bean.ShopTodaySpikeBanner;
import com.jallanex.footepurchase.ui.shopping.util.SpaceItemDecoration;
import com.jallanex.footepurchase.utile.GlideUtil;
import com.jallanex.footepurchase.utile.StringUtils;
import com.stx.xhb.xbanner.XBanner;
import com.stx.xhb.xbanner.transformers.Transformer;

import java.util.List;

public class ShopTodayActivityV2 extends BaseActivity<ShopTodayContractV2.View, ShopTodayPresenterV2> implements ShopTodayContractV2.View {
    @BindView(R.id.shop_today_back)
    ImageView shopTodayBack;
    @BindView(R.id.slayActionBar)
    FrameLayout slayActionBar;
    @BindView(R.id.banner)
    XBanner xBanner;
    @BindView(R.id.recySpike)
    RecyclerView recySpike;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    /**
     * The goods page is 1-based. Load-more raises it before sending, refresh sets it back to 1,
     * and a failed load-more lowers it again.
     */
    private int page = 1;
    ShopMoreAdapter shopMoreAdapter;
    private String type;

    public static void startActivity(Activity activity, String type) {
        activity.startActivity(new Intent(activity, ShopTodayActivityV2.class)
                .putExtra("activity_type", type));
    }

    @Override
    protected View setContentLayoutView() {
        return getLayoutInflater().inflate(R.layout.activity_shop_today_v2, null);
    }

    @Override
    protected void initView() {
        hideTiele();
        setTranslucentStatus(true);
        slayActionBar.setPadding(0, getStatusBarHeight(), 0, 0);
        type = getIntent().getStringExtra("activity_type");
        swipeLayout.setColorSchemeResources(R.color.title_color);
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Load-more is turned off during a refresh so a scroll to the end cannot start a
                // second page request; getGoodsSearch or onFail turns it back on.
                page = 1;
                shopMoreAdapter.getLoadMoreModule().setEnableLoadMore(false);
                mPresenter.getGoodsList(page, type);
                mPresenter.getPromoteBannerList(type);
            }
        });
        // The adapter must exist before the first request, because the reply callbacks and the
        // refresh listener use shopMoreAdapter.
        initMoreOne();
        page = 1;
        mPresenter.getGoodsList(page, type);
        mPresenter.getPromoteBannerList(type);
    }


    /**
     * An empty or null list leaves the banner as it was. The image loader looks up the same list
     * by position, so it must be the list passed to setData.
     */
    protected void setNewAd(XBanner xBanner, final List<ShopTodaySpikeBanner> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        xBanner.setData(list, null);
        xBanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                ImageView imgHomeNewAd = (ImageView) view;
                imgHomeNewAd.setScaleType(ImageView.ScaleType.FIT_XY);
                GlideUtil.display(getContext(), list.get(position).getImg(), imgHomeNewAd);
            }
        });
        xBanner.setPageTransformer(Transformer.Default);
    }

    /**
     * Autoplay runs only while the screen is visible; onStop turns it off.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (xBanner != null) xBanner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (xBanner != null) xBanner.stopAutoPlay();
    }

    /**
     * Picks the item layout from the numeric type; a missing type counts as 2, and a non-numeric
     * one makes Integer.valueOf throw. For example, "4" gives item_shop_classify_type_2 and "5"
     * gives item_shop_classify_type_3, while "2", "1" or "7" get item_shop_classify_type_1.
     */
    private void initMoreOne() {
        int type_more;
        if (StringUtils.isNotNull(type)) {
            type_more = Integer.valueOf(type);
        } else {
            type_more = 2;
        }
        int layoutId = R.layout.item_shop_classify_type_1;
        switch (type_more) {
            case 5:
                layoutId = R.layout.item_shop_classify_type_3;
                break;
            case 4:
                layoutId = R.layout.item_shop_classify_type_2;
                break;
            case 2:
                layoutId = R.layout.item_shop_classify_type_1;
                break;
            default:
                layoutId = R.layout.item_shop_classify_type_1;
                break;
        }
        // The adapter gets the number as well as the layout, so it can vary its binding by type.
        shopMoreAdapter = new ShopMoreAdapter(layoutId, type_more);
        shopMoreAdapter.setEmptyView(getEmptyView());
        shopMoreAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is raised before the request and lowered in onFail. Refresh is turned
                // off so it cannot reset page while this load runs.
                page += 1;
                swipeLayout.setEnabled(false);
                mPresenter.getGoodsList(page, type);
            }
        });
        // Two columns, with horizontal scrolling blocked.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        recySpike.setLayoutManager(gridLayoutManager);
        int space = getResources().getDimensionPixelSize(R.dimen.dp_10);
        recySpike.addItemDecoration(new SpaceItemDecoration(space));
        recySpike.setAdapter(shopMoreAdapter);
    }

    /**
     * Reuses a list-item layout as the empty view, replacing its text with the no-goods message
     * and giving it a transparent background.
     */
    private View getEmptyView() {
        View viewEmpty = getLayoutInflater().inflate(R.layout.item_shopping_list, null);
        TextView tvMore = viewEmpty.findViewById(R.id.tv_name);
        tvMore.setText("暂无商品");
        tvMore.setBackgroundColor(0);
        return viewEmpty;
    }


    @Override
    protected void getNewsData() {
        int indexTab = getIntent().getIntExtra("num", 0);
    }


    @OnClick(R.id.shop_today_back)
    public void onViewClicked() {
        finish();
    }


    /**
     * Only a failed load-more (page above 1) lowers the page. For example, if page 3 fails, page
     * goes back to 2 and the next scroll asks for 3 again. A failed first page keeps page at 1,
     * and every failure turns refresh and load-more back on.
     */
    @Override
    public void onFail(NetBaseStatus netBaseStatus) {
        closeProgress();
        if (page > 1) {
            page -= 1;
            shopMoreAdapter.getLoadMoreModule().loadMoreFail();
        }
        shopMoreAdapter.getLoadMoreModule().setEnableLoadMore(true);
        swipeLayout.setEnabled(true);
        swipeLayout.setRefreshing(false);
    }

    /**
     * The listeners are set before setNewAd loads the data. An empty or null list returns early
     * and keeps the current banner.
     */
    @Override
    public void getBanner(final List<ShopTodaySpikeBanner> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        xBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                if (!TextUtils.isEmpty(list.get(position).getImg())) {
                }
            }
        });
        xBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        setNewAd(xBanner, list);
    }

    @Override
    public void getBannerV2(ShopTodaySpikeBanner shopTodaySpikeBanners) {

    }

    @Override
    public void getGoodsActivity(List<ShopNewActBean.ResultBean> resultBeans) {

    }

    /**
     * Expects a non-null reply. Page 1 replaces the list and later pages append to it. A page with
     * fewer than 10 items counts as the last one. For example, 7 items on page 1 are shown and
     * loading ends. 10 items on page 2 are appended and more loads are still allowed. An empty
     * page 1 clears the list so the empty view shows.
     */
    @Override
    public void getGoodsSearch(ShopMoreBean shopMoreBean) {
        closeProgress();
        shopMoreAdapter.getLoadMoreModule().setEnableLoadMore(true);
        swipeLayout.setEnabled(true);
        swipeLayout.setRefreshing(false);
        final List<ShopMoreBean.GoodsListBean> list = shopMoreBean.getGoods_list();
        if (page == 1) {
            if (list != null && list.size() > 0) {
                shopMoreAdapter.setNewData(list);
                if (list.size() < 10) {
                    // Only first-page endings pass true; later pages use the default form of
                    // loadMoreEnd.
                    shopMoreAdapter.getLoadMoreModule().loadMoreEnd(true);
                } else {
                    shopMoreAdapter.getLoadMoreModule().loadMoreComplete();
                }
            } else {
                shopMoreAdapter.setNewData(null);
                shopMoreAdapter.getLoadMoreModule().loadMoreEnd(true);
            }
        } else {
            if (list != null && list.size() > 0) {
                shopMoreAdapter.addData(list);
                if (list.size() < 10) {
                    shopMoreAdapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    shopMoreAdapter.getLoadMoreModule().loadMoreComplete();
                }
            } else {
                shopMoreAdapter.getLoadMoreModule().loadMoreEnd();
            }
        }
    }

}
