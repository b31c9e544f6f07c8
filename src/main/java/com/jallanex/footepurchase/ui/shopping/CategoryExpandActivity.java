/*
 * Shows a two-pane category browser: the left list holds first-level categories, and the right
 * list holds the second-level entries of the selected left entry. getNewsData opens the progress
 * dialog and asks the presenter for the first level. The presenter picks a starting entry from the
 * intent's category id and requests that entry's second level. Tapping another left entry repeats
 * only the second-level request. The progress dialog closes when the second-level list or a
 * failure arrives, not when the first level arrives.
 */
package com.jallanex.footepurchase.ui.shopping;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jallanex.footepurchase.R;
import com.jallanex.footepurchase.base.BaseActivity;
import com.jallanex.footepurchase.http.NetBaseStatus;
import com.jallanex.footepurchase.ui.shopping.adapter.CategoryClassifyLeftAdapter;
import com.jallanex.footepurchase.ui.shopping.adapter.CategoryClassifyRightAdapter;
import com.jallanex.footepurchase.ui.shopping.bean.CategoryClassifyLevelBean;
import com.jallanex.footepurchase.ui.shopping.bean.CategoryTowLevelBean;

import java.util.List;

/*分类页*/
public class CategoryExpandActivity extends BaseActivity<CategoryExpandContract.View, CategoryExpandPresenter> implements CategoryExpandContract.View {
    /**
     * Both adapters are created in initView, so they exist before any presenter callback calls
     * setNewData on them.
     */
    private CategoryClassifyLeftAdapter categoryClassifyLeftAdapter;
    private CategoryClassifyRightAdapter categoryClassifyRightAdapter;
    @BindView(R.id.re_one_level)
    RecyclerView reOneLevel;
    @BindView(R.id.re_level)
    RecyclerView reLevel;

    /**
     * Overwritten from the intent extra "category_id" in initView. The presenter reads it through
     * getCategoryId to choose which first-level entry starts selected.
     */
    private String category_id = "";

    @Override
    protected View setContentLayoutView() {
        return getLayoutInflater().inflate(R.layout.activity_category_expand, null);
    }

    @Override
    protected void initView() {
        category_id = getIntent().getStringExtra("category_id");
        setTranslucentStatus(false);
        layActionBar.setPadding(0, getStatusBarHeight(), 0, 0);

        categoryClassifyLeftAdapter = new CategoryClassifyLeftAdapter();
        reOneLevel.setLayoutManager(new LinearLayoutManager(getContext()));
        reOneLevel.setAdapter(categoryClassifyLeftAdapter);
        categoryClassifyLeftAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clears every flag before setting the tapped one, so only the tapped entry stays
                // selected after the redraw.
                for (CategoryClassifyLevelBean categoryClassifyLevelBean : categoryClassifyLeftAdapter.getData()) {
                    categoryClassifyLevelBean.setSelect(false);
                }
                // Closed again in getTwoData or onFail once the second-level request answers.
                showProgress();
                mPresenter.getGoodsClassTow(categoryClassifyLeftAdapter.getItem(position).getGc_id());
                categoryClassifyLeftAdapter.getItem(position).setSelect(true);
                // The whole list is redrawn because both the old and the new selected rows
                // changed.
                categoryClassifyLeftAdapter.notifyDataSetChanged();
            }
        });
        categoryClassifyRightAdapter = new CategoryClassifyRightAdapter();
        // A list item layout is reused as the right pane's empty view, showing "暂无商品" while the
        // second-level list is empty.
        View view = getLayoutInflater().inflate(R.layout.item_shopping_list, null);
        TextView tv_name = view.findViewById(R.id.tv_name);
        tv_name.setText("暂无商品");
        categoryClassifyRightAdapter.setEmptyView(view);
        reLevel.setLayoutManager(new LinearLayoutManager(getContext()));
        reLevel.setAdapter(categoryClassifyRightAdapter);
    }

    @Override
    protected void getNewsData() {
        showProgress();
        mPresenter.getGoodsClassOne();
    }

    @Override
    public void onFail(NetBaseStatus tNetRespModel) {
        closeProgress();
    }

    @Override
    public void getOneData(List<CategoryClassifyLevelBean> list) {
        // No closeProgress here, because the presenter has already started the second-level
        // request before this call, and that answer closes the dialog.
        categoryClassifyLeftAdapter.setNewData(list);
    }

    @Override
    public void getTwoData(List<CategoryTowLevelBean> list) {
        closeProgress();
        categoryClassifyRightAdapter.setNewData(list);

    }

    @Override
    public String getCategoryId() {
        return category_id;
    }
}
