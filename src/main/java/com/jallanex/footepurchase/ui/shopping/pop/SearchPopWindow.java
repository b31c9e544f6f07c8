/*
 * Shows search suggestions in a full-width popup list and reports the chosen goods name to the
 * caller. initCircle builds the list and its adapter. setInfo replaces the shown rows, and tapping
 * a row passes that row's name to OnSearchListener and dismisses the popup. setInfo uses
 * popAdapter, so initCircle must have run first.
 */
package com.jallanex.footepurchase.ui.shopping.pop;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jallanex.footepurchase.R;
import com.jallanex.footepurchase.ui.shopping.bean.SearchBean;
import com.jallanex.footepurchase.utile.CommonPopupWindow;

import java.util.ArrayList;
import java.util.List;

public class SearchPopWindow extends CommonPopupWindow implements View.OnClickListener {

    RecyclerView mSearchRecy;
    SearchPopAdapter popAdapter;
    /**
     * The same list instance is handed to the adapter, so a clicked position indexes exactly the
     * rows on screen.
     */
    List<SearchBean.ResultBean> mDataList = new ArrayList<>();
    private final OnSearchListener listener;

    public SearchPopWindow(Activity context, OnSearchListener listener) {
        super(context, R.layout.search_pop_layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.listener = listener;
    }

    @Override
    protected void initCircle() {
        mSearchRecy = getContentView().findViewById(R.id.mSearchRecy);
        popAdapter = new SearchPopAdapter();
        mSearchRecy.setLayoutManager(new LinearLayoutManager(mActivity));
        mSearchRecy.setAdapter(popAdapter);
        popAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The position comes from the adapter holding mDataList, so the index lines up.
                // The popup is dismissed only after the listener returns.
                listener.onClick(mDataList.get(position).goods_name);
                mInstance.dismiss();
            }
        });
    }

    public void setInfo(List<SearchBean.ResultBean> list) {
        if (mDataList == null) {
            mDataList = new ArrayList<>();
        }
        // Clearing and refilling keeps the same list object, so click lookups keep reading the
        // list the adapter was given.
        mDataList.clear();
        mDataList.addAll(list);
        popAdapter.setNewData(mDataList);
        popAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
    }

    /**
     * Receives the goods name of the tapped suggestion.
     */
    public interface OnSearchListener {
        void onClick(String str);
    }

}
