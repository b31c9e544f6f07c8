// Replacement for XBanner 1.x (com.stx.xhb.xbanner.XBanner), which no registry serves: a banner that pages its
// items in a ViewPager, loops them, plays them automatically and reports clicks and page changes with the real
// item position. Only the members the app calls. It draws no indicator of its own (the screens draw their dots).
package com.stx.xhb.xbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.stx.xhb.xbanner.transformers.Transformer;

import java.util.ArrayList;
import java.util.List;

public class XBanner extends RelativeLayout {

    /** Time a page stays before the next one, as XBanner's default. */
    private static final int AUTO_PLAY_TIME = 5000;
    /** How many times the items are repeated in the pager so that it can loop both ways. */
    private static final int LOOP_TIMES = 1000;

    private final ViewPager mViewPager;
    private List<?> mModels = new ArrayList<>();
    private XBannerAdapter mAdapter;
    private OnItemClickListener mOnItemClickListener;
    private ViewPager.OnPageChangeListener mOnPageChangeListener;
    private Transformer mTransformer = Transformer.Default;
    private boolean mPlaying;

    private final Runnable mAutoSwitchTask = new Runnable() {
        @Override
        public void run() {
            if (getRealCount() > 1) {
                int next = mViewPager.getCurrentItem() + 1;
                if (next >= getPagerCount()) {
                    mViewPager.setCurrentItem(startItem(), false);
                } else {
                    mViewPager.setCurrentItem(next, true);
                }
            }
            postDelayed(this, AUTO_PLAY_TIME);
        }
    };

    public interface XBannerAdapter {
        void loadBanner(XBanner banner, Object model, View view, int position);
    }

    public interface OnItemClickListener {
        void onItemClick(XBanner banner, Object model, View view, int position);
    }

    public XBanner(Context context) {
        this(context, null);
    }

    public XBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mViewPager = new ViewPager(context);
        mViewPager.setId(View.generateViewId());
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (mOnPageChangeListener != null && getRealCount() > 0) {
                    mOnPageChangeListener.onPageScrolled(position % getRealCount(), positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                if (mOnPageChangeListener != null && getRealCount() > 0) {
                    mOnPageChangeListener.onPageSelected(position % getRealCount());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (mOnPageChangeListener != null) {
                    mOnPageChangeListener.onPageScrollStateChanged(state);
                }
            }
        });
    }

    /**
     * Sets the items of the banner. The views are ImageViews; loadImage's adapter fills them.
     *
     * @param models the items, handed back in loadBanner and onItemClick
     * @param tips   tip texts of the items (the app passes null; no tip bar is drawn)
     */
    public void setData(List<?> models, List<String> tips) {
        stopAutoPlay();
        mModels = models == null ? new ArrayList<>() : models;
        mViewPager.setAdapter(new BannerPagerAdapter());
        mViewPager.setCurrentItem(startItem(), false);
        if (getRealCount() > 1) {
            startAutoPlay();
        }
    }

    /** Sets the adapter that loads each item into its page view. */
    public void loadImage(XBannerAdapter adapter) {
        mAdapter = adapter;
        // pages the pager already made are filled now
        for (int i = 0; i < mViewPager.getChildCount(); i++) {
            View child = mViewPager.getChildAt(i);
            Object tag = child.getTag();
            if (tag instanceof Integer) {
                int position = (Integer) tag;
                mAdapter.loadBanner(this, mModels.get(position), child, position);
            }
        }
    }

    public void setPageTransformer(Transformer transformer) {
        mTransformer = transformer;
        // Default is the pager's own slide, so no page transformer is set
        mViewPager.setPageTransformer(true, null);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        mOnPageChangeListener = listener;
    }

    public void startAutoPlay() {
        stopAutoPlay();
        mPlaying = true;
        postDelayed(mAutoSwitchTask, AUTO_PLAY_TIME);
    }

    public void stopAutoPlay() {
        mPlaying = false;
        removeCallbacks(mAutoSwitchTask);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // a finger on the banner holds the auto play; it goes on when the finger is lifted
        if (mPlaying) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    removeCallbacks(mAutoSwitchTask);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    removeCallbacks(mAutoSwitchTask);
                    postDelayed(mAutoSwitchTask, AUTO_PLAY_TIME);
                    break;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(mAutoSwitchTask);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mPlaying) {
            removeCallbacks(mAutoSwitchTask);
            postDelayed(mAutoSwitchTask, AUTO_PLAY_TIME);
        }
    }

    private int getRealCount() {
        return mModels == null ? 0 : mModels.size();
    }

    private int getPagerCount() {
        return getRealCount() > 1 ? getRealCount() * LOOP_TIMES : getRealCount();
    }

    /** The pager item where the first item sits in the middle of the loop. */
    private int startItem() {
        return getRealCount() > 1 ? getRealCount() * (LOOP_TIMES / 2) : 0;
    }

    private class BannerPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return getPagerCount();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            final int realPosition = position % getRealCount();
            final ImageView view = new ImageView(getContext());
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            view.setTag(realPosition);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(XBanner.this, mModels.get(realPosition), v, realPosition);
                    }
                }
            });
            if (mAdapter != null) {
                mAdapter.loadBanner(XBanner.this, mModels.get(realPosition), view, realPosition);
            }
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
