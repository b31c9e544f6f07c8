/*
 * Shows a two-column grid of goods for one activity type, with a banner above it, and supports
 * pull-to-refresh. The type comes from the "activity_type" intent extra. initView builds the grid,
 * then asks ShopTodayPresenterV2 for page 1 of goods and for the banner. The presenter calls back
 * into getGoodsActivity, getBannerV2 or onFail. Those callbacks stop the refresh spinner and fill
 * the adapter. The shared page field decides whether a goods result replaces the list or is
 * appended to it. Banner autoplay runs only between onStart and onStop.
 */
package com.jallanex.footepurchase.ui.shopping;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.m7.imkfsdk.utils.DensityUtil;
import com.jallanex.footepurchase.R;
import com.jallanex.footepurchase.base.BaseActivity;
import com.jallanex.footepurchase.http.NetBaseStatus;
import com.jallanex.footepurchase.ui.shopping.adapter.ShopMultipleItemAdapter;
import com.jallanex.footepurchase.ui.shopping.bean.HomeBean;
import com.jallanex.footepurchase.ui.shopping.bean.ShopMoreBean;
import com.jallanex.footepurchase.ui.shopping.bean.ShopNewActBean;
import com.jallanex.footepurchase.ui.shopping.bean.ShopTodaySpikeBanner;
import com.jallanex.footepurchase.utile.GlideUtil;
import com.jallanex.footepurchase.utile.StringUtils;
import com.stx.xhb.xbanner.XBanner;
import com.stx.xhb.xbanner.transformers.Transformer;

import java.util.ArrayList;
import java.util.List;

/**
 * Its generic arguments bind it to ShopTodayContractV2.View and ShopTodayPresenterV2, whose
 * request methods it calls through mPresenter.
 */
public class ShopTodayByHomeActivity extends BaseActivity<ShopTodayContractV2.View, ShopTodayPresenterV2> implements ShopTodayContractV2.View {

    @BindView(R.id.banner)
    XBanner xBanner;
    @BindView(R.id.shop_today_back)
    ImageView shopTodayBack;
    @BindView(R.id.slayActionBar)
    FrameLayout slayActionBar;
    @BindView(R.id.recySpike)
    RecyclerView recySpike;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;

    /**
     * Activity type read from the intent and sent unchanged with every goods and banner request;
     * it is null if the extra was not supplied.
     */
    private String type;

    /**
     * One-based page number: when a result arrives while this is 1, the result replaces the list;
     * any other value makes it append.
     */
    private int page=1;

    /**
     * Created in initHomeRv, so it must exist before a refresh or a presenter callback touches its
     * load-more module.
     */
    ShopMultipleItemAdapter shopMultipleItemAdapter;

    /**
     * The extra key must match the one initView reads, or type ends up null.
     */
    public static void startActivity(Activity activity, String type){
        activity.startActivity(new Intent(activity,ShopTodayByHomeActivity.class).putExtra("activity_type",type));
    }

    @Override
    protected View setContentLayoutView() {
        View view = getLayoutInflater().inflate(R.layout.activity_shop_today_v2, null);
        return view;
    }

