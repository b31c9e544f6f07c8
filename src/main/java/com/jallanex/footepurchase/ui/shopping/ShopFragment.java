/*
 * Drives the home shopping screen. On first load, pull-to-refresh or a UserRefreshEvent, it asks
 * the presenter for login state, vouchers, index ads and three paged goods lists. The presenter
 * answers through the ShopContract.View callbacks, and the tags 106, 107 and 108 route each goods
 * response to its own section. Each section keeps its own adapter, footer view, page counter and
 * has-more flag, and its footer either loads the next page or collapses back to page one. The
 * EventBus subscription is registered in initView and removed in onDestroy; banner autoplay
 * follows onStart and onStop.
 */
package com.jallanex.footepurchase.ui.shopping;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jallanex.footepurchase.R;
import com.jallanex.footepurchase.base.BaseFragment;
import com.jallanex.footepurchase.http.NetBaseStatus;
import com.jallanex.footepurchase.ui.goods_details.GoodsDetailsActivity;
import com.jallanex.footepurchase.ui.goods_search_list.GoodsSearchListActivity;
import com.jallanex.footepurchase.ui.goods_search_list.ShopSearchActivity;
import com.jallanex.footepurchase.ui.login.LoginActivity;
import com.jallanex.footepurchase.ui.mine.bean.GetCouponBean;
import com.jallanex.footepurchase.ui.mine.coupon.GetCouponActivity;
import com.jallanex.footepurchase.ui.public_class.event.EndLoadingEvent;
import com.jallanex.footepurchase.ui.public_class.event.MyMessageEvent;
import com.jallanex.footepurchase.ui.public_class.event.UserRefreshEvent;
import com.jallanex.footepurchase.ui.shopping.adapter.ShopClassifyAdapter;
import com.jallanex.footepurchase.ui.shopping.adapter.ShopMoreAdapter;
import com.jallanex.footepurchase.ui.shopping.bean.IndexAdListsBean;
import com.jallanex.footepurchase.ui.shopping.bean.ShopBannerBean;
import com.jallanex.footepurchase.ui.shopping.bean.ShopClassifyBean;
import com.jallanex.footepurchase.ui.shopping.bean.ShopMoreBean;
import com.jallanex.footepurchase.ui.shopping.message.MyMessageActivity;
import com.jallanex.footepurchase.ui.shopping.util.HomeSpaceItemDecoration;
import com.jallanex.footepurchase.utile.DisplayUtils;
import com.jallanex.footepurchase.utile.GlideUtil;
import com.jallanex.footepurchase.utile.StringUtils;
import com.jallanex.footepurchase.view.CountScrollView;
import com.jallanex.footepurchase.view.VpSwipeRefreshLayout;
import com.stx.xhb.xbanner.XBanner;
import com.stx.xhb.xbanner.transformers.Transformer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页
 */

public class ShopFragment extends BaseFragment<ShopContract.View, ShopPresenter> implements ShopContract.View {
    /**
     * Bound after the view is created, so onStart and onStop check it for null before toggling
     * autoplay.
     */
    @BindView(R.id.banner)
    XBanner xBanner;
    @BindView(R.id.re_classify)
    RecyclerView reClassify;
    @BindView(R.id.im_classify)
    ImageView imClassify;
    @BindView(R.id.swipeLayout)
    VpSwipeRefreshLayout swipeLayout;
    @BindView(R.id.im_tj)
    ImageView imTj;
    @BindView(R.id.im_ms)
    ImageView imMs;
    @BindView(R.id.im_pt)
    ImageView imPt;
    @BindView(R.id.im_mz)
    ImageView imMz;
    /**
     * Coupon entry row; getCoupon shows it only when the coupon list is non-empty.
     */
    @BindView(R.id.r_tj)
    RelativeLayout rTj;
    @BindView(R.id.r_ms)
    RelativeLayout rMs;
    @BindView(R.id.r_pt)
    RelativeLayout rPt;
    @BindView(R.id.r_mz)
    RelativeLayout rMz;
    /**
     * Header image of the first goods section; its click opens ShopTodayActivityV2 with "2", the
     * same value the section's list request sends.
     */
    @BindView(R.id.goodsImgOne)
    ImageView goodsImgOne;
    @BindView(R.id.rlOneLayout)
    RelativeLayout rlOneLayout;
    @BindView(R.id.recyOne)
    RecyclerView recyOne;
    @BindView(R.id.goodsImgTwo)
    ImageView goodsImgTwo;
    @BindView(R.id.rlTwoLayout)
    RelativeLayout rlTwoLayout;
    @BindView(R.id.recyTwo)
    RecyclerView recyTwo;
    @BindView(R.id.goodsImgThree)
    ImageView goodsImgThree;
    @BindView(R.id.rlThreeLayout)
    RelativeLayout rlThreeLayout;
    @BindView(R.id.recyThree)
    RecyclerView recyThree;
    /**
     * Scroll container that a footer scrolls back to its section's top when it collapses a list.
     */
    @BindView(R.id.sc_top)
    CountScrollView scTop;
    @BindView(R.id.l_head)
    LinearLayout lHead;
    @BindView(R.id.l_top)
    LinearLayout lTop;
    /**
     * Height is set by getMenuList from the number of menu items.
     */
    @BindView(R.id.indexIv)
    ImageView indexIv;

    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    /**
     * Passed to the presenter's ifLogin on every load and refresh.
     */
    @BindView(R.id.l_not_logged_in)
    RelativeLayout lNotLoggedIn;

