// Replacement for SwipeDelMenuLayout (com.mcxtzhang.swipemenulib.SwipeMenuLayout), which no registry serves:
// a row whose first child is the content and whose other children are a menu laid out to its right. A swipe
// to the left reveals the menu (it snaps open past 30% of its width, else closes), a tap on the content of an
// open row closes it, and only one row is open at a time. quickClose() shuts the open row at once.
package com.mcxtzhang.swipemenulib;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

public class SwipeMenuLayout extends ViewGroup {

    /** The row whose menu is open. */
    private static SwipeMenuLayout mViewCache;

    private final int mScaleTouchSlop;
    private int mRightMenuWidths;
    private float mDownX;
    private float mLastX;
    private boolean isSwiping;
    private ValueAnimator mAnim;

    public SwipeMenuLayout(Context context) {
        this(context, null);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Unlike the library, which reads the swipeEnable, ios and leftSwipe attributes from attrs,
     * this stub ignores them, so every row swipes to the left only and can always be swiped.
     */
    public SwipeMenuLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mScaleTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setClickable(true);
        int contentWidth = 0;
        int height = 0;
        mRightMenuWidths = 0;
        int count = getChildCount();
        if (count > 0) {
            View content = getChildAt(0);
            measureChildWithMargins(content, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) content.getLayoutParams();
            contentWidth = content.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            height = content.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
        }
        // the menu items are as high as the content
        int menuHeightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        for (int i = 1; i < count; i++) {
            View menu = getChildAt(i);
            if (menu.getVisibility() == GONE) continue;
            LayoutParams lp = menu.getLayoutParams();
            int menuWidthSpec = lp.width >= 0
                    ? MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            menu.measure(menuWidthSpec, menuHeightSpec);
            mRightMenuWidths += menu.getMeasuredWidth();
        }
        setMeasuredDimension(resolveSize(contentWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                height + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            if (i == 0) {
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                child.layout(left + lp.leftMargin, top + lp.topMargin,
                        left + lp.leftMargin + child.getMeasuredWidth(), top + lp.topMargin + child.getMeasuredHeight());
                left += lp.leftMargin + child.getMeasuredWidth() + lp.rightMargin;
            } else {
                child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
                left += child.getMeasuredWidth();
            }
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                isSwiping = false;
                mDownX = ev.getRawX();
                mLastX = mDownX;
                // touching another row closes the open one
                if (mViewCache != null && mViewCache != this) {
                    mViewCache.smoothClose();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getRawX() - mLastX;
                if (isSwiping || Math.abs(ev.getRawX() - mDownX) > mScaleTouchSlop) {
                    isSwiping = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                    scrollBy((int) -dx, 0);
                    if (getScrollX() < 0) scrollTo(0, 0);
                    if (getScrollX() > mRightMenuWidths) scrollTo(mRightMenuWidths, 0);
                }
                mLastX = ev.getRawX();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The library also opens or closes the row on a fast fling, whatever the distance;
                // this stub looks only at how far the row is scrolled, so with a 200 px menu it
                // opens on release past 60 px and otherwise closes.
                if (isSwiping) {
                    if (getScrollX() > mRightMenuWidths * 0.3f) {
                        smoothExpand();
                    } else {
                        smoothClose();
                    }
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // a swipe is not a click of a child
                if (isSwiping) return true;
                break;
            case MotionEvent.ACTION_UP:
                if (isSwiping) return true;
                // a tap on the content of an open row only closes it
                if (this == mViewCache && getScrollX() > 0 && ev.getX() < getWidth() - getScrollX()) {
                    smoothClose();
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    public void smoothExpand() {
        mViewCache = this;
        animateTo(mRightMenuWidths);
    }

    public void smoothClose() {
        if (mViewCache == this) {
            mViewCache = null;
        }
        animateTo(0);
    }

    private void animateTo(int x) {
        cancelAnim();
        mAnim = ValueAnimator.ofInt(getScrollX(), x);
        mAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                scrollTo((Integer) animation.getAnimatedValue(), 0);
            }
        });
        mAnim.setDuration(300);
        mAnim.start();
    }

    private void cancelAnim() {
        if (mAnim != null && mAnim.isRunning()) {
            mAnim.cancel();
        }
    }

    /** Closes this row at once, without animation, if its menu is the open one. */
    public void quickClose() {
        if (this == mViewCache) {
            cancelAnim();
            mViewCache.scrollTo(0, 0);
            mViewCache = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (this == mViewCache) {
            mViewCache.smoothClose();
            mViewCache = null;
        }
        super.onDetachedFromWindow();
    }
}
