/*
 * Connects an AchievementActivity's eighteen annotated view fields to views found by id under a
 * root view. It also sends clicks on five of them (the profit, statistics, my-user and user tiles
 * and the submit button) to the activity's single onViewClicked, which switches on the view id.
 * The constructor resolves every id at once and fails on a missing or mistyped view. unbind clears
 * the fields and the listeners and may run only once.
 */
package com.jallanex.footepurchase.ui.mine.achievement;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallanex.footepurchase.R;

public class AchievementActivity_ViewBinding implements Unbinder {
  private AchievementActivity target;

  /**
   * These five references are kept separately from the activity's fields so unbind can remove
   * their listeners after the fields are nulled.
   */
  private View lProfitClickable;
  private View rStatisticsClickable;
  private View rMyUserClickable;
  private View rUserClickable;
  private View tvSubmissionClickable;

  public AchievementActivity_ViewBinding(AchievementActivity target) {
    // The window's decor view is the search root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The target parameter is final because each anonymous listener below captures it to call
   * onViewClicked.
   */
  public AchievementActivity_ViewBinding(final AchievementActivity target, View source) {
    this.target = target;

    View view;
    target.imClose = Utils.findRequiredViewAsType(source, R.id.im_close, "field 'imClose'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rHeadLayout = Utils.findRequiredViewAsType(source, R.id.r_head_layout, "field 'rHeadLayout'", FrameLayout.class);
    target.imPic = Utils.findRequiredViewAsType(source, R.id.im_pic, "field 'imPic'", ImageView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    // Each clickable view is found once, cast into the typed field, saved for unbinding, then
    // given a listener. All five follow this pattern.
    view = Utils.findRequiredView(source, R.id.l_profit, "field 'lProfit' and method 'onViewClicked'");
    target.lProfit = Utils.castView(view, R.id.l_profit, "field 'lProfit'", RelativeLayout.class);
    lProfitClickable = view;
    // The debouncing listener drops rapid repeat taps, so one tap gives one onViewClicked call
    // even when a tap starts an activity or a request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.r_statistics, "field 'rStatistics' and method 'onViewClicked'");
    target.rStatistics = Utils.castView(view, R.id.r_statistics, "field 'rStatistics'", RelativeLayout.class);
    rStatisticsClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These display-only text views get no listener and are simply cast while found.
    target.tvTodaySale = Utils.findRequiredViewAsType(source, R.id.tv_today_sale, "field 'tvTodaySale'", TextView.class);
    target.tvTodayProfit = Utils.findRequiredViewAsType(source, R.id.tv_today_profit, "field 'tvTodayProfit'", TextView.class);
    target.tvMonthSale = Utils.findRequiredViewAsType(source, R.id.tv_month_sale, "field 'tvMonthSale'", TextView.class);
    target.tvMonthRebate = Utils.findRequiredViewAsType(source, R.id.tv_month_rebate, "field 'tvMonthRebate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.r_my_user, "field 'rMyUser' and method 'onViewClicked'");
    target.rMyUser = Utils.castView(view, R.id.r_my_user, "field 'rMyUser'", RelativeLayout.class);
    rMyUserClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMonthFans = Utils.findRequiredViewAsType(source, R.id.tv_month_fans, "field 'tvMonthFans'", TextView.class);
    target.tvMonthProfit = Utils.findRequiredViewAsType(source, R.id.tv_month_profit, "field 'tvMonthProfit'", TextView.class);
    target.tvAllFans = Utils.findRequiredViewAsType(source, R.id.tv_all_fans, "field 'tvAllFans'", TextView.class);
    target.tvAllProfit = Utils.findRequiredViewAsType(source, R.id.tv_all_profit, "field 'tvAllProfit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.r_user, "field 'rUser' and method 'onViewClicked'");
    target.rUser = Utils.castView(view, R.id.r_user, "field 'rUser'", RelativeLayout.class);
    rUserClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The submit button's clicks reach the same onViewClicked, which starts the rebate request for
    // this id.
    view = Utils.findRequiredView(source, R.id.tv_Submission, "field 'tvSubmission' and method 'onViewClicked'");
    target.tvSubmission = Utils.castView(view, R.id.tv_Submission, "field 'tvSubmission'", TextView.class);
    tvSubmissionClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AchievementActivity target = this.target;
    // this.target is nulled right after this check, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the activity's views be released even if this binding object stays
    // reachable.
    target.imClose = null;
    target.tvTitle = null;
    target.rHeadLayout = null;
    target.imPic = null;
    target.tvTotal = null;
    target.lProfit = null;
    target.rStatistics = null;
    target.tvTodaySale = null;
    target.tvTodayProfit = null;
    target.tvMonthSale = null;
    target.tvMonthRebate = null;
    target.rMyUser = null;
    target.tvMonthFans = null;
    target.tvMonthProfit = null;
    target.tvAllFans = null;
    target.tvAllProfit = null;
    target.rUser = null;
    target.tvSubmission = null;

    // Setting each listener to null drops the anonymous listener and the activity it captures.
    lProfitClickable.setOnClickListener(null);
    lProfitClickable = null;
    rStatisticsClickable.setOnClickListener(null);
    rStatisticsClickable = null;
    rMyUserClickable.setOnClickListener(null);
    rMyUserClickable = null;
    rUserClickable.setOnClickListener(null);
    rUserClickable = null;
    tvSubmissionClickable.setOnClickListener(null);
    tvSubmissionClickable = null;
  }
}
