/*
 * Shows a shop's recommendation page: a banner carousel with dot indicators, a horizontal coupon
 * strip and three goods sections. initView sets up the adapters, item clicks and pull-to-refresh.
 * A refresh calls getNewsData, which asks the presenter for the banner; the presenter then chains
 * the goods request, so results arrive in getBanner and then in getShopRecommend. Coupons are
 * requested through getGetVouchers, which may run before the presenter exists, so the shop id is
 * held in voucherShopId and the request is sent again at the end of initView. The swipe layout is
 * disabled while a refresh runs and re-enabled by the goods result or by onFail.
 */
package com.jallanex.footepurchase.ui.shop_details.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jallanex.footepurchase.R;
import com.jallanex.footepurchase.base.BaseFragment;
import com.jallanex.footepurchase.http.NetBaseStatus;
import com.jallanex.footepurchase.ui.goods_details.GoodsDetailsActivity;
import com.jallanex.footepurchase.ui.mine.bean.GetCouponBean;
import com.jallanex.footepurchase.ui.public_class.event.SignInEvent;
import com.jallanex.footepurchase.ui.shop_details.adapter.ExplosiveMoneyAdapter;
import com.jallanex.footepurchase.ui.shop_details.adapter.SellWellAdapter;
import com.jallanex.footepurchase.ui.shop_details.adapter.ShopCouponAdapter;
import com.jallanex.footepurchase.ui.shop_details.adapter.TownStoreAdapter;
import com.jallanex.footepurchase.ui.shop_details.bean.ShopRecommendBean;
import com.jallanex.footepurchase.ui.shopping.bean.ShopTodaySpikeBanner;
import com.jallanex.footepurchase.utile.DisplayUtils;
import com.jallanex.footepurchase.utile.GlideUtil;
import com.jallanex.footepurchase.utile.StringUtils;
import com.stx.xhb.xbanner.XBanner;
import com.stx.xhb.xbanner.transformers.Transformer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShopRecommendFragment extends BaseFragment<ShopRecommendContract.View, ShopRecommendPresenter> implements ShopRecommendContract.View {
    @BindView(R.id.lin_list)
    LinearLayout linList;
    @BindView(R.id.l_town_store)
    LinearLayout lTownStore;
    @BindView(R.id.recyCoupon)
    RecyclerView recyCoupon;
    @BindView(R.id.banner)
    XBanner xBanner;
    @BindView(R.id.re_town_store)
    RecyclerView reTownStore;
    @BindView(R.id.l_explosive_money)
    LinearLayout lExplosiveMoney;
    @BindView(R.id.re_explosive_money)
    RecyclerView reExplosiveMoney;
    @BindView(R.id.l_news)
    LinearLayout lNews;
    @BindView(R.id.re_news)
    RecyclerView reNews;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;

    private TownStoreAdapter townStoreAdapter;
    private ExplosiveMoneyAdapter explosiveMoneyAdapter;
    private SellWellAdapter sellWellAdapter;
    /**
     * Dot indicator views, one per banner entry and in the same order, so a page index is also a
     * dot index.
     */
    private List<ImageView> images = new ArrayList<>();
    /**
     * The current banner data that initDoc builds its dots from; getBanner replaces it and never
     * leaves it null.
     */
    private List<ShopTodaySpikeBanner> list = new ArrayList<>();
    private String shop_id;
    /**
     * A shop id that arrived before the presenter existed; initView sends the coupon request for
     * it once mPresenter is set.
     */
    private String voucherShopId;
    ShopCouponAdapter shopCouponAdapter;

    public static ShopRecommendFragment getInstance() {
        return new ShopRecommendFragment();
    }


    @Override
    public int getLayout() {
        return R.layout.fragment_shop_recommend;
    }

    @Override
    protected void initView() {
        // EventBus throws if an object registers twice, so the check keeps a repeated initView
        // from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Expects an arguments bundle carrying "shop_id"; getShopId hands this value to the
        // presenter's banner and goods requests.
        shop_id = getArguments().getString("shop_id");

        townStoreAdapter = new TownStoreAdapter();
        // Vertical scrolling is turned off, and nested scrolling is also disabled below, so this
        // list does not scroll inside the page on its own.
        LinearLayoutManager manager = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        townStoreAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getContext(), GoodsDetailsActivity.class);
                // Items in this adapter come from getList_climax, so each one is cast to
                // ListClimaxBean to read its goods id for the details screen.
                intent.putExtra("goods_id", ((ShopRecommendBean.ListClimaxBean) townStoreAdapter.getItem(position)).getGoods_id());
                startActivity(intent);
            }
        });
        reTownStore.setLayoutManager(manager);
        reTownStore.setNestedScrollingEnabled(false);
        reTownStore.setAdapter(townStoreAdapter);

        explosiveMoneyAdapter = new ExplosiveMoneyAdapter();
        // A two-column grid whose rows come from getList_hot; like the list above, it does not
        // scroll vertically.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        explosiveMoneyAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getContext(), GoodsDetailsActivity.class);
                intent.putExtra("goods_id", ((ShopRecommendBean.ListHotBean) explosiveMoneyAdapter.getItem(position)).getGoods_id());
                startActivity(intent);
            }
        });
        reExplosiveMoney.setLayoutManager(gridLayoutManager);
        reExplosiveMoney.setNestedScrollingEnabled(false);
        reExplosiveMoney.setAdapter(explosiveMoneyAdapter);

        sellWellAdapter = new SellWellAdapter();
        // A second two-column grid for the getList_hots items. Its adapter's load-more module is
        // the one that onFail re-enables.
        GridLayoutManager gridLayoutManager1 = new GridLayoutManager(getContext(), 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        sellWellAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getContext(), GoodsDetailsActivity.class);
                intent.putExtra("goods_id", ((ShopRecommendBean.ListHotsBean) sellWellAdapter.getItem(position)).getGoods_id());
                startActivity(intent);
            }
        });
        reNews.setLayoutManager(gridLayoutManager1);
        reNews.setNestedScrollingEnabled(false);
        reNews.setAdapter(sellWellAdapter);
        swipeLayout.setColorSchemeResources(R.color.title_color);
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Blocks another pull until getShopRecommend or onFail enables the layout again,
                // so refreshes cannot overlap.
                swipeLayout.setEnabled(false);
                getNewsData();
            }
        });
        initCouponAdapter();
        // Sends the coupon request that getGetVouchers held back because it ran before the
        // presenter existed.
        if (voucherShopId != null) {
            mPresenter.getGetVouchers(voucherShopId);
        }
    }

    private void initCouponAdapter() {
        recyCoupon.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        shopCouponAdapter = new ShopCouponAdapter(R.layout.item_shop_coupon);
        shopCouponAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Claims a coupon only when the stored user has a non-empty user id. Otherwise it
                // shows a toast asking the user to log in first.
                if (mPresenter.getUser() != null && !StringUtils.isNull(mPresenter.getUser().getUserid())) {
                    showProgress();
                    // The progress shown above is closed by getVoucherById on success or by onFail
                    // on error.
                    mPresenter.getVoucherById(((GetCouponBean.ListBean) shopCouponAdapter.getItem(position)).vouchertemplate_id);
                } else {
                    Toast.makeText(getContext(), "请登录后领取", Toast.LENGTH_SHORT).show();
                }
            }
        });
        recyCoupon.setAdapter(shopCouponAdapter);
    }

    @Override
    protected void getNewsData() {
        mPresenter.getStoreSlide();
    }

    public void getGetVouchers(String shopId) {
        // The store header can arrive before the pager has built this page; the request then
        // waits for initView.
        if (mPresenter == null) {
            voucherShopId = shopId;
            return;
        }
        mPresenter.getGetVouchers(shopId);
    }

    @Override
    public void onFail(NetBaseStatus status) {
        // Runs for a failure of any of the four requests, so it resets every waiting state:
        // progress, load-more on the bottom list, and the swipe refresh.
        closeProgress();
        sellWellAdapter.getLoadMoreModule().setEnableLoadMore(true);
        swipeLayout.setEnabled(true);
        swipeLayout.setRefreshing(false);
    }


    /**
     * With a null or empty list the banner keeps its earlier data. Otherwise each page loads the
     * image at its own position from the captured list.
     */
    protected void setNewAd(XBanner banner, final List<ShopTodaySpikeBanner> list) {
        if (list != null && list.isEmpty() == false) {
            banner.setData(list, null);
            banner.loadImage(new XBanner.XBannerAdapter() {
                @Override
                public void loadBanner(XBanner banner, Object model, View view, int position) {
                    ImageView imageView = (ImageView) view;
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    GlideUtil.display(getContext(), list.get(position).getImg(), imageView);
                }
            });
            banner.setPageTransformer(Transformer.Default);
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        //开始轮播
        if (xBanner != null) {
            xBanner.startAutoPlay();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        //结束轮播
        if (xBanner != null) {
            xBanner.stopAutoPlay();
        }
    }

    @Override
    public String getShopId() {
        return shop_id;
    }

    @Override
    public void getBanner(List<ShopTodaySpikeBanner> bannerList) {
        // A null result is replaced with an empty list, so initDoc and the size check below can
        // use it directly.
        list = bannerList != null ? bannerList : new ArrayList<ShopTodaySpikeBanner>();
        // The dots are rebuilt before the banner gets its data, so the page listener always finds
        // a dot at every index.
        initDoc();
        xBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
            }
        });
        xBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The selected page index picks the highlighted dot. For example, with 3 banners,
                // page 1 highlights dot 1 and dims dots 0 and 2.
                setSelectedPoint(position);
            }

            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        if (list != null && list.size() > 0) {
            xBanner.setVisibility(View.VISIBLE);
            setNewAd(xBanner, list);
        } else {
            // With no banner entries the carousel is hidden, and initDoc has already left the dot
            // row empty.
            xBanner.setVisibility(View.GONE);
        }
    }

    private void initDoc() {
        // The earlier dots are cleared first, so repeated refreshes do not stack dot rows.
        linList.removeAllViews();
        images.clear();
        for (int i = 0; i < list.size(); i++) {
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            // The first dot starts highlighted to match the banner's opening page.
            if (i == 0) {
                imageView.setImageResource(R.drawable.bg_banner_shop_spot);
            } else {
                imageView.setImageResource(R.drawable.bg_banner_shop_spot_n);
            }
            // Each dot is 7dp square. setMargins takes pixels, so the 5 on each side is raw pixels
            // and not dp.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DisplayUtils.dp2px(getContext(), 7), DisplayUtils.dp2px(getContext(), 7));
            params.setMargins(5, 0, 5, 0);
            linList.addView(imageView, params);
            images.add(imageView);
        }
    }

    public void setSelectedPoint(int position) {
        for (int i = 0; i < images.size(); i++) {
            if (i == position) {
                images.get(i).setImageResource(R.drawable.bg_banner_shop_spot);
            } else {
                images.get(i).setImageResource(R.drawable.bg_banner_shop_spot_n);
            }
        }
    }

    @Override
    public void getShopRecommend(ShopRecommendBean bean) {
        // Ends the refresh started by a pull, because this is the last result in the
        // banner-then-goods chain.
        swipeLayout.setEnabled(true);
        swipeLayout.setRefreshing(false);
        // Each section is filled and shown only when its list has entries; a null bean hides all
        // three sections.
        if (bean != null && bean.getList_climax().size() > 0) {
            townStoreAdapter.setNewData(bean.getList_climax());
            lTownStore.setVisibility(View.VISIBLE);
        } else {
            lTownStore.setVisibility(View.GONE);
        }

        if (bean != null && bean.getList_hot().size() > 0) {
            explosiveMoneyAdapter.setNewData(bean.getList_hot());
            lExplosiveMoney.setVisibility(View.VISIBLE);
        } else {
            lExplosiveMoney.setVisibility(View.GONE);
        }
        if (bean != null && bean.getList_hots().size() > 0) {
            sellWellAdapter.setNewData(bean.getList_hots());
            lNews.setVisibility(View.VISIBLE);
        } else {
            lNews.setVisibility(View.GONE);
        }
    }


    @Override
    public void getCoupon(GetCouponBean bean) {
        closeProgress();
        List<GetCouponBean.ListBean> list = bean.list;
        if (list != null && list.size() > 0) {
            shopCouponAdapter.setNewData(list);
            // A page of fewer than 10 coupons marks the end of the data. For example, 4 coupons
            // call loadMoreEnd(true), while 10 or more call loadMoreComplete.
            if (list.size() < 10) {
                shopCouponAdapter.getLoadMoreModule().loadMoreEnd(true);
            } else {
                shopCouponAdapter.getLoadMoreModule().loadMoreComplete();
            }
        } else {
            // An empty or missing list clears the strip and marks loading as finished.
            shopCouponAdapter.setNewData(null);
            shopCouponAdapter.getLoadMoreModule().loadMoreEnd(true);
        }
    }

    @Override
    public void getVoucherById() {
        closeProgress();
        Toast.makeText(getContext(), "领取成功", Toast.LENGTH_SHORT).show();
        if (shopCouponAdapter != null) {
            // Redraws the coupon strip with its existing items; no new coupon data is fetched
            // here.
            shopCouponAdapter.notifyDataSetChanged();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void signInEvent(SignInEvent eventData) {
        townStoreAdapter.notifyDataSetChanged();
        explosiveMoneyAdapter.notifyDataSetChanged();
        sellWellAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the registration in initView so the bus stops delivering sign-in events to a
        // destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

}
