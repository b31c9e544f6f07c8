/*
 * Shows a shop's categories in two vertical lists: first-level categories, and the second-level
 * entries of the selected one. When data is loaded, the fragment asks the presenter for the
 * first-level list of the shop id passed in its arguments. Results come back through the two View
 * callbacks, which replace each adapter's data. Tapping a first-level row clears every selection
 * flag, requests that category's children and marks the tapped row.
 */
package com.jallanex.footepurchase.ui.shop_details.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jallanex.footepurchase.R;
import com.jallanex.footepurchase.base.BaseFragment;
import com.jallanex.footepurchase.http.NetBaseStatus;
import com.jallanex.footepurchase.ui.shop_details.adapter.ShopClassifyOneAdapter;
import com.jallanex.footepurchase.ui.shop_details.adapter.ShopTowLevelAdapter;
import com.jallanex.footepurchase.ui.shop_details.bean.ShopClassifyLevelBean;
import com.jallanex.footepurchase.ui.shop_details.bean.ShopTowLevelBean;

import java.util.List;

public class ShopClassifyFragment extends BaseFragment<ShopClassifyContract.View, ShopClassifyPresenter> implements ShopClassifyContract.View {
    @BindView(R.id.re_one_level)
    RecyclerView reOneLevel;
    @BindView(R.id.re_tow_level_top)
    RecyclerView reTowLevelTop;

    private ShopClassifyOneAdapter shopClassifyOneAdapter;
    private ShopTowLevelAdapter shopTowLevelAdapter;
    /**
     * Read from the arguments bundle in initView and sent with every presenter request made by
     * this fragment.
     */
    private String shop_id;

    /**
     * Returns a fragment without arguments, so callers must attach a bundle holding "shop_id"
     * before initView reads it.
     */
    public static ShopClassifyFragment getInstance() {
        ShopClassifyFragment fragment = new ShopClassifyFragment();
        return fragment;
    }
    @Override
    public int getLayout() {
        return R.layout.fragment_shop_classify;
    }

    @Override
    protected void initView() {
        shop_id=getArguments().getString("shop_id");
        shopClassifyOneAdapter = new ShopClassifyOneAdapter();
        reOneLevel.setLayoutManager(new LinearLayoutManager(getContext()));
        reOneLevel.setAdapter(shopClassifyOneAdapter);
        shopClassifyOneAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Every row is cleared first so that only the tapped row is still selected when
                // notifyDataSetChanged redraws the list.
                for (ShopClassifyLevelBean.CateListBean bean : shopClassifyOneAdapter.getData()) {
                    bean.setSelect(false);
                }
                mPresenter.getStoreGoodsClassSon(shop_id,shopClassifyOneAdapter.getItem(position).getStoregc_id() + "");

                shopClassifyOneAdapter.getItem(position).setSelect(true);
                shopClassifyOneAdapter.notifyDataSetChanged();
            }
        });

        shopTowLevelAdapter = new ShopTowLevelAdapter();

        // The empty view reuses a shopping-list row layout with fixed placeholder text. The
        // adapter shows it whenever the second-level list has no items.
        View emptyView = getLayoutInflater().inflate(R.layout.item_shopping_list, null);
        ((TextView) emptyView.findViewById(R.id.tv_name)).setText("暂无商品");
        shopTowLevelAdapter.setEmptyView(emptyView);
        reTowLevelTop.setLayoutManager(new LinearLayoutManager(getContext()));
        reTowLevelTop.setAdapter(shopTowLevelAdapter);
    }


    @Override
    public void onFail(NetBaseStatus status) {

    }

    @Override
    protected void getNewsData() {
        // Only the first-level request starts here. The presenter loads the second level for the
        // first category itself once this answer arrives.
        mPresenter.getStoreGoodsClass(shop_id);

    }

    @Override
    public void getStoreGoodsClass(ShopClassifyLevelBean classifyLevelBean) {
        List<ShopClassifyLevelBean.CateListBean> cate_list = classifyLevelBean.getCate_list();
        // Replaces the whole list. The presenter has already marked the first category as
        // selected, so that row appears highlighted.
        shopClassifyOneAdapter.setNewData(cate_list);

    }

    @Override
    public void getShopTowLevelBean(List<ShopTowLevelBean> shopTowLevelBeanList) {
        shopTowLevelAdapter.setNewData(shopTowLevelBeanList);
    }


}
