/*
 * Course search screen with two panels: lMatching shows past search terms as wrapping chips, and
 * lList shows paged results with pull-to-refresh and load-more. A search can start from the
 * keyboard search action, the tv_type button or a history chip. Each path writes the term into
 * tvSearch, saves it through putStorage and requests page 1, because the presenter reads the term
 * back through getName, which returns the text of tvSearch. The page field holds the last page
 * requested. A disabled swipeLayout marks a load-more in flight, and getStudySearchList and onFail
 * both end that state. EventBus events either rerun the search or redraw the rows.
 */
package com.jallanex.footepurchase.ui.online_learning;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.jallanex.footepurchase.R;
import com.jallanex.footepurchase.base.BaseActivity;
import com.jallanex.footepurchase.http.NetBaseStatus;
import com.jallanex.footepurchase.ui.goods_search_list.adapter.ShopSearchClassifyAdapter;
import com.jallanex.footepurchase.ui.login.LoginActivity;
import com.jallanex.footepurchase.ui.online_learning.adapter.StudySearchAdapter;
import com.jallanex.footepurchase.ui.online_learning.bean.StudySearchBean;
import com.jallanex.footepurchase.ui.public_class.event.SignInEvent;
import com.jallanex.footepurchase.ui.public_class.event.StudyEvent;
import com.jallanex.footepurchase.utile.DisplayUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StudySearchActivity extends BaseActivity<StudySearchContract.View, StudySearchPresenter> implements StudySearchContract.View {


    @BindView(R.id.im_close_search)
    ImageView imCloseSearch;
    @BindView(R.id.ed_search)
    EditText edSearch;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.l_head_search)
    LinearLayout lHeadSearch;
    @BindView(R.id.re_matching)
    RecyclerView reMatching;
    @BindView(R.id.l_matching)
    LinearLayout lMatching;
    @BindView(R.id.im_back)
    ImageView imBack;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.mLayActionBar)
    LinearLayout mLayActionBar;
    @BindView(R.id.re_list)
    RecyclerView reList;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.l_list)
    LinearLayout lList;
    /**
     * Holds history terms as strings; a tapped item's text is used directly as the new search
     * term.
     */
    private ShopSearchClassifyAdapter classifyAdapter;
    private StudySearchAdapter studySearchAdapter;
    /**
     * Reset to 1 by every new search, refresh and StudyEvent, raised by load-more, and lowered
     * again in onFail when a load-more fails.
     */
    private int page = 1;

    @Override
    protected View setContentLayoutView() {
        return getLayoutInflater().inflate(R.layout.activity_study_search, null);
    }

    @Override
    protected void initView() {
        // The check avoids registering twice, because EventBus rejects a second registration of
        // the same subscriber; onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        hideTiele();
        setTranslucentStatus(true);
        // The status bar is made translucent so content draws under it; both bars are padded by
        // its height, and the search header gets 7dp more above and below.
        mLayActionBar.setPadding(0, getStatusBarHeight(), 0, 0);
        lHeadSearch.setPadding(0, getStatusBarHeight() + DisplayUtils.dp2px(getContext(), 7), 0, DisplayUtils.dp2px(getContext(), 7));
        classifyAdapter = new ShopSearchClassifyAdapter();
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(getContext());
        // Row direction with wrapping lets history chips flow left to right onto new lines.
        layoutManager.setFlexDirection(FlexDirection.ROW);
        //设置是否换行
        layoutManager.setFlexWrap(FlexWrap.WRAP);
        layoutManager.setAlignItems(AlignItems.STRETCH);
        reMatching.setLayoutManager(layoutManager);
        reMatching.setAdapter(classifyAdapter);
        classifyAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                hideInput();
                // The term must be in tvSearch before getLearnSearch, since the presenter reads it
                // from there through getName.
                tvSearch.setText(classifyAdapter.getItem(position));
                mPresenter.putStorage(classifyAdapter.getItem(position));
                page = 1;
                mPresenter.getLearnSearch(page);
                lList.setVisibility(View.VISIBLE);
                lMatching.setVisibility(View.GONE);
            }
        });
        edSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    // A blank or whitespace-only entry only shows a toast. Either way the search
                    // action is reported as handled by returning true.
                    if (!TextUtils.isEmpty(edSearch.getText().toString().trim())) {
                        hideInput();
                        tvSearch.setText(edSearch.getText().toString().trim());
                        mPresenter.putStorage(edSearch.getText().toString().trim());
                        page = 1;
                        mPresenter.getLearnSearch(page);
                        // Clearing the box does not change the request, which takes its term from
                        // tvSearch.
                        edSearch.getText().clear();
                        lList.setVisibility(View.VISIBLE);
                        lMatching.setVisibility(View.GONE);
                    } else {
                        Toast.makeText(getContext(), "请输入要搜索的内容", Toast.LENGTH_LONG).show();
                    }
                    return true;
                }
                // Editor actions other than search return false, so default handling still
                // applies.
                return false;
            }
        });
        studySearchAdapter = new StudySearchAdapter();
        reList.setLayoutManager(new LinearLayoutManager(getContext()));
        reList.setAdapter(studySearchAdapter);
        studySearchAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                page++;
                // Turning off swipe blocks pull-to-refresh while the next page loads; onFail also
                // reads the disabled state to tell that a load-more failed.
                swipeLayout.setEnabled(false);
                mPresenter.getLearnSearch(page);
            }
        });
        studySearchAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                Intent intent=new Intent(getActivity(),StudyDetailsActivity.class);
                intent.putExtra("study_id",studySearchAdapter.getItem(position).getL_id());
                startActivity(intent);
            }
        });
        studySearchAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // A course opens its details when its price is exactly the string "0.00" or is_buy
                // is "1". Otherwise it opens the order screen for a logged-in user, or the login
                // screen when getUser returns null.
                if ("0.00".equals(studySearchAdapter.getItem(position).getL_price())||studySearchAdapter.getItem(position).getIs_buy().equals("1")){
                    Intent intent=new Intent(getActivity(),StudyDetailsActivity.class);
                    intent.putExtra("study_id",studySearchAdapter.getItem(position).getL_id());
                    startActivity(intent);
                }else {
                    if (mPresenter.getUser()!=null){
                        Intent intent=new Intent(getActivity(),StudyPlacingOrderActivity.class);
                        intent.putExtra("study_id",studySearchAdapter.getItem(position).getL_id());
                        startActivity(intent);
                    }else {
                        startActivity(new Intent(getContext(), LoginActivity.class));
                    }
                }
            }
        });
        swipeLayout.setColorSchemeResources(R.color.title_color);
        //下拉刷新事件
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                // Load-more is turned off during a refresh so the two cannot run at once;
                // getStudySearchList or onFail turns it back on.
                studySearchAdapter.getLoadMoreModule().setEnableLoadMore(false);
                mPresenter.getLearnSearch(page);
            }
        });
    }

    @Override
    protected void getNewsData() {
        // Fills the history panel when the screen first loads.
        mPresenter.getHistoryData();
    }


    @OnClick({R.id.im_close_search, R.id.tv_type, R.id.im_back, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.im_close_search:
                // With text in the box, the close button only returns to the results panel without
                // searching; with an empty box it closes the screen.
                if (!TextUtils.isEmpty(edSearch.getText().toString().trim())) {
                    lList.setVisibility(View.VISIBLE);
                    lMatching.setVisibility(View.GONE);
                } else {
                    finish();
                }

                break;
            case R.id.tv_type:
                // Same steps as the keyboard search action, so tapping this view and pressing
                // search on the keyboard behave alike.
                if (!TextUtils.isEmpty(edSearch.getText().toString().trim())) {
                    tvSearch.setText(edSearch.getText().toString().trim());
                    mPresenter.putStorage(edSearch.getText().toString().trim());
                    page = 1;
                    mPresenter.getLearnSearch(page);
                    edSearch.getText().clear();
                    lList.setVisibility(View.VISIBLE);
                    lMatching.setVisibility(View.GONE);
                } else {
                    Toast.makeText(getContext(), "请输入要搜索的内容", Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.im_back:
                finish();
                break;
            case R.id.tv_search:
                // Tapping the current term reloads the history, reopens the history panel and
                // brings up the keyboard for a new search.
                mPresenter.getHistoryData();
                lList.setVisibility(View.GONE);
                lMatching.setVisibility(View.VISIBLE);
                showSoftInputFromWindow(edSearch);
                break;
        }
    }

    @Override
    public void onFail(NetBaseStatus netBaseStatus) {
        closeProgress();
        // Load-more is turned back on in case a refresh had turned it off.
        studySearchAdapter.getLoadMoreModule().setEnableLoadMore(true);
        // Swipe is disabled only while a load-more is running, so step back to the page that loaded.
        if (!swipeLayout.isEnabled() && page > 1) {
            page--;
            studySearchAdapter.getLoadMoreModule().loadMoreFail();
        }
        // Swipe is re-enabled only after the check above has read its state.
        swipeLayout.setEnabled(true);
        swipeLayout.setRefreshing(false);
    }

    @Override
    public String getName() {
        // The presenter calls this for every search request, so the trimmed text of tvSearch is
        // the search term.
        return tvSearch.getText().toString().trim();
    }

    @Override
    public void getHistoryData(List<String> data) {
        classifyAdapter.setNewData(data);
    }

    @Override
    public void getStudySearchList(List<StudySearchBean> list) {
        closeProgress();
        studySearchAdapter.getLoadMoreModule().setEnableLoadMore(true);
        swipeLayout.setEnabled(true);
        swipeLayout.setRefreshing(false);
        // The page size is taken as 10. If a first page returns 7 items, they are shown and
        // load-more ends with its footer hidden (loadMoreEnd(true)). If it returns 10, load-more
        // stays armed. An empty or null first page clears the list.
        if (page == 1) {
            if (list != null&&list.size()>0) {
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
            // Later pages are appended. A short or empty page ends load-more with the end footer
            // shown, and page keeps the number just requested.
            if (list != null&&list.size()>0) {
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
    public void onMainEventBus(StudyEvent event) {
        // Reruns the current term from the first page, replacing the list.
        page = 1;
        mPresenter.getLearnSearch(page);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void signInEvent(SignInEvent signInEvent){
        // Only redraws the existing rows; no new data is requested.
        studySearchAdapter.notifyDataSetChanged();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView.
        EventBus.getDefault().unregister(this);
    }
}
