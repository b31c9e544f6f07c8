// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh): SmartRefreshLayout, a layout around one content view
// with a classic header and footer. Pulling the content down past the header height starts a refresh, pulling it up
// at its end (or scrolling a list to its end) loads more; the page answers with finishRefresh / finishLoadMore.
// The header and footer move at once (no animations).
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.view.ScrollingView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private enum State { None, PullDownToRefresh, ReleaseToRefresh, Refreshing, PullUpToLoad, ReleaseToLoad, Loading }

    private State mState = State.None;
    private int mSpinner;
    private final int mHeaderHeight;
    private final int mFooterHeight;
    private final int mTouchSlop;
    private float mTouchY;
    private boolean mDragging;
    private boolean mEnableHeaderTranslationContent = true;
    private boolean mFooterNoMoreData;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private View mContent;
    private View mScrollableView;
    private final LinearLayout mHeader;
    private final TextView mHeaderText;
    private final ProgressBar mHeaderProgress;
    private final LinearLayout mFooter;
    private final TextView mFooterText;
    private final ProgressBar mFooterProgress;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        mHeaderHeight = (int) (60 * density);
        mFooterHeight = (int) (50 * density);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mHeader = bar(context);
        mHeaderProgress = progress(context, mHeader, density);
        mHeaderText = text(context, mHeader, "下拉可以刷新");
        mFooter = bar(context);
        mFooterProgress = progress(context, mFooter, density);
        mFooterText = text(context, mFooter, "上拉加载更多");
    }

    private static LinearLayout bar(Context context) {
        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        bar.setGravity(Gravity.CENTER);
        bar.setBackgroundColor(Color.rgb(0xF5, 0xF5, 0xF5));
        return bar;
    }

    private static ProgressBar progress(Context context, LinearLayout bar, float density) {
        ProgressBar progressBar = new ProgressBar(context);
        progressBar.setVisibility(View.GONE);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams((int) (20 * density), (int) (20 * density));
        lp.rightMargin = (int) (10 * density);
        bar.addView(progressBar, lp);
        return progressBar;
    }

    private static TextView text(Context context, LinearLayout bar, String text) {
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextSize(14);
        textView.setTextColor(Color.rgb(0x66, 0x66, 0x66));
        bar.addView(textView);
        return textView;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0) {
            mContent = getChildAt(0);
        }
        // Header and footer come after the content, so they draw over it.
        addView(mHeader, new LayoutParams(LayoutParams.MATCH_PARENT, mHeaderHeight));
        addView(mFooter, new LayoutParams(LayoutParams.MATCH_PARENT, mFooterHeight));
        if (mContent != null) {
            mScrollableView = findScrollableView(mContent);
            // A list scrolled to its end loads the next page by itself.
            mScrollableView.setOnScrollChangeListener((v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
                if (!v.canScrollVertically(1) && v.canScrollVertically(-1)) {
                    autoLoadMore();
                }
            });
        }
    }

    /** The first list, scroll view or web view in the content (breadth first), else the content itself. */
    private static View findScrollableView(View content) {
        java.util.ArrayDeque<View> queue = new java.util.ArrayDeque<>();
        queue.add(content);
        while (!queue.isEmpty()) {
            View view = queue.poll();
            if (view instanceof AbsListView || view instanceof ScrollView || view instanceof ScrollingView
                    || view instanceof WebView) {
                return view;
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    queue.add(group.getChildAt(i));
                }
            }
        }
        return content;
    }

    // ---------------------------------------------------------------- measure and layout

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        if (mContent != null) {
            LayoutParams lp = mContent.getLayoutParams();
            measureChild(mContent, widthMeasureSpec, heightMeasureSpec);
            int heightMode = MeasureSpec.getMode(heightMeasureSpec);
            if (heightMode == MeasureSpec.UNSPECIFIED
                    || (heightMode == MeasureSpec.AT_MOST && lp.height != LayoutParams.MATCH_PARENT)) {
                height = mContent.getMeasuredHeight();
            } else {
                mContent.measure(MeasureSpec.makeMeasureSpec(mContent.getMeasuredWidth(), MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            }
        }
        mHeader.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(mHeaderHeight, MeasureSpec.EXACTLY));
        mFooter.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(mFooterHeight, MeasureSpec.EXACTLY));
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        if (mContent != null) {
            mContent.layout(0, 0, mContent.getMeasuredWidth(), mContent.getMeasuredHeight());
        }
        mHeader.layout(0, -mHeaderHeight, width, 0);
        mFooter.layout(0, height, width, height + mFooterHeight);
        moveSpinner(mSpinner);
    }

    /** Positive: the header shows this many pixels; negative: the footer does. */
    private void moveSpinner(int spinner) {
        mSpinner = spinner;
        mHeader.setTranslationY(Math.max(spinner, 0));
        mFooter.setTranslationY(Math.min(spinner, 0));
        if (mContent != null) {
            mContent.setTranslationY(spinner > 0 ? (mEnableHeaderTranslationContent ? spinner : 0) : spinner);
        }
    }

    // ---------------------------------------------------------------- touch

    private boolean canRefresh() {
        return mState == State.None && mRefreshListener != null;
    }

    private boolean canLoadMore() {
        return mState == State.None && mLoadMoreListener != null && !mFooterNoMoreData;
    }

    /** A drag starts when the content cannot scroll further in its direction. */
    private boolean tryStartDrag(float y) {
        float dy = y - mTouchY;
        View target = mScrollableView != null ? mScrollableView : mContent;
        if (dy > mTouchSlop && canRefresh() && (target == null || !target.canScrollVertically(-1))) {
            mDragging = true;
            mTouchY = y;
            setState(State.PullDownToRefresh);
        } else if (dy < -mTouchSlop && canLoadMore() && (target == null || !target.canScrollVertically(1))) {
            mDragging = true;
            mTouchY = y;
            setState(State.PullUpToLoad);
        }
        return mDragging;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouchY = ev.getY();
                mDragging = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                return mDragging || tryStartDrag(ev.getY());
            default:
                return mDragging;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouchY = ev.getY();
                mDragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && !tryStartDrag(ev.getY())) {
                    return true;
                }
                // Half the finger's way, and only in the direction the drag started.
                int spinner = (int) ((ev.getY() - mTouchY) / 2);
                if (mState == State.PullDownToRefresh || mState == State.ReleaseToRefresh) {
                    spinner = Math.max(spinner, 0);
                    setState(spinner >= mHeaderHeight ? State.ReleaseToRefresh : State.PullDownToRefresh);
                } else {
                    spinner = Math.min(spinner, 0);
                    setState(-spinner >= mFooterHeight ? State.ReleaseToLoad : State.PullUpToLoad);
                }
                moveSpinner(spinner);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    if (mState == State.ReleaseToRefresh) {
                        startRefresh();
                    } else if (mState == State.ReleaseToLoad) {
                        startLoadMore();
                    } else {
                        setState(State.None);
                        moveSpinner(0);
                    }
                }
                return true;
            default:
                return true;
        }
    }

    // ---------------------------------------------------------------- states

    private void setState(State state) {
        mState = state;
        switch (state) {
            case PullDownToRefresh:
                mHeaderText.setText("下拉可以刷新");
                break;
            case ReleaseToRefresh:
                mHeaderText.setText("释放立即刷新");
                break;
            case Refreshing:
                mHeaderText.setText("正在刷新...");
                break;
            case PullUpToLoad:
                mFooterText.setText("上拉加载更多");
                break;
            case ReleaseToLoad:
                mFooterText.setText("释放立即加载");
                break;
            case Loading:
                mFooterText.setText("正在加载...");
                break;
            default:
                break;
        }
        mHeaderProgress.setVisibility(state == State.Refreshing ? View.VISIBLE : View.GONE);
        mFooterProgress.setVisibility(state == State.Loading ? View.VISIBLE : View.GONE);
    }

    private void startRefresh() {
        setState(State.Refreshing);
        moveSpinner(mHeaderHeight);
        mRefreshListener.onRefresh(this);
    }

    private void startLoadMore() {
        setState(State.Loading);
        moveSpinner(-mFooterHeight);
        mLoadMoreListener.onLoadMore(this);
    }

    // ---------------------------------------------------------------- RefreshLayout

    /** false: the header draws over the content instead of pushing it down. */
    @Override
    public RefreshLayout setEnableHeaderTranslationContent(boolean enabled) {
        mEnableHeaderTranslationContent = enabled;
        moveSpinner(mSpinner);
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    /** With a listener, pulling up at the end of the content (or scrolling to it) loads more. */
    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        return finishRefresh(true);
    }

    /** Ends a running refresh; the header says how it went and hides. */
    @Override
    public RefreshLayout finishRefresh(boolean success) {
        if (mState == State.Refreshing) {
            // The finish text is set, but the header leaves view in the same call, so it is hardly
            // seen; the library instead keeps the header showing its finish text for a short time
            // and then slides it away.
            mHeaderText.setText(success ? "刷新完成" : "刷新失败");
            setState(State.None);
            moveSpinner(0);
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        return finishLoadMore(true);
    }

    /** Ends a running load; the footer says how it went and hides. */
    @Override
    public RefreshLayout finishLoadMore(boolean success) {
        if (mState == State.Loading) {
            // As in finishRefresh, the footer hides in this same call, whereas the library shows
            // its finish text for a moment before sliding it away.
            mFooterText.setText(success ? "加载完成" : "加载失败");
            setState(State.None);
            moveSpinner(0);
        }
        return this;
    }

    /** Ends a running load and stops loading more until setNoMoreData(false). */
    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        finishLoadMore(true);
        return setNoMoreData(true);
    }

    @Override
    public RefreshLayout setNoMoreData(boolean noMoreData) {
        mFooterNoMoreData = noMoreData;
        mFooterText.setText(noMoreData ? "没有更多数据了" : "上拉加载更多");
        return this;
    }

    @Override
    public RefreshLayout resetNoMoreData() {
        return setNoMoreData(false);
    }

    /** Starts a refresh as a pull would; false when one cannot start now. */
    @Override
    public boolean autoRefresh() {
        // Here the header jumps into view and the listener runs inside this call, while the
        // library first animates the header down and calls the listener after that.
        if (!canRefresh()) {
            return false;
        }
        startRefresh();
        return true;
    }

    /** Starts loading more as a pull would; false when it cannot start now. */
    @Override
    public boolean autoLoadMore() {
        if (!canLoadMore()) {
            return false;
        }
        startLoadMore();
        return true;
    }
}
