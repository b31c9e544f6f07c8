/*
 * Shows an article search screen with two panels: a wrapping list of past queries and a paged,
 * pull-to-refresh list of results. A query from the search box, the keyboard search key or a
 * history chip is copied into edContent, saved through the presenter, and searched from page 1.
 * The presenter reads the keyword back from edContent and the category from ac_id, so both must be
 * set before each request. Results and failures return through getInformationSearch and onFail,
 * which restore the refresh and load-more controls and keep page in step. Categories arrive as
 * JSON in the launching intent and are offered in a dialog.
 */
package com.jallanex.footepurchase.ui.information;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jallanex.footepurchase.R;
import com.jallanex.footepurchase.base.BaseActivity;
import com.jallanex.footepurchase.http.NetBaseStatus;
import com.jallanex.footepurchase.ui.goods_search_list.adapter.ShopSearchClassifyAdapter;
import com.jallanex.footepurchase.ui.information.adapter.InformationSearchAdapter;
import com.jallanex.footepurchase.ui.information.bean.InformationClassifyBean;
import com.jallanex.footepurchase.ui.information.bean.InformationSearchBean;
import com.jallanex.footepurchase.ui.information.dialog.ClassifyDialog;
import com.jallanex.footepurchase.utile.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 资讯搜索列表
 */
