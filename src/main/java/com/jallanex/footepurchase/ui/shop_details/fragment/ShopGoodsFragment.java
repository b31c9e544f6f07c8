/*
 * Shows a shop's goods in a two-column grid, with pull-to-refresh, load-more paging as the list
 * scrolls, and a tab bar for sorting and filtering. The query values (category stc_id, keyword,
 * type, order, available) live in fields. ShopGoodsPresenter reads them back through the getters
 * when getStoreGoods runs, so a handler must set them before it starts a request. Handlers that
 * change a criterion set page back to 1 and fetch again, while load-more increments page instead.
 * Results come back through getShopGoods, which replaces the list for page 1 and appends for later
 * pages. EventBus events can switch the category or redraw the rows.
 */
package com.jallanex.footepurchase.ui.shop_details.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.zhouwei.library.CustomPopWindow;
import com.jallanex.footepurchase.R;
import com.jallanex.footepurchase.base.BaseFragment;
import com.jallanex.footepurchase.http.NetBaseStatus;
import com.jallanex.footepurchase.ui.goods_details.GoodsDetailsActivity;
import com.jallanex.footepurchase.ui.public_class.event.ShopClassifyEvent;
import com.jallanex.footepurchase.ui.public_class.event.SignInEvent;
import com.jallanex.footepurchase.ui.shop_details.adapter.ShopGoodsAdapter;
import com.jallanex.footepurchase.ui.shop_details.bean.ShopGoodsBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as both the Butter Knife target and the contract view; the presenter holds a reference to
 * it and pulls each query value from it at request time.
 */
public class ShopGoodsFragment extends BaseFragment<ShopGoodsContract.View, ShopGoodsPresenter> implements ShopGoodsContract.View {

