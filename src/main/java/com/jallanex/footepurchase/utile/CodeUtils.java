/*
 * Draws a four-character captcha on a 240×100 bitmap and keeps its text, so the caller can compare
 * the user's input with getCode. Each createBitmap call picks new characters and draws them left
 * to right, each with a random colour, skew, boldness and offset, then adds three random lines.
 * The shared instance overwrites its code on every call, so getCode matches only the most recent
 * image.
 */
package com.jallanex.footepurchase.utile;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.Random;

/**
 * 图形验证码：随机4位字母数字，画在位图上并加干扰线
 */
public class CodeUtils {

    private static final char[] CHARS = {
            '2', '3', '4', '5', '6', '7', '8', '9',
            'a', 'b', 'c', 'd', 'e', 'f', 'g', 'h', 'j', 'k', 'm',
            'n', 'p', 'q', 'r', 's', 't', 'u', 'v', 'w', 'x', 'y', 'z',
            'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'J', 'K', 'L', 'M',
            'N', 'P', 'Q', 'R', 'S', 'T', 'U', 'V', 'W', 'X', 'Y', 'Z'
    };

    private static CodeUtils mCodeUtils;

    // 验证码长度
    private static final int DEFAULT_CODE_LENGTH = 4;
    private static final int DEFAULT_FONT_SIZE = 60;
    private static final int DEFAULT_LINE_NUMBER = 3;
    private static final int BASE_PADDING_LEFT = 20, RANGE_PADDING_LEFT = 30, BASE_PADDING_TOP = 60, RANGE_PADDING_TOP = 20;
    private static final int DEFAULT_WIDTH = 240, DEFAULT_HEIGHT = 100;

    private final Random mRandom = new Random();
    private String code;
    private int padding_left, padding_top;

    /**
     * Lazily creates one shared instance without synchronisation; all callers share its code and
     * padding fields.
     */
    public static CodeUtils getInstance() {
        if (mCodeUtils == null) {
            mCodeUtils = new CodeUtils();
        }
        return mCodeUtils;
    }

    /**
     * 生成新的验证码图片
     */
    public Bitmap createBitmap() {
        // padding_left grows with every character, so it must start again at zero for each image.
        padding_left = 0;
        Bitmap bp = Bitmap.createBitmap(DEFAULT_WIDTH, DEFAULT_HEIGHT, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bp);

        code = createCode();

        c.drawColor(Color.rgb(238, 238, 238));
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setTextSize(DEFAULT_FONT_SIZE);

        for (int i = 0; i < code.length(); i++) {
            randomTextStyle(paint);
            randomPadding();
            // Worked spacing: each character sits 20 to 49 px right of the one before, so the
            // fourth starts between x 80 and 196; the baseline y is 60 to 79 in the 100 px height.
            c.drawText(code.charAt(i) + "", padding_left, padding_top, paint);
        }

        for (int i = 0; i < DEFAULT_LINE_NUMBER; i++) {
            drawLine(c, paint);
        }

        c.save();
        c.restore();
        return bp;
    }

    /**
     * 当前验证码文字
     */
    public String getCode() {
        // Null until createBitmap has run once.
        return code;
    }

    private String createCode() {
        StringBuilder buffer = new StringBuilder();
        for (int i = 0; i < DEFAULT_CODE_LENGTH; i++) {
            buffer.append(CHARS[mRandom.nextInt(CHARS.length)]);
        }
        return buffer.toString();
    }

    private void drawLine(Canvas canvas, Paint paint) {
        int color = randomColor();
        int startX = mRandom.nextInt(DEFAULT_WIDTH);
        int startY = mRandom.nextInt(DEFAULT_HEIGHT);
        int stopX = mRandom.nextInt(DEFAULT_WIDTH);
        int stopY = mRandom.nextInt(DEFAULT_HEIGHT);
        paint.setStrokeWidth(1);
        paint.setColor(color);
        canvas.drawLine(startX, startY, stopX, stopY, paint);
    }

    private int randomColor() {
        // Each channel is at most 199, darker than the 238 grey background, so text and lines stay
        // visible on it.
        int red = mRandom.nextInt(200);
        int green = mRandom.nextInt(200);
        int blue = mRandom.nextInt(200);
        return Color.rgb(red, green, blue);
    }

    private void randomTextStyle(Paint paint) {
        paint.setColor(randomColor());
        paint.setFakeBoldText(mRandom.nextBoolean());
        // nextInt(11) gives 0 to 10, so the skew is 0.0 to 1.0 in steps of 0.1, with a random
        // sign.
        float skewX = mRandom.nextInt(11) / 10f;
        skewX = mRandom.nextBoolean() ? skewX : -skewX;
        paint.setTextSkewX(skewX);
    }

    private void randomPadding() {
        padding_left += BASE_PADDING_LEFT + mRandom.nextInt(RANGE_PADDING_LEFT);
        padding_top = BASE_PADDING_TOP + mRandom.nextInt(RANGE_PADDING_TOP);
    }
}
