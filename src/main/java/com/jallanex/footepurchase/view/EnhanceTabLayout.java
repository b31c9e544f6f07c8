/*
 * Wraps a material TabLayout, inflated from a layout, whose tabs use a custom view made of a text
 * and an underline view instead of the built-in indicator. A listener registered in the
 * constructor recolors the text and shows or hides the underline as tabs are selected and
 * unselected. addTab also sets each new tab's starting look, so only the first tab added starts as
 * selected. setupWithViewPager adds a second listener so that tab clicks move the pager.
 */
package com.jallanex.footepurchase.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.jallanex.footepurchase.R;

/**
 * 自定义标签的TabLayout：每个标签是文字加下划线，选中的标签文字变主题色并显示下划线
 */
public class EnhanceTabLayout extends FrameLayout {

    private final TabLayout mTabLayout;

    public EnhanceTabLayout(Context context) {
        this(context, null);
    }

    public EnhanceTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        View view = LayoutInflater.from(context).inflate(R.layout.enhance_tab_layout, this, true);
        mTabLayout = view.findViewById(R.id.enhance_tab_view);
        // A height of zero hides the stock indicator, because each tab draws its own underline
        // view.
        mTabLayout.setSelectedTabIndicatorHeight(0);
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                updateTab(tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                updateTab(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void updateTab(TabLayout.Tab tab, boolean selected) {
        View customView = tab.getCustomView();
        // A tab added directly through getTabLayout without a custom view is left unstyled instead
        // of failing on the lookups below.
        if (customView == null) {
            return;
        }
        TextView text = customView.findViewById(R.id.tab_item_text);
        View indicator = customView.findViewById(R.id.tab_item_indicator);
        text.setTextColor(ContextCompat.getColor(getContext(),
                selected ? R.color.title_color : R.color.text_color_3));
        indicator.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * 添加一个标签
     */
    public void addTab(String tab) {
        View customView = LayoutInflater.from(getContext()).inflate(R.layout.enhance_tab_item, null);
        TextView text = customView.findViewById(R.id.tab_item_text);
        text.setText(tab);
        TabLayout.Tab newTab = mTabLayout.newTab().setCustomView(customView);
        // Read before addTab. For tabs A, B and C, A gets true while B and C get false, so every
        // tab starts in the right colors even if no selection callback fires for it.
        boolean first = mTabLayout.getTabCount() == 0;
        mTabLayout.addTab(newTab);
        updateTab(newTab, first);
    }

    public TabLayout getTabLayout() {
        return mTabLayout;
    }

    /**
     * 点标签时切换页面（页面滑动时切标签由调用方加TabLayoutOnPageChangeListener）
     */
    public void setupWithViewPager(ViewPager viewPager) {
        // This listener is added alongside the styling listener rather than replacing it, so
        // colors and underlines keep updating as pages change through clicks.
        mTabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
    }
}
