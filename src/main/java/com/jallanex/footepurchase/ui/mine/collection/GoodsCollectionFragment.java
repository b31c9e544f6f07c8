/*
 * Shows favorited goods grouped by shop in an ExpandableListView, lets the user tick single goods
 * or whole shops, and deletes the ticked goods through GoodsCollectionPresenter. getNewsData and
 * pull-to-refresh both request the list. getGoodsList stores the result in getGroupCount, passes
 * it to the adapter and expands every group. Selection lives in flags on the beans themselves: the
 * select listeners flip them and the delete button reads them back. The hosting activity calls
 * setAdministration to show or hide the delete button and the adapter's choice mode.
 */
package com.jallanex.footepurchase.ui.mine.collection;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.jallanex.footepurchase.R;
import com.jallanex.footepurchase.base.BaseFragment;
import com.jallanex.footepurchase.http.NetBaseStatus;
import com.jallanex.footepurchase.ui.mine.adapter.GoodsCollectionAdapter;
import com.jallanex.footepurchase.ui.mine.bean.GoodsCollectionBean;
import com.jallanex.footepurchase.ui.shopping_cart.m_interface.GoodsSelectListener;
import com.jallanex.footepurchase.ui.shopping_cart.m_interface.ShopsSelectListener;

import java.util.ArrayList;
import java.util.List;

public class GoodsCollectionFragment extends BaseFragment<GoodsCollectionContract.View, GoodsCollectionPresenter> implements GoodsCollectionContract.View{

