/*
 * A horizontal row of five star images built in code, in which the countSelected stars from the
 * left show the selected drawable and the rest show the unselected one. Clicking a star sets the
 * count to that star's position, and every change redraws all five stars.
 */
package com.jallanex.footepurchase.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jallanex.footepurchase.R;

/**
 * 五星评分：点第n颗星选中前n颗
 */
public class XLHRatingBar extends LinearLayout {

    // 星星总数
    private static final int COUNT_NUM = 5;
    /**
     * Starts at 0, so all the stars begin unselected.
     */
    private int countSelected;

    public XLHRatingBar(Context context) {
        this(context, null);
    }

    public XLHRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        float density = getResources().getDisplayMetrics().density;
        // Stars are 16 dp square with a 3 dp right margin, which is 32 and 6 pixels on a density-2
        // screen.
        int size = (int) (16 * density);
        int margin = (int) (3 * density);
        for (int i = 0; i < COUNT_NUM; i++) {
            ImageView star = new ImageView(context);
            LayoutParams lp = new LayoutParams(size, size);
            lp.rightMargin = margin;
            star.setLayoutParams(lp);
            // Copied to a final local so that each listener keeps its own star's index. Clicking
            // the third star (index 2) selects three stars.
            final int index = i;
            star.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setCountSelected(index + 1);
                }
            });
            addView(star);
        }
        // Runs after all five children have been added, because initView looks them up by index.
        initView();
    }

    private void initView() {
        for (int i = 0; i < COUNT_NUM; i++) {
            ImageView star = (ImageView) getChildAt(i);
            star.setImageResource(i < countSelected ? R.drawable.icon_star_select : R.drawable.icon_star_unselect);
        }
    }

    public int getCountSelected() {
        return countSelected;
    }

    public void setCountSelected(int countSelected) {
        // Only the upper bound is clamped, so a count of zero or below shows every star
        // unselected.
        if (countSelected > COUNT_NUM) {
            countSelected = COUNT_NUM;
        }
        this.countSelected = countSelected;
        initView();
    }
}
