/*
 * Extends the material TabLayout with one setter that replaces the selected-tab indicator with a
 * fixed-width bar in the title color, centered under the selected tab.
 */
package com.jallanex.footepurchase.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.core.content.ContextCompat;

import com.jallanex.footepurchase.R;

/**
 * 可设置下划线宽度的TabLayout
 */
public class TabLayout extends com.google.android.material.tabs.TabLayout {

    public TabLayout(Context context) {
        super(context);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 下划线固定宽度（dp），居中在选中的标签下面
     */
    public void setIndictorWidth(int width) {
        // The width is given in dp and converted to pixels. For example, a width of 20 on a
        // density-3 screen gives a bar 60 pixels wide and 6 pixels high.
        float density = getResources().getDisplayMetrics().density;
        int indicatorHeight = (int) (2 * density);
        GradientDrawable line = new GradientDrawable();
        line.setShape(GradientDrawable.RECTANGLE);
        line.setColor(ContextCompat.getColor(getContext(), R.color.title_color));
        line.setSize((int) (width * density), indicatorHeight);
        LayerDrawable indicator = new LayerDrawable(new GradientDrawable[]{line});
        // Wrapping the bar in a LayerDrawable lets the gravity and layer size keep it at the given
        // width and centered, instead of stretched across the whole tab.
        indicator.setLayerGravity(0, Gravity.CENTER);
        indicator.setLayerSize(0, (int) (width * density), indicatorHeight);
        // The color and height are also set on the TabLayout itself, matching the bar's own color
        // and its 2 dp height.
        setSelectedTabIndicatorColor(ContextCompat.getColor(getContext(), R.color.title_color));
        setSelectedTabIndicatorHeight(indicatorHeight);
        setSelectedTabIndicator(indicator);
    }
}
