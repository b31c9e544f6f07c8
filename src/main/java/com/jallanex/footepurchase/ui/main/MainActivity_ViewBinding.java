/*
 * Butter Knife binder for MainActivity. The constructor finds each view by id in the given root,
 * casts it and writes it into the matching field. It also gives the five tab layouts a debouncing
 * click listener that forwards to onViewClicked. unbind reverses this by clearing the fields and
 * listeners, and it may run only once per binder. MainActivity's view fields stay null until this
 * constructor has run.
 */
package com.jallanex.footepurchase.ui.main;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallanex.footepurchase.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear the Activity's fields; it is set to null there to mark the binder as
   * used.
   */
  private MainActivity target;

  /**
   * The tab layout views are kept separately so unbind can remove their click listeners.
   */
  private View shopLayoutView;
  private View informationLayoutView;
  private View studyLayoutView;
  private View shopCartLayoutView;
  private View mineLayoutView;

  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the search root, so every id must be present somewhere in
    // the Activity's view tree.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field through its description string, when the id is
    // missing or the view has the wrong type.
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
    target.ivShop = Utils.findRequiredViewAsType(source, R.id.iv_shop, "field 'ivShop'", ImageView.class);
    target.tvShop = Utils.findRequiredViewAsType(source, R.id.tv_shop, "field 'tvShop'", TextView.class);
    // The same view serves as the lShop field and as the click source, so it is found once and
    // then cast.
    view = Utils.findRequiredView(source, R.id.l_shop, "field 'lShop' and method 'onViewClicked'");
    target.lShop = Utils.castView(view, R.id.l_shop, "field 'lShop'", LinearLayout.class);
    shopLayoutView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivInformation = Utils.findRequiredViewAsType(source, R.id.iv_information, "field 'ivInformation'", ImageView.class);
    target.tvInformation = Utils.findRequiredViewAsType(source, R.id.tv_information, "field 'tvInformation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.l_information, "field 'lInformation' and method 'onViewClicked'");
    target.lInformation = Utils.castView(view, R.id.l_information, "field 'lInformation'", LinearLayout.class);
    informationLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivStudy = Utils.findRequiredViewAsType(source, R.id.iv_study, "field 'ivStudy'", ImageView.class);
    target.tvStudy = Utils.findRequiredViewAsType(source, R.id.tv_study, "field 'tvStudy'", TextView.class);
    view = Utils.findRequiredView(source, R.id.l_study, "field 'lStudy' and method 'onViewClicked'");
    target.lStudy = Utils.castView(view, R.id.l_study, "field 'lStudy'", LinearLayout.class);
    studyLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivShopCart = Utils.findRequiredViewAsType(source, R.id.iv_shop_cart, "field 'ivShopCart'", ImageView.class);
    target.tvShopCart = Utils.findRequiredViewAsType(source, R.id.tv_shop_cart, "field 'tvShopCart'", TextView.class);
    view = Utils.findRequiredView(source, R.id.l_shop_cart, "field 'lShopCart' and method 'onViewClicked'");
    target.lShopCart = Utils.castView(view, R.id.l_shop_cart, "field 'lShopCart'", LinearLayout.class);
    shopCartLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivMine = Utils.findRequiredViewAsType(source, R.id.iv_mine, "field 'ivMine'", ImageView.class);
    target.tvMine = Utils.findRequiredViewAsType(source, R.id.tv_mine, "field 'tvMine'", TextView.class);
    view = Utils.findRequiredView(source, R.id.l_mine, "field 'lMine' and method 'onViewClicked'");
    target.lMine = Utils.castView(view, R.id.l_mine, "field 'lMine'", LinearLayout.class);
    mineLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second call to unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frameLayout = null;
    target.ivShop = null;
    target.tvShop = null;
    target.lShop = null;
    target.ivInformation = null;
    target.tvInformation = null;
    target.lInformation = null;
    target.ivStudy = null;
    target.tvStudy = null;
    target.lStudy = null;
    target.ivShopCart = null;
    target.tvShopCart = null;
    target.lShopCart = null;
    target.ivMine = null;
    target.tvMine = null;
    target.lMine = null;
    target.ll = null;

    // The listeners are removed so the layouts no longer hold references to the Activity through
    // them.
    shopLayoutView.setOnClickListener(null);
    shopLayoutView = null;
    informationLayoutView.setOnClickListener(null);
    informationLayoutView = null;
    studyLayoutView.setOnClickListener(null);
    studyLayoutView = null;
    shopCartLayoutView.setOnClickListener(null);
    shopCartLayoutView = null;
    mineLayoutView.setOnClickListener(null);
    mineLayoutView = null;
  }
}
