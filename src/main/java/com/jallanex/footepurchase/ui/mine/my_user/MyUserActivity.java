/*
 * Shows a paged list of MyUserBean rows loaded by mPresenter.getMyFans, filtered by a period type
 * (this month or cumulative), an optional start/end date range and a province/city region. Every
 * filter change resets page to 1 and calls getNewsData; the result lands in getData, which
 * replaces or appends rows, or in onFail, which rolls the page back. Dates are edited in a custom
 * time picker that writes into cache fields and only commits them to startTime/endTime when its OK
 * button passes the order check. The region picker's lists are parsed from the province.json asset
 * on a background thread and then handed to the UI thread.
 */
package com.jallanex.footepurchase.ui.mine.my_user;

import android.content.res.AssetManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.google.gson.Gson;
import com.jallanex.footepurchase.R;
import com.jallanex.footepurchase.base.BaseActivity;
import com.jallanex.footepurchase.http.NetBaseStatus;
import com.jallanex.footepurchase.ui.login.bean.UserInfoBean;
import com.jallanex.footepurchase.ui.mine.adapter.MyUserAdapter;
import com.jallanex.footepurchase.ui.mine.bean.JsonBean;
import com.jallanex.footepurchase.ui.mine.bean.MyUserBean;
import com.jallanex.footepurchase.utile.DateUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;