    @BindView(R.id.tv_synthetical)
    TextView tvSynthetical;
    @BindView(R.id.v_synthetical)
    View vSynthetical;
    @BindView(R.id.l_synthetical)
    LinearLayout lSynthetical;
    @BindView(R.id.tv_sales_volume)
    TextView tvSalesVolume;
    @BindView(R.id.v_sales_volume)
    View vSalesVolume;
    @BindView(R.id.l_sales_volume)
    LinearLayout lSalesVolume;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.v_price)
    View vPrice;
    @BindView(R.id.l_price)
    LinearLayout lPrice;
    @BindView(R.id.v_filter)
    View vFilter;
    @BindView(R.id.l_filter)
    LinearLayout lFilter;
    @BindView(R.id.l_all)
    LinearLayout lAll;
    @BindView(R.id.re_goods)
    RecyclerView reGoods;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;

    private View popInflate;
    private CustomPopWindow popWindow;
    private ShopGoodsAdapter shopGoodsAdapter;
    private List<ShopGoodsBean> list = new ArrayList();
    private View comprehensiveInflate;
    private CustomPopWindow popComprehensive;
    /**
     * Category filter sent with every request; a ShopClassifyEvent sets it and the l_all tab
     * clears it to empty.
     */
    private String stc_id = "";
    private String keyword = "";
    /**
     * Sort mode: "0" from the comprehensive popup option, "1" from the sales tab, "2" from the
     * price tab, "3" from the shop popup option.
     */
    private String type = "0";
    /**
     * Starts empty and is toggled between "0" (up icon) and "1" (down icon). The sales and price
     * tabs share this one field, so the direction a tab picks depends on the last toggle made by
     * either tab.
     */
    private String order = "";
    /**
     * Starts empty; the filter popup sets it to "1" when tv_name is selected on submit, and to "0"
     * on submit without it or on reset.
     */
    private String available = "";
    /**
     * Read from the "shop_id" argument in initView; getInstance sets no arguments, so the caller
     * must supply a Bundle holding it, or getArguments() is null and initView throws.
     */
    private String shop_id;
    /**
     * One-based page index. The presenter sends request code 101 for page 1 and 102 for later
     * pages, and drops a 102 reply if the most recent request was for page 1.
     */
    private int page = 1;

    /**
     * Returns a bare instance; see shop_id for the argument the caller must attach before the view
     * is created.
     */
    public static ShopGoodsFragment getInstance() {
        return new ShopGoodsFragment();
    }

    /**
     * Sets page to 1 before the request because the presenter reads the keyword through getKeyword
     * at call time. Unlike getNewsData, it shows no progress indicator, and it needs the presenter
     * attached and shop_id already read.
     */
    public void setKeyword(String keyword) {
        page=1;
        this.keyword = keyword;
        mPresenter.getStoreGoods(shop_id,page);
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_shop_goods;
    }

    @Override
    protected void initView() {
        // EventBus throws if the same subscriber registers twice, and initView can run again on
        // the same instance, so registration is guarded; onDestroy is the matching unregister.
        if (!EventBus.getDefault().isRegistered(this))
        {
            EventBus.getDefault().register(this);
        }



        shop_id = (String) getArguments().getString("shop_id");


        shopGoodsAdapter = new ShopGoodsAdapter();

        // Replaces the default load-more footer with a custom layout; each callback maps one
        // load-more state (loading, complete, end, fail) to its own child view in that layout.
        shopGoodsAdapter.getLoadMoreModule().setLoadMoreView(new BaseLoadMoreView() {

            @Override
            public View getRootView(ViewGroup viewGroup) {
                return LayoutInflater.from(getContext())
                        .inflate(R.layout.shop_goods_fragment_refresh_text, viewGroup, false);
            }

            @Override
            public View getLoadingView(BaseViewHolder baseViewHolder) {
                return baseViewHolder.findView(R.id.loading_tv);
            }

            @Override
            public View getLoadComplete(BaseViewHolder baseViewHolder) {
                return baseViewHolder.findView(R.id.loading_end);
            }

            @Override
            public View getLoadEndView(BaseViewHolder baseViewHolder) {
                return baseViewHolder.findView(R.id.loading_no);
            }

            @Override
            public View getLoadFailView(BaseViewHolder baseViewHolder) {
                return baseViewHolder.findView(R.id.loading_err);
            }
        });


        reGoods.setLayoutManager(new GridLayoutManager(getContext(),2));
        // Inflated with no parent and passed to setEmptyView, the adapter shows this single
        // item-layout row with a fixed placeholder label whenever it holds no data.
        View view = getLayoutInflater().inflate(R.layout.item_shopping_list, null);
        TextView tvName = view.findViewById(R.id.tv_name);
        tvName.setText("暂无商品");
        shopGoodsAdapter.setEmptyView(view);

        reGoods.setAdapter(shopGoodsAdapter);

        // Fires when the list scrolls to the footer; page is incremented first so the presenter's
        // getStoreGoods gets the next page and sends code 102.
        shopGoodsAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                page++;
                swipeLayout.setEnabled(true);
                mPresenter.getStoreGoods(shop_id,page);
            }
        });


        // The tapped item's goods_id is passed to GoodsDetailsActivity under the "goods_id" extra.
        shopGoodsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getContext(), GoodsDetailsActivity.class);
                intent.putExtra("goods_id",shopGoodsAdapter.getItem(position).getGoods_id());
                startActivity(intent);
            }
        });

        swipeLayout.setColorSchemeResources(R.color.title_color);
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                // Ends load-more before fetching page 1 so a scroll during the refresh cannot
                // request page 2 meanwhile; getShopGoods turns load-more back on when the reply
                // arrives.
                shopGoodsAdapter.getLoadMoreModule().loadMoreEnd();
                mPresenter.getStoreGoods(shop_id,page);
            }
        });
    }

    @Override
    protected void getNewsData() {

        // Fetches whatever page is current; the tab, popup and event handlers set page to 1 before
        // calling it so a new query starts from the top.
        showProgress();
        mPresenter.getStoreGoods(shop_id,page);
    }

    @Override
    public void onFail(NetBaseStatus status) {
        closeProgress();
        shopGoodsAdapter.getLoadMoreModule().loadMoreEnd();
        swipeLayout.setEnabled(true);
        swipeLayout.setRefreshing(false);
    }

    @OnClick({R.id.l_synthetical, R.id.l_sales_volume, R.id.l_price, R.id.l_filter, R.id.l_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Only moves the underline and opens the popup; no request is made until an option
            // inside the popup is chosen.
            case R.id.l_synthetical:
                vSynthetical.setVisibility(View.VISIBLE);
                vSalesVolume.setVisibility(View.INVISIBLE);
                vPrice.setVisibility(View.INVISIBLE);
                vFilter.setVisibility(View.INVISIBLE);
                showComprehensive();
                break;
            case R.id.l_sales_volume:
                page = 1;
                vSynthetical.setVisibility(View.INVISIBLE);
                vSalesVolume.setVisibility(View.VISIBLE);
                vPrice.setVisibility(View.INVISIBLE);
                vFilter.setVisibility(View.INVISIBLE);
                type = "1";
                Drawable drawable;

                // Trace: order "" gives "0".endsWith("") true, so this branch is skipped and order
                // becomes "1" with the down icon. The next click sees "1", so order becomes "0"
                // with the up icon, and later clicks alternate.
                if(!"0".endsWith(order)){
                    order = "0";
                    drawable= getResources().getDrawable(R.mipmap.icon_get_into_top);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvSalesVolume.setCompoundDrawables(null, null, drawable, null);
                }else {
                    order = "1";
                    drawable= getResources().getDrawable(R.mipmap.icon_get_into_down);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvSalesVolume.setCompoundDrawables(null, null, drawable, null);
                }
                // The other sort tab gets the neutral icon so that only the active tab shows a
                // direction arrow.
                drawable= getResources().getDrawable(R.mipmap.icon_get_into_price);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvPrice.setCompoundDrawables(null, null, drawable, null);

                getNewsData();
                break;
            case R.id.l_price:
                page = 1;
                vSynthetical.setVisibility(View.INVISIBLE);
                vSalesVolume.setVisibility(View.INVISIBLE);
                vPrice.setVisibility(View.VISIBLE);
                vFilter.setVisibility(View.INVISIBLE);
                type = "2";
                // Same toggle as the sales tab, on the same shared order field, with the arrow
                // drawn on tvPrice instead.
                if(!"0".endsWith(order)){
                    order = "0";
                    drawable= getResources().getDrawable(R.mipmap.icon_get_into_top);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvPrice.setCompoundDrawables(null, null, drawable, null);
                }else {
                    order = "1";
                    drawable= getResources().getDrawable(R.mipmap.icon_get_into_down);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvPrice.setCompoundDrawables(null, null, drawable, null);
                }
                drawable= getResources().getDrawable(R.mipmap.icon_get_into_price);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvSalesVolume.setCompoundDrawables(null, null, drawable, null);
                getNewsData();
                break;
            // Like l_synthetical, it only opens the popup; the request is made by the popup's
            // reset or submit buttons.
            case R.id.l_filter:
                vSynthetical.setVisibility(View.INVISIBLE);
                vSalesVolume.setVisibility(View.INVISIBLE);
                vPrice.setVisibility(View.INVISIBLE);
                vFilter.setVisibility(View.VISIBLE);
                showScreen();
                break;
            // Clears only the category. type, order, keyword and available keep their values for
            // the new page-1 request.
            case R.id.l_all:
                stc_id = "";
                page = 1;
                getNewsData();
                break;
        }
    }

    /*
                 * 综合排序
                 * */
    private void showComprehensive() {

        // The popup and its layout are built once and reused on later opens.
        if (popComprehensive == null||comprehensiveInflate == null) {
            comprehensiveInflate = LayoutInflater.from(getContext()).inflate(R.layout.popup_comprehensive, null);
            popComprehensive = new CustomPopWindow.PopupWindowBuilder(getContext())
                    .setView(comprehensiveInflate)
                    .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setFocusable(true)
                    .setOutsideTouchable(true)
                    .create().showAsDropDown(lFilter, 0, 0);
        }

        popComprehensive.showAsDropDown(lFilter, 0, 0);


        // The option listeners are set again on every open; setOnClickListener replaces the
        // previous listener, so handlers do not pile up. tv_comprehensive is marked selected on
        // each open, whichever option was chosen last.
        TextView tv_comprehensive = comprehensiveInflate.findViewById(R.id.tv_comprehensive);
        tv_comprehensive.setSelected(true);
        TextView tv_shop = comprehensiveInflate.findViewById(R.id.tv_shop);
        View v_translucent = comprehensiveInflate.findViewById(R.id.v_translucent);

        tv_comprehensive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                page = 1;
                type = "0";
                tvSynthetical.setText("综合排序");
                tv_comprehensive.setSelected(true);
                tv_shop.setSelected(!tv_comprehensive.isSelected());
                tv_comprehensive.setTextColor(0xFF0DAFC6);
                tv_shop.setTextColor(0xFF333333);
                // Both tab arrows go back to the neutral icon, but order keeps its value, so the
                // next sales or price click continues the toggle from that value.
                Drawable drawable;
                drawable= getResources().getDrawable(R.mipmap.icon_get_into_price);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvPrice.setCompoundDrawables(null, null, drawable, null);
                tvSalesVolume.setCompoundDrawables(null, null, drawable, null);

                getNewsData();
                popComprehensive.dissmiss();
            }
        });
        tv_shop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                page = 1;
                type = "3";
                tvSynthetical.setText("店铺推荐");
                // Toggles tv_shop and sets tv_comprehensive to the opposite state; type is set to
                // "3" whichever state results.
                tv_shop.setSelected(!tv_shop.isSelected());
                tv_comprehensive.setSelected(!tv_shop.isSelected());
                tv_shop.setTextColor(0xFF0DAFC6);
                tv_comprehensive.setTextColor(0xFF333333);
                Drawable drawable;
                drawable= getResources().getDrawable(R.mipmap.icon_get_into_price);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvPrice.setCompoundDrawables(null, null, drawable, null);
                tvSalesVolume.setCompoundDrawables(null, null, drawable, null);

                getNewsData();
                popComprehensive.dissmiss();

            }
        });

        v_translucent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popComprehensive.dissmiss();
            }
        });
    }

    /*
     * 筛选
     * */
    private void showScreen() {


        // Built lazily like the sort popup. The tv_name selection lives in the reused layout, so
        // it stays in place between opens until reset.
        if (popWindow == null||popInflate == null) {
            popInflate = LayoutInflater.from(getContext()).inflate(R.layout.popup_screen, null);
            popWindow = new CustomPopWindow.PopupWindowBuilder(getContext())
                    .setView(popInflate)
                    .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setFocusable(true)
                    .setOutsideTouchable(true)
                    .create().showAsDropDown(lFilter, 0, 0);
        }

        popWindow.showAsDropDown(lFilter, 0, 0);

        TextView tv_name = popInflate.findViewById(R.id.tv_name);
        TextView tv_reset = popInflate.findViewById(R.id.tv_reset);
        TextView tv_Submission = popInflate.findViewById(R.id.tv_Submission);
        View v_translucent = popInflate.findViewById(R.id.v_translucent);


        // Only toggles the visual selection; available does not change until tv_Submission is
        // pressed.
        tv_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                tv_name.setSelected(!tv_name.isSelected());
                if (tv_name.isSelected()) {
                    tv_name.setTextColor(0xFF0DAFC6);
                } else {
                    tv_name.setTextColor(0xFF333333);
                }
            }
        });

        tv_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reset sets available to "0" rather than back to its initial empty value, then
                // reloads page 1.
                available = "0";
                page = 1;
                tv_name.setSelected(false);
                tv_name.setTextColor(0xFF333333);
                getNewsData();
                popWindow.dissmiss();
            }
        });

        tv_Submission.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (tv_name.isSelected()) {
                    available = "1";
                }else {
                    available = "0";
                }
                page = 1;
                getNewsData();
                popWindow.dissmiss();
            }
        });

        v_translucent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popWindow.dissmiss();
            }
        });

    }


    @Override
    public String getStcId() {
        return stc_id;
    }

    @Override
    public String getKeyword() {
        return keyword;
    }

    @Override
    public String getType() {
        return type;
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
    public void getShopGoods(ShopGoodsBean shopGoodsBean) {
        closeProgress();
        // Load-more may have been switched off by a refresh or by loadMoreEnd, so it is turned
        // back on for every reply.
        shopGoodsAdapter.getLoadMoreModule().setEnableLoadMore(true);
        swipeLayout.setEnabled(true);
        swipeLayout.setRefreshing(false);
        List<ShopGoodsBean.GoodsListBean> goodsList = shopGoodsBean.getGoods_list();
        if (page == 1) {
            // Inside this branch the list is non-empty, so the size check below always reaches
            // loadMoreComplete, which lets scrolling request page 2.
            if (goodsList != null && goodsList.size() > 0) {
                shopGoodsAdapter.setNewData(goodsList);
                if (goodsList.size() < 1) {
                    shopGoodsAdapter.getLoadMoreModule().loadMoreEnd(false);
                } else {
                    shopGoodsAdapter.getLoadMoreModule().loadMoreComplete();
                }
            } else {
                // A null or empty first page clears the adapter, which shows the empty view, and
                // ends load-more so no page 2 is requested.
                shopGoodsAdapter.setNewData(null);
                shopGoodsAdapter.getLoadMoreModule().loadMoreEnd(false);
            }
        }else {
            if (goodsList != null && goodsList.size() > 0) {
                shopGoodsAdapter.addData(goodsList);
                if (goodsList.size() < 1) {
                    shopGoodsAdapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    shopGoodsAdapter.getLoadMoreModule().loadMoreComplete();
                }
            } else {
                // An empty or null later page ends load-more, so the footer shows its end view and
                // no further page is requested. page stays at the incremented value until
                // something sets it back to 1.
                shopGoodsAdapter.getLoadMoreModule().loadMoreEnd();
            }
        }
    }

    /**
     * A category picked elsewhere replaces stc_id and clears the keyword, so the new page-1 query
     * is filtered only by category, sort and availability.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(ShopClassifyEvent shopClassifyEvent)
    {
        stc_id = shopClassifyEvent.getStc_id();
        keyword = "";
        page = 1;
        getNewsData();

    }


    /**
     * After sign-in the rows are redrawn with the data already loaded; no new request is made.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void signInEvent(SignInEvent signInEvent)
    {
        shopGoodsAdapter.notifyDataSetChanged();

    }

    /**
     * Pairs with the guarded register in initView; without it the EventBus default instance would
     * keep this fragment as a subscriber after it is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
