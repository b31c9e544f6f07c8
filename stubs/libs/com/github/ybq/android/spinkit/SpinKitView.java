// Stand-in for SpinKit (com.github.ybq.android.spinkit): SpinKitView, an indeterminate ProgressBar drawing a Sprite
// (white unless the sprite has its own colour, as in the library; a Circle until another sprite is set).
package com.github.ybq.android.spinkit;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.github.ybq.android.spinkit.sprite.Sprite;
import com.github.ybq.android.spinkit.style.Circle;

public class SpinKitView extends ProgressBar {

    private final int mColor = Color.WHITE;

    public SpinKitView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminateDrawable(new Circle());
        setIndeterminate(true);
    }

    public void setIndeterminateDrawable(Sprite d) {
        if (d.getColor() == 0) {
            d.setColor(mColor);
        }
        super.setIndeterminateDrawable(d);
        if (getVisibility() == VISIBLE) {
            d.start();
        }
    }
}