    @BindView(R.id.f_remind)
    FrameLayout fRemind;
    /**
     * Message dot; exposed through getVRemind and hidden when a MyMessageEvent asks for it.
     */
    @BindView(R.id.v_remind)
    View vRemind;
    /**
     * Feeds a 5-column grid whose last item opens the category screen instead of a search list.
     */
    private ShopClassifyAdapter shopClassifyAdapter;

    /**
     * One adapter per goods section, each paired with a footer view, a page counter and a has-more
     * flag below.
     */
    private ShopMoreAdapter shopMoreAdapterOne;
    private ShopMoreAdapter shopMoreAdapterTwo;
    private ShopMoreAdapter shopMoreAdapterThree;
    /**
     * Footers are inflated once per section; their text toggles between "收起" and "加载更多" after each
     * response.
     */
    private View threefooter;
    private View twofooter;
    private View onefooter;
    TextView tvOneFooter;
    TextView tvTwoFooter;
    TextView tvThreeFooter;
    @BindView(R.id.lin_list)
    LinearLayout linList;

    /**
     * Pixel size of dp_10, read in initAdapter before any section adds its spacing decoration.
     */
    int space;

    /**
     * Has-more flag from the latest response of each section; the footer click reads it to choose
     * between the next page and a reset.
     */
    boolean oneTypeMore;
    boolean twoTypeMore;
    boolean threeTypeMore;
    /**
     * Dot views in the same order as the banner list, so a dot's index equals the banner page
     * position.
     */
    private List<ImageView> images = new ArrayList<>();

    /**
     * Creates a fresh instance; the fragment keeps no arguments.
     */
    public static ShopFragment getInstance() {
        return new ShopFragment();
    }

    public ShopFragment() {

    }

    @Override
    public int getLayout() {
        return R.layout.fragment_shop;
    }

    /**
     * Latest banner list; the click listener reads it through ShopFragment.this.list, so it sees
     * the list stored by a later getBannerList.
     */
    private List<ShopBannerBean> list = new ArrayList<>();

