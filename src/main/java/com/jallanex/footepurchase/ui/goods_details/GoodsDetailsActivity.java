/*
 * Shows one product's detail page and drives buying, adding to cart, choosing specs, saving as a
 * favourite, sharing, claiming coupons and opening customer-service chat. The presenter's results
 * arrive through the GoodsDetailsContract.View callbacks, and getGoodsDetails fills every section
 * from a single GoodsDetailsBean. A ViewPager banner advances every three seconds: a background
 * thread posts to a main-thread Handler, and the toLoop and isLoop flags govern it. Scrolling the
 * page fades in a white header and highlights one of four section tabs. Several fields are shared
 * between click handlers and callbacks, so buy, cart and spec actions do nothing until getAddGoods
 * has stored the spec data.
 */
package com.jallanex.footepurchase.ui.goods_details;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.m7.imkfsdk.KfStartHelper;
import com.m7.imkfsdk.utils.PermissionUtils;
import com.moor.imkf.model.entity.CardInfo;
import com.nanchen.compresshelper.StringUtil;
import com.jallanex.footepurchase.MyApp;
import com.jallanex.footepurchase.R;
import com.jallanex.footepurchase.base.BaseActivity;
import com.jallanex.footepurchase.http.NetBaseStatus;
import com.jallanex.footepurchase.ui.goods_details.adapter.GoodsBannerAdapter;
import com.jallanex.footepurchase.ui.goods_details.adapter.GoodsCommentAdapter;
import com.jallanex.footepurchase.ui.goods_details.adapter.GoodsCouponAdapter;
import com.jallanex.footepurchase.ui.goods_details.adapter.GoodsDetailsCommentAdapter;
import com.jallanex.footepurchase.ui.goods_details.adapter.GoodsDetailsGiftAdapter;
import com.jallanex.footepurchase.ui.goods_details.adapter.GoodsDetailsIntroduceAdapter;
import com.jallanex.footepurchase.ui.goods_details.adapter.MyImageSpan;
import com.jallanex.footepurchase.ui.goods_details.bean.AddGoodsBean;
import com.jallanex.footepurchase.ui.goods_details.bean.GoodsCommentBean;
import com.jallanex.footepurchase.ui.goods_details.bean.GoodsDetailsBean;
import com.jallanex.footepurchase.ui.goods_details.dialog.AddGoodsDialog;
import com.jallanex.footepurchase.ui.goods_details.dialog.GetCouponDialog;
import com.jallanex.footepurchase.ui.login.LoginActivity;
import com.jallanex.footepurchase.ui.login.bean.UserInfoBean;
import com.jallanex.footepurchase.ui.mine.bean.GetCouponBean;
import com.jallanex.footepurchase.ui.public_class.dialog.ShareDialog;
import com.jallanex.footepurchase.ui.public_class.event.MyMessageEvent;
import com.jallanex.footepurchase.ui.public_class.event.SignInEvent;
import com.jallanex.footepurchase.ui.shop_details.ShopDetailsActivity;
import com.jallanex.footepurchase.ui.shopping.MmpActivity;
import com.jallanex.footepurchase.ui.shopping.message.MyMessageActivity;
import com.jallanex.footepurchase.ui.shopping_cart.ConfirmationOrderActivity;
import com.jallanex.footepurchase.utile.DisplayUtils;
import com.jallanex.footepurchase.utile.GlideUtil;
import com.jallanex.footepurchase.utile.PhotoShowDialog;
import com.jallanex.footepurchase.utile.StringUtils;
import com.jallanex.footepurchase.view.CountScrollView;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Product detail screen; the presenter type and this View contract tie it to
 * GoodsDetailsPresenter, which makes every network request started here.
 */
public class GoodsDetailsActivity extends BaseActivity<GoodsDetailsContract.View, GoodsDetailsPresenter> implements GoodsDetailsContract.View {


    @BindView(R.id.timeLayout)
    RelativeLayout timeLayout;
    @BindView(R.id.tvNote)
    TextView tvNote;
    @BindView(R.id.recyGoodsDetailGift)
    RecyclerView recyGoodsDetailGift;
    @BindView(R.id.l_head_title)
    LinearLayout lHeadTitle;
    @BindView(R.id.tv_share_lower)
    TextView tvShareLower;
    @BindView(R.id.tvTag)
    TextView tvTag;
    @BindView(R.id.im_shop_close)
    ImageView im_shop_close;
    @BindView(R.id.tvEndTime)
    TextView tvEndTime;
    /**
     * Coupon dialog, built lazily by getGetShopVouchers and reused while it is showing so that a
     * refreshed list replaces its rows instead of opening a second dialog.
     */
    private GetCouponDialog getCouponDialog;

    @BindView(R.id.vp)
    ViewPager vp;

    //存放小圆点
    private List<ImageView> images = new ArrayList<>();

    @BindView(R.id.sc_top)
    CountScrollView scTop;
    @BindView(R.id.im_close)
    ImageView imClose;
    @BindView(R.id.f_remind)
    FrameLayout fRemind;
    @BindView(R.id.im_shop_cart)
    ImageView imShopCart;
    @BindView(R.id.im_remind)
    ImageView imRemind;
    @BindView(R.id.lin_list)
    LinearLayout linList;
    @BindView(R.id.tv_goods)
    TextView tvGoods;
    @BindView(R.id.v_goods)
    View vGoods;
    @BindView(R.id.tv_evaluate)
    TextView tvEvaluate;
    @BindView(R.id.v_evaluate)
    View vEvaluate;
    @BindView(R.id.tv_details)
    TextView tvDetails;
    @BindView(R.id.v_details)
    View vDetails;
    @BindView(R.id.tv_recommend)
    TextView tvRecommend;
    @BindView(R.id.v_recommend)
    View vRecommend; @BindView(R.id.v_remind)
    View vRemind;
    @BindView(R.id.foot_recommend)
    TextView footRecommend;
    @BindView(R.id.re_comment)
    RecyclerView reComment;
    @BindView(R.id.re_details)
    RecyclerView reDetails;
    @BindView(R.id.re_recommend)
    RecyclerView reRecommend;
    @BindView(R.id.l_recommend)
    LinearLayout lRecommend;
    @BindView(R.id.tv_addCar)
    TextView tvAddCar;
    @BindView(R.id.tv_purchase)
    TextView tvPurchase;
    @BindView(R.id.l_bottom)
    LinearLayout lBottom;
    @BindView(R.id.l_goods)
    LinearLayout lGoods;
    @BindView(R.id.l_evaluate)
    LinearLayout lEvaluate;
    @BindView(R.id.l_details)
    LinearLayout lDetails;
    @BindView(R.id.f_shop_car)
    FrameLayout fShopCar;
    @BindView(R.id.v_shop_car)
    View vShopCar;
    @BindView(R.id.l_head)
    LinearLayout lHead;
    @BindView(R.id.l_goods_news)
    LinearLayout lGoodsNews;
    @BindView(R.id.l_price)
    LinearLayout lPrice;
    @BindView(R.id.tv_pre)
    TextView tvPre;
    /**
     * Id passed in through the "goods_id" extra; choosing a spec in the l_specs dialog overwrites
     * it with the spec id, so later comments, orders and cart adds use the chosen spec.
     */
    private String goods_id;

