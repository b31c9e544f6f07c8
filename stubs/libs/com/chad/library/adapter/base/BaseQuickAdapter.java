// Stand-in for BaseRecyclerViewAdapterHelper 3.0.x (com.chad.library): BaseQuickAdapter, a RecyclerView adapter that
// inflates one layout per row and binds it through convert(holder, item), with an optional header, footer, empty view,
// item and child clicks, and paging through BaseLoadMoreModule when the subclass implements LoadMoreModule.
package com.chad.library.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;

public abstract class BaseQuickAdapter<T, VH extends BaseViewHolder> extends RecyclerView.Adapter<VH> {

    public static final int HEADER_VIEW = 0x10000111;
    public static final int LOAD_MORE_VIEW = 0x10000222;
    public static final int FOOTER_VIEW = 0x10000333;
    public static final int EMPTY_VIEW = 0x10000555;

    private final int layoutResId;
    private List<T> data;
    private LinearLayout mHeaderLayout;
    private LinearLayout mFooterLayout;
    private FrameLayout mEmptyLayout;
    private boolean isUseEmpty = true;
    private OnItemClickListener mOnItemClickListener;
    private OnItemChildClickListener mOnItemChildClickListener;
    private final LinkedHashSet<Integer> childClickViewIds = new LinkedHashSet<>();
    private BaseLoadMoreModule mLoadMoreModule;
    private RecyclerView mRecyclerView;
    private Context context;

    /** The list is kept as given (not copied); null starts with an empty list. */
    public BaseQuickAdapter(int layoutResId, @Nullable List<T> data) {
        this.layoutResId = layoutResId;
        this.data = data == null ? new ArrayList<T>() : data;
        // Only LoadMoreModule is detected here; the library also sets up the up-fetch and
        // draggable modules for adapters that implement UpFetchModule or DraggableModule.
        if (this instanceof LoadMoreModule) {
            mLoadMoreModule = new BaseLoadMoreModule(this);
        }
    }

    public BaseQuickAdapter(int layoutResId) {
        this(layoutResId, null);
    }

    /** Binds one data row. */
    protected abstract void convert(@NonNull VH holder, T item);