    /**
     * Returns early on a null or empty list, which leaves the banner showing its earlier data.
     * Otherwise each page loads the ad code at its position as a stretched image.
     */
    protected void setNewAd(XBanner view, final List<ShopBannerBean> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        view.setData(list, null);//第二个参数为提示文字资源集合
        view.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                ImageView imageView = (ImageView) view;
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                GlideUtil.display(ShopFragment.this.getContext(), list.get(position).getAdv_code(), imageView);
            }
        });
        view.setPageTransformer(Transformer.Default);
    }

    @Override
    public void onStart() {
        // Banner autoplay runs only while the fragment is visible.
        super.onStart();
//开始轮播
        if (xBanner != null)
            xBanner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
//结束轮播
        if (xBanner != null)
            xBanner.stopAutoPlay();
    }

    @Override
    protected void initView() {
        // EventBus throws when an already registered subscriber registers again, and initView can
        // run again for the same fragment instance.
        if (!EventBus.getDefault().isRegistered(this)) { //加上判断
            EventBus.getDefault().register(this);
        }

        // Top padding is the status bar height plus 6dp, so the header sits below the status bar;
        // for example, a 72px bar plus 18px (6dp at density 3) gives 90px.
        lHead.setPadding(0, getStatusBarHeight() + DisplayUtils.dp2px(getContext(), 6), 0, DisplayUtils.dp2px(getContext(), 6));

        swipeLayout.setColorSchemeResources(R.color.title_color);
        // A pull refresh repeats the login check and the full network load, but shows no progress
        // dialog.
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPresenter.ifLogin(lNotLoggedIn);
                ShopFragment.this.getNetData();
            }
        });

        shopClassifyAdapter = new ShopClassifyAdapter();
        // Five menu items per row, so more than five items wrap to a second row.
        reClassify.setLayoutManager(new GridLayoutManager(getContext(), 5));
        reClassify.setAdapter(shopClassifyAdapter);

        shopClassifyAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The last item opens the category screen and passes its nav title as
                // "category_id". For example, with 10 items position 9 goes there, and positions 0
                // to 8 open the search list with their gc_id.
                if (position == shopClassifyAdapter.getData().size() - 1) {
                    Intent intent = new Intent(getActivity(), CategoryExpandActivity.class);
                    intent.putExtra("category_id", shopClassifyAdapter.getItem(position).getNav_title());
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), GoodsSearchListActivity.class);
                    intent.putExtra("gc_id", shopClassifyAdapter.getItem(position).getGc_id());
                    startActivity(intent);
                }
            }
        });

        // Must run after the layout is bound, because it reads the section RecyclerViews.
        initAdapter();


    }

    private void initAdapter() {

        // Must be set before the initMore methods, because each one builds its decoration from
        // this value.
        space = getResources().getDimensionPixelSize(R.dimen.dp_10);

        initMoreOne();
        initMoreTwo();
        initMoreThree();

    }

    private void initMoreOne() {
        // First section: list layout type 1, requests tagged 106 with "2".
        shopMoreAdapterOne = new ShopMoreAdapter(R.layout.item_shop_classify_type_1, 2);

        // The footer belongs to the adapter, so it stays below the last item of this section.
        onefooter = getAdapterView(R.layout.item_shop_footer);
        tvOneFooter = (TextView) onefooter.findViewById(R.id.tvFooter);
        shopMoreAdapterOne.setFooterView(onefooter);

        recyOne.addItemDecoration(new HomeSpaceItemDecoration(space));
        // Two columns with horizontal scrolling disabled; the outer scroll view does the
        // scrolling.
        recyOne.setLayoutManager(new GridLayoutManager(getContext(),2){
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        });
        recyOne.setAdapter(shopMoreAdapterOne);
        // Suppose page 3 came back with hasmore false. A click then resets the page to 1, requests
        // it and scrolls back to the section top, and getGoodsHome replaces the list with page 1.
        // Otherwise the page counter goes up and the response is appended.
        onefooter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //没有更多时收起回第一页，否则加载下一页
                if (!oneTypeMore) {
                    onePage = 1;
                    mPresenter.getHomeGoodsList(onePage + "", "2", 106);
                    scTop.scrollTo(0, rlOneLayout.getTop());
                } else {
                    onePage++;
                    mPresenter.getHomeGoodsList(onePage + "", "2", 106);
                }
            }
        });
    }

    /**
     * Second section: layout type 2, requests tagged 107 with "4"; otherwise the same as
     * initMoreOne.
     */
    private void initMoreTwo() {
        shopMoreAdapterTwo = new ShopMoreAdapter(R.layout.item_shop_classify_type_2, 4);

        twofooter = getAdapterView(R.layout.item_shop_footer);
        tvTwoFooter = (TextView) twofooter.findViewById(R.id.tvFooter);
        shopMoreAdapterTwo.setFooterView(twofooter);

        recyTwo.addItemDecoration(new HomeSpaceItemDecoration(space));
        recyTwo.setLayoutManager(new GridLayoutManager(getContext(),2){
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        });
        recyTwo.setAdapter(shopMoreAdapterTwo);
        twofooter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!twoTypeMore) {
                    twoPage = 1;
                    mPresenter.getHomeGoodsList(twoPage + "", "4", 107);
                    scTop.scrollTo(0, rlTwoLayout.getTop());
                } else {
                    twoPage++;
                    mPresenter.getHomeGoodsList(twoPage + "", "4", 107);
                }
            }
        });
    }

    /**
     * Third section: layout type 3, requests tagged 108 with "5"; otherwise the same as
     * initMoreOne.
     */
    private void initMoreThree() {
        shopMoreAdapterThree = new ShopMoreAdapter(R.layout.item_shop_classify_type_3, 5);

        threefooter = getAdapterView(R.layout.item_shop_footer);
        tvThreeFooter = (TextView) threefooter.findViewById(R.id.tvFooter);
        shopMoreAdapterThree.setFooterView(threefooter);

        recyThree.addItemDecoration(new HomeSpaceItemDecoration(space));
        recyThree.setLayoutManager(new GridLayoutManager(getContext(),2){
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        });
        recyThree.setAdapter(shopMoreAdapterThree);
        threefooter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!threeTypeMore) {
                    threePage = 1;
                    mPresenter.getHomeGoodsList(threePage + "", "5", 108);
                    scTop.scrollTo(0, rlThreeLayout.getTop());

                } else {
                    threePage++;
                    mPresenter.getHomeGoodsList(threePage + "", "5", 108);

                }
            }
        });
    }

    private View getAdapterView(int id) {
        // Inflates without a parent view; the caller attaches the result as an adapter footer.
        return getLayoutInflater().inflate(id, null);
    }

    /**
     * Builds a placeholder row that shows "暂无商品" on a transparent background.
     */
    private View getEmptyView() {
        View view = getLayoutInflater().inflate(R.layout.item_shopping_list, null);
        TextView tvName = (TextView) view.findViewById(R.id.tv_name);
        tvName.setText("暂无商品");
        tvName.setBackgroundColor(Color.TRANSPARENT);

        return view;
    }


    @Override
    protected void getNewsData() {
        // Shows the progress dialog before the loads; getGoodsHome or an EndLoadingEvent closes
        // it.
        showProgress();
        mPresenter.ifLogin(lNotLoggedIn);
        getNetData();
    }

    /**
     * Performs the requests shared by first load, pull refresh and UserRefreshEvent.
     */
    private void getNetData() {
        mPresenter.getGetVouchers();
        mPresenter.getIndexAdList();

        // The pages are reset before the requests because getGoodsHome reads the current counter,
        // not the response, to decide between replacing and appending.
        onePage = 1;
        twoPage = 1;
        threePage = 1;
        mPresenter.getHomeGoodsList(onePage + "", "2", 106);
        mPresenter.getHomeGoodsList(twoPage + "", "4", 107);
        mPresenter.getHomeGoodsList(threePage + "", "5", 108);
    }


    /**
     * Stops only the swipe indicator and re-enables it; the progress dialog is not touched here.
     */
    @Override
    public void onFail(NetBaseStatus netBaseStatus) {
        swipeLayout.setEnabled(true);
        swipeLayout.setRefreshing(false);
    }

    /**
     * Read by getGoodsHome when a response arrives. Page 1 means replace the section's data; a
     * higher page means append to it.
     */
    int onePage = 1;
    int twoPage = 1;
    int threePage = 1;

    boolean vpTouch = false;

    /**
     * Keeps the RGB channels and swaps in the given alpha; for example 0xFF3366CC with alpha 0x80
     * gives 0x803366CC.
     */
    public int changeAlpha(int color, int alpha) {
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        int originAlpha = Color.alpha(color);
        return Color.argb(alpha, red, green, blue);

    }

    /**
     * Adds one 7dp dot per banner and highlights only the first. The caller must clear linList and
     * images first, or dots from earlier lists pile up.
     */
    private void initDoc() {
        for (int i = 0; i < list.size(); i++) {
            //新建一个点，代表轮播图的小圆点
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);

            if (i == 0) {
                imageView.setImageResource(R.drawable.bg_banner_shop_spot);
            } else {
                imageView.setImageResource(R.drawable.bg_banner_shop_spot_n);
            }

            //新建一个属性，作为点的大小
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    DisplayUtils.dp2px(getContext(), 7), DisplayUtils.dp2px(getContext(), 7));
            //设置点的间距
            params.setMargins(5, 0, 5, 0);
            linList.addView(imageView, params);
            images.add(imageView);
        }
    }

    /**
     * Highlights the dot at the given index and dims the rest; an index outside the range leaves
     * every dot dimmed.
     */
    public void setSelectedPoint(int selectedposition) {
        for (int i = 0; i < images.size(); i++) {
            if (i == selectedposition) {
                images.get(i).setImageResource(R.drawable.bg_banner_shop_spot);
            } else {
                images.get(i).setImageResource(R.drawable.bg_banner_shop_spot_n);
            }
        }
    }

    /**
     * r_ms, r_pt and r_mz fall to the default branch and do nothing here; their images get click
     * listeners in getIndexAdLists.
     */
    @OnClick({R.id.f_remind, R.id.l_not_logged_in, R.id.tv_search, R.id.im_classify, R.id.im_tj, R.id.r_tj, R.id.r_ms, R.id.r_pt, R.id.r_mz})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.f_remind://消息
                startActivity(new Intent(getActivity(), MyMessageActivity.class));
                break;
            case R.id.l_not_logged_in://去登录
                startActivity(new Intent(getContext(), LoginActivity.class));
                break;
            case R.id.tv_search://搜索
                startActivity(new Intent(getActivity(), ShopSearchActivity.class));
                break;
            case R.id.im_classify://分类
                Intent intent = new Intent(getActivity(), CategoryExpandActivity.class);
                // Passes a fixed title as "category_id", in the same slot where a menu click
                // passes the item's nav title.
                intent.putExtra("category_id", "全部分类");
                startActivity(intent);
                break;
            case R.id.im_tj://优惠券
                startActivity(new Intent(getActivity(), GetCouponActivity.class));
                break;
            case R.id.r_tj:
                ShopTodayActivityV2.startActivity(getActivity(), "2");
                break;
            default:
                break;
        }
    }


    @Override
    public void getBannerList(List<ShopBannerBean> list) {
        // Dots and their list are cleared before the new list is stored, so initDoc builds exactly
        // one dot per banner.
        linList.removeAllViews();
        images.clear();
        this.list = list;
        initDoc();
        xBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                // The position is checked against the current list, and a click is ignored when
                // the ad has no link; the link itself is sent as the goods id.
                if (position < ShopFragment.this.list.size() && !TextUtils.isEmpty(ShopFragment.this.list.get(position).getAdv_link())) {
                    Intent intent = new Intent(getContext(), GoodsDetailsActivity.class);
                    intent.putExtra("goods_id", ShopFragment.this.list.get(position).getAdv_link());
                    getContext().startActivity(intent);
                }

            }
        });
        xBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Keeps the highlighted dot in step with the page shown by the banner.
                setSelectedPoint(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // Runs after the listeners are set, so the new data starts with them attached.
        setNewAd(xBanner, this.list);

    }

    @Override
    public void getMenuList(List<ShopClassifyBean> list) {
        shopClassifyAdapter.setNewData(list);
        // More than five items need a second grid row. For example, 6 items make 2 rows and a
        // 150dp background, while 5 or fewer give 70dp.
        if (list != null && list.size() > 5) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) indexIv.getLayoutParams();
            layoutParams.height = DisplayUtils.dp2px(getContext(), 150);
            indexIv.setLayoutParams(layoutParams);
        } else {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) indexIv.getLayoutParams();
            layoutParams.height = DisplayUtils.dp2px(getContext(), 70);
            indexIv.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void getIndexAdLists(final IndexAdListsBean indexAdListsBean) {
        // Ends a pull refresh here, since this is the response that re-enables the swipe.
        swipeLayout.setEnabled(true);
        swipeLayout.setRefreshing(false);

        if (indexAdListsBean != null) {
            // The coupon image is hidden unless its ad has a non-empty code; the other images are
            // loaded only when their ad exists, and otherwise keep what they showed before.
            if (indexAdListsBean.getTj() != null && StringUtils.isNotNull(indexAdListsBean.getTj().getAdv_code())) {
                imTj.setVisibility(View.VISIBLE);
                GlideUtil.displayR(getContext(), indexAdListsBean.getTj().getAdv_code(), imTj, 12);
            } else {
                imTj.setVisibility(View.GONE);
            }
            if (indexAdListsBean.getMs() != null)
                GlideUtil.displayR(getContext(), indexAdListsBean.getMs().getAdv_code(), imMs, 12);
            if (indexAdListsBean.getPt() != null)
                GlideUtil.displayR(getContext(), indexAdListsBean.getPt().getAdv_code(), imPt, 12);
            if (indexAdListsBean.getMz() != null)
                GlideUtil.displayR(getContext(), indexAdListsBean.getMz().getAdv_code(), imMz, 12);
            if (indexAdListsBean.bklist != null)
                GlideUtil.displayR(getContext(), indexAdListsBean.bklist.getAdv_code(), goodsImgOne, 12);
            if (indexAdListsBean.mzlist != null)
                GlideUtil.displayR(getContext(), indexAdListsBean.mzlist.getAdv_code(), goodsImgTwo, 12);
            if (indexAdListsBean.jzlist != null)
                GlideUtil.displayR(getContext(), indexAdListsBean.jzlist.getAdv_code(), goodsImgThree, 12);
            if (indexAdListsBean.index != null)
                GlideUtil.displayBGR(getContext(), indexAdListsBean.index.getAdv_code(), indexIv, 12);
        }

        // These listeners are replaced on each response and capture this bean; a click does
        // nothing when the ad or its link is missing.
        imMs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (indexAdListsBean == null || indexAdListsBean.getMs() == null || !StringUtils.isNotNull(indexAdListsBean.getMs().getAdv_link()))
                    return;
                ShopTodayByHomeActivity.startActivity(getActivity(), indexAdListsBean.getMs().getAdv_link());
            }
        });
        imPt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (indexAdListsBean == null || indexAdListsBean.getPt() == null || !StringUtils.isNotNull(indexAdListsBean.getPt().getAdv_link()))
                    return;
                ShopTodayByHomeActivity.startActivity(getActivity(), indexAdListsBean.getPt().getAdv_link());
            }
        });
        imMz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (indexAdListsBean == null || indexAdListsBean.getMz() == null || !StringUtils.isNotNull(indexAdListsBean.getMz().getAdv_link()))
                    return;
                ShopTodayByHomeActivity.startActivity(getActivity(), indexAdListsBean.getMz().getAdv_link());
            }
        });

        // The three header images open ShopTodayActivityV2 with "2", "4" and "5", the same values
        // their sections send in list requests.
        goodsImgOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShopTodayActivityV2.startActivity(getActivity(), "2");
            }
        });
        goodsImgTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShopTodayActivityV2.startActivity(getActivity(), "4");
            }
        });
        goodsImgThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShopTodayActivityV2.startActivity(getActivity(), "5");
            }
        });

    }

    @Override
    public View getVRemind() {
        // Gives the presenter the message dot to show or hide.
        return vRemind;
    }


    @Override
    public void getGoodsHome(ShopMoreBean shopMoreBean, int tag) {
        // Any goods response closes the progress dialog from getNewsData, whichever of the three
        // arrives first.
        closeProgress();
        // The tag picks the section, and a tag other than 106, 107 or 108 changes nothing. On page
        // 1 an empty list hides the section and the data is replaced; on later pages an empty list
        // shows a toast and the data is appended.
        if (tag == 106) {
            oneTypeMore = shopMoreBean.isHasmore();
            if (onePage == 1) {
                if (shopMoreBean == null || shopMoreBean.getGoods_list() == null || shopMoreBean.getGoods_list().size() == 0) {
                    recyOne.setVisibility(View.GONE);
                } else {
                    recyOne.setVisibility(View.VISIBLE);
                }
                shopMoreAdapterOne.setNewData(shopMoreBean.getGoods_list());
            } else {
                showNoMore(shopMoreBean);
                shopMoreAdapterOne.addData(shopMoreBean.getGoods_list());
            }
            // The footer is hidden when page 1 has fewer than 6 goods. For example, page 1 with 4
            // items has no footer, page 1 with 6 items and hasmore true shows "加载更多", and a later
            // page with hasmore false shows "收起".
            if (onePage == 1 && (shopMoreBean.getGoods_list() == null || shopMoreBean.getGoods_list().size() < 6)) {
                onefooter.setVisibility(View.GONE);
            } else {
                onefooter.setVisibility(View.VISIBLE);
                if (!oneTypeMore) {
                    tvOneFooter.setText("收起");
                } else {
                    tvOneFooter.setText("加载更多");
                }
            }

        } else if (tag == 107) {
            // Same flow as tag 106, using the second section's counter, adapter and footer.
            twoTypeMore = shopMoreBean.isHasmore();
            if (twoPage == 1) {
                if (shopMoreBean == null || shopMoreBean.getGoods_list() == null || shopMoreBean.getGoods_list().size() == 0) {
                    recyTwo.setVisibility(View.GONE);
                } else {
                    recyTwo.setVisibility(View.VISIBLE);
                }
                shopMoreAdapterTwo.setNewData(shopMoreBean.getGoods_list());
            } else {
                showNoMore(shopMoreBean);
                shopMoreAdapterTwo.addData(shopMoreBean.getGoods_list());
            }
            if (twoPage == 1 && (shopMoreBean.getGoods_list() == null || shopMoreBean.getGoods_list().size() < 6)) {
                twofooter.setVisibility(View.GONE);
            } else {
                twofooter.setVisibility(View.VISIBLE);
                if (!twoTypeMore) {
                    tvTwoFooter.setText("收起");
                } else {
                    tvTwoFooter.setText("加载更多");
                }
            }

        } else if (tag == 108) {
            // Same flow as tag 106, using the third section's counter, adapter and footer.
            threeTypeMore = shopMoreBean.isHasmore();
            if (threePage == 1) {
                if (shopMoreBean == null || shopMoreBean.getGoods_list() == null || shopMoreBean.getGoods_list().size() == 0) {
                    recyThree.setVisibility(View.GONE);
                } else {
                    recyThree.setVisibility(View.VISIBLE);
                }
                shopMoreAdapterThree.setNewData(shopMoreBean.getGoods_list());
            } else {
                showNoMore(shopMoreBean);
                shopMoreAdapterThree.addData(shopMoreBean.getGoods_list());
            }
            if (threePage == 1 && (shopMoreBean.getGoods_list() == null || shopMoreBean.getGoods_list().size() < 6)) {
                threefooter.setVisibility(View.GONE);
            } else {
                threefooter.setVisibility(View.VISIBLE);
                if (!threeTypeMore) {
                    tvThreeFooter.setText("收起");
                } else {
                    tvThreeFooter.setText("加载更多");
                }
            }
        }
    }


    @Override
    public void getCoupon(GetCouponBean getCouponBean) {
        // A null bean, a null list or an empty list all hide the coupon row.
        if (getCouponBean == null || getCouponBean.list == null || getCouponBean.list.size() == 0) {
            rTj.setVisibility(View.GONE);
        } else {
            rTj.setVisibility(View.VISIBLE);
        }
    }

    private void showNoMore(ShopMoreBean shopMoreBean) {
        // Called only for pages after the first, so an empty first page hides its list without a
        // toast.
        if (shopMoreBean == null || shopMoreBean.getGoods_list() == null || shopMoreBean.getGoods_list().size() == 0) {
            Toast.makeText(getContext(), "没有更多数据了", Toast.LENGTH_SHORT).show();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(UserRefreshEvent event) {
        mPresenter.ifLogin(lNotLoggedIn);
        getNetData();
    }

    /**
     * 结束加载
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void endLoadingEvent(EndLoadingEvent event) {
        // Lets code outside this fragment close the progress dialog shown by getNewsData.
        closeProgress();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void myMessageEvent(MyMessageEvent event) {
        // When the event asks to clear, the dot is hidden at once; otherwise the presenter fetches
        // the message state again.
        if (event.isEliminate()) {
            vRemind.setVisibility(View.GONE);
        } else {
            mPresenter.getMessage();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView, so events stop reaching the fragment once it is
        // destroyed.
        EventBus.getDefault().unregister(this); //加上注销
    }

}
