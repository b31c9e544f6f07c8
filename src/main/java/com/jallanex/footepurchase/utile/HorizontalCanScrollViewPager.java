/*
 * A ViewPager that lets nested Banner and HorizontalScrollView children take horizontal drags, so
 * those inner views scroll instead of the pager turning its page.
 */
package com.jallanex.footepurchase.utile;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;

import androidx.viewpager.widget.ViewPager;

import com.youth.banner.Banner;

public class HorizontalCanScrollViewPager extends ViewPager {

    public HorizontalCanScrollViewPager(Context context) {
        this(context,null);
    }

    public HorizontalCanScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected boolean canScroll(View v, boolean checkV, int dx, int x, int y) {
        // Returning true tells ViewPager the child can scroll by dx, so the pager does not
        // intercept the drag. Every other view falls back to the normal check.
        return v instanceof Banner || v instanceof HorizontalScrollView ||
                super.canScroll(v, checkV, dx, x, y);
    }
}