public class InformationSearchActivity extends BaseActivity<InformationSearchContract.View, InformationSearchPresenter>
    implements InformationSearchContract.View {

    @BindView(R.id.im_close_search)
    ImageView imCloseSearch;//关闭搜索
    @BindView(R.id.tv_search)
    EditText tvSearch;//搜索输入框
    @BindView(R.id.tv_type)
    TextView tvType;//搜索
    @BindView(R.id.l_head_search)
    LinearLayout lHeadSearch;
    @BindView(R.id.re_matching)
    RecyclerView reMatching;//搜索记录
    @BindView(R.id.l_matching)
    LinearLayout lMatching;//搜索列表
    @BindView(R.id.im_back)
    ImageView imBack;//返回
    @BindView(R.id.ed_content)
    TextView edContent;
    @BindView(R.id.im_menu)
    ImageView imMenu;//分类
    @BindView(R.id.mLayActionBar)
    LinearLayout mLayActionBar;
    @BindView(R.id.re_list)
    RecyclerView reList;
    @BindView(R.id.l_list)
    LinearLayout lList;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    /**
     * Categories parsed from the classifyJson extra. This stays null when the extra is absent or
     * empty, and then the menu button does nothing.
     */
    private List<InformationClassifyBean> titleLst;
    /**
     * Built on first use and reused afterwards, so it always shows the category list it was
     * created with.
     */
    private ClassifyDialog classifyDialog;
    private List<InformationSearchBean> inforList = new ArrayList<>();
    private InformationSearchAdapter informationSearchAdapter;
    private ShopSearchClassifyAdapter classifyAdapter;

    /**
     * Category filter sent with every search. It is empty until one is picked in the dialog, and
     * it is kept for later keyword searches.
     */
    private String ac_id = "";
    /**
     * 1-based number of the last requested result page. It is raised before a load-more request
     * and lowered again in onFail if that request fails.
     */
    private int page = 1;

    @Override
    protected View setContentLayoutView() {
        return getLayoutInflater().inflate(R.layout.activity_information_search, null);
    }

    @Override
    protected void initView() {
        hideTiele();
        setTranslucentStatus(false);
        // Pads the action bar and search header by the status bar height so they sit below the
        // translucent status bar; the header also gets 7dp above and below.
        mLayActionBar.setPadding(0, getStatusBarHeight(), 0, 0);
        lHeadSearch.setPadding(0, getStatusBarHeight() + DisplayUtils.dp2px(getContext(), 7.0F), 0,
            DisplayUtils.dp2px(getContext(), 7.0F));
        String classifyJson = getIntent().getStringExtra("classifyJson");
        if (!TextUtils.isEmpty(classifyJson)) {
            Log.i("TAG", "+" + classifyJson);
            Gson gson = new Gson();
            // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
            // InformationClassifyBean items rather than maps.
            titleLst = gson.fromJson(classifyJson, new TypeToken<ArrayList<InformationClassifyBean>>() {
            }.getType());

        }
        //资讯
        informationSearchAdapter = new InformationSearchAdapter();
        reList.setLayoutManager(new LinearLayoutManager(getContext()));
        reList.setAdapter(informationSearchAdapter);
        informationSearchAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Advanced before the request; onFail rolls it back so a retry asks for the same
                // page.
                page = page + 1;
                // Pull-to-refresh is switched off while a page loads so a refresh can't reset page
                // mid-request; both result callbacks turn it back on.
                swipeLayout.setEnabled(false);
                mPresenter.getArticleSearch(page);
            }
        });
        informationSearchAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), InformationDetailsActivity.class);
                // The article id is passed as a string under the key activity_id.
                intent.putExtra("activity_id", "" + informationSearchAdapter.getItem(position).getArticle_id());
                startActivity(intent);
            }
        });
        //搜索
        classifyAdapter = new ShopSearchClassifyAdapter();

        // History chips flow in rows and wrap onto a new line once a row is full.
        FlexboxLayoutManager manager1 = new FlexboxLayoutManager(getContext());
        //设置主轴排列方式
        manager1.setFlexDirection(FlexDirection.ROW);
        //设置是否换行
        manager1.setFlexWrap(FlexWrap.WRAP);
        manager1.setAlignItems(AlignItems.STRETCH);
        reMatching.setLayoutManager(manager1);
        reMatching.setAdapter(classifyAdapter);

        classifyAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                hideInput();
                // The chip's text must reach edContent before getArticleSearch runs, because the
                // presenter reads the keyword from there.
                edContent.setText(classifyAdapter.getItem(position));
                mPresenter.putStorage(classifyAdapter.getItem(position));
                page = 1;
                mPresenter.getArticleSearch(page);
                // The box is cleared and the result panel shown; from here on the keyword lives
                // only in edContent.
                tvSearch.getText().clear();
                lList.setVisibility(View.VISIBLE);
                lMatching.setVisibility(View.GONE);
            }
        });
        tvSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence sequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence sequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        tvSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the keyboard's search action is handled and consumed; other actions return
                // false so default handling still runs. A blank query shows a toast and sends
                // nothing.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (!TextUtils.isEmpty(tvSearch.getText().toString().trim())) {
                        hideInput();
                        edContent.setText(tvSearch.getText().toString().trim());
                        mPresenter.putStorage(tvSearch.getText().toString().trim());
                        page = 1;
                        mPresenter.getArticleSearch(page);
                        tvSearch.getText().clear();
                        lList.setVisibility(View.VISIBLE);
                        lMatching.setVisibility(View.GONE);
                    } else {
                        Toast.makeText(getContext(), "请输入要搜索的内容", Toast.LENGTH_LONG).show();
                    }
                    return true;
                }
                return false;
            }
        });
        swipeLayout.setColorSchemeResources(R.color.title_color);
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                // Load-more is paused during a refresh so the two can't mix pages; it is
                // re-enabled when the result or the failure arrives.
                informationSearchAdapter.getLoadMoreModule().setEnableLoadMore(false);
                mPresenter.getArticleSearch(page);
            }
        });
    }

    /**
     * Opens the keyboard on the search box and loads the saved query history into the chip list.
     */
    @Override
    protected void getNewsData() {
        showSoftInputFromWindow(tvSearch);
        mPresenter.getHistoryData();
    }

    /**
     * Undoes the page bump only for load-more requests, where page is above 1; a failed first page
     * leaves page at 1. For example, if loading page 3 fails, page returns to 2 and the footer
     * shows the failure so the user can retry.
     */
    @Override
    public void onFail(NetBaseStatus status) {
        closeProgress();
        informationSearchAdapter.getLoadMoreModule().setEnableLoadMore(true);
        if (page > 1) {
            page = page - 1;
            informationSearchAdapter.getLoadMoreModule().loadMoreFail();
        }
        swipeLayout.setEnabled(true);
        swipeLayout.setRefreshing(false);
    }

    /**
     * All five clickable views are routed here by the binding class.
     */
    @OnClick({R.id.im_close_search, R.id.tv_type, R.id.im_back, R.id.ed_content, R.id.im_menu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.im_close_search://关闭搜索
                // If a search has run, edContent holds its keyword and closing returns to the
                // results; with no search yet, closing leaves the screen.
                if (!TextUtils.isEmpty(edContent.getText().toString().trim())) {
                    lList.setVisibility(View.VISIBLE);
                    lMatching.setVisibility(View.GONE);
                } else {
                    finish();
                }
                break;
            case R.id.tv_type://搜索
                if (!TextUtils.isEmpty(tvSearch.getText().toString().trim())) {
                    hideInput();
                    edContent.setText(tvSearch.getText().toString().trim());
                    mPresenter.putStorage(tvSearch.getText().toString().trim());
                    page = 1;
                    mPresenter.getArticleSearch(page);
                    tvSearch.getText().clear();
                    lList.setVisibility(View.VISIBLE);
                    lMatching.setVisibility(View.GONE);
                } else {
                    Toast.makeText(getContext(), "请输入要搜索的内容", Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.im_back://返回
                finish();
                break;
            case R.id.ed_content://当前搜索内容，点击重新搜索
                // Reloads the history and shows the history panel so a new query can be entered;
                // the result list is hidden, not cleared.
                mPresenter.getHistoryData();
                lList.setVisibility(View.GONE);
                lMatching.setVisibility(View.VISIBLE);
                showSoftInputFromWindow(tvSearch);
                break;
            case R.id.im_menu://分类
                // The dialog opens only when categories were supplied.
                if (titleLst != null && titleLst.size() > 0) {
                    toasDialog();
                }
                break;
        }
    }

    private void toasDialog() {
        if (classifyDialog == null) {
            classifyDialog = new ClassifyDialog(getActivity(), titleLst);
        }
        // The listener is set again on every open, replacing the previous one.
        classifyDialog.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Picking a category keeps the current keyword from edContent and restarts from
                // page 1 with the new ac_id.
                ac_id = titleLst.get(position).getAc_id();
                page = 1;
                mPresenter.getArticleSearch(page);
                classifyDialog.dismiss();
            }
        });
        classifyDialog.show();

    }

    @Override
    public String getAcId() {
        return ac_id;
    }

    @Override
    public String getName() {
        // The presenter uses this as the search keyword, so it reflects the last submitted query,
        // not what is being typed in tvSearch.
        return edContent.getText().toString().trim();
    }

    @Override
    public void getHistoryData(List<String> record) {
        classifyAdapter.setNewData(record);
    }

    @Override
    public void getInformationSearch(List<InformationSearchBean> inforList) {
        closeProgress();
        informationSearchAdapter.getLoadMoreModule().setEnableLoadMore(true);
        swipeLayout.setEnabled(true);
        swipeLayout.setRefreshing(false);
        // On page 1 the list is replaced, and passing true to loadMoreEnd hides the end-of-list
        // footer, so a short or empty first page shows no footer.
        if (page == 1) {
            if (inforList != null && inforList.size() > 0) {
                informationSearchAdapter.setNewData(inforList);
                if (inforList.size() < 10) {
                    informationSearchAdapter.getLoadMoreModule().loadMoreEnd(true);
                } else {
                    informationSearchAdapter.getLoadMoreModule().loadMoreComplete();
                }
            } else {
                // An empty or null first page clears the results of any earlier query.
                informationSearchAdapter.setNewData(null);
                informationSearchAdapter.getLoadMoreModule().loadMoreEnd(true);
            }
        } else {
            if (inforList != null && inforList.size() > 0) {
                informationSearchAdapter.addData(inforList);
                if (inforList.size() < 10) {
                    informationSearchAdapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    informationSearchAdapter.getLoadMoreModule().loadMoreComplete();
                }
            } else {
                // An empty later page ends load-more so it is not requested again.
                informationSearchAdapter.getLoadMoreModule().loadMoreEnd();
            }
        }
    }
}
