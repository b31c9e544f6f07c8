/*
 * Drives a course screen with two modes. One mode shows category tabs in a ViewPager, filled once
 * the presenter returns the category list. The other is a paged keyword search shown in a
 * pull-to-refresh RecyclerView. initView wires every listener, getNewsData asks the presenter for
 * categories, and the presenter answers through getStudyClassify, getStudySearchList or onFail.
 * The search text is never passed to the presenter; it reads it back through getName each time it
 * builds a request. The page field is shared by search, refresh and load-more, and the callbacks
 * use it to choose between replacing and appending rows and to roll back after a failure.
 */
package com.jallanex.footepurchase.ui.online_learning;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.jallanex.footepurchase.R;
import com.jallanex.footepurchase.base.BaseActivity;
import com.jallanex.footepurchase.http.NetBaseStatus;
import com.jallanex.footepurchase.ui.login.LoginActivity;
import com.jallanex.footepurchase.ui.online_learning.adapter.StudySearchAdapter;
import com.jallanex.footepurchase.ui.online_learning.bean.StudyClassifyBean;
import com.jallanex.footepurchase.ui.online_learning.bean.StudySearchBean;
import com.jallanex.footepurchase.ui.online_learning.fragment.StudySearchFragment;
import com.jallanex.footepurchase.ui.public_class.adapter.ViewPagerAdapter;
import com.jallanex.footepurchase.ui.public_class.event.SignInEvent;
import com.jallanex.footepurchase.utile.ClickUtil;
import com.jallanex.footepurchase.utile.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StudyClassifyActivity extends BaseActivity<StudyClassifyContract.View, StudyClassifyPresenter> implements StudyClassifyContract.View {

    @BindView(R.id.im_close)
    ImageView imClose;
    @BindView(R.id.ed_search)
    EditText edSearch;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.l_head_search)
    LinearLayout lHeadSearch;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.information_pager)
    ViewPager informationPager;
    @BindView(R.id.l_sort)
    LinearLayout lSort;
    @BindView(R.id.re_list)
    RecyclerView reList;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;

    /**
     * Fragments and tab titles are appended together, so index i of each list refers to the same
     * category; the pager adapter receives both lists.
     */
    private ArrayList<Fragment> fragmentsList = new ArrayList<>();
    private List<String> titleLst = new ArrayList<>();

    private ViewPagerAdapter viewPagerAdapter;


    /**
     * One-based number of the last requested search page. New searches and refreshes reset it to
     * 1, load-more advances it, and a failed later page steps it back.
     */
    private int page = 1;
    private StudySearchAdapter studySearchAdapter;
    /**
     * Index of the tab to open, read from the launching Intent's "type_id" extra. The default 0
     * selects the first tab, which the presenter always fills with its prepended local category.
     */
    private int type_id = 0;

    @Override
    protected View setContentLayoutView() {
        return getLayoutInflater().inflate(R.layout.activity_study_classify, null);
    }

    @Override
    protected void initView() {
        // EventBus throws if the same subscriber registers twice, so registration is guarded;
        // onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        hideTiele();
        setTranslucentStatus(true);
        // Top padding is the status bar height plus 7dp so the search header stays clear of the
        // status bar after the translucent status call; bottom padding is the same 7dp.
        lHeadSearch.setPadding(0, getStatusBarHeight() + DisplayUtils.dp2px(getContext(), 7), 0, DisplayUtils.dp2px(getContext(), 7));
        type_id = getIntent().getIntExtra("type_id", 0);
        informationPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                tabLayout.getTabAt(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {


            }

            @Override
            public void onPageSelected(int position) {


            }
        });

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The selected tab shows its title in a larger custom view
                TextView textView = (TextView) LayoutInflater.from(getContext())
                        .inflate(R.layout.itme_tablayout_title, null);
                textView.setTextSize(16);
                textView.setText(tab.getText());
                tab.setCustomView(textView);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Clearing the custom view returns an unselected tab to TabLayout's default title,
                // so only the selected tab carries the enlarged TextView.
                tab.setCustomView(null);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        studySearchAdapter = new StudySearchAdapter();
        reList.setLayoutManager(new LinearLayoutManager(getContext()));
        reList.setAdapter(studySearchAdapter);
        studySearchAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Load-more asks for the next page and disables pull-to-refresh so a refresh
                // cannot reset page while the append is in flight. getStudySearchList or onFail
                // turns refresh back on.
                page++;
                swipeLayout.setEnabled(false);
                mPresenter.getLearnSearch(page);
            }
        });

        studySearchAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the course details, passing the item's l_id as "study_id", only when
                // ClickUtil.isFastClick() returns true.
                if (ClickUtil.isFastClick()) {
                    Intent intent = new Intent(getActivity(), StudyDetailsActivity.class);
                    intent.putExtra("study_id",studySearchAdapter.getItem(position).getL_id());
                    startActivity(intent);
                }
            }
        });

        studySearchAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (ClickUtil.isFastClick()) {
                    // A child click opens details directly when the price string is exactly "0.00"
                    // or is_buy is "1". Otherwise it sends a user with no stored login (getUser()
                    // null) to the login screen and a logged-in user to the order screen. For
                    // example, a price of "0" does not match "0.00" and takes the purchase path.
                    if ("0.00".equals(studySearchAdapter.getItem(position).getL_price()) || studySearchAdapter.getItem(position).getIs_buy().equals("1")) {
                        Intent intent = new Intent(getActivity(), StudyDetailsActivity.class);
                        intent.putExtra("study_id",studySearchAdapter.getItem(position).getL_id());
                        startActivity(intent);
                    } else {

                        if (mPresenter.getUser() == null) {
                            startActivity(new Intent(getContext(), LoginActivity.class));
                        } else {

                            Intent intent = new Intent(getActivity(), StudyPlacingOrderActivity.class);
                            intent.putExtra("study_id",studySearchAdapter.getItem(position).getL_id());
                            startActivity(intent);
                        }
                    }

                }
            }
        });


        swipeLayout.setColorSchemeResources(R.color.title_color);
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts at page 1 and disables load-more so a pending append cannot mix
                // with the replacement list; the result callback re-enables it.
                page = 1;
                studySearchAdapter.getLoadMoreModule().setEnableLoadMore(false);
                mPresenter.getLearnSearch(page);
            }
        });


        imClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tvType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The text watcher below sets this label: it reads 取消 whenever the field holds any
                // character, spaces included, and 搜索 when the field is empty. With 取消, a click
                // clears the field, which flips the label back, and swaps the results list for the
                // category panel.
                if (tvType.getText().equals("搜索")) {
                    if (TextUtils.isEmpty(edSearch.getText().toString().trim())) {

                        Toast.makeText(getContext(), "请输入要搜索的内容", Toast.LENGTH_LONG).show();
                    } else {
                        // Starting a search hides the keyboard, shows progress, restarts at page 1
                        // and replaces the category panel (lSort) with the results list.
                        hideInput();
                        showProgress();
                        page = 1;
                        mPresenter.getLearnSearch(page);
                        lSort.setVisibility(View.GONE);
                        swipeLayout.setVisibility(View.VISIBLE);

                    }
                } else {
                    edSearch.getText().clear();
                    lSort.setVisibility(View.VISIBLE);
                    swipeLayout.setVisibility(View.GONE);
                }
            }
        });
        edSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {


            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Checks the raw text, not the trimmed text, so whitespace-only input still shows
                // 取消 even though a search on it is refused.
                if (!TextUtils.isEmpty(editable)) {
                    tvType.setText("取消");
                } else {
                    tvType.setText("搜索");
                }

            }
        });

        edSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled; returning true consumes it, and
                // other actions return false so default handling runs. The query is trimmed, and
                // an empty one shows a toast instead of sending a request.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (!TextUtils.isEmpty(edSearch.getText().toString().trim())) {
                        hideInput();
                        showProgress();
                        page = 1;
                        mPresenter.getLearnSearch(page);
                        lSort.setVisibility(View.GONE);
                        swipeLayout.setVisibility(View.VISIBLE);


                    } else {

                        Toast.makeText(getContext(), "请输入要搜索的内容", Toast.LENGTH_LONG).show();
                    }
                    return true;
                }
                return false;
            }
        });

    }

    @Override
    protected void getNewsData() {
        // getNewsData requests only the category list; search pages are requested from the search
        // action, refresh and load-more.
        mPresenter.getLearnTypeName();
    }


    @Override
    public void onFail(NetBaseStatus status) {
        // Failure restores the same UI state as success: progress closed, load-more and refresh
        // re-enabled, spinner stopped.
        closeProgress();
        studySearchAdapter.getLoadMoreModule().setEnableLoadMore(true);
        swipeLayout.setEnabled(true);
        swipeLayout.setRefreshing(false);
        // For a later page the counter steps back so the next load-more retries the same page. For
        // example, a failed page 3 leaves page at 2, and the retry asks for 3 again. A failed
        // first page leaves page at 1 and reports no load-more failure.
        if (page > 1) {
            page--;
            studySearchAdapter.getLoadMoreModule().loadMoreFail();
        }
    }

    @Override
    public String getName() {
        // The presenter calls this while building each search request, so refresh and load-more
        // use whatever the field holds at that moment, trimmed.
        return edSearch.getText().toString().trim();
    }

    @Override
    public void getStudyClassify(List<StudyClassifyBean> list) {
        // Each category yields one tab title and one StudySearchFragment. Its arguments carry the
        // category id as "study_id" and its er_list serialized to JSON as "study_list". The lists
        // are never cleared, so another call would append to them instead of replacing them.
        for (StudyClassifyBean studyClassifyBean : list) {
            titleLst.add(studyClassifyBean.getLc_name());
            StudySearchFragment studySearchFragment= new StudySearchFragment();

            Bundle bundle = new Bundle();
            bundle.putString("study_id",studyClassifyBean.getLc_id());
            bundle.putString("study_list",new Gson().toJson(studyClassifyBean.getEr_list()));
            studySearchFragment.setArguments(bundle);
            fragmentsList.add(studySearchFragment);
        }

        viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), 1, fragmentsList);
        viewPagerAdapter.setTitles(titleLst);
        tabLayout.setSelected(true);
        informationPager.setAdapter(viewPagerAdapter);
        tabLayout.setupWithViewPager(informationPager);
        // Jumps without animation to the tab at index type_id, after setupWithViewPager has
        // created the tabs.
        informationPager.setCurrentItem(type_id, false);
    }

    @Override
    public void getStudySearchList(List<StudySearchBean> list) {
        closeProgress();
        studySearchAdapter.getLoadMoreModule().setEnableLoadMore(true);
        swipeLayout.setEnabled(true);
        swipeLayout.setRefreshing(false);
        // The page size is taken as 10. On page 1, a list of fewer than 10 rows, such as 7,
        // replaces the data and ends loading with loadMoreEnd(true), while exactly 10 rows leave
        // load-more open. A null or empty first page clears the list.
        if (page == 1) {
            if (list != null && list.size() > 0) {
                studySearchAdapter.setNewData(list);
                if (list.size() < 10) {
                    studySearchAdapter.getLoadMoreModule().loadMoreEnd(true);
                } else {
                    studySearchAdapter.getLoadMoreModule().loadMoreComplete();
                }

            } else {
                studySearchAdapter.setNewData(null);
                studySearchAdapter.getLoadMoreModule().loadMoreEnd(true);
            }
        } else {


            // Later pages append. Fewer than 10 rows, or none, end loading through loadMoreEnd()
            // without the true argument used on page 1.
            if (list != null && list.size() > 0) {

                studySearchAdapter.addData(list);
                if (list.size() < 10) {
                    studySearchAdapter.getLoadMoreModule().loadMoreEnd();

                } else {
                    studySearchAdapter.getLoadMoreModule().loadMoreComplete();
                }

            } else {
                studySearchAdapter.getLoadMoreModule().loadMoreEnd();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void signInEvent(SignInEvent event) {
        // Runs on the main thread after a SignInEvent and rebinds every row, so rows are redrawn
        // from the adapter's current data.
        studySearchAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering balances the guarded register in initView; without it, EventBus would keep
        // a reference to the finished activity.
        EventBus.getDefault().unregister(this);
    }
}