    @BindView(R.id.elv_shopping_car)
    ExpandableListView elvShoppingCar;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.tv_delete)
    TextView tvDelete;

    private GoodsCollectionAdapter adapter ;
    /**
     * Current group list; the delete button and initDelete walk it, and getGoodsList replaces it
     * with each response.
     */
    private List<GoodsCollectionBean> getGroupCount = new ArrayList<>();

    @Override
    protected void initView() {
        adapter = new GoodsCollectionAdapter(getContext());
        elvShoppingCar.setAdapter(adapter);

        //取消自带的伸缩策略
        elvShoppingCar.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Returning true consumes group clicks, so groups stay in the expanded state that
                // getGoodsList sets.
                return true;
            }
        });
        adapter.setOnGoodsSelectListener(new GoodsSelectListener() {
            @Override
            public void onGoodsSelect(int shopPos, int goodPos) {
                GoodsCollectionBean.GoodsListBean bean = adapter.getChild(shopPos,goodPos);
                // Flips the tapped good first, then brings its shop's flag in line.
                bean.setSelect(!bean.isSelect());

                GoodsCollectionBean groupBean = adapter.getGroup(shopPos) ;
                // When ifShopAllSelect reports true, the shop flag flips and every good copies it.
                // If the flag was false, it becomes true and all goods are ticked; if it was true,
                // it becomes false and all are cleared. Otherwise the shop flag is simply cleared.
                boolean isSysccess = adapter.ifShopAllSelect(groupBean.getGoods_list());
                if(isSysccess){
                    groupBean.setSelect_shop(!groupBean.isSelect_shop());
                    for (GoodsCollectionBean.GoodsListBean mBean: groupBean.getGoods_list()
                    ) {
                        mBean.setSelect(groupBean.isSelect_shop());
                    }
                }else {
                    groupBean.setSelect_shop(false);
                }
                adapter.notifyDataSetChanged();
            }
        });
        adapter.setOnShopsSelectListener(new ShopsSelectListener() {
            @Override
            public void onShopsSelect(int shopPos) {
                GoodsCollectionBean groupBean = adapter.getGroup(shopPos) ;
                // Tapping a shop flips its flag and forces each of its goods to the same value.
                groupBean.setSelect_shop(!groupBean.isSelect_shop());
                for (GoodsCollectionBean.GoodsListBean mBean : groupBean.getGoods_list()
                ) {
                    mBean.setSelect(groupBean.isSelect_shop());
                }
                adapter.notifyDataSetChanged();
            }
        });
        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This check comes before showProgress, so an empty selection only shows a toast
                // and leaves no progress indicator open.
                boolean isSys = adapter.ifExistSelect();
                if(!isSys){
                    Toast.makeText(getContext(),"请选择要删除的商品",Toast.LENGTH_SHORT).show();
                    return;
                }
                showProgress();
                String ids = "";
                // Joins the favlog ids of ticked goods with commas. For example, ids 5 and 9 give
                // "5,9,", which the trim below turns into "5,9".
                for (GoodsCollectionBean bean:getGroupCount
                     ) {
                    for (GoodsCollectionBean.GoodsListBean mBean:bean.getGoods_list()
                         ) {
                        if(mBean.isSelect()){
                            ids+=mBean.getFavlog_id()+",";
                        }
                    }
                }
                if (ids.endsWith(",")) {
                    ids = ids.substring(0, ids.length() - 1);
                }
                // The progress shown above is closed in getGoodsList, which runs after a
                // successful delete triggers a reload.
                mPresenter.putFavoritesDel(ids);
            }
        });

        swipeLayout.setColorSchemeResources(R.color.title_color);
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull-to-refresh reloads without the progress dialog, and getGoodsList or
                // onFail stops the spinner.
                mPresenter.getFavoritesList();
            }
        });

    }

    @Override
    protected void getNewsData() {
        showProgress();
        mPresenter.getFavoritesList();
    }


    @Override
    public void onFail(NetBaseStatus netBaseStatus) {
        // A failure only stops the refresh spinner and re-enables pull-to-refresh.
        swipeLayout.setEnabled(true);
        swipeLayout.setRefreshing(false);
    }

    /***
     * 删除操作<br>
     * 1.单独抽取处于未选中状态的item，并加入到新的数据源中<br>
     * 2.清空原数据源，加入【1】中保留的新数据源<br>
     */
    private void initDelete() {
        // Builds a new list of clones of the unticked shops, each holding only its unticked goods;
        // a ticked shop is dropped whole. For example, an unticked shop X with ticked good a and
        // unticked good b is kept with only b.
        List<GoodsCollectionBean> newData = new ArrayList<>();

        for (int i = 0; i < getGroupCount.size(); i++) {
            List<GoodsCollectionBean.GoodsListBean> childList = getGroupCount.get(i).getGoods_list();
            if (getGroupCount.get(i).isSelect_shop()) {
                continue;
            } else {
                newData.add(getGroupCount.get(i).clone());
                // Replacing the clone's goods list with an empty one means kept goods go into a
                // new list, not into the childList being read.
                newData.get(newData.size()-1).setGoods_list(new ArrayList<>());
                for (int j = 0; j < childList.size(); j++) {
                    GoodsCollectionBean.GoodsListBean childbean = childList.get(j);
                    if (childbean.isSelect()) {
                        continue;
                    } else {
                        newData.get(newData.size()-1).getGoods_list().add(childbean);
                    }
                }
            }
        }
        // getGroupCount is refilled in place rather than reassigned, and the adapter is notified
        // afterwards.
        getGroupCount.clear();
        getGroupCount.addAll(newData);
        adapter.notifyDataSetChanged();
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_goods_collection;
    }

    @Override
    public void getGoodsList(List<GoodsCollectionBean> groups) {
        swipeLayout.setEnabled(true);
        swipeLayout.setRefreshing(false);
        closeProgress();
        // The response list becomes both getGroupCount and the adapter's data. Every group is then
        // expanded, because group taps are consumed and cannot expand them.
        getGroupCount= groups;
        adapter.setNewData(getGroupCount);
        for (int i = 0; i < adapter.getGroupCount(); i++) {//展开组
            elvShoppingCar.expandGroup(i);
        }
    }

    /**
     * Needs initView to have run, since it uses the adapter and tvDelete.
     */
    public void setAdministration(boolean isAdmin) {
        adapter.setChoice(isAdmin);
        tvDelete.setVisibility(isAdmin?View.VISIBLE:View.GONE);
    }
}
