/*
 * Runs a product search screen that can switch between a goods list and a store list, with a
 * presenter doing the loading. The activity keeps the current query in fields: category, filter
 * ids, price range, sort, order, availability and type. The presenter reads these back through the
 * View getters, and the keyword comes from the title text. Each list has its own page counter:
 * load-more raises it, while refresh and a new search reset it to 1. The result callbacks replace
 * the list on page 1 and append on later pages. Whether the shop tab's indicator is visible
 * decides which list every shared action targets.
 */
package com.jallanex.footepurchase.ui.goods_search_list;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.example.zhouwei.library.CustomPopWindow;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.jallanex.footepurchase.R;
import com.jallanex.footepurchase.base.BaseActivity;
import com.jallanex.footepurchase.http.NetBaseStatus;
import com.jallanex.footepurchase.ui.goods_details.GoodsDetailsActivity;
import com.jallanex.footepurchase.ui.goods_search_list.adapter.GoodsSearchListAdapter;
import com.jallanex.footepurchase.ui.goods_search_list.adapter.GoodsSearchShopAdapter;
import com.jallanex.footepurchase.ui.goods_search_list.adapter.SearchMatchingAdapter;
import com.jallanex.footepurchase.ui.goods_search_list.bean.GoodsSearchBean;
import com.jallanex.footepurchase.ui.goods_search_list.bean.GoodsSearchShopBean;
import com.jallanex.footepurchase.ui.public_class.event.SignInEvent;
import com.jallanex.footepurchase.ui.shop_details.ShopDetailsActivity;
import com.jallanex.footepurchase.ui.shop_details.bean.GoodsScreenTitleBean;
import com.jallanex.footepurchase.ui.shop_details.dialog.GoodsScreenDialog;
import com.jallanex.footepurchase.utile.DisplayUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Presenter-backed view that also reacts to sign-in events, which it registers for in initView and
 * unregisters from in onDestroy.
 */
