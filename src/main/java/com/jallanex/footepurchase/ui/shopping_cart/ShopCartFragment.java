/*
 * Shopping cart screen: it loads the cart through the presenter, shows stores as groups and goods
 * as children in an expandable list, and sends selection, quantity, favourite, delete, coupon and
 * checkout actions from the adapter and the bottom bar to the presenter. Nearly every change ends
 * in getCartList with the currently selected ids. The presenter answers through getCartData and,
 * when the isMoreData flag is set, also getSelectCartData, and mergeListData rebuilds the list
 * once the needed responses are present. Quantity edits keep the pending item and its new count in
 * child and mNumber until ChangingQuantity confirms them.
 */
package com.jallanex.footepurchase.ui.shopping_cart;

import android.content.Intent;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.nanchen.compresshelper.StringUtil;
import com.jallanex.footepurchase.R;
import com.jallanex.footepurchase.base.BaseFragment;
import com.jallanex.footepurchase.http.NetBaseStatus;
import com.jallanex.footepurchase.ui.goods_details.dialog.GetCouponDialog;
import com.jallanex.footepurchase.ui.mine.bean.GetCouponBean;
import com.jallanex.footepurchase.ui.public_class.event.ShopCartEvent;
import com.jallanex.footepurchase.ui.shopping_cart.adapter.ShoppingCarAdapter;
import com.jallanex.footepurchase.ui.shopping_cart.baen.ShopCartBean;
import com.jallanex.footepurchase.ui.shopping_cart.dialog.EdNumberDialog;
import com.jallanex.footepurchase.ui.shopping_cart.m_interface.AddListener;
import com.jallanex.footepurchase.ui.shopping_cart.m_interface.CollectionsListener;
import com.jallanex.footepurchase.ui.shopping_cart.m_interface.CouponListener;
import com.jallanex.footepurchase.ui.shopping_cart.m_interface.DeleteListener;
import com.jallanex.footepurchase.ui.shopping_cart.m_interface.EdNumberListener;
import com.jallanex.footepurchase.ui.shopping_cart.m_interface.GoodsSelectListener;
import com.jallanex.footepurchase.ui.shopping_cart.m_interface.InputCompleteListener;
import com.jallanex.footepurchase.ui.shopping_cart.m_interface.ReduceListener;
import com.jallanex.footepurchase.ui.shopping_cart.m_interface.ShopsSelectListener;
import com.jallanex.footepurchase.utile.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 购物车
 */