    /**
     * Last loaded details; it stays null until getGoodsDetails runs, which is why most click paths
     * check it before reading goods or store data.
     */
    private GoodsDetailsBean goodsDetailsBean;

    private GoodsBannerAdapter goodsBannerAdapter;
    private GoodsDetailsCommentAdapter goodsDetailsCommentAdapter;
    private GoodsDetailsIntroduceAdapter goodsDetailsIntroduceAdapter;
    private GoodsCommentAdapter goodsCommentAdapter;
    /**
     * Banner entries, each either an "image" or another type such as video; its indexes match the
     * dot views kept in images, which setSelectedPoint relies on.
     */
    private List<GoodsDetailsBean.GoodsBean.GoodsImageBean> bannerList = new ArrayList<>();
    @BindView(R.id.tv_autarky)
    ImageView tvAutarky;
    @BindView(R.id.tv_collections)
    TextView tvCollections;
    @BindView(R.id.im_shop_pic)
    ImageView imShopPic;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_advert)
    TextView tvAdvert;
    @BindView(R.id.tv_goods_num)
    TextView tvGoodsNum;
    @BindView(R.id.tv_shop)
    TextView tvShop;
    @BindView(R.id.l_into_shop)
    LinearLayout lIntoShop;
    @BindView(R.id.tv_freight)
    TextView tvFreight;
    @BindView(R.id.tv_sold)
    TextView tvSold;


    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.tv_retail)
    TextView tvRetail;
    @BindView(R.id.tv_specs)
    TextView tvSpecs; @BindView(R.id.tv_service)
    TextView tvService; @BindView(R.id.l_specs)
    LinearLayout lSpecs;
    @BindView(R.id.tv_comment)
    TextView tvComment;

    @BindView(R.id.l_comment)
    LinearLayout lComment;
    @BindView(R.id.l_shop)
    LinearLayout lShop;
    /**
     * One spec dialog is shared by purchase, cart and spec clicks; each click sets its own
     * listeners again before show(), so the last caller decides what a confirmed choice does.
     */
    private AddGoodsDialog addGoodsDialog;
    /**
     * Spec data set only in getAddGoods; while it is null, purchase and cart clicks return without
     * doing anything.
     */
    private AddGoodsBean mAddGoodsBean;
    /**
     * Pauses auto-advance without stopping the thread: it is cleared on touch down and set again
     * on touch up, and the banner adapter can set it through its TypeListener, for example while a
     * video plays.
     */
    private boolean toLoop = true;
    /**
     * Keeps the auto-advance thread alive; onDestroy sets it to false, and the loop then ends
     * after at most one more 3000 ms sleep.
     */
    private boolean isLoop = true;
    /**
     * The no-argument Handler binds to the looper of the thread that builds it, here the
     * activity's main thread, so the ViewPager is only touched on the UI thread even though the
     * timer thread sends the messages.
     */
    private Handler myHandler = new Handler() {
        // Moves the banner one page on and highlights the matching dot; with 3 entries and current
        // item 5 it selects item 6 and dot 6 % 3 = 0, and nothing happens while the list is empty.
        @Override
        public void handleMessage(Message msg) {
            if (bannerList != null && bannerList.size() > 0) {
                int currentItem = vp.getCurrentItem();
                vp.setCurrentItem(currentItem + 1);
                //刷新小圆点的样式
                setSelectedPoint((currentItem + 1) % bannerList.size());
            }
        }
    };
    /**
     * Horizontal strip of store coupons filled by the first voucher reply after each details load.
     */
    GoodsCouponAdapter goodsCouponAdapter;
    @BindView(R.id.recyCoupon)
    RecyclerView recyCoupon;
    GoodsDetailsGiftAdapter goodsGiftAdapter;

    /**
     * The layout is inflated with a null parent, so its root layout params are not resolved
     * against a container at this point.
     */
    @Override
    protected View setContentLayoutView() {
        return getLayoutInflater().inflate(R.layout.activity_goods_details, null);
    }

    /**
     * Registers for events, lays out the translucent header, wires the scroll listener and the
     * three lists, then starts the banner timer; getNewsData, not this method, issues the first
     * request.
     */
    @Override
    protected void initView() {
        // The isRegistered guard stops a second registration from throwing; onDestroy undoes the
        // registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        hideTiele();
        setTranslucentStatus(true);

        // The status bar is translucent, so the header gets top padding equal to its height to
        // keep its content below the system icons.
        lHead.setPadding(0, getStatusBarHeight(), 0, 0);
        goods_id = getIntent().getStringExtra("goods_id");

        // The four section tabs map to y bands measured from current child heights; each boundary
        // subtracts the header height because the header lies over the content.
        scTop.setScrollViewListener(new CountScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(CountScrollView scrollView, int x, int y, int oldx, int oldy) {
                // 根据滚动距离切换顶部标题的选中项，并对顶部的View进行透明度渐变
                int head_height = lHead.getHeight();
                int vp_height = vp.getHeight();
                int goodsNews_height = lGoodsNews.getHeight();
                int specs_height = lSpecs.getHeight();
                int comment_title_height = lComment.getHeight();
                int comment_height = reComment.getHeight();
                int lShop_height = lShop.getHeight();
                int reDetails_height = reDetails.getHeight();
                // Ten dp of spacing in pixels, for example 30 px at a density of 3, added to the
                // comment-section boundary.
                int pix = DisplayUtils.dp2px(getContext(), 10);
                Log.i("TAG", "y-" + y);

                Log.i("TAG", "--" + (vp.getHeight() + lGoodsNews.getHeight() - head_height));
                // Example: vp 750, goods info 300, specs 100, header 150 gives a first boundary of
                // 1000; adding comment title 80, comments 400, shop 200 and pix 30 gives 1710, and
                // details 2000 gives 3710, so y = 1200 selects tab 2 and y = 4000 selects tab 4.
                if (y < vp_height + goodsNews_height + specs_height - head_height) {
                    setHeadText(1);

                } else if (y >= vp_height + goodsNews_height + specs_height - head_height && y < vp_height + goodsNews_height + specs_height + comment_title_height + comment_height + lShop_height + pix - head_height) {
                    setHeadText(2);
                } else if (y >= vp_height + goodsNews_height + specs_height + comment_title_height + comment_height + lShop_height + pix - head_height && y < vp_height + goodsNews_height + specs_height + comment_title_height + comment_height + lShop_height + pix + reDetails_height - head_height) {
                    setHeadText(3);
                } else {
                    setHeadText(4);
                }
                // The scroll offset becomes the header's alpha, so y = 100 gives alpha 100, and
                // the value is clamped to 255 once the page has scrolled 255 px or more.
                if (y < 255) {
                    lHead.setBackgroundColor(changeAlpha(Color.WHITE, y));
                } else {
                    lHead.setBackgroundColor(changeAlpha(Color.WHITE, 255));
                }
                // At y above 128 the title row appears and the icons switch to dark versions for
                // the white header, and below 128 the light icons come back; at exactly 128
                // neither branch runs and the icons stay as they are.
                if (y > 128) {
                    if (lHeadTitle.getVisibility() != View.VISIBLE) {
                        lHeadTitle.setVisibility(View.VISIBLE);
                        imShopCart.setImageResource(R.mipmap.icon_shop_cart_no);
                        imRemind.setImageResource(R.mipmap.icon_remind_0);
                        imClose.setImageResource(R.mipmap.icon_return);
                        im_shop_close.setImageResource(R.mipmap.icon_shop_close_black);

                    }
                } else if (y < 128) {
                    if (lHeadTitle.getVisibility() != View.INVISIBLE) {
                        lHeadTitle.setVisibility(View.INVISIBLE);
                        imShopCart.setImageResource(R.mipmap.icon_shop_car_w);
                        imRemind.setImageResource(R.mipmap.remind);
                        imClose.setImageResource(R.mipmap.icon_finish);
                        im_shop_close.setImageResource(R.mipmap.icon_shop_close);

                    }
                }


            }
        });
        // The comment, detail and recommend lists sit inside the outer CountScrollView, so their
        // layout managers refuse vertical scrolling and the outer view does all scrolling, which
        // keeps the y bands above correct.
        goodsDetailsCommentAdapter = new GoodsDetailsCommentAdapter();
        RecyclerView.LayoutManager BookLinearLayoutManager = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        reComment.setLayoutManager(BookLinearLayoutManager);
        reComment.setAdapter(goodsDetailsCommentAdapter);


        goodsDetailsIntroduceAdapter = new GoodsDetailsIntroduceAdapter(this);
        RecyclerView.LayoutManager BookLinearLayoutManager1 = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        reDetails.setLayoutManager(BookLinearLayoutManager1);
        reDetails.setAdapter(goodsDetailsIntroduceAdapter);


        // Tapping a detail image opens a viewer over the whole mobile_body list, starting at the
        // tapped position.
        goodsDetailsIntroduceAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                new PhotoShowDialog(GoodsDetailsActivity.this, getContext(), goodsDetailsBean.getGoods().getMobile_body(), position).show();


            }
        });
        goodsCommentAdapter = new GoodsCommentAdapter();


        // Recommended goods are shown three per row.
        RecyclerView.LayoutManager BookLinearLayoutManager2 = new GridLayoutManager(getContext(), 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        reRecommend.setLayoutManager(BookLinearLayoutManager2);
        reRecommend.setAdapter(goodsCommentAdapter);
        // A recommended item opens another instance of this same activity with that item's
        // goods_id, adding to the back stack instead of reloading this page.
        goodsCommentAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getContext(), GoodsDetailsActivity.class);
                intent.putExtra("goods_id", goodsCommentAdapter.getItem(position).getGoods_id());
                startActivity(intent);

            }
        });
        // The price is shown only when MyApp.isSignIn is set; signInEvent shows it later if the
        // user signs in while this page is open.
        tvPrice.setVisibility(MyApp.isSignIn ? View.VISIBLE : View.GONE);

        setTopImgGo();
        initRecyGift();
        initRecyCoupon();
    }

    /**
     * Gift items are listed vertically; getGoodsDetails fills the list and shows it only for goods
     * whose maizeng flag is 1.
     */
    private void initRecyGift() {
        recyGoodsDetailGift.setLayoutManager(new LinearLayoutManager(getContext()));
        goodsGiftAdapter = new GoodsDetailsGiftAdapter(R.layout.item_goods_gift);
        recyGoodsDetailGift.setAdapter(goodsGiftAdapter);
    }

    private void initRecyCoupon() {
        recyCoupon.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        goodsCouponAdapter = new GoodsCouponAdapter(R.layout.item_goods_details_coupon_recy);
        recyCoupon.setAdapter(goodsCouponAdapter);

    }

    /**
     * Shows the progress indicator and asks for the details of goods_id; getGoodsDetails closes
     * the indicator only when no user is stored, otherwise getAddGoods or onFail closes it.
     */
    @Override
    protected void getNewsData() {
        showProgress();
        mPresenter.getGoodsDetail(goods_id);
    }

    /**
     * Starts the auto-advance timer: every 3000 ms the thread sends an empty message to myHandler
     * unless toLoop is false, and it keeps running until isLoop is cleared.
     */
    private void setTopImgGo() {
        Thread myThread = new Thread(new Runnable() {//创建子线程
            @Override
            public void run() {
                while (isLoop) {
                    SystemClock.sleep(3000);
                    if (toLoop) {
                        myHandler.sendEmptyMessage(0);
                    }
                }
            }
        });
        myThread.start();//开启子线程
    }


    /**
     * A failed request only hides the progress indicator; the page keeps whatever data it already
     * shows.
     */
    @Override
    public void onFail(NetBaseStatus status) {
        closeProgress();
    }

    /**
     * The result is passed to PermissionUtils so that the request made with code 17 for
     * customer-service chat can call its granted or denied listener.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionUtils.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }


    /**
     * Marks tab 1 to 4 (goods, evaluate, details, recommend) by giving it the title colour and a
     * visible underline, and greys the other three; any other value changes nothing.
     */
    private void setHeadText(int type) {
        switch (type) {
            case 1:
                tvGoods.setTextColor(getResources().getColor(R.color.title_color));
                vGoods.setVisibility(View.VISIBLE);
                tvEvaluate.setTextColor(getResources().getColor(R.color.text_color_3));
                vEvaluate.setVisibility(View.INVISIBLE);
                tvDetails.setTextColor(getResources().getColor(R.color.text_color_3));
                vDetails.setVisibility(View.INVISIBLE);
                tvRecommend.setTextColor(getResources().getColor(R.color.text_color_3));
                vRecommend.setVisibility(View.INVISIBLE);
                break;
            case 2:
                tvGoods.setTextColor(getResources().getColor(R.color.text_color_3));
                vGoods.setVisibility(View.INVISIBLE);
                tvEvaluate.setTextColor(getResources().getColor(R.color.title_color));
                vEvaluate.setVisibility(View.VISIBLE);
                tvDetails.setTextColor(getResources().getColor(R.color.text_color_3));
                vDetails.setVisibility(View.INVISIBLE);
                tvRecommend.setTextColor(getResources().getColor(R.color.text_color_3));
                vRecommend.setVisibility(View.INVISIBLE);
                break;
            case 3:
                tvGoods.setTextColor(getResources().getColor(R.color.text_color_3));
                vGoods.setVisibility(View.INVISIBLE);
                tvEvaluate.setTextColor(getResources().getColor(R.color.text_color_3));
                vEvaluate.setVisibility(View.INVISIBLE);
                tvDetails.setTextColor(getResources().getColor(R.color.title_color));
                vDetails.setVisibility(View.VISIBLE);
                tvRecommend.setTextColor(getResources().getColor(R.color.text_color_3));
                vRecommend.setVisibility(View.INVISIBLE);
                break;
            case 4:
                tvGoods.setTextColor(getResources().getColor(R.color.text_color_3));
                vGoods.setVisibility(View.INVISIBLE);
                tvEvaluate.setTextColor(getResources().getColor(R.color.text_color_3));
                vEvaluate.setVisibility(View.INVISIBLE);
                tvDetails.setTextColor(getResources().getColor(R.color.text_color_3));
                vDetails.setVisibility(View.INVISIBLE);
                tvRecommend.setTextColor(getResources().getColor(R.color.title_color));
                vRecommend.setVisibility(View.VISIBLE);
                break;
        }
    }



    /**
     * Keeps the RGB channels of color and swaps in alpha; with Color.WHITE and alpha 128 the
     * result is half-transparent white.
     */
    public int changeAlpha(int color, int alpha) {
        //保留RGB数值，替换为新的alpha
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        return Color.argb(alpha, red, green, blue);
    }


    /**
     * Every view listed here needs a stored user: after the isCanClick gate, a missing user opens
     * LoginActivity and the click is dropped, even for the cart and message icons.
     */
    @OnClick({R.id.f_shop_car, R.id.l_specs, R.id.tv_addCar, R.id.tv_purchase, R.id.f_remind, R.id.tv_share, R.id.tv_share_lower, R.id.tv_service, R.id.tv_comment,R.id.tvGetCoupon, R.id.tv_pre})
    public void onViewClicked(View view) {
        if (!isCanClick()) return;
        if (mPresenter.getUser() == null) {
            startActivity(new Intent(getContext(), LoginActivity.class));
            return;
        }
        switch (view.getId()) {
            // Opening the coupon dialog needs a store id; because goodsDetailsOnce is false by
            // now, the voucher reply opens or refreshes the dialog instead of the inline strip.
            case R.id.tvGetCoupon:
                if (goodsDetailsBean == null || goodsDetailsBean.getStore() == null || StringUtil.isEmpty(goodsDetailsBean.getStore().getStore_id())) {
                    Toast.makeText(getContext(), "店铺优惠券状态异常，请稍后再试", Toast.LENGTH_SHORT).show();
                } else {
                    mPresenter.getGetShopVouchers(goodsDetailsBean.getStore().getStore_id());
                }
                break;
            case R.id.tv_comment:
                Intent intent = new Intent(getContext(), GoodsCommentsActivity.class);
                intent.putExtra("goods_id", goods_id);
                startActivity(intent);
                break;
            // Both favourite buttons toggle the same flag: "-1" is sent when the goods is already
            // a favourite, "1" otherwise, and putCollect updates the icons.
            case R.id.tv_share:
            case R.id.tv_share_lower:
                if (goodsDetailsBean == null || goodsDetailsBean.getGoods() == null) break;
                mPresenter.putGoodsCollectGoods(goodsDetailsBean.getGoods().getGoods_id(), goodsDetailsBean.getGoods().isIs_favorate() ? "-1" : "1");
                break;
            // Buying and pre-ordering share one path: buyers are blocked from their own store's
            // goods, goods with specs go through the spec dialog, and goods without specs go
            // straight to order confirmation with quantity "1".
            case R.id.tv_purchase:
            case R.id.tv_pre:
                if (goodsDetailsBean != null && goodsDetailsBean.getGoods() != null) {
                    if (goodsDetailsBean.getGoods().getIs_mine() == 1) {
                        Toast.makeText(getContext(), "不能购买自己店铺里的商品", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                if (mAddGoodsBean == null)
                    return;
                if (mAddGoodsBean != null && mAddGoodsBean.getSpec() != null && mAddGoodsBean.getSpec().size() > 0) {
                    if (addGoodsDialog == null)
                        addGoodsDialog = new AddGoodsDialog(getActivity(), mAddGoodsBean, goodsDetailsBean);
                    // For goods with is_reserve set, the dialog receives the reserve maximum so
                    // the chosen quantity can be limited to it.
                    if (1 == goodsDetailsBean.getGoods().getIs_reserve()) {
                        addGoodsDialog.setReserve_max_num(goodsDetailsBean.getGoods().getReserve_max_num());
                    }
                    // Tapping the picture in the dialog opens a viewer over the goods' image-type
                    // entries only, starting at the first one.
                    addGoodsDialog.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            List<String> s = new ArrayList<>();
                            for (GoodsDetailsBean.GoodsBean.GoodsImageBean goodsImageBean : goodsDetailsBean.getGoods().getGoods_image()) {
                                if ("image".equals(goodsImageBean.getType()))
                                    s.add(goodsImageBean.getContent());
                            }
                            new PhotoShowDialog(GoodsDetailsActivity.this, getContext(), s, 0).show();
                        }
                    });
                    addGoodsDialog.setOnTypeListener(new AddGoodsDialog.AddCartListener() {
                        @Override
                        public void onInputComplete(String spec_id, String num, int stock) {
                            // The stock check applies only to ordinary goods; reserve and presell
                            // goods go to confirmation even at zero stock.
                            if (goodsDetailsBean.getGoods().getIs_reserve() == 0 && goodsDetailsBean.getGoods().getIs_presell() == 0) {
                                if (stock <= 0) {
                                    Toast.makeText(GoodsDetailsActivity.this, "库存不足", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                            }
                            // Order confirmation receives shop_type "0" and the chosen spec id as
                            // its goods_id.
                            Intent intent = new Intent(getContext(), ConfirmationOrderActivity.class);
                            intent.putExtra("shop_type", "0");
                            intent.putExtra("goods_id", spec_id);
                            intent.putExtra("goods_num", num);
                            startActivity(intent);
                        }
                    });
                    addGoodsDialog.show();
                } else {
                    Intent intent1 = new Intent(getContext(), ConfirmationOrderActivity.class);
                    intent1.putExtra("shop_type", "0");
                    intent1.putExtra("goods_id", goods_id);
                    intent1.putExtra("goods_num", "1");
                    startActivity(intent1);
                }
                break;
            // Adding to cart needs either spec data with at least one spec or, without specs,
            // goods_storage above 0; otherwise an out-of-stock toast is shown.
            case R.id.tv_addCar:
                if (goodsDetailsBean != null && goodsDetailsBean.getGoods() != null) {
                    if (goodsDetailsBean.getGoods().getIs_mine() == 1) {
                        Toast.makeText(getContext(), "不能购买自己店铺里的商品", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                if (mAddGoodsBean == null)
                    return;
                if ((mAddGoodsBean != null && mAddGoodsBean.getSpec() != null && mAddGoodsBean.getSpec().size() != 0) || goodsDetailsBean.getGoods().getGoods_storage() > 0) {
                if (mAddGoodsBean != null && mAddGoodsBean.getSpec() != null && mAddGoodsBean.getSpec().size() > 0) {
                    if (addGoodsDialog == null)
                        addGoodsDialog = new AddGoodsDialog(getActivity(), mAddGoodsBean, goodsDetailsBean);
                    addGoodsDialog.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            List<String> s = new ArrayList<>();
                            for (GoodsDetailsBean.GoodsBean.GoodsImageBean goodsImageBean : goodsDetailsBean.getGoods().getGoods_image()) {
                                if ("image".equals(goodsImageBean.getType()))
                                    s.add(goodsImageBean.getContent());
                            }
                            new PhotoShowDialog(GoodsDetailsActivity.this, getContext(), s, 0).show();
                        }
                    });
                    // Here a confirmed spec choice adds to the cart directly, and putCartAdd shows
                    // the cart badge.
                    addGoodsDialog.setOnTypeListener(new AddGoodsDialog.AddCartListener() {
                        @Override
                        public void onInputComplete(String spec_id, String num, int stock) {
                            mPresenter.putCartAdd(spec_id, num);
                        }
                    });
                    addGoodsDialog.show();
                } else {
                    mPresenter.putCartAdd(goods_id, "1");
                }
            } else
                    Toast.makeText(getContext(), "此商品缺货中", Toast.LENGTH_SHORT).show();
                break;
            // Without spec data the spec row does nothing; choosing a spec replaces goods_id and
            // reloads the whole page for that spec.
            case R.id.l_specs:
                if (mAddGoodsBean == null || mAddGoodsBean.getSpec() == null || mAddGoodsBean.getSpec().size() <= 0) {
                    return;
                }
                if (addGoodsDialog == null)
                    addGoodsDialog = new AddGoodsDialog(getActivity(), mAddGoodsBean, goodsDetailsBean);
                addGoodsDialog.setOnTypeListener(new AddGoodsDialog.AddCartListener() {
                    @Override
                    public void onInputComplete(String spec_id, String num, int  stock) {
                        goods_id = spec_id;
                        showProgress();
                        mPresenter.getGoodsDetail(spec_id);
                    }
                });
                addGoodsDialog.show();
                break;


            // Chat needs the store's service access id; when it is present, the first banner
            // entry, the name, the ad text, the price and the share URL are sent as a goods card,
            // but only if all five are non-empty.
            case R.id.tv_service:
                if (goodsDetailsBean == null || goodsDetailsBean.getStore() == null || goodsDetailsBean.getStore().getStore_service() == null || TextUtils.isEmpty(goodsDetailsBean.getStore().getStore_service().getAccessId())) {
                    Toast.makeText(getContext(), "暂无客服", Toast.LENGTH_SHORT).show();
                    return;
                }
                KfStartHelper kfStartHelper = new KfStartHelper(getActivity());
                String imageUrl = "";
                // The card picture is taken from the first entry: image entries give their content
                // URL, other entries their img field.
                if (goodsDetailsBean.getGoods().getGoods_image() != null && goodsDetailsBean.getGoods().getGoods_image().size() > 0) {
                    GoodsDetailsBean.GoodsBean.GoodsImageBean goodsImageBean = goodsDetailsBean.getGoods().getGoods_image().get(0);
                    if ("image".equals(goodsImageBean.getType())) {
                        imageUrl = goodsImageBean.getContent();
                    } else {
                        imageUrl = goodsImageBean.getImg();
                    }
                }
                if (!TextUtils.isEmpty(imageUrl) && !TextUtils.isEmpty(goodsDetailsBean.getGoods().getGoods_name()) && !TextUtils.isEmpty(goodsDetailsBean.getGoods().getGoods_advword()) && !TextUtils.isEmpty(goodsDetailsBean.getGoods().getGoods_price()) && !TextUtils.isEmpty(goodsDetailsBean.getShare_url())) {

                    try {
                        // Each card field is URL-encoded as UTF-8, and the price gets a yen sign
                        // and a space; an encoding exception leaves the helper without a card
                        // while chat still starts.
                        kfStartHelper.setCard(new CardInfo(URLEncoder.encode(imageUrl, "utf-8"), URLEncoder.encode(goodsDetailsBean.getGoods().getGoods_name(), "utf-8"), URLEncoder.encode(goodsDetailsBean.getGoods().getGoods_advword(), "utf-8"), URLEncoder.encode("\u00a5 " + goodsDetailsBean.getGoods().getGoods_price(), "utf-8"), URLEncoder.encode(goodsDetailsBean.getShare_url(), "utf-8"))); // 商品卡片
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // On API 23 and above, when PermissionUtils.hasAlwaysDeniedPermission reports true
                // for the storage and phone-state permissions, a request with code 17 is made and
                // chat starts only in onPermissionGranted; otherwise chat starts at once with the
                // user's name and id.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (PermissionUtils.hasAlwaysDeniedPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                        //提示用户开启权限
                        PermissionUtils.requestPermissions(getContext(), 17, new String[]{
                                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE
                        }, new PermissionUtils.OnPermissionListener() {
                            @Override
                            public void onPermissionGranted() {

                                UserInfoBean user = mPresenter.getUser();
                                kfStartHelper.initSdkChat(goodsDetailsBean.getStore().getStore_service().getAccessId(), user.getUsername(), user.getUserid(), goodsDetailsBean.getStore().getStore_service().getNum());
                            }

                            @Override
                            public void onPermissionDenied(String[] deniedPermissions) {
                                Toast.makeText(getActivity(), R.string.notpermession, Toast.LENGTH_SHORT).show();
                            }
                        });
                    } else {
                        UserInfoBean user = mPresenter.getUser();
                        kfStartHelper.initSdkChat(goodsDetailsBean.getStore().getStore_service().getAccessId(), user.getUsername(), user.getUserid(), goodsDetailsBean.getStore().getStore_service().getNum());
                    }
                }


                break;
            case R.id.f_shop_car: // 点击购物车
                startActivity(new Intent(getActivity(), MmpActivity.class));
                break;
            case R.id.f_remind: // 点击通知与提醒
                startActivity(new Intent(getActivity(), MyMessageActivity.class));

                break;


        }

    }


    /**
     * Navigation and share actions; unlike onViewClicked these do not require a signed-in user.
     */
    @OnClick({R.id.im_close, R.id.im_shop_close, R.id.l_goods, R.id.l_evaluate, R.id.l_details, R.id.l_into_shop, R.id.l_recommend,R.id.tv_shop, R.id.tv_collections})
    public void signInOnViewClicked(View view) {
        switch (view.getId()) {
            case R.id.im_close:
                finish();
                break;
            case R.id.im_shop_close:
                // Calls popAllActivity on the app instance, whereas im_close finishes only this
                // screen.
                MyApp.instance.popAllActivity();
                break;
            case R.id.l_goods:
                scTop.smoothScrollTo(0, 0);
                break;
            case R.id.l_evaluate:
                // Each tab jump subtracts the header height so the section's top stops just below
                // the overlaying header.
                scTop.scrollTo(0, lComment.getTop() - lHead.getHeight());
                break;
            case R.id.l_details:
                scTop.scrollTo(0, reDetails.getTop() - lHead.getHeight());
                break;
            case R.id.l_recommend:
                scTop.scrollTo(0, footRecommend.getTop() - lHead.getHeight());
                // The recommend tab is set by hand because the recommend block can be too short to
                // scroll far enough to reach the fourth y band.
                setHeadText(4);

                break;
            case R.id.tv_shop:
            case R.id.l_into_shop:
                // Opens the store page with the store id under the "shop_id" extra; this reads
                // goodsDetailsBean without a null check, so it needs details to be loaded first.
                startActivity(new Intent(getActivity(), ShopDetailsActivity.class).putExtra("shop_id", goodsDetailsBean.getStore().getStore_id()));
                break;
            case R.id.tv_collections: // 分享
                if (goodsDetailsBean == null || goodsDetailsBean.getGoods() == null) break;
                String imageUrl = "";
                // The share picture skips a leading video entry when a second entry exists; the
                // picture is then the content of an image entry or the img field of any other
                // type.
                if (goodsDetailsBean.getGoods().getGoods_image() != null && goodsDetailsBean.getGoods().getGoods_image().size() > 0) {
                    GoodsDetailsBean.GoodsBean.GoodsImageBean goodsImageBean = goodsDetailsBean.getGoods().getGoods_image().get(0);
                    if ("video".equals(goodsImageBean.getType())) {
                        if (goodsDetailsBean.getGoods().getGoods_image().size() > 1) {
                            goodsImageBean = goodsDetailsBean.getGoods().getGoods_image().get(1);
                        }
                    }
                    if ("image".equals(goodsImageBean.getType())) {
                        imageUrl = goodsImageBean.getContent();
                    } else {
                        imageUrl = goodsImageBean.getImg();
                    }
                }
                Log.i("XXX", "url-" + imageUrl);
                ShareDialog sharedialog = new ShareDialog(getActivity());
                sharedialog.setData("YOUR_WECHAT_APP_ID", goodsDetailsBean.getShare_url(), goodsDetailsBean.getGoods().getGoods_name(), "", imageUrl);
                sharedialog.show();
                break;

            default:
                break;

        }

    }


    /**
     * Fills the page from the reply: coupons are requested, then activity time, tag or gift list,
     * title badges, action buttons, favourite icon, freight, note, prices, store info, banner with
     * dots, comments and detail images.
     */
    @Override
    public void getGoodsDetails(GoodsDetailsBean goodsDetailsBean) {
        if (mPresenter.getUser() == null) {
            closeProgress();
        }
        this.goodsDetailsBean = goodsDetailsBean;
        // goodsDetailsOnce is set again before vouchers are requested, so the reply to this
        // request fills the inline coupon strip rather than the dialog, also after a spec reload.
        if (goodsDetailsBean != null && goodsDetailsBean.getStore() != null && !StringUtil.isEmpty(goodsDetailsBean.getStore().getStore_id())) {
            goodsDetailsOnce = true;
            mPresenter.getGetShopVouchers(goodsDetailsBean.getStore().getStore_id());
        }
        // Without a goods section only the coupon request above runs and the rest of the page
        // keeps its earlier content.
        if ((this.goodsDetailsBean.getGoods() == null)) return;

        if (StringUtils.isNotNull(goodsDetailsBean.getGoods().activity_time)) {
            timeLayout.setVisibility(View.VISIBLE);
            tvEndTime.setText(goodsDetailsBean.getGoods().activity_time);
        } else {
            timeLayout.setVisibility(View.GONE);
        }

        // Tag and gift list are hidden first, then at most one is shown: gifts when maizeng is 1,
        // otherwise a fixed tag when baokuan is 1, otherwise the jzjj text when jizhe is 1 and the
        // text is not empty.
        tvTag.setVisibility(View.GONE);
        recyGoodsDetailGift.setVisibility(View.GONE);
        if (this.goodsDetailsBean.getGoods().maizeng == 1) { // 赠品优先吧
            tvTag.setVisibility(View.GONE);
            recyGoodsDetailGift.setVisibility(View.VISIBLE);
            if (goodsDetailsBean.getGoods().maizenglist != null) {
                goodsGiftAdapter.setNewData(goodsDetailsBean.getGoods().maizenglist);
            }
        } else if (this.goodsDetailsBean.getGoods().baokuan == 1) {
            tvTag.setText("爆款直降");
            tvTag.setVisibility(View.VISIBLE);
            recyGoodsDetailGift.setVisibility(View.GONE);
        } else if (this.goodsDetailsBean.getGoods().jizhe == 1) {
            if (StringUtils.isNotNull(goodsDetailsBean.getGoods().jzjj)) {
                tvTag.setText(goodsDetailsBean.getGoods().jzjj);
                tvTag.setVisibility(View.VISIBLE);
            }
            recyGoodsDetailGift.setVisibility(View.GONE);

        }

        tvPrice.setText("￥ " + goodsDetailsBean.getGoods().getGoods_price());
        // Platform-store titles get three leading and three trailing spaces; an image span on
        // index 0 replaces the first space with the store icon, and presell or reserve icons go on
        // the last character. For "Tea" the text is 9 chars with spans 0..1 and 8..9.
        if (1 == goodsDetailsBean.getGoods().getIs_platform_store()) {
            MyImageSpan imageSpan = new MyImageSpan(this, R.mipmap.icon_shop_proprietary);
            SpannableString spannableString = new SpannableString("   " + goodsDetailsBean.getGoods().getGoods_name() + "   ");
            spannableString.setSpan(imageSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (1 == goodsDetailsBean.getGoods().getIs_presell()) {
                MyImageSpan is_presell_span = new MyImageSpan(this, R.mipmap.icon_advance_sale);
                spannableString.setSpan(is_presell_span, spannableString.length() - 1, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (1 == goodsDetailsBean.getGoods().getIs_reserve()) {
                MyImageSpan is_presell_span = new MyImageSpan(this, R.mipmap.icon_subscribe);
                // When both presell and reserve are set, both spans cover the same last character.
                spannableString.setSpan(is_presell_span, spannableString.length() - 1, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            tvTitle.setText(spannableString);
        } else {
            SpannableString spannableString = new SpannableString(goodsDetailsBean.getGoods().getGoods_name() + "   ");
            if (1 == goodsDetailsBean.getGoods().getIs_presell()) {
                MyImageSpan is_presell_span = new MyImageSpan(this, R.mipmap.icon_advance_sale);
                spannableString.setSpan(is_presell_span, spannableString.length() - 1, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (1 == goodsDetailsBean.getGoods().getIs_reserve()) {
                MyImageSpan is_presell_span = new MyImageSpan(this, R.mipmap.icon_subscribe);
                spannableString.setSpan(is_presell_span, spannableString.length() - 1, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            }
            tvTitle.setText(spannableString);


            // With neither badge the spannable is replaced by the plain name, which drops the
            // trailing spaces.
            if (1 != goodsDetailsBean.getGoods().getIs_presell() && 1 != goodsDetailsBean.getGoods().getIs_reserve())
                tvTitle.setText(goodsDetailsBean.getGoods().getGoods_name());
        }
        // Presell or reserve goods hide the cart and buy buttons and show tv_pre instead, which
        // onViewClicked handles like purchase.
        if (1 == goodsDetailsBean.getGoods().getIs_presell() || 1 == goodsDetailsBean.getGoods().getIs_reserve()) {
            tvAddCar.setVisibility(View.GONE);
            tvPurchase.setVisibility(View.GONE);
            tvPre.setVisibility(View.VISIBLE);
        }

        if (goodsDetailsBean.getGoods().isIs_favorate()) {
            Drawable drawable = getResources().getDrawable(R.mipmap.icon_collection_select);
            // setCompoundDrawables needs explicit bounds, so the drawable is sized to its minimum
            // width and height before being placed above the text.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            //  将图片放置在上面
            tvShare.setCompoundDrawables(null, drawable, null, null);
            tvShareLower.setCompoundDrawables(null, drawable, null, null);
        } else {
            Drawable drawable = getResources().getDrawable(R.mipmap.icon_collection);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            //  将图片放置在上面
            tvShare.setCompoundDrawables(null, drawable, null, null);
            tvShareLower.setCompoundDrawables(null, drawable, null, null);
        }

        // Freight: delivery_pay 1 means pay on delivery; otherwise "0.00".endsWith(freight) treats
        // values such as "0.00" or "0" as free shipping, and anything else is shown with a yen
        // sign.
        if (goodsDetailsBean.getGoods().delivery_pay == 1) {
            tvFreight.setText("运费：到付");
        } else if ("0.00".endsWith(goodsDetailsBean.getGoods().getGoods_freight())) {
            tvFreight.setText("运费：免运费");
        } else {
            tvFreight.setText("运费：\u00a5 " + goodsDetailsBean.getGoods().getGoods_freight());
        }


        if (StringUtils.isNotNull(goodsDetailsBean.getGoods().mes_note)) {
            tvNote.setVisibility(View.VISIBLE);
            tvNote.setText(StringUtils.judgeString(goodsDetailsBean.getGoods().mes_note));
        } else {
            tvNote.setVisibility(View.GONE);
        }


        tvSold.setText("已售：" + goodsDetailsBean.getGoods().getGoods_salenum());
        // A market price of "0.00" hides the price row; any other value shows it only when signed
        // in, which signInEvent repeats after sign-in.
        if ("0.00".equals(goodsDetailsBean.getGoods().getGoods_marketprice())) {
            lPrice.setVisibility(View.GONE);
        } else {
            lPrice.setVisibility(MyApp.isSignIn ? View.VISIBLE : View.GONE);
            tvRetail.setText(goodsDetailsBean.getGoods().getGoods_marketprice());
        }
        tvSpecs.setText(goodsDetailsBean.getGoods().getGoods_spec());
        // Store logo, name, platform badge and goods count read getStore() directly, so they
        // assume the reply includes a store.
        GlideUtil.displayR(getContext(), goodsDetailsBean.getStore().getStore_logo(), imShopPic, 12);
        tvShopName.setText(goodsDetailsBean.getStore().getStore_name());
        tvAutarky.setVisibility(1 == goodsDetailsBean.getStore().getIs_platform_store() ? View.VISIBLE : View.GONE);
        tvGoodsNum.setText("全部商品：" + goodsDetailsBean.getStore().getGoods_count());


        // The banner list, dot views and dot container are cleared together before refilling, so a
        // reload for another spec does not leave dots from the earlier list.
        bannerList.clear();
        images.clear();
        linList.removeAllViews();
        bannerList.addAll(goodsDetailsBean.getGoods().getGoods_image());

        initDoc();


        goodsBannerAdapter = new GoodsBannerAdapter(bannerList, getActivity());
        // Touch down pauses auto-advance and touch up resumes it; returning false leaves the event
        // to the ViewPager so swiping still works.
        vp.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        Log.i("XXX", "Down");
                        toLoop = false;
                        break;


                    case MotionEvent.ACTION_UP:
                        Log.i("XXX", "Up");
                        toLoop = true;
                        break;


                }
                return false;
            }
        });
        goodsBannerAdapter.setOnTypeListener(new GoodsBannerAdapter.TypeListener() {
            @Override
            public void onInputComplete(boolean t) {

                toLoop = t;
            }
        });
        vp.setAdapter(goodsBannerAdapter);
        // Page positions are reduced modulo the list size to pick the dot; video playback is
        // paused whenever the selected entry is not index 0.
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int id) {
                //刷新小圆点的样式
                setSelectedPoint(id % bannerList.size());
                if (id % bannerList.size() != 0) {
                    GSYVideoManager.onPause();
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });


        // Comments and detail images are set last, once the adapters exist from initView.
        goodsDetailsCommentAdapter.setNewData(goodsDetailsBean.getComment());
        goodsDetailsIntroduceAdapter.setNewData(goodsDetailsBean.getGoods().getMobile_body());
    }

    /**
     * Fills the three-column recommend grid.
     */
    @Override
    public void getGoodsComment(List<GoodsCommentBean> goodsCommentBeans) {
        goodsCommentAdapter.setNewData(goodsCommentBeans);
    }


    /**
     * Stores spec data, which turns on the purchase, cart and spec actions, and ends the progress
     * indicator that getNewsData or a spec reload showed.
     */
    @Override
    public void getAddGoods(AddGoodsBean addGoodsBean) {
        closeProgress();
        mAddGoodsBean = addGoodsBean;
    }

    /**
     * Flips the local favourite flag and redraws both favourite icons the same way getGoodsDetails
     * does.
     */
    @Override
    public void putCollect(boolean isSuccess) {
        goodsDetailsBean.getGoods().setIs_favorate(!goodsDetailsBean.getGoods().isIs_favorate());
        if (goodsDetailsBean.getGoods().isIs_favorate()) {
            Drawable drawable = getResources().getDrawable(R.mipmap.icon_collection_select);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            //  将图片放置在上面
            tvShare.setCompoundDrawables(null, drawable, null, null);
            tvShareLower.setCompoundDrawables(null, drawable, null, null);
        } else {
            Drawable drawable = getResources().getDrawable(R.mipmap.icon_collection);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            //  将图片放置在上面
            tvShare.setCompoundDrawables(null, drawable, null, null);
            tvShareLower.setCompoundDrawables(null, drawable, null, null);
        }
    }

    /**
     * Shows the cart dot after an add-to-cart reply.
     */
    @Override
    public void putCartAdd(boolean b) {
        vShopCar.setVisibility(View.VISIBLE);
    }

    /**
     * Gives callers of the View contract the message dot, which myMessageEvent hides when told to.
     */
    @Override
    public View getVRemind() {
        return vRemind;
    }

    /**
     * True means the next voucher reply belongs to the inline strip; getGetShopVouchers clears it
     * after one use so later replies go to the dialog.
     */
    boolean goodsDetailsOnce = true;

    /**
     * Voucher replies go to one of three places: the inline strip once after a details load, an
     * open dialog's list, or a new dialog whose claim action needs a user id.
     */
    @Override
    public void getGetShopVouchers(GetCouponBean getCouponBean) {
        if (goodsDetailsOnce) {
            goodsDetailsOnce = false;
            goodsCouponAdapter.setNewData(getCouponBean.getList());
        } else {
            if (getCouponDialog != null && getCouponDialog.isShowing()) {
                getCouponDialog.setNewData(getCouponBean.getList());
            } else {
                getCouponDialog = new GetCouponDialog(getActivity(), getCouponBean.getList());
                getCouponDialog.setOnTypeListener(new GetCouponDialog.CouponListener() {
                    @Override
                    public void getMyVouchers(int mPosition) {

                    }

                    @Override
                    public void onCouponDataChange(String coupon_id) {
                        if (mPresenter.getUser() == null || StringUtils.isNull(mPresenter.getUser().getUserid())) {
                            Toast.makeText(getContext(), "请登录后领取", Toast.LENGTH_SHORT).show();
                        } else {
                            mPresenter.getVoucherById(coupon_id);
                        }

                    }

                });
                getCouponDialog.show();
            }
        }
    }


    /**
     * After a coupon is claimed the store's vouchers are asked for again; goodsDetailsOnce is
     * false by then, so the open dialog's list is refreshed.
     */
    @Override
    public void getVoucherById() {
        if (goodsDetailsBean != null && goodsDetailsBean.getStore() != null && StringUtils.isNotNull(goodsDetailsBean.getStore().getStore_id())) {
            mPresenter.getGetShopVouchers(goodsDetailsBean.getStore().getStore_id());
        }
    }

    /**
     * Adds one dot per banner entry: video entries get the video icon, the first image entry gets
     * the selected look, and the 5 px margins are raw pixels, not dp.
     */
    private void initDoc() {   // 添加小圆点
        for (int a = 0; a < bannerList.size(); a++) {
            //循环添加小圆点到界面
            ImageView img = new ImageView(getContext());
            img.setScaleType(ImageView.ScaleType.FIT_XY);
            if ("image".equals(bannerList.get(a).getType())) {
                //判断是否是第一个，第一个为点击状态
                img.setImageResource(a == 0 ? R.mipmap.icon_goods_select_no : R.mipmap.icon_goods_select);
            } else {
                img.setImageResource(R.mipmap.icon_video);
            }
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            //两边各添加5像素
            layoutParams.setMargins(5, 0, 5, 0);
            linList.addView(img, layoutParams);
            images.add(img);
        }
    }

    /**
     * 更新小圆点
     */
    public void setSelectedPoint(int position) {
        // Uses the selected drawable or the video icon for the dot at position, and gives every
        // other dot, video ones included, the plain drawable; position must be below
        // bannerList.size().
        for (int i = 0; i < images.size(); i++) {
            if (i == position) {
                //选中
                if ("image".equals(bannerList.get(i).getType())) {
                    images.get(i).setImageResource(R.mipmap.icon_goods_select_no);
                } else {
                    images.get(i).setImageResource(R.mipmap.icon_video);
                }
            } else {
                //没选中
                images.get(i).setImageResource(R.mipmap.icon_goods_select);
            }
        }
    }

    /**
     * When a video is full screen, back leaves full screen and keeps this screen open.
     */
    @Override
    public void onBackPressed() {
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * Video playback follows the activity: paused in onPause, resumed in onResume.
     */
    @Override
    protected void onPause() {
        super.onPause();
        GSYVideoManager.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        GSYVideoManager.onResume(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void signInEvent(SignInEvent baseEvent) {
        // After sign-in, prices become visible and the spec data that buy, cart and spec need is
        // asked for. The recommend grid is redrawn so its items reflect the signed-in state.
        tvPrice.setVisibility(View.VISIBLE);
        goodsCommentAdapter.notifyDataSetChanged();
        if (goodsDetailsBean != null) {
            // The common id is turned into a string by appending an empty string before the spec
            // data request.
            mPresenter.getGoodsAttr(goodsDetailsBean.getGoods().getGoods_commonid() + "");
            if ("0.00".equals(goodsDetailsBean.getGoods().getGoods_marketprice())) {
                lPrice.setVisibility(View.GONE);
            } else {
                lPrice.setVisibility(MyApp.isSignIn ? View.VISIBLE : View.GONE);
                tvRetail.setText(goodsDetailsBean.getGoods().getGoods_marketprice());
            }
        }
    }

    /**
     * A clearing event hides the message dot; any other event re-queries messages through the
     * presenter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void myMessageEvent(MyMessageEvent baseEvent) {
        if (baseEvent.isEliminate()) {
            vRemind.setVisibility(View.GONE);
        } else {
            mPresenter.getMessage();
        }
    }

    /**
     * Releases videos, ends the banner thread's loop, drops the event subscription and removes
     * queued banner messages so none is handled after the views are gone.
     */
    @Override

    protected void onDestroy() {
        super.onDestroy();
        GSYVideoManager.releaseAllVideos();
        isLoop = false;
        EventBus.getDefault().unregister(this);
        myHandler.removeCallbacksAndMessages(null);

    }
}