    @Override
    protected void initView() {
        hideTiele();
        setTranslucentStatus(true);
        // Pushes the action bar below the status bar, which setTranslucentStatus lets content draw
        // under.
        slayActionBar.setPadding(0, getStatusBarHeight(), 0, 0);
        type=getIntent().getStringExtra("activity_type");
        swipeLayout.setColorSchemeResources(R.color.title_color);
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh restarts from page 1 and turns off load-more so a page load cannot run
                // during it; getGoodsActivity or onFail turns it back on.
                page = 1;
                shopMultipleItemAdapter.getLoadMoreModule().setEnableLoadMore(false);
                mPresenter.getGoodsActivityList(page, type);
                mPresenter.getPromoteBannerListV2(type);
            }
        });
        // Must run before the first request, because the callbacks write into the adapter it
        // creates.
        initHomeRv();
        page = 1;
        mPresenter.getGoodsActivityList( page,type);
        mPresenter.getPromoteBannerListV2(type);
    }

    private void initHomeRv(){
        homeBeanList=new ArrayList<>();

        // Two vertical columns, each item sized by its own content.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // Base spacing of 10 dp converted to pixels; the half value is used for inner edges and
        // for the top gap.
        int dividerHeightInDp = DensityUtil.dip2px(10);
        RecyclerView.ItemDecoration dividerItemDecoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
                int i = layoutParams.getSpanIndex();
                ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();

                // Example on a 3x screen, where the spacing is 30 px: left-column items get left
                // 30 and right 15, right-column items get left 15 and right 30, so the gap between
                // columns (15+15) equals the outer margins, and each item gets 15 on top.
                outRect.top = dividerHeightInDp / 2;
                if (i == 0) {
                    outRect.left = dividerHeightInDp;
                    outRect.right = dividerHeightInDp / 2;
                } else {
                    outRect.right = dividerHeightInDp;
                    outRect.left = dividerHeightInDp / 2;
                }
            }
        };
        recySpike.addItemDecoration(dividerItemDecoration);
        recySpike.setLayoutManager(layoutManager);
        // The adapter is given homeBeanList, which was created just above.
        shopMultipleItemAdapter=new ShopMultipleItemAdapter(homeBeanList);
        recySpike.setAdapter(shopMultipleItemAdapter);
    }

    /**
     * Null or empty input returns at once and leaves the banner's current pages in place.
     * Otherwise the list is both the banner data and the image source, so position in loadBanner
     * indexes the same list.
     */
    protected void setNewAd(final XBanner banner, final List<ShopTodaySpikeBanner> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        banner.setData(list,null);
                // 加载广告图片
        banner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                ImageView imageView = (ImageView) view;
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                // Each image is stretched to fill its page (FIT_XY), and its URL comes from the
                // list entry at the page position.
                GlideUtil.display(getContext(),list.get(position).getImg(),imageView);
            }
        });
        banner.setPageTransformer(Transformer.Default);

    }

    /**
     * Reuses the goods item layout as a placeholder: its name TextView shows a fixed message, and
     * its background color 0 is fully transparent.
     */
    private View getEmptyView() {
        View view = getLayoutInflater().inflate(R.layout.item_shopping_list, null);
        TextView textView = (TextView) view.findViewById(R.id.tv_name);
        textView.setText("暂无商品");
        textView.setBackgroundColor(0);
        return view;
    }

    @Override
    protected void getNewsData() {
        getIntent().getIntExtra("num", 0);


    }

    /**请求报错
     * @param netBaseStatus
     */
    @Override
    public void onFail(NetBaseStatus netBaseStatus) {
        // Hides the progress view, turns load-more and swipe back on, and stops the spinner; the
        // list itself is left unchanged.
        closeProgress();
        shopMultipleItemAdapter.getLoadMoreModule().setEnableLoadMore(true);
        swipeLayout.setEnabled(true);
        swipeLayout.setRefreshing(false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The null check covers the time after the binding has cleared the field.
        if (xBanner != null) {
            xBanner.startAutoPlay();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (xBanner != null) {
            xBanner.stopAutoPlay();
        }
    }

    @Override
    public void getBannerV2(ShopTodaySpikeBanner bean) {
        List<ShopTodaySpikeBanner> newList=new ArrayList<>();
        newList.add(bean);
        xBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                if (!TextUtils.isEmpty(newList.get(position).getImg())) {
                }
            }
        });
        xBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        setNewAd(xBanner, newList);
    }

    @Override
    public void getBanner(List<ShopTodaySpikeBanner> banner) {
        //没用上
    }

    /**
     * Backing list handed to the adapter in initHomeRv.
     */
    List<HomeBean> homeBeanList;

    /**获取数据
     * @param homeBeans
     */
    @Override
    public void getGoodsActivity(List<ShopNewActBean.ResultBean> homeBeans) {
        // Restores the same controls as onFail before the data is applied.
        closeProgress();
        shopMultipleItemAdapter.getLoadMoreModule().setEnableLoadMore(true);
        swipeLayout.setEnabled(true);
        swipeLayout.setRefreshing(false);
        // A page shorter than 10 items is taken as the last page. For example, 7 items calls
        // loadMoreEnd and 10 items calls loadMoreComplete, which allows one more page.
        if (page == 1) {
            if(homeBeans!=null&&homeBeans.size()>0) {
                shopMultipleItemAdapter.setNewData(getHomeBean(homeBeans));
            if (homeBeans.size() < 10) {
                shopMultipleItemAdapter.getLoadMoreModule().loadMoreEnd(true);
            } else {
                shopMultipleItemAdapter.getLoadMoreModule().loadMoreComplete();
            }

            } else {
                // An empty or null first page clears the grid and ends load-more.
                shopMultipleItemAdapter.setNewData(null);
                shopMultipleItemAdapter.getLoadMoreModule().loadMoreEnd(true);
            }
        } else {
            if (homeBeans != null && homeBeans.size() > 0) {
                shopMultipleItemAdapter.addData(getHomeBean(homeBeans));
                if (homeBeans.size() < 10){
                    shopMultipleItemAdapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    shopMultipleItemAdapter.getLoadMoreModule().loadMoreComplete();
                }
            } else {
                shopMultipleItemAdapter.getLoadMoreModule().loadMoreEnd();
            }
        }
    }

  //创建集合Bean
    private List<HomeBean>getHomeBean(List<ShopNewActBean.ResultBean>homeBean){
        List<HomeBean> list = new ArrayList<>();
        ShopNewActBean.ResultBean bean;
        for (int i = 0; i < homeBean.size(); i++) {
            bean = homeBean.get(i);
            if(bean==null){
                break;
            }
            if(StringUtils.isNotNull(bean.baokuan) && bean.baokuan.equals("1")){
                list.add(new HomeBean(0,bean));
                continue;
            }
            if(StringUtils.isNotNull(bean.maizeng) && bean.maizeng.equals("1")){
                list.add(new HomeBean(1,bean));
                continue;
            }
            if(StringUtils.isNotNull(bean.jizhe) && bean.jizhe.equals("1")){
                list.add(new HomeBean(2,bean));
                continue;
            }
                list.add(new HomeBean(3,bean));
                continue;

        }
        return list;
    }

    @Override
    public void getGoodsSearch(ShopMoreBean bean) {
        //没用上这个
    }

    /**
     * The back arrow only closes this screen.
     */
    @OnClick(R.id.shop_today_back)
    public void onViewClicked() {
        finish();
    }


}