public class GoodsSearchListActivity extends BaseActivity<GoodsSearchListContract.View, GoodsSearchListPresenter> implements GoodsSearchListContract.View {
    @BindView(R.id.re_matching)
    RecyclerView reMatching;
    @BindView(R.id.l_shop)
    LinearLayout lShop;
    @BindView(R.id.v_shop)
    View vShop;
    @BindView(R.id.re_shop)
    RecyclerView reShop;
    @BindView(R.id.l_synthetical)
    LinearLayout lSynthetical;
    @BindView(R.id.tv_synthetical)
    TextView tvSynthetical;
    @BindView(R.id.l_sales_volume)
    LinearLayout lSalesVolume;
    @BindView(R.id.tv_sales_volume)
    TextView tvSalesVolume;
    @BindView(R.id.v_sales_volume)
    View vSalesVolume;
    @BindView(R.id.l_price)
    LinearLayout lPrice;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.v_price)
    View vPrice;
    @BindView(R.id.l_filter)
    LinearLayout lFilter;
    @BindView(R.id.v_filter)
    View vFilter;
    @BindView(R.id.l_head_search)
    LinearLayout lHeadSearch;
    @BindView(R.id.v_synthetical)
    View vSynthetical;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.l_matching)
    LinearLayout lMatching;
    @BindView(R.id.im_close_search)
    ImageView imCloseSearch;
    @BindView(R.id.re_goods)
    RecyclerView reGoods;
    @BindView(R.id.im_adjustment)
    ImageView imAdjustment;
    @BindView(R.id.l_head)
    LinearLayout lHead;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.l_search_label)
    LinearLayout lSearchLabel;
    @BindView(R.id.l_content)
    LinearLayout lContent;
    @BindView(R.id.im_close)
    ImageView imClose;
    @BindView(R.id.tv_search)
    EditText tvSearch;

    /**
     * Query state read by the presenter through the getters below; gc_id comes from the launching
     * intent, the others are set by sort taps and the filter dialog, and order only ever holds "1"
     * or "2".
     */
    private String gc_id = "";
    private String a_id = "";
    private String b_id = "";
    private String price_from = "";
    private String price_to = "";
    private String sort = "";
    private String order = "2";
    private String available = "";
    private String type = "";
    /**
     * Separate page counters for goods and stores, both 1-based; they are changed before a request
     * is sent and rolled back in onFail if a load-more request fails.
     */
    private int page = 1;
    private int shop_page = 1;
    private GoodsScreenDialog goodsScreenDialog;
    private CustomPopWindow popComprehensive;
    private SearchMatchingAdapter searchMatchingAdapter;
    private GoodsSearchShopAdapter goodsSearchShopAdapter;
    private GoodsSearchListAdapter goodsSearchListAdapter;

    /**
     * Filter categories from getClassify; while null the filter button does nothing.
     */
    private GoodsScreenTitleBean mGoodsScreenTitleBean;
    private GoodsSearchBean mGoodsSearchBean;
    /**
     * Popup content view kept together with popComprehensive so both are built once and reused on
     * later opens.
     */
    private View comprehensiveInflate;

    @Override
    protected View setContentLayoutView() {
        return getLayoutInflater().inflate(R.layout.activity_goods_search_list, null);
    }

    @Override
    protected void initView() {
        // EventBus throws if the same subscriber is registered twice, so registration is guarded
        // in case initView runs again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        hideTiele();
        setTranslucentStatus(true);
        // Null when the intent has no gc_id extra, in which case the presenter receives null as
        // the category.
        gc_id = getIntent().getStringExtra("gc_id");
        if (getIntent().hasExtra("title")) {
            tvTitle.setText(getIntent().getStringExtra("title"));
        } else {
            tvTitle.setText("");
            tvTitle.setVisibility(View.GONE);
        }
        // With a translucent status bar the content starts under it, so both headers get the
        // status bar height plus 7dp on top and 7dp below.
        lHead.setPadding(0, getStatusBarHeight() + DisplayUtils.dp2px(getContext(), 7), 0, DisplayUtils.dp2px(getContext(), 7));
        lHeadSearch.setPadding(0, getStatusBarHeight() + DisplayUtils.dp2px(getContext(), 7), 0, DisplayUtils.dp2px(getContext(), 7));
        goodsSearchListAdapter = new GoodsSearchListAdapter();
        reGoods.setLayoutManager(new LinearLayoutManager(getContext()));
        reGoods.setAdapter(goodsSearchListAdapter);
        // Page is increased before the request, and swipe refresh is turned off so a refresh
        // cannot reset page while this load is in flight; getGoodsSearch or onFail turns it back
        // on.
        goodsSearchListAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                page++;
                swipeLayout.setEnabled(false);
                mPresenter.getGoodsList(page);
            }
        });
        // Opens product details for the tapped row, passing only its goods_id.
        goodsSearchListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getContext(), GoodsDetailsActivity.class);
                GoodsSearchBean.GoodsListBean item = goodsSearchListAdapter.getItem(position);
                intent.putExtra("goods_id", item.getGoods_id());
                startActivity(intent);
            }
        });

        // History chips flow left to right and wrap to new rows.
        searchMatchingAdapter = new SearchMatchingAdapter();
        FlexboxLayoutManager manager = new FlexboxLayoutManager(getContext());
        manager.setFlexDirection(FlexDirection.ROW);
        manager.setFlexWrap(FlexWrap.WRAP);
        manager.setAlignItems(AlignItems.STRETCH);
        reMatching.setLayoutManager(manager);
        reMatching.setAdapter(searchMatchingAdapter);
        // Picking a history entry runs a search with it: the title is set first because getKeyword
        // reads the title, the term is stored, and the active list is reloaded from page 1 with
        // load-more off so no append can race the first-page reply.
        searchMatchingAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                hideInput();
                tvTitle.setVisibility(View.VISIBLE);
                tvTitle.setText(searchMatchingAdapter.getItem(position));
                mPresenter.putStorage(searchMatchingAdapter.getItem(position));
                showProgress();
                if (vShop.getVisibility() == View.VISIBLE) {
                    shop_page = 1;
                    goodsSearchShopAdapter.getLoadMoreModule().setEnableLoadMore(false);
                    mPresenter.getStoreList(shop_page);
                } else {
                    page = 1;
                    goodsSearchListAdapter.getLoadMoreModule().setEnableLoadMore(false);
                    mPresenter.getGoodsList(page);
                }

                // Clears the input so the next time the history panel opens it starts empty.
                tvSearch.getText().clear();
                lContent.setVisibility(View.VISIBLE);
                lMatching.setVisibility(View.GONE);
            }
        });
        tvSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(editable.toString().trim())) {
                }
            }
        });
        goodsSearchShopAdapter = new GoodsSearchShopAdapter();
        reShop.setLayoutManager(new LinearLayoutManager(getContext()));
        reShop.setAdapter(goodsSearchShopAdapter);
        // Same pattern as the goods list but on shop_page, so store paging never disturbs goods
        // paging.
        goodsSearchShopAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                shop_page++;
                swipeLayout.setEnabled(false);
                mPresenter.getStoreList(shop_page);
            }
        });
        // Opens the store page for the tapped row, passing store_id as shop_id.
        goodsSearchShopAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), ShopDetailsActivity.class);
                GoodsSearchShopBean.StoreListBean item = goodsSearchShopAdapter.getItem(position);
                intent.putExtra("shop_id", item.getStore_id());
                startActivity(intent);
            }
        });
        swipeLayout.setColorSchemeResources(R.color.title_color);
        // Pull to refresh reloads only the list that is showing, from its first page, with
        // load-more disabled until the reply or failure arrives.
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (vShop.getVisibility() == View.VISIBLE) {
                    shop_page = 1;
                    goodsSearchShopAdapter.getLoadMoreModule().setEnableLoadMore(false);
                    mPresenter.getStoreList(shop_page);
                } else {
                    page = 1;
                    goodsSearchListAdapter.getLoadMoreModule().setEnableLoadMore(false);
                    mPresenter.getGoodsList(page);
                }
            }
        });
        // Keyboard search action: an empty or blank query is ignored, yet true is still returned
        // so the action is consumed; any other action returns false and gets the default handling.
        tvSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (!TextUtils.isEmpty(tvSearch.getText().toString().trim())) {
                        hideInput();
                        tvTitle.setVisibility(View.VISIBLE);
                        // Title must hold the query before the request, since getKeyword reads it
                        // from tvTitle.
                        tvTitle.setText(tvSearch.getText().toString().trim());
                        mPresenter.putStorage(tvSearch.getText().toString().trim());
                        if (vShop.getVisibility() == View.VISIBLE) {
                            shop_page = 1;
                            goodsSearchShopAdapter.getLoadMoreModule().setEnableLoadMore(false);
                            mPresenter.getStoreList(shop_page);
                        } else {
                            page = 1;
                            goodsSearchListAdapter.getLoadMoreModule().setEnableLoadMore(false);
                            mPresenter.getGoodsList(page);
                        }
                        // Swaps the history panel back for the results area.
                        lContent.setVisibility(View.VISIBLE);
                        lMatching.setVisibility(View.GONE);
                    }
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * First load asks for the filter categories and page 1 of goods; either reply closes the
     * progress indicator.
     */
    @Override
    protected void getNewsData() {
        showProgress();
        mPresenter.getGoodsScreen();
        mPresenter.getGoodsList(page);
    }

    /**
     * Rolls back a page counter only when its list was loading more and is past page 1; for
     * example a failed load of goods page 3 sets page back to 2 so the next scroll asks for page 3
     * again, while a failed page-1 request leaves the counter alone.
     */
    @Override
    public void onFail(NetBaseStatus status) {
        closeProgress();
        if (shop_page > 1 && goodsSearchShopAdapter.getLoadMoreModule().isLoading()) {
            shop_page--;
            goodsSearchShopAdapter.getLoadMoreModule().loadMoreFail();
        }
        if (page > 1 && goodsSearchListAdapter.getLoadMoreModule().isLoading()) {
            page--;
            goodsSearchListAdapter.getLoadMoreModule().loadMoreFail();
        }
        // Load-more may have been turned off by a refresh or new search, so the active list's
        // load-more is re-enabled here, and the swipe spinner is stopped and refresh allowed
        // again.
        if (vShop.getVisibility() == View.VISIBLE) {
            goodsSearchShopAdapter.getLoadMoreModule().setEnableLoadMore(true);
        } else {
            goodsSearchListAdapter.getLoadMoreModule().setEnableLoadMore(true);
        }
        swipeLayout.setEnabled(true);
        swipeLayout.setRefreshing(false);
    }

    @OnClick({R.id.im_close, R.id.im_close_search, R.id.l_synthetical, R.id.l_shop, R.id.l_sales_volume, R.id.l_price, R.id.l_filter, R.id.l_search_label, R.id.tv_title, R.id.tv_type, R.id.im_adjustment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.im_close:
                finish();
                break;
            // Leaves the history panel without searching; the title and the list stay as they
            // were.
            case R.id.im_close_search:
                lContent.setVisibility(View.VISIBLE);
                lMatching.setVisibility(View.GONE);
                break;
            case R.id.im_adjustment:
                // Layout switching applies only to goods, so it is ignored while the store list is
                // active.
                if (vShop.getVisibility() == View.VISIBLE) {
                    return;
                }
                // Toggle between list and two-column grid layout
                List<GoodsSearchBean.GoodsListBean> data = goodsSearchListAdapter.getData();
                // The new item type is decided from the selection state before it flips:
                // unselected means switching to grid, so each item gets type 2, and selected means
                // going back to list with type 1.
                for (GoodsSearchBean.GoodsListBean datum : data) {
                    if (!imAdjustment.isSelected()) {
                        datum.setType(2);
                    } else {
                        datum.setType(1);
                    }
                }
                if (!imAdjustment.isSelected()) {
                    reGoods.setLayoutManager(new GridLayoutManager(getContext(), 2));
                } else {
                    reGoods.setLayoutManager(new LinearLayoutManager(getContext()));
                }
                // Flipping the selection after the loop also changes what getStyle reports to the
                // presenter for later pages.
                imAdjustment.setSelected(!imAdjustment.isSelected());
                goodsSearchListAdapter.notifyDataSetChanged();
                break;
            // Only marks the tab and opens the sort popup; no request is sent until an option in
            // the popup is picked.
            case R.id.l_synthetical:
                vSynthetical.setVisibility(View.VISIBLE);
                vSalesVolume.setVisibility(View.INVISIBLE);
                vPrice.setVisibility(View.INVISIBLE);
                vShop.setVisibility(View.INVISIBLE);
                vFilter.setVisibility(View.INVISIBLE);
                showComprehensive();
                break;
            case R.id.l_sales_volume:
                vSynthetical.setVisibility(View.INVISIBLE);
                vSalesVolume.setVisibility(View.VISIBLE);
                vPrice.setVisibility(View.INVISIBLE);
                vShop.setVisibility(View.INVISIBLE);
                vFilter.setVisibility(View.INVISIBLE);
                // Sales sort reverses order on each tap: with order "2" a tap sets "1" and the up
                // arrow, the next tap sets "2" and the down arrow.
                sort = "1";
                if ("1".endsWith(order)) {
                    order = "2";
                    Drawable drawable = getResources().getDrawable(R.mipmap.icon_get_into_down);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvSalesVolume.setCompoundDrawables(null, null, drawable, null);
                } else {
                    order = "1";
                    Drawable drawable = getResources().getDrawable(R.mipmap.icon_get_into_top);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvSalesVolume.setCompoundDrawables(null, null, drawable, null);
                }
                // Resets the price label to its neutral icon so only the active sort column shows
                // a direction.
                Drawable drawable = getResources().getDrawable(R.mipmap.icon_get_into_price);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvPrice.setCompoundDrawables(null, null, drawable, null);
                // Restores full opacity of the layout and filter controls, which the shop tab
                // dims.
                imAdjustment.setImageAlpha(255);
                lFilter.setAlpha(1.0f);
                page = 1;
                showProgress();
                mPresenter.getGoodsList(page);
                // Leaving store mode: the goods list is shown again in place of the stores.
                if (reShop.getVisibility() == View.VISIBLE) {
                    reShop.setVisibility(View.GONE);
                    reGoods.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.l_price:
                vSynthetical.setVisibility(View.INVISIBLE);
                vSalesVolume.setVisibility(View.INVISIBLE);
                vPrice.setVisibility(View.VISIBLE);
                vShop.setVisibility(View.INVISIBLE);
                vFilter.setVisibility(View.INVISIBLE);
                // Price sort shares the order field with sales sort, so switching columns
                // continues the toggle; after sales was set to "1", the first price tap gives "2"
                // and the down arrow.
                sort = "2";
                if ("1".endsWith(order)) {
                    order = "2";
                    Drawable price = getResources().getDrawable(R.mipmap.icon_get_into_down);
                    price.setBounds(0, 0, price.getMinimumWidth(), price.getMinimumHeight());
                    tvPrice.setCompoundDrawables(null, null, price, null);
                } else {
                    order = "1";
                    Drawable price = getResources().getDrawable(R.mipmap.icon_get_into_top);
                    price.setBounds(0, 0, price.getMinimumWidth(), price.getMinimumHeight());
                    tvPrice.setCompoundDrawables(null, null, price, null);
                }
                Drawable salesVolume = getResources().getDrawable(R.mipmap.icon_get_into_price);
                salesVolume.setBounds(0, 0, salesVolume.getMinimumWidth(), salesVolume.getMinimumHeight());
                tvSalesVolume.setCompoundDrawables(null, null, salesVolume, null);
                imAdjustment.setImageAlpha(255);
                lFilter.setAlpha(1.0f);
                page = 1;
                showProgress();
                mPresenter.getGoodsList(page);
                if (reShop.getVisibility() == View.VISIBLE) {
                    reShop.setVisibility(View.GONE);
                    reGoods.setVisibility(View.VISIBLE);
                }
                break;
            // Store mode greys out the layout toggle and filter, because both are ignored while
            // vShop is visible.
            case R.id.l_shop:
                vSynthetical.setVisibility(View.INVISIBLE);
                vSalesVolume.setVisibility(View.INVISIBLE);
                vPrice.setVisibility(View.INVISIBLE);
                vShop.setVisibility(View.VISIBLE);
                vFilter.setVisibility(View.INVISIBLE);
                imAdjustment.setImageAlpha(128);
                lFilter.setAlpha(0.5f);
                // Shop mode starts again at page 1, which replaces the list.
                shop_page = 1;
                mPresenter.getStoreList(shop_page);
                if (reShop.getVisibility() == View.GONE) {
                    reShop.setVisibility(View.VISIBLE);
                    reGoods.setVisibility(View.GONE);
                }
                break;
            case R.id.l_filter:
                // Needs the filter categories and goods mode; before getClassify has delivered
                // data, or while stores are shown, the tap does nothing and the tab indicators
                // stay unchanged.
                if (mGoodsScreenTitleBean == null || vShop.getVisibility() == View.VISIBLE) {
                    return;
                }
                vSynthetical.setVisibility(View.INVISIBLE);
                vSalesVolume.setVisibility(View.INVISIBLE);
                vPrice.setVisibility(View.INVISIBLE);
                vShop.setVisibility(View.INVISIBLE);
                vFilter.setVisibility(View.VISIBLE);
                // The dialog is built once with the categories present at that moment; later taps
                // reuse it.
                if (goodsScreenDialog == null) {
                    goodsScreenDialog = new GoodsScreenDialog(getContext(), mGoodsScreenTitleBean);
                }
                // The listener is set again on each open; when the user confirms, the six filter
                // values replace the current ones and goods reload from page 1.
                goodsScreenDialog.setOnTypeListener(new GoodsScreenDialog.TypeListener() {
                    @Override
                    public void onInputComplete(String mtype, String mavailable, String mprice_from, String mprice_to, String ma_id, String mb_id) {
                        a_id = ma_id;
                        b_id = mb_id;
                        price_from = mprice_from;
                        price_to = mprice_to;
                        available = mavailable;
                        type = mtype;
                        Log.i("XXX", "a_id-" + a_id);
                        Log.i("XXX", "b_id-" + b_id);
                        Log.i("XXX", "price_from-" + price_from);
                        Log.i("XXX", "price_to-" + price_to);
                        Log.i("XXX", "available-" + available);
                        Log.i("XXX", "type-" + type);
                        page = 1;
                        showProgress();
                        mPresenter.getGoodsList(page);
                    }
                });
                goodsScreenDialog.show();
                break;
            // Opens the history panel with whatever is in the input, loading history entries into
            // the chips.
            case R.id.tv_title:
                mPresenter.getHistoryData();
                lContent.setVisibility(View.GONE);
                lMatching.setVisibility(View.VISIBLE);
                showSoftInputFromWindow(tvSearch);
                break;
            // Like tapping the title, but puts the current keyword into the input with the cursor
            // at its end, so it can be edited.
            case R.id.l_search_label:
                mPresenter.getHistoryData();
                lContent.setVisibility(View.GONE);
                lMatching.setVisibility(View.VISIBLE);
                tvSearch.setText(tvTitle.getText().toString().trim());
                tvSearch.setSelection(tvSearch.getText().toString().trim().length());
                showSoftInputFromWindow(tvSearch);
                break;
            // Search button next to the input: same flow as the keyboard search action, but a
            // blank query just returns.
            case R.id.tv_type:
                if (TextUtils.isEmpty(tvSearch.getText().toString().trim())) {
                    return;
                }
                hideInput();
                tvTitle.setVisibility(View.VISIBLE);
                tvTitle.setText(tvSearch.getText().toString().trim());
                mPresenter.putStorage(tvSearch.getText().toString().trim());
                if (vShop.getVisibility() == View.VISIBLE) {
                    shop_page = 1;
                    goodsSearchShopAdapter.getLoadMoreModule().setEnableLoadMore(false);
                    mPresenter.getStoreList(shop_page);
                } else {
                    page = 1;
                    goodsSearchListAdapter.getLoadMoreModule().setEnableLoadMore(false);
                    mPresenter.getGoodsList(page);
                }
                lContent.setVisibility(View.VISIBLE);
                lMatching.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Builds the sort popup on first use and shows it below the filter row; the two option
     * listeners are set again on every call, and both options reset order to "2" and reload goods
     * from page 1.
     */
    private void showComprehensive() {
        if (popComprehensive == null || comprehensiveInflate == null) {
            comprehensiveInflate = LayoutInflater.from(getContext()).inflate(R.layout.popup_goods_search, null);
            popComprehensive = new CustomPopWindow.PopupWindowBuilder(getContext())
                    .setView(comprehensiveInflate)
                    .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setFocusable(true)
                    .setOutsideTouchable(true)
                    .create()
                    .showAsDropDown(lFilter, 0, 0);
        }
        popComprehensive.showAsDropDown(lFilter, 0, 0);
        // The comprehensive option is marked selected each time the popup opens.
        TextView tvComprehensive = comprehensiveInflate.findViewById(R.id.tv_comprehensive);
        tvComprehensive.setSelected(true);
        TextView tvNewProducts = comprehensiveInflate.findViewById(R.id.tv_new_products);
        View vTranslucent = comprehensiveInflate.findViewById(R.id.v_translucent);
        tvComprehensive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Comprehensive sort uses sort "0"; both sales and price labels go back to the
                // neutral icon because neither is the active column.
                sort = "0";
                order = "2";
                page = 1;
                showProgress();
                mPresenter.getGoodsList(page);
                Drawable salesVolume = getResources().getDrawable(R.mipmap.icon_get_into_price);
                salesVolume.setBounds(0, 0, salesVolume.getMinimumWidth(), salesVolume.getMinimumHeight());
                tvPrice.setCompoundDrawables(null, null, salesVolume, null);
                tvSalesVolume.setCompoundDrawables(null, null, salesVolume, null);
                imAdjustment.setImageAlpha(255);
                lFilter.setAlpha(1.0f);
                if (reShop.getVisibility() == View.VISIBLE) {
                    reShop.setVisibility(View.GONE);
                    reGoods.setVisibility(View.VISIBLE);
                }
                tvSynthetical.setText("综合排序");
                popComprehensive.dissmiss();
            }
        });
        tvNewProducts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // New-products sort uses sort "4"; otherwise it behaves the same as the
                // comprehensive option, including the tab label change.
                sort = "4";
                order = "2";
                page = 1;
                showProgress();
                mPresenter.getGoodsList(page);
                Drawable salesVolume = getResources().getDrawable(R.mipmap.icon_get_into_price);
                salesVolume.setBounds(0, 0, salesVolume.getMinimumWidth(), salesVolume.getMinimumHeight());
                tvPrice.setCompoundDrawables(null, null, salesVolume, null);
                tvSalesVolume.setCompoundDrawables(null, null, salesVolume, null);
                imAdjustment.setImageAlpha(255);
                lFilter.setAlpha(1.0f);
                if (reShop.getVisibility() == View.VISIBLE) {
                    reShop.setVisibility(View.GONE);
                    reGoods.setVisibility(View.VISIBLE);
                }
                tvSynthetical.setText("新品推荐");
                popComprehensive.dissmiss();
            }
        });
        // Tapping the translucent area closes the popup without changing the sort.
        vTranslucent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popComprehensive.dissmiss();
            }
        });
    }

    @Override
    public String getGcId() {
        return gc_id;
    }

    @Override
    public String getBId() {
        return b_id;
    }

    @Override
    public String getAId() {
        return a_id;
    }

    /**
     * The keyword is the trimmed title text, not the input field, so every search sets the title
     * before asking the presenter to load.
     */
    @Override
    public String getKeyword() {
        return tvTitle.getText().toString().trim();
    }

    @Override
    public String getPriceFrom() {
        return price_from;
    }

    @Override
    public String getPriceTo() {
        return price_to;
    }

    @Override
    public String getSort() {
        return sort;
    }

    @Override
    public String getOrder() {
        return order;
    }

    @Override
    public String getAvailable() {
        return available;
    }

    @Override
    public String getType() {
        return type;
    }

    /**
     * Reports 2 while the grid layout is on and 1 for the plain list, matching the item types set
     * by the layout toggle.
     */
    @Override
    public int getStyle() {
        return imAdjustment.isSelected() ? 2 : 1;
    }

    /**
     * Replaces the history chips with the list the presenter loaded.
     */
    @Override
    public void getHistoryData(List<String> historys) {
        searchMatchingAdapter.setNewData(historys);
    }

    /**
     * Storing the categories is what unlocks the filter button.
     */
    @Override
    public void getClassify(GoodsScreenTitleBean goodsScreenTitleBean) {
        mGoodsScreenTitleBean = goodsScreenTitleBean;
        closeProgress();
    }

    /**
     * Page 1 replaces the list and later pages append, with 10 items treated as a full page: a
     * page of 7 ends load-more, a page of 10 lets it ask for the next one. First-page ends pass
     * true, later pages use the call without an argument.
     */
    @Override
    public void getGoodsSearch(GoodsSearchBean goodsSearchBean) {
        closeProgress();
        // Re-enables load-more and swipe refresh that a refresh, new search or load-more turned
        // off.
        goodsSearchListAdapter.getLoadMoreModule().setEnableLoadMore(true);
        swipeLayout.setEnabled(true);
        swipeLayout.setRefreshing(false);
        mGoodsSearchBean = goodsSearchBean;
        List<GoodsSearchBean.GoodsListBean> list = goodsSearchBean.getGoods_list();
        if (page == 1) {
            if (list != null && list.size() > 0) {
                goodsSearchListAdapter.setNewData(list);
                if (list.size() < 10) {
                    goodsSearchListAdapter.getLoadMoreModule().loadMoreEnd(true);
                } else {
                    goodsSearchListAdapter.getLoadMoreModule().loadMoreComplete();
                }
            } else {
                // An empty first page clears any earlier results instead of leaving them on
                // screen.
                goodsSearchListAdapter.setNewData(null);
                goodsSearchListAdapter.getLoadMoreModule().loadMoreEnd(true);
            }
        } else {
            if (list != null && list.size() > 0) {
                goodsSearchListAdapter.addData(list);
                if (list.size() < 10) {
                    goodsSearchListAdapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    goodsSearchListAdapter.getLoadMoreModule().loadMoreComplete();
                }
            } else {
                // An empty later page only ends load-more; items already shown stay.
                goodsSearchListAdapter.getLoadMoreModule().loadMoreEnd();
            }
        }
    }

    /**
     * Same paging rules as getGoodsSearch, applied to the store list and shop_page.
     */
    @Override
    public void getStoreList(GoodsSearchShopBean goodsSearchShopBean) {
        closeProgress();
        goodsSearchShopAdapter.getLoadMoreModule().setEnableLoadMore(true);
        swipeLayout.setEnabled(true);
        swipeLayout.setRefreshing(false);
        List<GoodsSearchShopBean.StoreListBean> list = goodsSearchShopBean.getStore_list();
        if (shop_page == 1) {
            if (list != null && list.size() > 0) {
                goodsSearchShopAdapter.setNewData(list);
                if (list.size() < 10) {
                    goodsSearchShopAdapter.getLoadMoreModule().loadMoreEnd(true);
                } else {
                    goodsSearchShopAdapter.getLoadMoreModule().loadMoreComplete();
                }
            } else {
                // A search with no stores clears the store list.
                goodsSearchShopAdapter.setNewData(null);
                goodsSearchShopAdapter.getLoadMoreModule().loadMoreEnd(true);
            }
        } else {
            if (list != null && list.size() > 0) {
                goodsSearchShopAdapter.addData(list);
                if (list.size() < 10) {
                    goodsSearchShopAdapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    goodsSearchShopAdapter.getLoadMoreModule().loadMoreComplete();
                }
            } else {
                goodsSearchShopAdapter.getLoadMoreModule().loadMoreEnd();
            }
        }
    }


    /**
     * After sign-in both lists are re-bound on the main thread without reloading data, so item
     * views can redraw from the items they already hold.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void signInEvent(SignInEvent signInEvent) {
        goodsSearchListAdapter.notifyDataSetChanged();
        goodsSearchShopAdapter.notifyDataSetChanged();
    }

    /**
     * Unregisters from EventBus so the bus drops its reference to this activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
