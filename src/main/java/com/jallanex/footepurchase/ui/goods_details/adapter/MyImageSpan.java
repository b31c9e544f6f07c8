/*
 * An image span that centers its drawable vertically on the surrounding text: getSize reshapes the
 * line's font metrics around the image height, and draw shifts the canvas so the image sits midway
 * between the line's top and bottom.
 */
package com.jallanex.footepurchase.ui.goods_details.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class MyImageSpan extends ImageSpan {

    public MyImageSpan(Context context, int rid) {
        super(context, rid);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fontMetricsInt) {
        Drawable d = getDrawable();
        Rect rect = d.getBounds();
        if (fontMetricsInt != null) {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            //让图片中间位置和文字中间位置对齐
            int unit = (rect.bottom - rect.top) / 2;

            int fontUnit = (fmPaint.bottom - fmPaint.top) / 4;
            // Example: an image 40 px tall gives unit 20; font top -30 and bottom 10 give fontUnit
            // 10, so ascent becomes -30 and descent 10, a 40 px band matching the image.
            int offset = unit - fontUnit;
            fontMetricsInt.ascent = -(unit + fontUnit);
            fontMetricsInt.descent = offset;
            fontMetricsInt.bottom = offset;
            fontMetricsInt.top = fontMetricsInt.ascent;
        }
        // The width is the right bound, which equals the image width only when the left bound is
        // 0.
        return rect.right;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end,
                     float x, int top, int y, int bottom, Paint paint) {
        Drawable drawable = getDrawable();
        canvas.save();
        // (bottom - top - image height) / 2 + top centers the image; e.g. top 0, bottom 50 and an
        // image bottom of 40 give 5.
        int transY = (bottom - top - drawable.getBounds().bottom) / 2 + top;
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }
}
