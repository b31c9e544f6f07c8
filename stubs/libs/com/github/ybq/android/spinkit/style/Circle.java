// Stand-in for SpinKit (com.github.ybq.android.spinkit): Circle, twelve dots on a ring that grow and shrink in turn.
package com.github.ybq.android.spinkit.style;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import com.github.ybq.android.spinkit.sprite.Sprite;

public class Circle extends Sprite {

    private static final int DOTS = 12;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    @Override
    protected long getDuration() {
        return 1200;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        float size = Math.min(bounds.width(), bounds.height());
        if (size <= 0) {
            return;
        }
        float cx = bounds.exactCenterX();
        float cy = bounds.exactCenterY();
        float dotRadius = size / 12f;
        float ring = size / 2f - dotRadius;
        paint.setColor(getColor());
        paint.setAlpha(getAlpha() * Color.alpha(getColor()) / 255);
        for (int i = 0; i < DOTS; i++) {
            // Each dot is a twelfth of a cycle behind the one before; it is full size at the start of its turn.
            float phase = (fraction - i / (float) DOTS + 1f) % 1f;
            float scale = phase < 0.4f ? 1f - phase / 0.4f : (phase > 0.8f ? (phase - 0.8f) / 0.2f : 0f);
            double angle = Math.PI * 2 * i / DOTS - Math.PI / 2;
            canvas.drawCircle(cx + (float) (ring * Math.cos(angle)), cy + (float) (ring * Math.sin(angle)),
                    dotRadius * scale, paint);
        }
    }
}