public class ShopCartFragment extends BaseFragment<ShopCartContract.View, ShopCartPresenter> implements ShopCartContract.View {
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.im_all)
    ImageView imAll;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_collection)
    TextView tvCollection;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.l_edit)
    LinearLayout lEdit;
    @BindView(R.id.r_head_layout)
    FrameLayout rHeadLayout;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_settlement)
    TextView tvSettlement;
    @BindView(R.id.l_settlement)
    LinearLayout lSettlement;
    @BindView(R.id.im_manage)
    ImageView imManage;
    @BindView(R.id.tv_manage)
    TextView tvManage;
    @BindView(R.id.r_bottom)
    RelativeLayout rBottom;
    @BindView(R.id.elv_shopping_car)
    ExpandableListView elvShoppingCar;

    private ShoppingCarAdapter shoppingCarAdapter;
    /**
     * The same list instance is handed to the adapter in mergeListData, so group and child indexes
     * from adapter callbacks can be used directly on it.
     */
    private List<ShopCartBean.StoreListBean> shopCartList = new ArrayList<>();
    /**
     * The goods item whose quantity change is waiting for the server reply. ChangingQuantity
     * writes mNumber into it.
     */
    private ShopCartBean.StoreListBean.GoodsBean child;
    private EdNumberDialog edNumberDialog;
    /**
     * -1 means no quantity is pending, and ChangingQuantity then does nothing.
     */
    private int mNumber = -1;

    public static ShopCartFragment getInstance() {
        return new ShopCartFragment();
    }

    @Override
    protected void initView() {
        // EventBus rejects a second registration of the same subscriber, so re-running initView
        // must not register again. The matching unregister is in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {//加上判断
            EventBus.getDefault().register(this);
        }
        // Top padding of the status bar height keeps the header below the status bar.
        rHeadLayout.setPadding(0, getStatusBarHeight(), 0, 0);

        setAllPrice("0.00");

        shoppingCarAdapter = new ShoppingCarAdapter(getContext(), getActivity());
        elvShoppingCar.setAdapter(shoppingCarAdapter);

        shoppingCarAdapter.setOnShopsSelectListener(new ShopsSelectListener() {
            @Override
            public void onShopsSelect(int groupPosition) {
                ShopCartBean.StoreListBean bean = (ShopCartBean.StoreListBean) shoppingCarAdapter.getGroup(groupPosition);
                // 切换店铺中所有未下架商品的选中状态
                for (ShopCartBean.StoreListBean.GoodsBean goods : bean.getGoods()) {
                    // Goods whose state is false (off the shelf) keep their selection. Each
                    // on-shelf item takes the opposite of the store's current flag, so an
                    // unselected store selects all of its available goods.
                    if (goods.isState()) {
                        goods.setSelect(!bean.isSelect_shop());
                    }
                }
                // 判断店铺是否全选
                bean.setSelect_shop(shoppingCarAdapter.ifShopAllSelect(bean.getGoods()));
                // The list is reloaded with the new selection, and prices and counts are
                // recomputed from that response.
                mPresenter.getCartList(shoppingCarAdapter == null ? "" : shoppingCarAdapter.getSelectIds());
            }
        });

        shoppingCarAdapter.setOnGoodsSelectListener(new GoodsSelectListener() {
            @Override
            public void onGoodsSelect(int groupPosition, int childPosition) {
                ShopCartBean.StoreListBean.GoodsBean goods = (ShopCartBean.StoreListBean.GoodsBean) shoppingCarAdapter.getChild(groupPosition, childPosition);
                // Only on-shelf goods can be toggled. Tapping an off-shelf item only shows a
                // toast.
                if (goods.isState()) {
                    goods.setSelect(!goods.isSelect());
                    ShopCartBean.StoreListBean bean = (ShopCartBean.StoreListBean) shoppingCarAdapter.getGroup(groupPosition);
                    // 判断店铺是否全选
                    if (shoppingCarAdapter.ifShopAllSelect(bean.getGoods())) {
                        // When the adapter reports the store fully selected, the store flag is
                        // flipped and pushed down to every on-shelf item of that store, so store
                        // and goods flags agree.
                        bean.setSelect_shop(!bean.isSelect_shop());
                        for (ShopCartBean.StoreListBean.GoodsBean goodsBean : bean.getGoods()) {
                            if (goodsBean.isState()) {
                                goodsBean.setSelect(bean.isSelect_shop());
                            }
                        }
                    } else {
                        bean.setSelect_shop(false);
                    }
                    // The global select-all icon follows the adapter's check across all stores
                    // after every single-item change.
                    imAll.setSelected(shoppingCarAdapter.ifAllSelect());
                    mPresenter.getCartList(shoppingCarAdapter == null ? "" : shoppingCarAdapter.getSelectIds());
                } else {
                    Toast.makeText(getContext(), "该商品已下架", Toast.LENGTH_SHORT).show();
                }
            }
        });

        shoppingCarAdapter.setOnAddListener(new AddListener() {
            @Override
            public void setAdd(int groupPosition, int childPosition) {
                // Proceeds only when isCanClick returns true. The item and target count are stored
                // so that ChangingQuantity can apply them once the server accepts, e.g. count 3
                // sends 4.
                if (isCanClick()) {
                    showProgress();
                    child = (ShopCartBean.StoreListBean.GoodsBean) shoppingCarAdapter.getChild(groupPosition, childPosition);
                    mNumber = child.getGoods_num() + 1;
                    mPresenter.setCartEditQuantity(child.getCart_id() + "", mNumber);
                }
            }
        });

        shoppingCarAdapter.setOnCouponListener(new CouponListener() {
            @Override
            public void getCoupon(String stroreId) {
                // Kept so getVoucherById can reload this store's vouchers after one is claimed.
                mStoreId = stroreId;
                mPresenter.getGetShopVouchers(stroreId);
            }
        });

        shoppingCarAdapter.setOnReduceListener(new ReduceListener() {
            @Override
            public void setReduce(int groupPosition, int childPosition) {
                child = (ShopCartBean.StoreListBean.GoodsBean) shoppingCarAdapter.getChild(groupPosition, childPosition);
                // The count never goes below 1 from this button: at 1 only a toast appears, and at
                // 3 the request asks for 2.
                if (child.getGoods_num() <= 1) {
                    Toast.makeText(getContext(), "不能再少了", Toast.LENGTH_SHORT).show();
                } else {
                    if (isCanClick()) {
                        showProgress();
                        mNumber = child.getGoods_num() - 1;
                        mPresenter.setCartEditQuantity(child.getCart_id() + "", mNumber);
                    }
                }
            }
        });

        shoppingCarAdapter.setOnInputCompleteListener(new InputCompleteListener() {
            @Override
            public void onInputComplete(int groupPosition, int childPosition) {
                String allPrice = shoppingCarAdapter.selectedPrice();
                setAllPrice(allPrice);
            }
        });

        shoppingCarAdapter.setOnCollectionsListener(new CollectionsListener() {
            @Override
            public void setCollections(int groupPosition, int childPosition) {
                // Reads from shopCartList rather than through the adapter, which works because
                // both hold the same list.
                ShopCartBean.StoreListBean bean = shopCartList.get(groupPosition);
                ShopCartBean.StoreListBean.GoodsBean goodsBean = bean.getGoods().get(childPosition);
                if (goodsBean.isState()) {
                    showProgress();
                    // A single goods id is sent here, while the bottom favourite button sends a
                    // comma-separated list.
                    mPresenter.putCollectGoodsAll(goodsBean.getGoods_id());
                } else {
                    // 已下架
                    Toast.makeText(getContext(), "该商品已下架", Toast.LENGTH_SHORT).show();
                }
            }
        });

        shoppingCarAdapter.setOnDeleteListener(new DeleteListener() {
            @Override
            public void setDelete(int groupPosition, int childPosition) {
                showProgress();
                ShopCartBean.StoreListBean bean = shopCartList.get(groupPosition);
                ShopCartBean.StoreListBean.GoodsBean goodsBean = bean.getGoods().get(childPosition);
                // Deletes by cart id, not goods id. The bottom delete button sends several cart
                // ids comma-separated.
                mPresenter.putCartDel(goodsBean.getCart_id() + "");
            }
        });

        shoppingCarAdapter.setOnInputCompleteListener(new InputCompleteListener() {
            @Override
            public void onInputComplete(int groupPosition, int childPosition) {
                // Opens the number dialog for a typed quantity. The dialog is created once and
                // reused for later items.
                child = (ShopCartBean.StoreListBean.GoodsBean) shoppingCarAdapter.getChild(groupPosition, childPosition);
                if (edNumberDialog == null) {
                    edNumberDialog = new EdNumberDialog(getActivity());
                }
                edNumberDialog.show();
                // The current count is filled in 100 ms after show() through a Handler on the
                // calling thread's looper, not synchronously.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        edNumberDialog.setNumber(child.getGoods_num());
                    }
                }, 100);
                // The listener is set again on every open and reads the child field when the user
                // confirms, so it acts on the item stored last.
                edNumberDialog.setOnEdNumberListener(new EdNumberListener() {
                    @Override
                    public void setEdNumber(int number) {
                        showProgress();
                        mNumber = number;
                        // mNumber is set first so ChangingQuantity can apply the typed count after
                        // success.
                        mPresenter.setCartEditQuantity(child.getCart_id() + "", number);
                    }
                });
            }
        });

        swipeLayout.setColorSchemeResources(R.color.title_color);
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh keeps the current selection by sending the selected ids. The
                // spinner is stopped in mergeListData or onFail.
                mPresenter.getCartList(shoppingCarAdapter == null ? "" : shoppingCarAdapter.getSelectIds());
            }
        });
    }

    @Override
    protected void getNewsData() {
        showProgress();
        // shoppingCarAdapter is null until initView has run, in which case an empty id string is
        // sent.
        mPresenter.getCartList(shoppingCarAdapter == null ? "" : shoppingCarAdapter.getSelectIds());
    }

    @Override
    public void onFail(NetBaseStatus mNetBaseStatus) {
        // Only the progress and refresh indicators are closed on failure. The list and selection
        // stay as they were.
        closeProgress();
        swipeLayout.setRefreshing(false);
    }

    /**
     * 刷新
     */
    private void refreshData() {
        // Called at the end of mergeListData, after the list and selection flags are in place. The
        // total shown here is the adapter's price of selected goods, replacing the server sum
        // written just before.
        shoppingCarAdapter.notifyDataSetChanged();
        //设置总价
        String allPrice = shoppingCarAdapter.selectedPrice();
        setAllPrice(allPrice);
        //设置选中结算
        tvSettlement.setText("结算(" + shoppingCarAdapter.totalSelection() + ")");
    }

    /**
     * 设置总价
     */
    private void setAllPrice(String allPrice) {
        // Label and amount are coloured separately through HTML font tags that Html.fromHtml
        // renders.
        String messages = "<font color='#666666'>合计：</font><font color='#E32522'>¥" + allPrice + "</font>";
        tvTotal.setText(Html.fromHtml(messages));
    }

    @OnClick({R.id.im_all, R.id.tv_collection, R.id.tv_delete, R.id.tv_settlement, R.id.l_manage})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.im_all://全选
                // imManage being selected means manage mode. There select-all covers every item.
                // Outside manage mode allSelectIsState is used, and a toast reports that the cart
                // holds off-shelf goods.
                if (imManage.isSelected()) {//管理状态 全选取消
                    shoppingCarAdapter.allSelect(!shoppingCarAdapter.ifAllSelect());
                    imAll.setSelected(!imAll.isSelected());
                } else {//非管理状态 全选有下架忽略
                    shoppingCarAdapter.allSelectIsState(!shoppingCarAdapter.ifAllSelect());
                    boolean select = shoppingCarAdapter.ifAllSelect();
                    if (shoppingCarAdapter.ifAllSelectState()) {
                        Toast.makeText(getContext(), "购物车中有商品被下架", Toast.LENGTH_SHORT).show();
                    }
                    imAll.setSelected(select);
                }
                // Reloads so prices and counts reflect the new selection.
                mPresenter.getCartList(shoppingCarAdapter != null ? shoppingCarAdapter.getSelectIds() : "");
                break;
            case R.id.tv_collection://收藏
                if (!shoppingCarAdapter.ifExistSelect()) {
                    Toast.makeText(getContext(), "请选择要收藏的商品", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Builds a comma-separated list of selected goods ids. For goods 5 and 9 the loop
                // gives "5,9," and the trailing comma is cut off to send "5,9".
                String idStr = ""; // 收藏id
                for (ShopCartBean.StoreListBean bean : shopCartList) {
                    for (ShopCartBean.StoreListBean.GoodsBean goodsBean : bean.getGoods()) {
                        if (goodsBean.isSelect()) {
                            idStr = idStr + goodsBean.getGoods_id() + ",";
                        }
                    }
                }
                // The check also covers an empty string, which is left unchanged.
                if (idStr.endsWith(",")) {
                    idStr = idStr.substring(0, idStr.length() - 1);
                }
                showProgress();
                mPresenter.putCollectGoodsAll(idStr);
                break;
            case R.id.tv_delete://删除
                if (!shoppingCarAdapter.ifExistSelect()) {
                    Toast.makeText(getContext(), "请选择要删除的商品", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Same joining as favourites, but with cart ids, e.g. "12,15".
                String deleteStr = ""; // 删除id
                for (ShopCartBean.StoreListBean bean : shopCartList) {
                    for (ShopCartBean.StoreListBean.GoodsBean goodsBean : bean.getGoods()) {
                        if (goodsBean.isSelect()) {
                            deleteStr = deleteStr + goodsBean.getCart_id() + ",";
                        }
                    }
                }
                if (deleteStr.endsWith(",")) {
                    deleteStr = deleteStr.substring(0, deleteStr.length() - 1);
                }
                showProgress();
                mPresenter.putCartDel(deleteStr);
                break;
            case R.id.tv_settlement://提交订单
                if (!shoppingCarAdapter.ifExistSelect()) {
                    Toast.makeText(getContext(), "暂无选中商品", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = new Intent(getContext(), ConfirmationOrderActivity.class);
                // Each selected line becomes "cartId|count". For cart 12 with 2 pieces and cart 15
                // with 1 piece this gives "12|2,15|1". The string is passed with shop_type "1" to
                // the order confirmation screen.
                String cartStr = ""; // 购物车id|数量
                for (ShopCartBean.StoreListBean bean : shopCartList) {
                    for (ShopCartBean.StoreListBean.GoodsBean goodsBean : bean.getGoods()) {
                        if (goodsBean.isSelect()) {
                            cartStr = cartStr + goodsBean.getCart_id() + "|" + goodsBean.getGoods_num() + ",";
                        }
                    }
                }
                if (cartStr.endsWith(",")) {
                    cartStr = cartStr.substring(0, cartStr.length() - 1);
                }
                Log.i("XXX", "cart_arr = " + cartStr);
                intent.putExtra("shop_type", "1");
                intent.putExtra("cart_arr", cartStr);
                startActivity(intent);
                break;
            case R.id.l_manage://管理
                // imManage's selected flag is flipped only at the end of this case, so this check
                // sees the mode before the click. Entering manage mode swaps the settlement bar
                // for the edit bar.
                if (!imManage.isSelected()) {
                    imManage.setVisibility(View.GONE);
                    tvManage.setText("完成");
                    lEdit.setVisibility(View.VISIBLE);
                    lSettlement.setVisibility(View.GONE);
                } else {
                    imManage.setVisibility(View.VISIBLE);
                    tvManage.setText("管理");
                    lEdit.setVisibility(View.GONE);
                    lSettlement.setVisibility(View.VISIBLE);
                    // Leaving manage mode recomputes select-all, the total and the settlement
                    // count from the adapter, because manage-mode selection can include off-shelf
                    // goods.
                    shoppingCarAdapter.setIsState();//不能点击的商品状态不改变只改变选中状态
                    imAll.setSelected(shoppingCarAdapter.ifAllSelect());
                    String messages = "<font color='#666666'>合计：</font><font color='#E32522'>¥" + shoppingCarAdapter.selectedPrice() + "</font>";
                    tvTotal.setText(Html.fromHtml(messages));
                    tvSettlement.setText("结算(" + shoppingCarAdapter.totalSelection() + ")");
                }
                imManage.setSelected(!imManage.isSelected());
                break;
        }
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_shop_cart;
    }

    @Override
    public void collectGoodsAll() {
        closeProgress();
    }

    @Override
    public void ChangingQuantity() {
        closeProgress();
        // Guards against a reply that arrives with no pending edit recorded.
        if (mNumber == -1 || child == null) {
            return;
        }
        child.setGoods_num(mNumber);
        // Sums the quantities of all goods, selected or not. Counts 2 and 3 give "共5件商品". The
        // reload after this replaces the text with the server's cart_count.
        int goodsCount = 0;
        for (ShopCartBean.StoreListBean bean : shopCartList) {
            for (ShopCartBean.StoreListBean.GoodsBean goodsBean : bean.getGoods()) {
                goodsCount = goodsCount + goodsBean.getGoods_num();
            }
        }
        tvNumber.setText("共" + goodsCount + "件商品");
        mPresenter.getCartList(shoppingCarAdapter == null ? "" : shoppingCarAdapter.getSelectIds());
    }

    GetCouponDialog getCouponDialog;
    String mStoreId;

    @Override
    public void getGetShopVouchers(GetCouponBean mGetCouponBean) {
        // While the dialog is open, a reload such as the one after a claim only replaces its data.
        // Otherwise a new dialog is created and shown.
        if (getCouponDialog != null && getCouponDialog.isShowing()) {
            getCouponDialog.setNewData(mGetCouponBean.getList());
        } else {
            getCouponDialog = new GetCouponDialog(getActivity(), mGetCouponBean.getList());
            getCouponDialog.setOnTypeListener(new GetCouponDialog.CouponListener() {
                @Override
                public void onCouponDataChange(String id) {
                    // Claiming needs a user with a non-empty userid. Without one only a toast
                    // appears.
                    if (mPresenter.getUser() == null || StringUtils.isNull(mPresenter.getUser().getUserid())) {
                        Toast.makeText(getContext(), "请登录后领取", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    mPresenter.getVoucherById(id);
                }

                @Override
                public void getMyVouchers(int position) {

                }
            });

            getCouponDialog.show();
        }
    }

    @Override
    public void getVoucherById() {
        // Refreshes the open coupon dialog for the store last tapped. Nothing happens if no store
        // has been tapped yet.
        if (!StringUtil.isEmpty(mStoreId)) {
            mPresenter.getGetShopVouchers(mStoreId);
        }
    }

    ShopCartBean mSelectBean;

    @Override
    public void getSelectCartData(ShopCartBean mShopCartBean) {
        // Stored until mergeListData has the main cart data too. The responses may come in either
        // order, and whichever comes last triggers the merge.
        mSelectBean = mShopCartBean;
        mergeListData();
    }

    boolean isMoreData;

    @Override
    public void isMoreData(boolean isMoreData) {
        // Must be known before mergeListData runs, because it decides whether the merge waits for
        // the selected-goods response.
        this.isMoreData = isMoreData;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(ShopCartEvent shopCartEvent) {
        // Another screen changed the cart. The select-all icon is cleared and the list is reloaded
        // with the current selection, on the main thread.
        imAll.setSelected(false);
        mPresenter.getCartList(shoppingCarAdapter == null ? "" : shoppingCarAdapter.getSelectIds());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    ShopCartBean mTempBean;

    @Override
    public void getCartData(ShopCartBean mShopCartBean) {
        // The main response. mergeListData waits for it in every case.
        mTempBean = mShopCartBean;
        mergeListData();
    }

    private void mergeListData() {
        // Returns early until the needed responses are present: always the cart data, and also the
        // selection data when isMoreData is true.
        if (mTempBean == null) {
            return;
        }
        if (isMoreData && mSelectBean == null) {
            return;
        }
        closeProgress();
        swipeLayout.setEnabled(true);
        swipeLayout.setRefreshing(false);

        shopCartList.clear();
        // With isMoreData, merge overlays the selected goods onto the fresh list. Otherwise the
        // fresh store list is used as is.
        shopCartList.addAll(isMoreData? merge(mTempBean, mSelectBean) : mTempBean.store_list);

        //设置总价
        String messages = "<font color='#666666'>合计：</font><font color='#E32522'>¥" + mTempBean.getSum() + "</font>";
        tvTotal.setText(Html.fromHtml(messages));
        tvNumber.setText("共" + mTempBean.getCart_count() + "件商品");

        shoppingCarAdapter.setNewData(shopCartList);
        // 设置Group默认展开
        for (int i = 0; i < shoppingCarAdapter.getGroupCount(); i++) {
            // Every store is expanded after each reload, and the click listener below returns true
            // to consume group clicks, so groups cannot be collapsed.
            elvShoppingCar.expandGroup(i); // 展开
        }

        // 设置Group不可点击
        elvShoppingCar.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                return true;
            }
        });

        // 设置店铺状态&设置全选
        for (ShopCartBean.StoreListBean bean : mTempBean.getStore_list()) {
            // Store flags are set on the store objects from mTempBean, which are the ones now held
            // in shopCartList. A toast is shown for each store the adapter reports as having
            // off-shelf goods.
            boolean selectStore = shoppingCarAdapter.ifShopAllSelect(bean.getGoods()); // 单个店铺是否全选
            if (shoppingCarAdapter.ifShopAllSelectState(bean.getGoods())) {
                Toast.makeText(getContext(), "店铺中有商品被下架", Toast.LENGTH_SHORT).show();
            }
            bean.setSelect_shop(selectStore); // 设置店铺全选状态
        }
        imAll.setSelected(shoppingCarAdapter.ifAllSelect());

        refreshData();
        // Both responses are cleared so the next reload waits for a fresh pair instead of reusing
        // stale data.
        mTempBean = null;
        mSelectBean = null;
    }

    /**
     * Replaces, inside each store of the fresh list, every item whose cart id also appears among
     * the selected goods with that selected object and marks it selected. If the fresh list holds
     * carts 7 and 8 and the selection holds cart 8, cart 8's entry becomes the selected object and
     * cart 7 keeps its own flags.
     */
    private List<ShopCartBean.StoreListBean> merge(ShopCartBean mTempBean, ShopCartBean mSelectBean) {
        for (int i = 0; i < mTempBean.store_list.size(); i++) {
            ShopCartBean.StoreListBean storeListBean = mTempBean.store_list.get(i);
            for (int j = 0; j < storeListBean.getGoods().size(); j++) {
                for (ShopCartBean.StoreListBean selectStore : mSelectBean.store_list) {
                    for (ShopCartBean.StoreListBean.GoodsBean selectGoods : selectStore.getGoods()) {
                        if (storeListBean.getGoods().get(j).getCart_id() == selectGoods.getCart_id()) {
                            storeListBean.getGoods().set(j, selectGoods);
                            storeListBean.getGoods().get(j).isSelect = true;
                        }
                    }
                }
            }
        }
        // The fresh list is changed in place and returned, so mTempBean's stores and the returned
        // list are the same objects.
        return mTempBean.store_list;
    }
}
