// Stand-in for BaseRecyclerViewAdapterHelper 3.0.x (com.chad.library): the default load-more row, built in code
// (a 55dp bar: spinner with "正在加载中...", "点击加载更多", "加载失败，请点我重试", "没有更多数据").
package com.chad.library.adapter.base.loadmore;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class SimpleLoadMoreView extends BaseLoadMoreView {

    @Override
    public View getRootView(ViewGroup parent) {
        Context context = parent.getContext();
        float density = context.getResources().getDisplayMetrics().density;
        FrameLayout root = new FrameLayout(context);
        root.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (55 * density)));

        LinearLayout loading = new LinearLayout(context);
        loading.setOrientation(LinearLayout.HORIZONTAL);
        loading.setGravity(Gravity.CENTER);
        ProgressBar progressBar = new ProgressBar(context);
        int size = (int) (20 * density);
        loading.addView(progressBar, new LinearLayout.LayoutParams(size, size));
        TextView loadingText = text(context, "正在加载中...");
        loadingText.setPadding((int) (10 * density), 0, 0, 0);
        loading.addView(loadingText);
        root.addView(loading, centered());
        root.addView(text(context, "点击加载更多"), centered());
        root.addView(text(context, "加载失败，请点我重试"), centered());
        root.addView(text(context, "没有更多数据"), centered());
        return root;
    }

    private static TextView text(Context context, String text) {
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextSize(14);
        textView.setTextColor(Color.rgb(0x80, 0x80, 0x80));
        return textView;
    }

    private static FrameLayout.LayoutParams centered() {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
    }

    @Override
    public View getLoadingView(BaseViewHolder holder) {
        return ((ViewGroup) holder.itemView).getChildAt(0);
    }

    @Override
    public View getLoadComplete(BaseViewHolder holder) {
        return ((ViewGroup) holder.itemView).getChildAt(1);
    }

    @Override
    public View getLoadFailView(BaseViewHolder holder) {
        return ((ViewGroup) holder.itemView).getChildAt(2);
    }

    @Override
    public View getLoadEndView(BaseViewHolder holder) {
        return ((ViewGroup) holder.itemView).getChildAt(3);
    }
}
