/*
 * Shows a member's points total and a paged list of point records filtered by day, with a date
 * picker limited to the span from the member's join date to today. The presenter fetches one page
 * per call, and getMyPoints or onFail receives the outcome and turns the refresh and load-more
 * controls back on. The fields page and time are the shared query state: pull-to-refresh and
 * picking a date reset page to 1, scrolling to the end increments it, and onFail rolls it back. A
 * page with fewer than ten records is treated as the last one.
 */
package com.jallanex.footepurchase.ui.mine.my_points;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.jallanex.footepurchase.R;
import com.jallanex.footepurchase.base.BaseActivity;
import com.jallanex.footepurchase.http.NetBaseStatus;
import com.jallanex.footepurchase.ui.login.bean.UserInfoBean;
import com.jallanex.footepurchase.ui.main.MainActivity;
import com.jallanex.footepurchase.ui.mine.adapter.MyPointsAdapter;
import com.jallanex.footepurchase.ui.mine.bean.MyPointsBean;
import com.jallanex.footepurchase.utile.NumberToChineseUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class MyPointsActivity extends BaseActivity<MyPointsContract.View, MyPointsPresenter> implements MyPointsContract.View {


    @BindView(R.id.im_close)
    ImageView imClose;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.r_head_layout)
    FrameLayout rHeadLayout;
    @BindView(R.id.tv_day)
    TextView tvDay;
    @BindView(R.id.tv_month)
    TextView tvMonth;
    @BindView(R.id.l_time)
    LinearLayout lTime;
    @BindView(R.id.tv_detailed)
    TextView tvDetailed;
    @BindView(R.id.tv_member_points)
    TextView tvMemberPoints;
    @BindView(R.id.tv_main)
    TextView tvMain;
    @BindView(R.id.re_points)
    RecyclerView rePoints;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;

    /**
     * List adapter; it also owns the load-more footer and the empty view shown when the first page
     * comes back empty.
     */
    private MyPointsAdapter adapter;
    /**
     * Page number of the latest request, starting at 1; it is stepped back on failure so a retried
     * load-more asks for the same page again.
     */
    private int page = 1;

    private TimePickerView pvCustomDayTime;

    /**
     * Selected day as yyyy-MM-dd; it stays null until a date is picked, so the first request is
     * sent without a date.
     */
    private String time;

    @Override
    protected View setContentLayoutView() {
        return getLayoutInflater().inflate(R.layout.activity_my_points, null);
    }

    @Override
    protected void initView() {
        hideTiele();
        setTranslucentStatus(false);
        // Pads the header by the status bar height so its content sits below the translucent bar.
        rHeadLayout.setPadding(0, getStatusBarHeight(), 0, 0);
        adapter = new MyPointsAdapter();
        // Reuses an item layout as the empty-state view, replacing its name text with a no-records
        // message.
        View view = this.getLayoutInflater().inflate(R.layout.item_shop_today_spike, null);
        TextView tvName = view.findViewById(R.id.tv_name);
        tvName.setText("当前日期暂无积分明细");
        adapter.setEmptyView(view);
        rePoints.setLayoutManager(new LinearLayoutManager(getContext()));
        rePoints.setAdapter(adapter);
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Advances to the next page and disables pull-to-refresh until the result or
                // failure arrives, so a refresh cannot reset page while this request is pending.
                page++;
                //不允许下拉刷新
                swipeLayout.setEnabled(false);
                mPresenter.getMyPoints(time, page);
            }
        });
        swipeLayout.setColorSchemeResources(R.color.title_color);
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh restarts from page 1, and load-more is switched off meanwhile so it
                // cannot bump page during the refresh.
                page = 1;
                adapter.getLoadMoreModule().setEnableLoadMore(false);
                mPresenter.getMyPoints(time, page);
            }
        });
        imClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Must run after mPresenter exists, since the picker range reads the member's join date
        // from it.
        initCustomTimeDayPicker();
    }

    @Override
    protected void getNewsData() {
        // Sends the current time and page; also called after a date pick, with page already reset
        // to 1.
        showProgress();
        mPresenter.getMyPoints(time, page);
    }

    @Override
    public void onFail(NetBaseStatus netBaseStatus) {
        closeProgress();
        // Only a load-more request raises page above 1, so only then is it stepped back and the
        // footer marked as failed; a failed first page leaves page at 1.
        if (page > 1) {
            page--;
            adapter.getLoadMoreModule().loadMoreFail();
        }
        // Re-enables both controls whichever request failed, undoing the disabling done before the
        // request.
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        swipeLayout.setEnabled(true);
        swipeLayout.setRefreshing(false);
    }

    @OnClick({R.id.im_close, R.id.tv_detailed, R.id.l_time, R.id.tv_main})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.im_close:
                finish();
                break;
            case R.id.l_time:
                pvCustomDayTime.show();
                break;
            case R.id.tv_detailed:
                // When not yet selected, the list is shown with the up icon, otherwise hidden with
                // the down icon; the flip below makes "selected" mean the list is showing.
                if (!tvDetailed.isSelected()) {
                    swipeLayout.setVisibility(View.VISIBLE);
                    Drawable nav_up = getResources().getDrawable(R.mipmap.icon_get_into_top);
                    // setCompoundDrawables draws nothing without bounds, so they are set to the
                    // drawable's minimum size.
                    nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                    tvDetailed.setCompoundDrawables(null, null, nav_up, null);
                } else {
                    // INVISIBLE keeps the list's space in the layout instead of collapsing it.
                    swipeLayout.setVisibility(View.INVISIBLE);
                    Drawable nav_up = getResources().getDrawable(R.mipmap.icon_get_into_down);
                    nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                    tvDetailed.setCompoundDrawables(null, null, nav_up, null);
                }
                tvDetailed.setSelected(!tvDetailed.isSelected());
                break;
            case R.id.tv_main:
                startActivity(new Intent(getContext(), MainActivity.class).putExtra("jump_id", "1"));
                break;
        }
    }

    @Override
    public void getMyPoints(MyPointsBean myPointsBean) {
        closeProgress();
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        swipeLayout.setEnabled(true);
        swipeLayout.setRefreshing(false);
        // The points total is updated from every page's response, not only the first.
        tvMemberPoints.setText("" + myPointsBean.getMember_points());
        List<MyPointsBean.ListBean> list = myPointsBean.getList();
        // Page 1 replaces the list and later pages append to it. Ten records make a full page: 10
        // returned calls loadMoreComplete so another page can be requested, while 7 returned calls
        // loadMoreEnd because no more exist.
        if (page == 1) {
            if (list != null && list.size() > 0) {
                adapter.setNewData(list);
                if (list.size() < 10) {
                    // On the first page the true argument hides the end-of-list footer; later
                    // pages use the no-argument form.
                    adapter.getLoadMoreModule().loadMoreEnd(true);
                } else {
                    adapter.getLoadMoreModule().loadMoreComplete();
                }
            } else {
                // An empty or missing first page clears the list, which brings up the empty view.
                adapter.setNewData(null);
                adapter.getLoadMoreModule().loadMoreEnd(true);
            }
        } else {
            if (list != null && list.size() > 0) {
                adapter.addData(list);
                if (list.size() < 10) {
                    adapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    adapter.getLoadMoreModule().loadMoreComplete();
                }
            } else {
                // An empty later page only ends loading and keeps the rows already shown.
                adapter.getLoadMoreModule().loadMoreEnd();
            }
        }
    }


    /**
     * Builds the day picker once: only the year, month and day wheels are shown, selection is
     * limited to the join date through today, and the picker opens on today.
     */
    private void initCustomTimeDayPicker() {
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // The join date's month is 1-based, while Calendar months start at 0, so one is
        // subtracted: a join month of 3 sets index 2.
        UserInfoBean.MemberAddtimeBean memberAddtime = mPresenter.getUserInfo().getMember_addtime();
        startDate.set(memberAddtime.getY(), memberAddtime.getM() - 1, memberAddtime.getD());
        //时间选择器
        pvCustomDayTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                // Calendar.MONTH is 0-based, so it is incremented before conversion: index 11
                // becomes 12 for the twelfth month.
                int month = calendar.get(Calendar.MONTH);
                int day = calendar.get(Calendar.DAY_OF_MONTH);
                tvDay.setText("" + day);
                tvMonth.setText(NumberToChineseUtil.intToChinese(++month) + "月");
                // Stores the pick as the filter and reloads from page 1 with the progress
                // indicator.
                time = getTime(date);
                page = 1;
                getNewsData();
                pvCustomDayTime.dismiss();
            }
        })
                .setDate(endDate)    //设置起始时间和结束时间
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_time_statistics, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        TextView tvClose = v.findViewById(R.id.tv_close);
                        TextView tvOk = v.findViewById(R.id.tv_ok);
                        tvOk.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData passes the wheel's current date to onTimeSelect
                                // above, which also dismisses the picker.
                                pvCustomDayTime.returnData();
                            }
                        });
                        tvClose.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomDayTime.dismiss();
                            }
                        });
                    }
                })
                .setContentTextSize(18).setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")//默认设置为年月日时分秒
                .setLineSpacingMultiplier(1.2f)
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false)
                .setDividerColor(0xFF24AD9D)
                .build();
    }

    /**
     * Formats the date with a four-digit year and zero-padded month and day, the form sent with
     * the points request.
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }
}