    /** The context of the RecyclerView this adapter is attached to. */
    @NonNull
    public Context getContext() {
        return context;
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    @NonNull
    public List<T> getData() {
        return data;
    }

    public T getItem(int position) {
        return data.get(position);
    }

    /** Throws when the adapter does not implement LoadMoreModule. */
    @NonNull
    public BaseLoadMoreModule getLoadMoreModule() {
        if (mLoadMoreModule == null) {
            throw new IllegalStateException("Please first implements LoadMoreModule");
        }
        return mLoadMoreModule;
    }

    // ---------------------------------------------------------------- data

    /** Replaces the list (kept as given, null clears) and starts paging over. The list already held is ignored. */
    public void setNewData(@Nullable List<T> data) {
        if (data == this.data) {
            return;
        }
        this.data = data == null ? new ArrayList<T>() : data;
        if (mLoadMoreModule != null) {
            mLoadMoreModule.reset();
        }
        notifyDataSetChanged();
    }

    /** Appends rows (a further page). */
    public void addData(@NonNull Collection<? extends T> newData) {
        this.data.addAll(newData);
        notifyItemRangeInserted(this.data.size() - newData.size() + getHeaderLayoutCount(), newData.size());
        if (this.data.size() == newData.size()) {
            notifyDataSetChanged();
        }
    }

    // ---------------------------------------------------------------- header, footer, empty view

    public int getHeaderLayoutCount() {
        return hasHeaderLayout() ? 1 : 0;
    }

    public int getFooterLayoutCount() {
        return hasFooterLayout() ? 1 : 0;
    }

    public boolean hasHeaderLayout() {
        return mHeaderLayout != null && mHeaderLayout.getChildCount() > 0;
    }

    public boolean hasFooterLayout() {
        return mFooterLayout != null && mFooterLayout.getChildCount() > 0;
    }

    /** The empty view replaces everything (header and footer too) while there is no data. */
    public boolean hasEmptyView() {
        if (mEmptyLayout == null || mEmptyLayout.getChildCount() == 0) {
            return false;
        }
        if (!isUseEmpty) {
            return false;
        }
        return data.isEmpty();
    }

    /** Adds a view to the header row, which sits above the data rows. */
    public int addHeaderView(View view) {
        if (mHeaderLayout == null) {
            mHeaderLayout = new LinearLayout(view.getContext());
            mHeaderLayout.setOrientation(LinearLayout.VERTICAL);
            mHeaderLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        int childCount = mHeaderLayout.getChildCount();
        mHeaderLayout.addView(view, childCount);
        if (mHeaderLayout.getChildCount() == 1) {
            int position = hasEmptyView() ? -1 : 0;
            if (position != -1) {
                notifyItemInserted(position);
            }
        }
        return childCount;
    }

    /** Puts the view first in the footer row (below the data rows, above the load-more row), replacing one there. */
    public int setFooterView(View view) {
        if (mFooterLayout == null || mFooterLayout.getChildCount() == 0) {
            if (mFooterLayout == null) {
                mFooterLayout = new LinearLayout(view.getContext());
                mFooterLayout.setOrientation(LinearLayout.VERTICAL);
                mFooterLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            mFooterLayout.addView(view, 0);
            if (!hasEmptyView()) {
                notifyItemInserted(getHeaderLayoutCount() + data.size());
            }
        } else {
            mFooterLayout.removeViewAt(0);
            mFooterLayout.addView(view, 0);
        }
        return 0;
    }

    /** Shown in place of the list while the data is empty. */
    public void setEmptyView(@NonNull View emptyView) {
        int oldItemCount = getItemCount();
        boolean insert = false;
        ViewGroup.LayoutParams lp = emptyView.getLayoutParams();
        if (mEmptyLayout == null) {
            mEmptyLayout = new FrameLayout(emptyView.getContext());
            mEmptyLayout.setLayoutParams(lp != null
                    ? new RecyclerView.LayoutParams(lp.width, lp.height)
                    : new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            insert = true;
        } else if (lp != null) {
            ViewGroup.LayoutParams layoutParams = mEmptyLayout.getLayoutParams();
            layoutParams.width = lp.width;
            layoutParams.height = lp.height;
            mEmptyLayout.setLayoutParams(layoutParams);
        }
        mEmptyLayout.removeAllViews();
        mEmptyLayout.addView(emptyView);
        isUseEmpty = true;
        if (insert && hasEmptyView()) {
            if (getItemCount() > oldItemCount) {
                notifyItemInserted(0);
            } else {
                notifyDataSetChanged();
            }
        }
    }

    // ---------------------------------------------------------------- clicks

    public void setOnItemClickListener(@Nullable OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public void setOnItemChildClickListener(@Nullable OnItemChildClickListener listener) {
        this.mOnItemChildClickListener = listener;
    }

    /** Children with these ids report to the OnItemChildClickListener. */
    public void addChildClickViewIds(int... viewIds) {
        for (int viewId : viewIds) {
            childClickViewIds.add(viewId);
        }
    }

    /** Listeners present when a row is created are wired to it. */
    protected void bindViewClickListener(final VH viewHolder, int viewType) {
        if (mOnItemClickListener != null) {
            viewHolder.itemView.setOnClickListener(v -> {
                int position = viewHolder.getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                position -= getHeaderLayoutCount();
                mOnItemClickListener.onItemClick(this, v, position);
            });
        }
        if (mOnItemChildClickListener != null) {
            for (int id : childClickViewIds) {
                View childView = viewHolder.itemView.findViewById(id);
                if (childView == null) {
                    continue;
                }
                if (!childView.isClickable()) {
                    childView.setClickable(true);
                }
                childView.setOnClickListener(v -> {
                    int position = viewHolder.getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    position -= getHeaderLayoutCount();
                    mOnItemChildClickListener.onItemChildClick(this, v, position);
                });
            }
        }
    }

    // ---------------------------------------------------------------- RecyclerView.Adapter

    @Override
    public int getItemCount() {
        // Header and footer always give way to the empty view here; the library can keep them
        // beside it through headerWithEmptyEnable and footerWithEmptyEnable.
        if (hasEmptyView()) {
            return 1;
        }
        int loadMoreCount = mLoadMoreModule != null && mLoadMoreModule.hasLoadMoreView() ? 1 : 0;
        return getHeaderLayoutCount() + data.size() + getFooterLayoutCount() + loadMoreCount;
    }

    @Override
    public int getItemViewType(int position) {
        if (hasEmptyView()) {
            return EMPTY_VIEW;
        }
        boolean hasHeader = hasHeaderLayout();
        if (hasHeader && position == 0) {
            return HEADER_VIEW;
        }
        int adjPosition = hasHeader ? position - 1 : position;
        if (adjPosition < data.size()) {
            return getDefItemViewType(adjPosition);
        }
        adjPosition -= data.size();
        return adjPosition < getFooterLayoutCount() ? FOOTER_VIEW : LOAD_MORE_VIEW;
    }

    /** The view type of a data row. */
    protected int getDefItemViewType(int position) {
        return 0;
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case LOAD_MORE_VIEW: {
                VH holder = createBaseViewHolder(mLoadMoreModule.getLoadMoreView().getRootView(parent));
                mLoadMoreModule.setupViewHolder(holder);
                return holder;
            }
            case HEADER_VIEW:
                return createBaseViewHolder(detach(mHeaderLayout));
            case EMPTY_VIEW:
                return createBaseViewHolder(detach(mEmptyLayout));
            case FOOTER_VIEW:
                return createBaseViewHolder(detach(mFooterLayout));
            default: {
                VH viewHolder = onCreateDefViewHolder(parent, viewType);
                bindViewClickListener(viewHolder, viewType);
                return viewHolder;
            }
        }
    }

    private static View detach(View view) {
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
        return view;
    }

    /** Inflates the row layout of a data row. */
    protected VH onCreateDefViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createBaseViewHolder(parent, layoutResId);
    }

    protected VH createBaseViewHolder(@NonNull ViewGroup parent, int layoutResId) {
        return createBaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false));
    }

    @SuppressWarnings("unchecked")
    protected VH createBaseViewHolder(@NonNull View view) {
        // This stub always builds a plain BaseViewHolder; the library creates the adapter's
        // declared VH subclass by reflection and falls back to BaseViewHolder only when that
        // fails.
        return (VH) new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        if (mLoadMoreModule != null) {
            mLoadMoreModule.autoLoadMore(position);
        }
        switch (holder.getItemViewType()) {
            case LOAD_MORE_VIEW:
                if (mLoadMoreModule != null) {
                    mLoadMoreModule.getLoadMoreView().convert(holder, position, mLoadMoreModule.getLoadMoreStatus());
                }
                break;
            case HEADER_VIEW:
            case EMPTY_VIEW:
            case FOOTER_VIEW:
                break;
            default:
                convert(holder, getItem(position - getHeaderLayoutCount()));
                break;
        }
    }

    protected boolean isFixedViewType(int type) {
        return type == EMPTY_VIEW || type == HEADER_VIEW || type == FOOTER_VIEW || type == LOAD_MORE_VIEW;
    }

    /** Header, footer, empty and load-more rows span the whole width of a grid. */
    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mRecyclerView = recyclerView;
        context = recyclerView.getContext();
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = (GridLayoutManager) manager;
            final GridLayoutManager.SpanSizeLookup defSpanSizeLookup = gridManager.getSpanSizeLookup();
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (isFixedViewType(getItemViewType(position))) {
                        return gridManager.getSpanCount();
                    }
                    return defSpanSizeLookup.getSpanSize(position);
                }
            });
        }
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        mRecyclerView = null;
    }

    @Override
    public void onViewAttachedToWindow(@NonNull VH holder) {
        super.onViewAttachedToWindow(holder);
        if (isFixedViewType(holder.getItemViewType())) {
            ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
            if (layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
                ((StaggeredGridLayoutManager.LayoutParams) layoutParams).setFullSpan(true);
            }
        }
    }
}
