/*
 * Fills GoodsDetailsActivity's view fields from a source view tree and wires click handlers, using
 * ButterKnife's lookup helpers. The constructor does every lookup in one pass, and any id that is
 * missing or of the wrong type throws, so the layout must contain all of them. Each clickable view
 * is routed through a debounced listener to one of two activity methods, signInOnViewClicked or
 * onViewClicked. Each of those views is also kept in a field here so that unbind can detach its
 * listener. unbind clears the activity's view fields and listeners, and it throws if it is called
 * a second time.
 */
package com.jallanex.footepurchase.ui.goods_details;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallanex.footepurchase.R;
import com.jallanex.footepurchase.view.CountScrollView;

public class GoodsDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields this binder fills. unbind sets it to null, and a second unbind call
   * detects that null to know the bindings are already cleared.
   */
  private GoodsDetailsActivity target;

  /**
   * Each ...ClickView field holds a view that received a listener, only so that unbind can detach
   * it later. Most of these views are also stored in a target field, but the view behind
   * getCouponClickView has no target field.
   */
  private View collectionsClickView;
  private View shareClickView;
  private View specsClickView;
  private View commentClickView;
  private View intoShopClickView;
  private View closeClickView;
  private View shopCloseClickView;
  private View goodsClickView;
  private View evaluateClickView;
  private View detailsClickView;
  private View recommendClickView;
  private View shopCarClickView;
  private View remindClickView;
  private View shopClickView;
  private View serviceClickView;
  private View shareLowerClickView;
  private View addCarClickView;
  private View purchaseClickView;
  private View preClickView;
  private View getCouponClickView;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * window. The content view must already be set before this runs, or the first required lookup
   * throws.
   */
  public GoodsDetailsActivity_ViewBinding(GoodsDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run strictly in sequence. A failed lookup or cast throws IllegalStateException partway
   * through, which leaves the fields bound before it already assigned on the target.
   */
  public GoodsDetailsActivity_ViewBinding(final GoodsDetailsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType finds and casts in one step. The quoted description is used only in
    // the exception message, where it names the field that could not be bound.
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.linList = Utils.findRequiredViewAsType(source, R.id.lin_list, "field 'linList'", LinearLayout.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvRetail = Utils.findRequiredViewAsType(source, R.id.tv_retail, "field 'tvRetail'", TextView.class);
    target.lPrice = Utils.findRequiredViewAsType(source, R.id.l_price, "field 'lPrice'", LinearLayout.class);
    // tv_collections is the first of nine views routed to signInOnViewClicked. Its description
    // names both the field and the method, so a missing id reports both. The single local view is
    // reused by every clickable block below.
    View view = Utils.findRequiredView(source, R.id.tv_collections, "field 'tvCollections' and method 'signInOnViewClicked'");
    target.tvCollections = Utils.castView(view, R.id.tv_collections, "field 'tvCollections'", TextView.class);
    collectionsClickView = view;
    // The listener forwards to doClick only while ButterKnife's enabled flag is set. That flag is
    // shared by all such listeners, so one tap blocks taps on every other bound view until the
    // main thread re-enables it. target is final so the listener can capture it, which means the
    // listener holds the activity until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.signInOnViewClicked(p0);
      }
    });
    // tv_share is the first of eleven views routed to onViewClicked. Because one method serves all
    // eleven views, the clicked view passed in as p0 is the only thing that tells them apart.
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onViewClicked'");
    target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
    shareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvAdvert = Utils.findRequiredViewAsType(source, R.id.tv_advert, "field 'tvAdvert'", TextView.class);
    target.tvFreight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'tvFreight'", TextView.class);
    target.tvSold = Utils.findRequiredViewAsType(source, R.id.tv_sold, "field 'tvSold'", TextView.class);
    target.lGoodsNews = Utils.findRequiredViewAsType(source, R.id.l_goods_news, "field 'lGoodsNews'", LinearLayout.class);
    target.tvSpecs = Utils.findRequiredViewAsType(source, R.id.tv_specs, "field 'tvSpecs'", TextView.class);
    // The l_specs row carries the listener, while the tv_specs text bound just above has only a
    // field.
    view = Utils.findRequiredView(source, R.id.l_specs, "field 'lSpecs' and method 'onViewClicked'");
    target.lSpecs = Utils.castView(view, R.id.l_specs, "field 'lSpecs'", LinearLayout.class);
    specsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_comment, "field 'tvComment' and method 'onViewClicked'");
    target.tvComment = Utils.castView(view, R.id.tv_comment, "field 'tvComment'", TextView.class);
    commentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lComment = Utils.findRequiredViewAsType(source, R.id.l_comment, "field 'lComment'", LinearLayout.class);
    target.reComment = Utils.findRequiredViewAsType(source, R.id.re_comment, "field 'reComment'", RecyclerView.class);
    target.imShopPic = Utils.findRequiredViewAsType(source, R.id.im_shop_pic, "field 'imShopPic'", ImageView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    // tv_autarky is cast to ImageView, so the layout element with this id must be an ImageView or
    // a subclass, or the constructor throws.
    target.tvAutarky = Utils.findRequiredViewAsType(source, R.id.tv_autarky, "field 'tvAutarky'", ImageView.class);
    target.tvGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_goods_num, "field 'tvGoodsNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.l_into_shop, "field 'lIntoShop' and method 'signInOnViewClicked'");
    target.lIntoShop = Utils.castView(view, R.id.l_into_shop, "field 'lIntoShop'", LinearLayout.class);
    intoShopClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.signInOnViewClicked(p0);
      }
    });
    target.lShop = Utils.findRequiredViewAsType(source, R.id.l_shop, "field 'lShop'", LinearLayout.class);
    target.reDetails = Utils.findRequiredViewAsType(source, R.id.re_details, "field 'reDetails'", RecyclerView.class);
    target.footRecommend = Utils.findRequiredViewAsType(source, R.id.foot_recommend, "field 'footRecommend'", TextView.class);
    target.reRecommend = Utils.findRequiredViewAsType(source, R.id.re_recommend, "field 'reRecommend'", RecyclerView.class);
    // sc_top must be the app's CountScrollView in the layout, because the cast targets that class.
    target.scTop = Utils.findRequiredViewAsType(source, R.id.sc_top, "field 'scTop'", CountScrollView.class);
    // im_close and im_shop_close both go to signInOnViewClicked, the same method used by the
    // collections and into-shop views.
    view = Utils.findRequiredView(source, R.id.im_close, "field 'imClose' and method 'signInOnViewClicked'");
    target.imClose = Utils.castView(view, R.id.im_close, "field 'imClose'", ImageView.class);
    closeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.signInOnViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_shop_close, "field 'im_shop_close' and method 'signInOnViewClicked'");
    target.im_shop_close = Utils.castView(view, R.id.im_shop_close, "field 'im_shop_close'", ImageView.class);
    shopCloseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.signInOnViewClicked(p0);
      }
    });
    target.tvGoods = Utils.findRequiredViewAsType(source, R.id.tv_goods, "field 'tvGoods'", TextView.class);
    // vGoods is bound as a plain View with no cast, so any widget type is accepted at v_goods.
    // vEvaluate, vDetails, vRecommend, vShopCar and vRemind are bound the same way.
    target.vGoods = Utils.findRequiredView(source, R.id.v_goods, "field 'vGoods'");
    // The four containers l_goods, l_evaluate, l_details and l_recommend are each preceded by a
    // text field and a View field that are bound without listeners. All four containers share
    // signInOnViewClicked.
    view = Utils.findRequiredView(source, R.id.l_goods, "field 'lGoods' and method 'signInOnViewClicked'");
    target.lGoods = Utils.castView(view, R.id.l_goods, "field 'lGoods'", LinearLayout.class);
    goodsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.signInOnViewClicked(p0);
      }
    });
    target.tvEvaluate = Utils.findRequiredViewAsType(source, R.id.tv_evaluate, "field 'tvEvaluate'", TextView.class);
    target.vEvaluate = Utils.findRequiredView(source, R.id.v_evaluate, "field 'vEvaluate'");
    view = Utils.findRequiredView(source, R.id.l_evaluate, "field 'lEvaluate' and method 'signInOnViewClicked'");
    target.lEvaluate = Utils.castView(view, R.id.l_evaluate, "field 'lEvaluate'", LinearLayout.class);
    evaluateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.signInOnViewClicked(p0);
      }
    });
    target.tvDetails = Utils.findRequiredViewAsType(source, R.id.tv_details, "field 'tvDetails'", TextView.class);
    target.vDetails = Utils.findRequiredView(source, R.id.v_details, "field 'vDetails'");
    view = Utils.findRequiredView(source, R.id.l_details, "field 'lDetails' and method 'signInOnViewClicked'");
    target.lDetails = Utils.castView(view, R.id.l_details, "field 'lDetails'", LinearLayout.class);
    detailsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.signInOnViewClicked(p0);
      }
    });
    target.tvRecommend = Utils.findRequiredViewAsType(source, R.id.tv_recommend, "field 'tvRecommend'", TextView.class);
    target.vRecommend = Utils.findRequiredView(source, R.id.v_recommend, "field 'vRecommend'");
    view = Utils.findRequiredView(source, R.id.l_recommend, "field 'lRecommend' and method 'signInOnViewClicked'");
    target.lRecommend = Utils.castView(view, R.id.l_recommend, "field 'lRecommend'", LinearLayout.class);
    recommendClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.signInOnViewClicked(p0);
      }
    });
    target.lHeadTitle = Utils.findRequiredViewAsType(source, R.id.l_head_title, "field 'lHeadTitle'", LinearLayout.class);
    target.imShopCart = Utils.findRequiredViewAsType(source, R.id.im_shop_cart, "field 'imShopCart'", ImageView.class);
    target.vShopCar = Utils.findRequiredView(source, R.id.v_shop_car, "field 'vShopCar'");
    // f_shop_car and f_remind are FrameLayouts whose clicks go to onViewClicked. The image and
    // View fields found just before each one are bound without listeners.
    view = Utils.findRequiredView(source, R.id.f_shop_car, "field 'fShopCar' and method 'onViewClicked'");
    target.fShopCar = Utils.castView(view, R.id.f_shop_car, "field 'fShopCar'", FrameLayout.class);
    shopCarClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imRemind = Utils.findRequiredViewAsType(source, R.id.im_remind, "field 'imRemind'", ImageView.class);
    target.vRemind = Utils.findRequiredView(source, R.id.v_remind, "field 'vRemind'");
    view = Utils.findRequiredView(source, R.id.f_remind, "field 'fRemind' and method 'onViewClicked'");
    target.fRemind = Utils.castView(view, R.id.f_remind, "field 'fRemind'", FrameLayout.class);
    remindClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lHead = Utils.findRequiredViewAsType(source, R.id.l_head, "field 'lHead'", LinearLayout.class);
    // tv_shop is the last view routed to signInOnViewClicked, and every clickable view after it
    // uses onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_shop, "field 'tvShop' and method 'signInOnViewClicked'");
    target.tvShop = Utils.castView(view, R.id.tv_shop, "field 'tvShop'", TextView.class);
    shopClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.signInOnViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_service, "field 'tvService' and method 'onViewClicked'");
    target.tvService = Utils.castView(view, R.id.tv_service, "field 'tvService'", TextView.class);
    serviceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_lower, "field 'tvShareLower' and method 'onViewClicked'");
    target.tvShareLower = Utils.castView(view, R.id.tv_share_lower, "field 'tvShareLower'", TextView.class);
    shareLowerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_addCar, "field 'tvAddCar' and method 'onViewClicked'");
    target.tvAddCar = Utils.castView(view, R.id.tv_addCar, "field 'tvAddCar'", TextView.class);
    addCarClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_purchase, "field 'tvPurchase' and method 'onViewClicked'");
    target.tvPurchase = Utils.castView(view, R.id.tv_purchase, "field 'tvPurchase'", TextView.class);
    purchaseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pre, "field 'tvPre' and method 'onViewClicked'");
    target.tvPre = Utils.castView(view, R.id.tv_pre, "field 'tvPre'", TextView.class);
    preClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lBottom = Utils.findRequiredViewAsType(source, R.id.l_bottom, "field 'lBottom'", LinearLayout.class);
    // The coupon and gift lists, tag, note, time layout and end time are bound as fields only,
    // with no listeners.
    target.recyCoupon = Utils.findRequiredViewAsType(source, R.id.recyCoupon, "field 'recyCoupon'", RecyclerView.class);
    target.recyGoodsDetailGift = Utils.findRequiredViewAsType(source, R.id.recyGoodsDetailGift, "field 'recyGoodsDetailGift'", RecyclerView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tvTag, "field 'tvTag'", TextView.class);
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.tvNote, "field 'tvNote'", TextView.class);
    target.timeLayout = Utils.findRequiredViewAsType(source, R.id.timeLayout, "field 'timeLayout'", RelativeLayout.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tvEndTime, "field 'tvEndTime'", TextView.class);
    // tvGetCoupon gets a listener but no target field, so its description names only the method.
    // After binding, its view is reachable only through getCouponClickView.
    view = Utils.findRequiredView(source, R.id.tvGetCoupon, "method 'onViewClicked'");
    getCouponClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target is copied into a local before the field is cleared. This lets the nulling below still
    // reach the activity while the binder already counts as unbound.
    GoodsDetailsActivity target = this.target;
    // Because a second call finds target null and throws, unbind may run at most once per binder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field drops the activity's references to its views. After unbind, any
    // activity code that reads these fields gets null.
    target.vp = null;
    target.linList = null;
    target.tvPrice = null;
    target.tvRetail = null;
    target.lPrice = null;
    target.tvCollections = null;
    target.tvShare = null;
    target.tvTitle = null;
    target.tvAdvert = null;
    target.tvFreight = null;
    target.tvSold = null;
    target.lGoodsNews = null;
    target.tvSpecs = null;
    target.lSpecs = null;
    target.tvComment = null;
    target.lComment = null;
    target.reComment = null;
    target.imShopPic = null;
    target.tvShopName = null;
    target.tvAutarky = null;
    target.tvGoodsNum = null;
    target.lIntoShop = null;
    target.lShop = null;
    target.reDetails = null;
    target.footRecommend = null;
    target.reRecommend = null;
    target.scTop = null;
    target.imClose = null;
    target.im_shop_close = null;
    target.tvGoods = null;
    target.vGoods = null;
    target.lGoods = null;
    target.tvEvaluate = null;
    target.vEvaluate = null;
    target.lEvaluate = null;
    target.tvDetails = null;
    target.vDetails = null;
    target.lDetails = null;
    target.tvRecommend = null;
    target.vRecommend = null;
    target.lRecommend = null;
    target.lHeadTitle = null;
    target.imShopCart = null;
    target.vShopCar = null;
    target.fShopCar = null;
    target.imRemind = null;
    target.vRemind = null;
    target.fRemind = null;
    target.lHead = null;
    target.tvShop = null;
    target.tvService = null;
    target.tvShareLower = null;
    target.tvAddCar = null;
    target.tvPurchase = null;
    target.tvPre = null;
    target.lBottom = null;
    target.recyCoupon = null;
    target.recyGoodsDetailGift = null;
    target.tvTag = null;
    target.tvNote = null;
    target.timeLayout = null;
    target.tvEndTime = null;

    // Each listener captured the activity, so detaching it breaks the reference from the view back
    // to the activity. None of these twenty fields can be null here, because the constructor
    // either set all of them or threw before any binder existed.
    collectionsClickView.setOnClickListener(null);
    collectionsClickView = null;
    shareClickView.setOnClickListener(null);
    shareClickView = null;
    specsClickView.setOnClickListener(null);
    specsClickView = null;
    commentClickView.setOnClickListener(null);
    commentClickView = null;
    intoShopClickView.setOnClickListener(null);
    intoShopClickView = null;
    closeClickView.setOnClickListener(null);
    closeClickView = null;
    shopCloseClickView.setOnClickListener(null);
    shopCloseClickView = null;
    goodsClickView.setOnClickListener(null);
    goodsClickView = null;
    evaluateClickView.setOnClickListener(null);
    evaluateClickView = null;
    detailsClickView.setOnClickListener(null);
    detailsClickView = null;
    recommendClickView.setOnClickListener(null);
    recommendClickView = null;
    shopCarClickView.setOnClickListener(null);
    shopCarClickView = null;
    remindClickView.setOnClickListener(null);
    remindClickView = null;
    shopClickView.setOnClickListener(null);
    shopClickView = null;
    serviceClickView.setOnClickListener(null);
    serviceClickView = null;
    shareLowerClickView.setOnClickListener(null);
    shareLowerClickView = null;
    addCarClickView.setOnClickListener(null);
    addCarClickView = null;
    purchaseClickView.setOnClickListener(null);
    purchaseClickView = null;
    preClickView.setOnClickListener(null);
    preClickView = null;
    getCouponClickView.setOnClickListener(null);
    getCouponClickView = null;
  }
}
