/*
 * Lists accumulated income records page by page, with a total amount, filtered by an optional
 * start and end date chosen in a custom date picker. Refresh, load-more and the picker's OK button
 * all call the presenter's getAchievement with the shared page, startTime and endTime fields. The
 * reply arrives in getAccumulatedIncome or onFail, and both turn the refresh and load-more
 * controls back on. The picker edits draft dates (cache_startTime, cache_endTime) that become the
 * filter only when OK is pressed with an accepted range. initView builds the picker from the
 * presenter's user info, so it needs the presenter in place first.
 */
package com.jallanex.footepurchase.ui.mine.accumulated_income;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.jallanex.footepurchase.R;
import com.jallanex.footepurchase.base.BaseActivity;
import com.jallanex.footepurchase.http.NetBaseStatus;
import com.jallanex.footepurchase.ui.login.bean.UserInfoBean;
import com.jallanex.footepurchase.ui.mine.adapter.AccumulatedIncomeAdapter;
import com.jallanex.footepurchase.ui.mine.bean.AccumulatedIncomeBean;
import com.jallanex.footepurchase.utile.DateUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class AccumulatedIncomeActivity extends BaseActivity<AccumulatedIncomeContract.View, AccumulatedIncomePresenter> implements AccumulatedIncomeContract.View {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.im_close)
    ImageView imClose;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_startTime)
    TextView tvStartTime;
    @BindView(R.id.tv_endTime)
    TextView tvEndTime;
    @BindView(R.id.l_time)
    LinearLayout lTime;
    @BindView(R.id.r_user)
    RecyclerView rUser;
    @BindView(R.id.r_head_layout)
    FrameLayout rHeadLayout;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    /**
     * s_or_e chooses which end of the range the picker edits: 1 means start, and any other value
     * is treated as end. page is the 1-based page being requested, raised for load-more, reset to
     * 1 by refresh or OK, and lowered again when a later page fails.
     */
    private int s_or_e = 1, page = 1;

    /**
     * The applied filter in "yyyy-MM-dd" form. Each stays null until a date is confirmed and is
     * passed to getAchievement as it is.
     */
    private String startTime;
    private String endTime;

    /**
     * Draft dates filled while the picker is open and copied into startTime/endTime only on OK.
     * The dismiss listener empties them, so a cancelled choice is not carried into the next
     * opening.
     */
    private String cache_startTime;
    private String cache_endTime;

    private TimePickerView pvCustomTime;
    /**
     * Follows the wheel's current date across openings; showTime fills the draft from it.
     */
    private Calendar selectedDate;
    private AccumulatedIncomeAdapter adapter;
    /**
     * Views from the picker's custom layout, assigned in customLayout. The change listener
     * null-checks tv_start and tv_end before using them.
     */
    private LinearLayout l_start, l_end;
    private TextView tv_start, tv_end, tv_close, tv_ok;
    private View v_start, v_end;

    @Override
    protected View setContentLayoutView() {
        return getLayoutInflater().inflate(R.layout.activity_accumulated_income, null);
    }

    @Override
    protected void initView() {
        // The base title is hidden; this screen pads its own header layout by the status bar
        // height instead.
        hideTiele();
        setTranslucentStatus(false);
        rHeadLayout.setPadding(0, getStatusBarHeight(), 0, 0);

        //时间选择器
        selectedDate = Calendar.getInstance();
        // Creates pvCustomTime and fills the picker view fields that showTime and the click
        // handlers rely on.
        initCustomTimePicker();

        adapter = new AccumulatedIncomeAdapter();
        rUser.setLayoutManager(new LinearLayoutManager(getContext()));
        rUser.setAdapter(adapter);
        // Loading a further page disables pull-to-refresh so a refresh cannot reset page halfway
        // through. Both reply paths enable it again. For example, after page 1 the next scroll to
        // the end asks for page 2.
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                page++;
                swipeLayout.setEnabled(false);
                mPresenter.getAchievement(page, startTime, endTime);
            }
        });

        swipeLayout.setColorSchemeResources(R.color.title_color);
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh restarts at page 1 and pauses load-more until the reply, so a later
                // page cannot be appended while the list is being replaced.
                page = 1;
                adapter.getLoadMoreModule().setEnableLoadMore(false);
                mPresenter.getAchievement(page, startTime, endTime);
            }
        });

        imClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    @Override
    protected void getNewsData() {
        // Used for the first load and after OK in the picker; the caller sets page first.
        showProgress();
        mPresenter.getAchievement(page, startTime, endTime);
    }

    @Override
    public void onFail(NetBaseStatus msg) {
        closeProgress();
        // Only a load-more step is undone: if page 3 fails, page goes back to 2 and the footer
        // offers a retry that asks for 3 again. A failed first page keeps page at 1.
        if (page > 1) {
            page--;
            adapter.getLoadMoreModule().loadMoreFail();
        }
        // Both cases turn the refresh and load-more controls back on and stop the refresh spinner,
        // the same as a success does.
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        swipeLayout.setEnabled(true);
        swipeLayout.setRefreshing(false);
    }

    @OnClick({R.id.tv_startTime, R.id.tv_endTime})
    public void onViewClicked(View view) {
        // Tapping either header date opens the picker with that end of the range selected.
        switch (view.getId()) {
            case R.id.tv_startTime:
                s_or_e = 1;
                showTime();
                break;
            case R.id.tv_endTime:
                s_or_e = 2;
                showTime();
                break;
        }
    }

    private void showTime() {

        // Highlights the tab of the end being edited and greys the other, using the same colours
        // as the tab click handlers.
        if (s_or_e == 1) {
            // Prefills from selectedDate, which follows the wheel, so OK applies a date even
            // without scrolling, in getTime's "yyyy-MM-dd" format.
            cache_startTime = getTime(selectedDate.getTime());
            tv_start.setTextColor(0xFF0DAFC6);
            v_start.setBackgroundColor(0xFF0DAFC6);
            tv_end.setTextColor(0xFF999999);
            v_end.setBackgroundColor(0xFF999999);
        } else {
            cache_endTime = getTime(selectedDate.getTime());
            tv_start.setTextColor(0xFF999999);
            v_start.setBackgroundColor(0xFF999999);
            tv_end.setTextColor(0xFF0DAFC6);
            v_end.setBackgroundColor(0xFF0DAFC6);
        }
        // The tabs show the applied dates, or the start and end placeholders when none is applied.
        // The prefilled draft only appears on a tab once the wheel moves.
        tv_start.setText(!TextUtils.isEmpty(startTime) ? startTime : "开始时间");
        tv_end.setText(!TextUtils.isEmpty(endTime) ? endTime : "结束时间");
        pvCustomTime.show();
    }

    /**
     * Builds the single picker: year, month and day wheels only. The earliest selectable day comes
     * from the user info's member add-time, and the latest is today. The dialog cannot be
     * dismissed by tapping outside it.
     */
    private void initCustomTimePicker() {
        Calendar minDate = Calendar.getInstance();
        Calendar maxDate = Calendar.getInstance();

        // 可选范围从注册日期到今天，Calendar 的月份从 0 开始
        UserInfoBean.MemberAddtimeBean date = mPresenter.getUserInfo().getMember_addtime();
        minDate.set(date.getY(), date.getM() - 1, date.getD());

        //时间选择器 ，自定义布局
        pvCustomTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {


            }
        })
                .setDate(selectedDate)
                .setRangDate(minDate, maxDate)
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        // The wheel's date is remembered so showTime can prefill from it. Only the
                        // draft and tab of the end being edited change; with s_or_e 2, scrolling
                        // writes cache_endTime and the end tab and leaves the start draft alone.
                        selectedDate.setTime(date);
                        if (s_or_e == 1) {
                            if (tv_start != null) {
                                cache_startTime = getTime(date);
                                tv_start.setText(cache_startTime);
                            }
                        } else {
                            if (tv_end != null) {
                                cache_endTime = getTime(date);
                                tv_end.setText(cache_endTime);
                            }
                        }
                    }
                })
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        l_start = v.findViewById(R.id.l_statr);
                        tv_start = v.findViewById(R.id.tv_start);
                        v_start = v.findViewById(R.id.v_start);

                        l_end = v.findViewById(R.id.l_end);
                        tv_end = v.findViewById(R.id.tv_end);
                        v_end = v.findViewById(R.id.v_end);

                        tv_close = v.findViewById(R.id.tv_close);
                        tv_ok = v.findViewById(R.id.tv_ok);

                        // OK applies the drafts, keeping the current value for any end without a
                        // draft, and then rejects a range whose ends compare the wrong way.
                        tv_ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                // Saved first so that a rejected range leaves the applied filter
                                // exactly as it was.
                                final String oldStart = startTime, oldEnd = endTime;
                                if (!TextUtils.isEmpty(cache_startTime))
                                    startTime = cache_startTime;
                                if (!TextUtils.isEmpty(cache_endTime))
                                    endTime = cache_endTime;

                                // The comparison runs only when both ends are set, so a lone start
                                // or end date is sent unchecked. After a rejection the method
                                // returns before dismissing, so the picker stays open with its
                                // drafts.
                                if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
                                    if (DateUtils.isDateBigger(startTime, endTime)) {
                                        // 不合法的区间不生效，仍按原来的日期加载
                                        startTime = oldStart;
                                        endTime = oldEnd;
                                        Toast.makeText(getContext(), "开始时间不大于结束时间", Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                }

                                // A confirmed range reloads from the first page; getNewsData also
                                // shows the progress indicator.
                                page = 1;
                                getNewsData();

                                // Only the ends that have a draft update the header labels, and at
                                // this point each such draft equals the applied value.
                                if (!TextUtils.isEmpty(cache_startTime)) {
                                    tvStartTime.setText(cache_startTime);
                                }
                                if (!TextUtils.isEmpty(cache_endTime)) {
                                    tvEndTime.setText(cache_endTime);
                                }

                                // The dismiss listener then empties both drafts.
                                pvCustomTime.dismiss();
                            }
                        });

                        // Closing discards the drafts through the same dismiss listener and leaves
                        // the applied filter unchanged.
                        tv_close.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomTime.dismiss();
                            }
                        });

                        // Switching tabs changes only which end the wheel edits and which tab is
                        // highlighted. The wheel stays on its current date and the new end's draft
                        // is not filled.
                        l_start.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                s_or_e = 1;
                                tv_start.setTextColor(0xFF0DAFC6);
                                v_start.setBackgroundColor(0xFF0DAFC6);
                                tv_end.setTextColor(0xFF999999);
                                v_end.setBackgroundColor(0xFF999999);
                            }
                        });

                        l_end.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                s_or_e = 2;
                                tv_start.setTextColor(0xFF999999);
                                v_start.setBackgroundColor(0xFF999999);
                                tv_end.setTextColor(0xFF0DAFC6);
                                v_end.setBackgroundColor(0xFF0DAFC6);
                            }
                        });

                    }
                })
                .setContentTextSize(18)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(1.2f)
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false)
                .setOutSideCancelable(false)
                .setDividerColor(0xFF24AD9D)
                .build();

        // Runs on each dismissal, whether by OK or close, so each opening starts from the draft
        // showTime fills.
        pvCustomTime.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(Object o) {
                cache_startTime = "";
                cache_endTime = "";
            }
        });

    }

    /**
     * A new formatter is created on each call. This "yyyy-MM-dd" text fills the tabs, the header
     * labels and the dates passed to isDateBigger and getAchievement.
     */
    private String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    @Override
    public void getAccumulatedIncome(AccumulatedIncomeBean list) {
        // Turns back on every control that refresh, load-more or onFail may have turned off before
        // touching the list.
        closeProgress();
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        swipeLayout.setEnabled(true);
        swipeLayout.setRefreshing(false);
        // The total is shown on every page reply, so the latest reply's figure is the one
        // displayed.
        tvTotal.setText("¥ " + list.getTotal());
        List<AccumulatedIncomeBean.ListBean> data = list.getList();
        // Page 1 replaces the list and later pages append to it.
        if (page == 1) {
            if (data != null && data.size() > 0) {
                adapter.setNewData(data);
                // A page with fewer than 10 rows is taken as the last. For example, 7 rows ends
                // loading, while exactly 10 allows one more request, which may come back empty and
                // end there.
                if (data.size() < 10) {
                    // Passing true hides the end-of-list footer on the first page; later pages
                    // call loadMoreEnd without it.
                    adapter.getLoadMoreModule().loadMoreEnd(true);
                } else {
                    adapter.getLoadMoreModule().loadMoreComplete();
                }
            } else {
                // An empty first page clears rows left from a previous date range.
                adapter.setNewData(null);
                adapter.getLoadMoreModule().loadMoreEnd(true);
            }
        } else {
            if (data != null && data.size() > 0) {
                adapter.addData(data);
                if (data.size() < 10) {
                    adapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    adapter.getLoadMoreModule().loadMoreComplete();
                }
            } else {
                // An empty later page ends load-more without adding rows.
                adapter.getLoadMoreModule().loadMoreEnd();
            }
        }
    }
}