public class MyUserActivity extends BaseActivity<MyUserContract.View, MyUserPresenter> implements MyUserContract.View {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.im_close)
    ImageView imClose;
    @BindView(R.id.r_head_layout)
    FrameLayout rHeadLayout;
    @BindView(R.id.tv_month)
    TextView tvMonth;
    @BindView(R.id.v_month)
    View vMonth;
    @BindView(R.id.r_month)
    RelativeLayout rMonth;
    @BindView(R.id.tv_cumulative)
    TextView tvCumulative;
    @BindView(R.id.v_cumulative)
    View vCumulative;
    @BindView(R.id.r_cumulative)
    RelativeLayout rCumulative;
    @BindView(R.id.tv_startTime)
    TextView tvStartTime;
    @BindView(R.id.tv_endTime)
    TextView tvEndTime;
    @BindView(R.id.l_time)
    LinearLayout lTime;
    @BindView(R.id.tv_region)
    TextView tvRegion;
    @BindView(R.id.re_user)
    RecyclerView reUser;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;

    private MyUserAdapter adapter;
    /**
     * 1-based page sent with every request; reset to 1 by refresh and filter changes, raised by
     * load-more.
     */
    private int page = 1;
    /**
     * Also picks the date range the time picker allows in showSelectTime.
     */
    private int type = 1;//1：本月，2：累计
    /**
     * Committed filter dates sent with each request; an empty string means no bound. setNull
     * clears both.
     */
    private String startTime = "";
    private String endTime = "";

    private TimePickerView pvCustomTime;
    /**
     * Which picker field is being edited, 1 for start and 2 for end; set before the picker opens
     * and by its two tabs, and read by the wheel-change listener to choose which cache to write.
     */
    private int s_or_e = 1;
    //控件
    private LinearLayout l_start, l_end;
    private TextView tv_start, tv_end, tv_close, tv_ok;
    private View v_start, v_end;

    /**
     * Uncommitted picker values; copied to startTime/endTime only on OK and cleared on every
     * dismiss.
     */
    private String cache_startTime, cache_endTime;

    /**
     * Index-aligned: options2Items.get(i) holds the city names of province i and
     * options3Items.get(i).get(c) the areas of city c. The two inner lists are filled on the
     * worker thread; options1Items is assigned afterwards on the UI thread.
     */
    private List<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    /**
     * Created at most once, so repeated region taps never start a second parse.
     */
    private Thread thread;

    /**
     * Region filter sent with each request; empty until a region is confirmed in the picker.
     */
    private String province = "";
    private String city = "";

    /**
     * Set to the current time in initView; used as the picker's initial date, the upper bound in
     * month mode and the default cache value.
     */
    private Calendar selectedDate;

    @Override
    protected View setContentLayoutView() {
        return getLayoutInflater().inflate(R.layout.activity_my_user, null);
    }

    @Override
    protected void initView() {
        hideTiele();
        setTranslucentStatus(false);
        // Offsets the header content by the status bar height so it starts below the status bar.
        rHeadLayout.setPadding(0, getStatusBarHeight(), 0, 0);

        selectedDate = Calendar.getInstance();

        adapter = new MyUserAdapter();
        reUser.setLayoutManager(new LinearLayoutManager(getContext()));
        reUser.setAdapter(adapter);
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                page++;
                // A failed next page steps the counter back in onFail so the page is retried.
                // Swipe-refresh is off while a next page loads, so the two requests never overlap.
                // The response or failure turns it back on.
                swipeLayout.setEnabled(false);
                mPresenter.getMyFans(type, startTime, endTime, province, city, page);
            }
        });
        swipeLayout.setColorSchemeResources(R.color.title_color);
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Load-more is switched off so a next-page request cannot land on top of the fresh
                // page 1; getData and onFail turn it back on.
                page = 1;
                adapter.getLoadMoreModule().setEnableLoadMore(false);
                mPresenter.getMyFans(type, startTime, endTime, province, city, page);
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
        // Used for the first load and after every filter change; it always sends the current
        // filter fields and page.
        showProgress();
        mPresenter.getMyFans(type, startTime, endTime, province, city, page);
    }

    @Override
    public void onFail(NetBaseStatus baseStatus) {
        closeProgress();
        // Only later pages roll back, e.g. a failed page 3 returns page to 2; a failed first page
        // leaves page at 1 and the shown list untouched.
        if (page > 1) {
            page--;
            adapter.getLoadMoreModule().loadMoreFail();
        }
        // Both load-more and swipe-refresh are re-enabled on every failure so either gesture can
        // retry.
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        swipeLayout.setEnabled(true);
        swipeLayout.setRefreshing(false);
    }

    @Override
    public void getData(MyUserBean myUserBean) {
        closeProgress();
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        swipeLayout.setEnabled(true);
        swipeLayout.setRefreshing(false);
        List<MyUserBean.ListBean> beanList = myUserBean.getList();
        // A page with fewer than 10 rows is treated as the last one, e.g. 7 rows on page 1 end
        // loading at once; on page 1 loadMoreEnd(true) also hides the no-more footer.
        if (page == 1) {
            if (beanList != null && beanList.size() > 0) {
                adapter.setNewData(beanList);
                if (beanList.size() < 10)
                    adapter.getLoadMoreModule().loadMoreEnd(true);
                else
                    adapter.getLoadMoreModule().loadMoreComplete();
            } else {
                // A null or empty first page clears the list instead of keeping the previous
                // filter's rows.
                adapter.setNewData(null);
                adapter.getLoadMoreModule().loadMoreEnd(true);
            }
        } else {
            // Later pages append; an empty or short page ends loading with the footer shown.
            if (beanList != null && beanList.size() > 0) {
                adapter.addData(beanList);
                if (beanList.size() < 10)
                    adapter.getLoadMoreModule().loadMoreEnd();
                else
                    adapter.getLoadMoreModule().loadMoreComplete();
            } else {
                adapter.getLoadMoreModule().loadMoreEnd();
            }
        }
    }

    /**
     * Tab clicks go through setNull, which resets the dates and reloads; date labels set s_or_e
     * and open the picker; the region label opens the picker or, with no data yet, starts the
     * parse that opens it when done.
     */
    @OnClick({R.id.tv_cumulative, R.id.tv_startTime, R.id.tv_endTime, R.id.tv_month, R.id.tv_region})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cumulative:
                type = 2;
                setNull();
                break;
            case R.id.tv_endTime:
                s_or_e = 2;
                showSelectTime(type);
                break;
            case R.id.tv_month:
                type = 1;
                setNull();
                break;
            case R.id.tv_region:
                if (options1Items != null && options1Items.size() > 0) {
                    showPickerView();
                } else {
                    // If the thread already exists, for example while the parse is still running,
                    // the tap does nothing.
                    if (thread == null) {
                        thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                initJsonData();
                            }
                        });
                        thread.start();
                    }
                }
                break;
            case R.id.tv_startTime:
                s_or_e = 1;
                showSelectTime(type);
                break;
        }
    }

    /**
     * Highlights the chosen tab, clears both committed dates and labels while keeping the region,
     * and reloads from page 1.
     */
    private void setNull() {
        if (type == 1) {
            tvMonth.setTextColor(0xFF0DAFC6);
            tvCumulative.setTextColor(0xFF333333);
            vMonth.setVisibility(View.VISIBLE);
            vCumulative.setVisibility(View.GONE);
        } else {
            tvMonth.setTextColor(0xFF333333);
            tvCumulative.setTextColor(0xFF0DAFC6);
            vMonth.setVisibility(View.GONE);
            vCumulative.setVisibility(View.VISIBLE);
        }

        tvStartTime.setText("");
        tvEndTime.setText("");
        startTime = "";
        endTime = "";

        page = 1;
        getNewsData();
    }

    /**
     * Builds a new picker on every call. In month mode the range runs from day 1 of selectedDate's
     * month to selectedDate's day; in cumulative mode it starts at the user's add time and endDate
     * stays at the current moment.
     */
    private void showSelectTime(int type) {
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();

        if (type == 1) {
            startDate.set(selectedDate.get(Calendar.YEAR), selectedDate.get(Calendar.MONTH), 1);
            endDate.set(selectedDate.get(Calendar.YEAR), selectedDate.get(Calendar.MONTH), selectedDate.get(Calendar.DATE));
        } else {
            UserInfoBean.MemberAddtimeBean member_addtime = mPresenter.getUserInfo().getMember_addtime();
            // Calendar months are 0-based, so the stored month is shifted down by one before use.
            startDate.set(member_addtime.getY(), member_addtime.getM() - 1, member_addtime.getD());
        }

        // Selection is committed by the custom OK button below, not by this library callback.
        pvCustomTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
            }
        })
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        // Each wheel move formats the date as yyyy-MM-dd into the cache and label
                        // of the active field only.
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
                        // These views come from the custom layout and are bound while the picker
                        // is built, before the code after build() uses them.
                        l_start = v.findViewById(R.id.l_statr);
                        tv_start = v.findViewById(R.id.tv_start);
                        v_start = v.findViewById(R.id.v_start);
                        l_end = v.findViewById(R.id.l_end);
                        tv_end = v.findViewById(R.id.tv_end);
                        v_end = v.findViewById(R.id.v_end);
                        tv_close = v.findViewById(R.id.tv_close);
                        tv_ok = v.findViewById(R.id.tv_ok);

                        tv_ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Only non-empty caches overwrite the committed dates, so a field
                                // the user never touched keeps its earlier value.
                                if (!TextUtils.isEmpty(cache_startTime)) {
                                    startTime = cache_startTime;
                                }
                                if (!TextUtils.isEmpty(cache_endTime)) {
                                    endTime = cache_endTime;
                                }

                                boolean b = false;
                                // The order check runs only when both ends are set; a true result
                                // from DateUtils.isDateBigger shows a toast and keeps the picker
                                // open without reloading.
                                if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
                                    b = DateUtils.isDateBigger(startTime, endTime);
                                }
                                if (b) {
                                    Toast.makeText(getContext(), "开始时间不大于结束时间", Toast.LENGTH_SHORT).show();
                                } else {
                                    // On success the list reloads from page 1, the header labels
                                    // take only the non-empty cached values, and dismiss then
                                    // clears the caches.
                                    page = 1;
                                    getNewsData();
                                    if (!TextUtils.isEmpty(cache_startTime)) {
                                        tvStartTime.setText(cache_startTime);
                                    }
                                    if (!TextUtils.isEmpty(cache_endTime)) {
                                        tvEndTime.setText(cache_endTime);
                                    }
                                    pvCustomTime.dismiss();
                                }
                            }
                        });

                        tv_close.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomTime.dismiss();
                            }
                        });

                        l_start.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Switching tabs changes which cache later wheel moves write and
                                // recolors the two tabs.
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
                .isCenterLabel(false) //是否只显示中间选中项的iabel文字
                .setOutSideCancelable(false)
                .setDividerColor(0xFF24AD9D)
                .build();

        // Clearing the caches on dismiss means a closed or cancelled picker leaves nothing behind
        // for the next opening.
        pvCustomTime.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(Object o) {
                cache_startTime = "";
                cache_endTime = "";
            }
        });

        // Seeds the active field's cache with selectedDate, so pressing OK without moving the
        // wheel commits that date. This string has no zero padding, e.g. month 3 day 5 gives
        // year-3-5, unlike getTime's yyyy-MM-dd.
        if (s_or_e == 1) {
            cache_startTime = selectedDate.get(Calendar.YEAR) + "-" + (selectedDate.get(Calendar.MONTH) + 1) + "-" + selectedDate.get(Calendar.DATE);
            tv_start.setTextColor(0xFF0DAFC6);
            v_start.setBackgroundColor(0xFF0DAFC6);
            tv_end.setTextColor(0xFF999999);
            v_end.setBackgroundColor(0xFF999999);
        } else {
            cache_endTime = selectedDate.get(Calendar.YEAR) + "-" + (selectedDate.get(Calendar.MONTH) + 1) + "-" + selectedDate.get(Calendar.DATE);
            tv_start.setTextColor(0xFF999999);
            v_start.setBackgroundColor(0xFF999999);
            tv_end.setTextColor(0xFF0DAFC6);
            v_end.setBackgroundColor(0xFF0DAFC6);
        }
        // Labels show the committed value when there is one, otherwise the placeholder text.
        tv_start.setText(TextUtils.isEmpty(startTime) ? "开始时间" : startTime);
        tv_end.setText(TextUtils.isEmpty(endTime) ? "结束时间" : endTime);

        pvCustomTime.show();
    }

    /**
     * Formats with a fresh SimpleDateFormat on each call, giving zero-padded yyyy-MM-dd in the
     * default locale.
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * Runs on the worker thread. Lines are joined without separators, which is harmless for JSON;
     * on an IOException the builder holds what was read so far, and parseData of bad or empty text
     * yields an empty list.
     */
    private void initJsonData() {//解析数据
        StringBuilder builder = new StringBuilder();
        BufferedReader bf = null;
        try {
            AssetManager assetManager = getContext().getAssets();
            bf = new BufferedReader(new InputStreamReader(assetManager.open("province.json")));
            String line;
            while ((line = bf.readLine()) != null) {
                builder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (bf != null) {
                try {
                    bf.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        final ArrayList<JsonBean> jsonBean = parseData(builder.toString());//用Gson 转成实体

        // For each province it adds one city list and one list of area lists, keeping all three
        // levels index-aligned.
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> cityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String cityName = jsonBean.get(i).getCityList().get(c).getName();
                cityList.add(cityName);//添加城市

                ArrayList<String> city_AreaList = new ArrayList<>();//该城市的所有地区列表

                city_AreaList.addAll(jsonBean.get(i).getCityList().get(c).getArea());
                province_AreaList.add(city_AreaList);//添加该省所有地区数据
            }

            /**
             * 添加城市数据
             */
            options2Items.add(cityList);

            /**
             * 添加地区数据
             */
            options3Items.add(province_AreaList);
        }

        // options1Items is set only here, after the inner lists are complete, so the region click
        // check never sees a province list without its cities.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                options1Items = jsonBean;
                showPickerView();
            }
        });
    }

    /**
     * Converts each array element to a JsonBean with Gson; any exception stops the loop and
     * returns the entries parsed so far, so malformed input gives a partial or empty list.
     */
    public ArrayList<JsonBean> parseData(String result) {//Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < array.length(); i++) {
                JsonBean entity = gson.fromJson(array.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }

    /**
     * On confirm it stores the chosen province and city, reloads from page 1 and shows both names
     * on two lines in the region label.
     */
    private void showPickerView() {// 弹出选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx;
                String province = "";
                String city = "";
                // The size checks leave province or city empty when the lists, or the chosen
                // province's city list, are empty.
                if (options1Items.size() > 0)
                    province = options1Items.get(options1).getPickerViewText();

                if (options2Items.size() > 0 && options2Items.get(options1).size() > 0)
                    city = options2Items.get(options1).get(options2);

                MyUserActivity.this.province = province;
                MyUserActivity.this.city = city;
                tx = province + "\n" + city;
                page = 1;
                getNewsData();

                tvRegion.setText(tx);
            }
        })

                .setTitleText("城市选择")
                .setDividerColor(0xFF333333)
                .setTextColorCenter(0xFF333333) //设置选中项文字颜色
                .setTitleColor(0xFF333333)
                .setSubmitColor(0xFF333333)
                .setCancelColor(0xFF333333)
                .setTitleBgColor(0xFFFFFFFF)
                .setBgColor(0xFFFFFFFF)
                .setContentTextSize(20)
                .setSubmitText("确定")//确认按钮文字
                .setCancelText("取消") //取消按钮文字
                .setTitleText("城市选择")

                .setSubCalSize(18)//确定和取消文字大小
                .setTitleSize(20)//标题文字大小
                .build();
        // Only the province and city levels are supplied, so the picker shows two wheels.
        pvOptions.setPicker(options1Items, options2Items);
        pvOptions.show();
    }
}
