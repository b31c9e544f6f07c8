/*
 * Shows the user's achievement summary: a background image, a total, today's and this month's
 * sales and profit, and fan counts with their profit. All of these come from one AchievementBean
 * that the presenter delivers through getAchievement, after getNewsData has requested it. The
 * tiles open other screens. The submit button shows a progress indicator and asks the presenter to
 * send a rebate request. Either loadOk or onFail then closes the indicator. The annotated fields
 * are filled by the matching ViewBinding class.
 */
package com.jallanex.footepurchase.ui.mine.achievement;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jallanex.footepurchase.R;
import com.jallanex.footepurchase.base.BaseActivity;
import com.jallanex.footepurchase.http.NetBaseStatus;
import com.jallanex.footepurchase.ui.mine.accumulated_income.AccumulatedIncomeActivity;
import com.jallanex.footepurchase.ui.mine.bean.AchievementBean;
import com.jallanex.footepurchase.ui.mine.my_user.MyUserActivity;
import com.jallanex.footepurchase.ui.mine.not_pass.NotPassActivity;
import com.jallanex.footepurchase.ui.mine.statistics.StatisticsActivity;
import com.jallanex.footepurchase.utile.GlideUtil;

public class AchievementActivity extends BaseActivity<AchievementContract.View, AchievementPresenter> implements AchievementContract.View {
    @BindView(R.id.im_close)
    ImageView imClose;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.r_head_layout)
    FrameLayout rHeadLayout;
    @BindView(R.id.im_pic)
    ImageView imPic;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.l_profit)
    RelativeLayout lProfit;
    @BindView(R.id.r_statistics)
    RelativeLayout rStatistics;
    @BindView(R.id.tv_today_sale)
    TextView tvTodaySale;
    @BindView(R.id.tv_today_profit)
    TextView tvTodayProfit;
    @BindView(R.id.tv_month_sale)
    TextView tvMonthSale;
    @BindView(R.id.tv_month_rebate)
    TextView tvMonthRebate;
    @BindView(R.id.r_my_user)
    RelativeLayout rMyUser;
    @BindView(R.id.tv_month_fans)
    TextView tvMonthFans;
    @BindView(R.id.tv_month_profit)
    TextView tvMonthProfit;
    @BindView(R.id.tv_all_fans)
    TextView tvAllFans;
    @BindView(R.id.tv_all_profit)
    TextView tvAllProfit;
    @BindView(R.id.r_user)
    RelativeLayout rUser;
    @BindView(R.id.tv_Submission)
    TextView tvSubmission;

    @Override
    protected View setContentLayoutView() {
        // Inflating with a null parent means the root's layout attributes are not applied from a
        // parent; the base class places the returned view.
        return getLayoutInflater().inflate(R.layout.activity_achievement, null);
    }

    @Override
    protected void initView() {
        hideTiele();
        setTranslucentStatus(false);
        // Top padding equal to the status bar height keeps the header content below the status
        // bar.
        rHeadLayout.setPadding(0, getStatusBarHeight(), 0, 0);
        imClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void getNewsData() {
        mPresenter.getAchievement();
    }

    @Override
    public void onFail(NetBaseStatus httpResult) {
        // Closes the indicator opened for the rebate submission. The presenter shows the failure
        // message itself.
        closeProgress();
    }

    @OnClick({R.id.l_profit, R.id.r_statistics, R.id.r_my_user, R.id.r_user, R.id.tv_Submission})
    public void onViewClicked(View view) {
        // When isCanClick returns false, the click does nothing, on top of the debouncing added by
        // the binding.
        if (isCanClick()) {
            switch (view.getId()) {
                case R.id.l_profit:
                    startActivity(new Intent(getActivity(), AccumulatedIncomeActivity.class));
                    break;
                case R.id.r_statistics:
                    startActivity(new Intent(getActivity(), StatisticsActivity.class));
                    break;
                case R.id.r_my_user:
                    startActivity(new Intent(getActivity(), MyUserActivity.class));
                    break;
                case R.id.r_user:
                    startActivity(new Intent(getActivity(), NotPassActivity.class));
                    break;
                case R.id.tv_Submission:
                    // The indicator stays up until the presenter answers code 102 with loadOk, or
                    // reports failure through onFail.
                    showProgress();
                    mPresenter.putUserRebate();
                    break;
            }
        }
    }

    @Override
    public void getAchievement(AchievementBean bean) {
        // Every text is read from the nested my_profit and my_fans objects. tvMonthRebate shows
        // my_profit's month profit, while tvMonthProfit shows my_fans' month profit.
        GlideUtil.displayR(getContext(), bean.getBackground().getImg(), imPic);
        tvTotal.setText(bean.getTotal());
        tvTodaySale.setText(bean.getMy_profit().getToday_sale());
        tvTodayProfit.setText(bean.getMy_profit().getToday_profit());
        tvMonthSale.setText(bean.getMy_profit().getMonth_sale());
        tvMonthRebate.setText(bean.getMy_profit().getMonth_profit());
        tvMonthFans.setText(bean.getMy_fans().getMonth_fans());
        tvMonthProfit.setText(bean.getMy_fans().getMonth_profit());
        tvAllFans.setText(bean.getMy_fans().getAll_fans());
        tvAllProfit.setText(bean.getMy_fans().getAll_profit());
    }

    /**
     * Called after a rebate submission succeeds, to close the indicator shown in onViewClicked.
     */
    @Override
    public void loadOk() {
        closeProgress();
    }
}
