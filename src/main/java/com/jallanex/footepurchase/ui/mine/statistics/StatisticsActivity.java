/*
 * Shows a paged list of statistics rows filtered by a period type (daily or monthly) and an
 * optional date picked from one of two wheel pickers. Every reload goes through getNewsData or the
 * presenter's getMyProfit with the shared page, type and time fields, and the answer comes back
 * through getStatistics or onFail. Those two callbacks turn back on the swipe refresh and
 * load-more that were switched off while a request ran. Tapping a row opens IncomeDetailsActivity
 * for that row's fans_id.
 */
package com.jallanex.footepurchase.ui.mine.statistics;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.jallanex.footepurchase.R;
import com.jallanex.footepurchase.base.BaseActivity;
import com.jallanex.footepurchase.http.NetBaseStatus;
import com.jallanex.footepurchase.ui.login.bean.UserInfoBean;
import com.jallanex.footepurchase.ui.mine.adapter.StatisticsAdapter;
import com.jallanex.footepurchase.ui.mine.bean.StatisticsBean;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class StatisticsActivity extends BaseActivity<StatisticsContract.View, StatisticsPresenter>
        implements StatisticsContract.View {

    @BindView(R.id.im_close)
    ImageView imClose;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.r_head_layout)
    FrameLayout rHeadLayout;
    @BindView(R.id.tv_day)
    TextView tvDay;
    @BindView(R.id.v_day)
    View vDay;
    @BindView(R.id.r_day)
    RelativeLayout rDay;
    @BindView(R.id.tv_month)
    TextView tvMonth;
    @BindView(R.id.v_month)
    View vMonth;
    @BindView(R.id.r_month)
    RelativeLayout rMonth;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.r_user)
    RecyclerView rUser;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.tv_xiaosho)
    TextView tvXiaosho;
    @BindView(R.id.tv_fanli)
    TextView tvFanli;
    /**
     * Month picker, opened from tv_time when type is "2"; the day picker below is opened when type
     * is "1".
     */
    private TimePickerView pvCustomTime;
    private TimePickerView pvCustomDayTime;
    private StatisticsAdapter adapter;
    /**
     * Both pickers open on this calendar, which is set once to the current moment in initView and
     * never moved, so reopening a picker does not start at the last choice.
     */
    private Calendar selectedDate;
    /**
     * 1-based page index sent with every request; getStatistics treats page 1 as a replacement of
     * the list and any higher page as an append.
     */
    private int page = 1;
    /**
     * Period type sent to the server: "1" for daily, "2" for monthly; it also decides which picker
     * tv_time opens.
     */
    private String type = "1";
    /**
     * Chosen date as text, "yyyy-MM-dd" for daily or "yyyy-MM" for monthly; it starts as null,
     * becomes "" when the filter is cleared, and both are passed to the presenter unchanged.
     */
    private String time;
    @Override
    protected View setContentLayoutView() {
        return getLayoutInflater().inflate(R.layout.activity_statistics,null);
    }

    @Override
    protected void initView() {
        hideTiele();
        setTranslucentStatus(false);
        rHeadLayout.setPadding(0,getStatusBarHeight(),0,0);
        selectedDate = Calendar.getInstance();
        // Both picker builders read the member's join date through mPresenter, so the presenter
        // must already be attached when initView runs.
        initCustomTimePicker();
        initCustomTimeDayPicker();
        adapter = new StatisticsAdapter();
        rUser.setLayoutManager(new LinearLayoutManager(getContext()));
        rUser.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getContext(),IncomeDetailsActivity.class);
                // Uses the outer adapter field because the callback's own adapter parameter
                // shadows it; the item is cast to a row bean to read fans_id.
                intent.putExtra("fans_id",((StatisticsBean.ListBean)StatisticsActivity.this.adapter.getItem(position)).getFans_id());
                startActivity(intent);
            }
        });
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is advanced before the request; onFail steps it back if that page
                // fails.
                page ++;
                // Pull-to-refresh is blocked while a later page loads so a page-1 reload cannot
                // start in the middle of an append; getStatistics and onFail turn it back on.
                swipeLayout.setEnabled(false);
                mPresenter.getMyProfit(page,type,time);
            }
        });
        swipeLayout.setColorSchemeResources(
                R.color.title_color);
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                                             @Override
                                             public void onRefresh() {
                                                 page = 1;
                                                 // Likewise load-more is off during a refresh, so
                                                 // scrolling to the end cannot request page 2 before
                                                 // page 1 has replaced the list.
                                                 adapter.getLoadMoreModule().setEnableLoadMore(false) ;
                                                 mPresenter.getMyProfit(page,type,time);
                                             }
                                         }
        );
        imClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
    @Override
    protected void getNewsData() {
        // The progress indicator shown here is closed in both getStatistics and onFail, so every
        // request outcome ends it.
        showProgress();
        mPresenter.getMyProfit(page,type,time);
    }

    @Override
    public void onFail(NetBaseStatus status) {
        closeProgress();
        // Only a failed later page is rolled back: a failing page 3 leaves page at 2, and the next
        // load-more raises it to 3 again to retry. A failed page 1 keeps page at 1 and leaves the
        // list as it was.
        if (page > 1) {
            page--;
            adapter.getLoadMoreModule().loadMoreFail();
        }
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        swipeLayout.setEnabled(true);
        swipeLayout.setRefreshing(false);

    }
    @OnClick({R.id.r_day, R.id.r_month, R.id.tv_time})
    public void onViewClicked(View view) {
        // The day and month tabs reset time and page, so the new period starts at the first page
        // with no date filter; tv_time only opens a picker and sends nothing until a date is
        // chosen or cleared.
        switch (view.getId()) {
            case R.id.r_day:
                type = "1";
                tvDay.setTextColor(0xFF0DAFC6);
                tvMonth.setTextColor(0xFF333333);
                vDay.setVisibility(View.VISIBLE);
                vMonth.setVisibility(View.GONE);
                tvXiaosho.setText("日销售额");
                tvFanli.setText("日返利");
                time= "";
                tvTime.setText("");
                page = 1;
                getNewsData();
                break;
            case R.id.r_month:
                type = "2";
                tvMonth.setTextColor(0xFF0DAFC6);
                tvDay.setTextColor(0xFF333333);
                vMonth.setVisibility(View.VISIBLE);
                vDay.setVisibility(View.GONE);
                tvXiaosho.setText("月销售额");
                tvFanli.setText("月返利");
                time= "";
                tvTime.setText("");
                page = 1;
                getNewsData();
                break;
            case R.id.tv_time:
                // The daily type gets the year-month-day picker; any other type gets the
                // year-month picker.
                if("1".equals(type)){
                    pvCustomDayTime.show();
                }else{
                    pvCustomTime.show();
                }
                break;
        }
    }
    private void initCustomTimePicker() {

        // 系统Calendar的月份是从0-11的,所以调用Calendar的set方法设置时间时,月份也要从0-11
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // The picker range runs from the member's join date up to the current moment; getM is
        // lowered by one before it goes into the Calendar month field.
        UserInfoBean.MemberAddtimeBean addTime = mPresenter.getUserInfo().getMember_addtime();
        startDate.set(addTime.getY(),addTime.getM()-1,addTime.getD());
        // The setType flags below enable wheels in year, month, day, hour, minute, second order,
        // here only year and month; the picker opens on selectedDate within the join-date range.
        pvCustomTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The text keeps only year and month, matching the two enabled wheels, so the
                // monthly filter never carries a day.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
                time = format.format(date);
                tvTime.setText(time);
                page = 1;
                getNewsData();
                pvCustomTime.dismiss();

            }
        })
                .setDate(selectedDate)
                .setRangDate(startDate,endDate)
                .setLayoutRes(R.layout.pickerview_custom_time_statistics, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        final TextView tvClose = v.findViewById(R.id.tv_close);
                        final TextView tvOk = v.findViewById(R.id.tv_ok);
                        tvOk.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // returnData hands the wheels' current value to onTimeSelect
                                // above, which formats it, reloads page 1 and dismisses the
                                // picker.
                                pvCustomTime.returnData();
                            }
                        });
                        tvClose.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The close button does more than hide the picker: it drops the
                                // date filter and reloads page 1 of the current type.
                                time = "";
                                tvTime.setText("");
                                page = 1;
                                getNewsData();
                                pvCustomTime.dismiss();
                            }
                        });
                    }
                })
                .setContentTextSize(18)
                .setType(new boolean[]{true, true, false, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(1.2f)
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false)
                .setDividerColor(0xFF24AD9D)
                .build();

    }
    private void initCustomTimeDayPicker() {

        // 系统Calendar的月份是从0-11的,所以调用Calendar的set方法设置时间时,月份也要从0-11
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        UserInfoBean.MemberAddtimeBean addTime = mPresenter.getUserInfo().getMember_addtime();
        startDate.set(addTime.getY(),addTime.getM()-1,addTime.getD());
        // This builder matches the month picker except that its setType flags also enable the day
        // wheel, and the selected date is formatted by getTime.
        pvCustomDayTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调

                time = getTime(date);
                tvTime.setText(time);
                page = 1;
                getNewsData();
                pvCustomDayTime.dismiss();

            }
        })
                .setDate(selectedDate)
                .setRangDate(startDate,endDate)
                .setLayoutRes(R.layout.pickerview_custom_time_statistics, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        final TextView tvClose = v.findViewById(R.id.tv_close);
                        final TextView tvOk = v.findViewById(R.id.tv_ok);
                        tvOk.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                pvCustomDayTime.returnData();
                            }
                        });
                        tvClose.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                time = "";
                                tvTime.setText("");
                                page = 1;
                                getNewsData();
                                pvCustomDayTime.dismiss();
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
                .setDividerColor(0xFF24AD9D)
                .build();

    }
    /**
     * Formats the day picker's date as year, month and day joined by hyphens, the text stored in
     * time for the daily type.
     */
    private String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }
    @Override
    public void getStatistics(StatisticsBean bean) {
        // These resets undo what onLoadMore and onRefresh switched off, and they run before the
        // page check so that first and later pages both get them.
        closeProgress();
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        swipeLayout.setEnabled(true);
        swipeLayout.setRefreshing(false);
        List<StatisticsBean.ListBean> list = bean.getList();
        // A full page is taken as 10 rows: a page of 7 rows ends load-more, while a page of
        // exactly 10 leaves it open for the next scroll.
        if (page == 1){
            if(list != null && list.size() > 0){
                adapter.setNewData(list);
                if(list.size() < 10){
                    // On the first page the end is signalled with true, which asks the load-more
                    // module to hide its end footer, so a short single page shows no end marker.
                    adapter.getLoadMoreModule().loadMoreEnd(true);
                }else{
                    adapter.getLoadMoreModule().loadMoreComplete();
                }
            }else{
                // An empty or null first page clears the list instead of keeping the rows of the
                // previous period or date.
                adapter.setNewData(null);
                adapter.getLoadMoreModule().loadMoreEnd(true);
            }
        }else{
            // Later pages append to the rows already shown. An empty later page only ends
            // load-more, with its end footer shown. A page-2 reply that arrives after a tab switch
            // has reset the page to 1 never reaches here, because the presenter discards it.
            if(list != null && list.size() > 0){
                adapter.addData(list);
                if(list.size() < 10){

                    adapter.getLoadMoreModule().loadMoreEnd();
                }else{
                    adapter.getLoadMoreModule().loadMoreComplete();
                }
            }else{
                adapter.getLoadMoreModule().loadMoreEnd();
            }
        }
    }
}
