// Replacement for Android-PickerView's com.contrarywind.view.WheelView: a flat selection wheel. It shows the
// items around the selected one; dragging moves the selection by whole rows and a tap on a row selects that
// row, after which the OnItemSelectedListener hears the new index. No 3D curve, no fling.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.interfaces.IPickerViewData;
import com.contrarywind.listener.OnItemSelectedListener;

public class WheelView extends View {

    /** Rows shown: the selected one in the middle and three on each side. */
    private static final int ITEMS_VISIBLE = 7;

    private WheelAdapter adapter;
    private OnItemSelectedListener onItemSelectedListener;
    private int currentItem;
    private String label;
    private boolean isCenterLabel = true;
    private float lineSpacingMultiplier = 1.6f;
    private int textXOffset;
    private int textColorOut = 0xFFa8a8a8;
    private int textColorCenter = 0xFF2a2a2a;
    private int dividerColor = 0xFFd5d5d5;

    private final Paint paintOuterText = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintCenterText = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintIndicator = new Paint();

    private final int touchSlop;
    private float downY;
    private float lastY;
    private float dragY;
    private boolean dragging;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setTextSize(18);
        paintOuterText.setTextAlign(Paint.Align.CENTER);
        paintCenterText.setTextAlign(Paint.Align.CENTER);
        paintOuterText.setColor(textColorOut);
        paintCenterText.setColor(textColorCenter);
        paintIndicator.setColor(dividerColor);
        paintIndicator.setStrokeWidth(context.getResources().getDisplayMetrics().density);
    }

    public final void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        if (currentItem >= getItemsCount()) {
            currentItem = Math.max(0, getItemsCount() - 1);
        }
        requestLayout();
        invalidate();
    }

    public final WheelAdapter getAdapter() {
        return adapter;
    }

    /** Selects an item without telling the listener, as the library does. */
    public final void setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
        invalidate();
    }

    public final int getCurrentItem() {
        if (adapter == null || getItemsCount() == 0) {
            return 0;
        }
        return Math.max(0, Math.min(currentItem, getItemsCount() - 1));
    }

    public int getItemsCount() {
        return adapter != null ? adapter.getItemsCount() : 0;
    }

    public final void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    /** Text size in sp. */
    public final void setTextSize(float size) {
        // Sizes of zero or less are applied as they are here; the library ignores them, and it
        // scales the size by screen density rather than as sp.
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getContext().getResources().getDisplayMetrics());
        paintOuterText.setTextSize(px);
        paintCenterText.setTextSize(px);
        requestLayout();
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void isCenterLabel(boolean isCenterLabel) {
        this.isCenterLabel = isCenterLabel;
    }

    public void setLineSpacingMultiplier(float lineSpacingMultiplier) {
        if (lineSpacingMultiplier != 0) {
            this.lineSpacingMultiplier = lineSpacingMultiplier;
            requestLayout();
        }
    }

    public void setTextXOffset(int textXOffset) {
        this.textXOffset = textXOffset;
    }

    public void setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
        paintIndicator.setColor(dividerColor);
    }

    public void setTextColorCenter(int textColorCenter) {
        this.textColorCenter = textColorCenter;
        paintCenterText.setColor(textColorCenter);
    }

    /** The text a row shows: IPickerViewData's text, else the item itself. */
    public String getContentText(Object item) {
        // Integers show through plain toString here, so 5 shows as 5; the library's wheel pads 0
        // to 9 with a leading zero, so 5 shows as 05.
        if (item == null) {
            return "";
        } else if (item instanceof IPickerViewData) {
            return ((IPickerViewData) item).getPickerViewText();
        }
        return item.toString();
    }

    private float itemHeight() {
        Paint.FontMetrics fm = paintCenterText.getFontMetrics();
        // the line is at least as high as the text size
        return Math.max(fm.descent - fm.ascent, paintCenterText.getTextSize()) * lineSpacingMultiplier;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) Math.ceil(itemHeight() * ITEMS_VISIBLE);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            width = (int) Math.ceil(paintCenterText.measureText("0000" + (label == null ? "" : label)));
        }
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float itemHeight = itemHeight();
        float centerY = getHeight() / 2f;
        float top = centerY - itemHeight / 2f;
        float bottom = centerY + itemHeight / 2f;
        canvas.drawLine(0, top, getWidth(), top, paintIndicator);
        canvas.drawLine(0, bottom, getWidth(), bottom, paintIndicator);
        if (getItemsCount() == 0) {
            return;
        }
        // whole rows dragged so far move the centre; the rest shifts the rows on screen
        int rowsDragged = Math.round(dragY / itemHeight);
        float shift = dragY - rowsDragged * itemHeight;
        int center = getCurrentItem() - rowsDragged;
        float x = getWidth() / 2f + textXOffset;
        Paint.FontMetrics fm = paintCenterText.getFontMetrics();
        float baseline = -(fm.ascent + fm.descent) / 2f;
        int half = ITEMS_VISIBLE / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = center + i;
            if (index < 0 || index >= getItemsCount()) {
                continue;
            }
            String text = getContentText(adapter.getItem(index));
            if (!isCenterLabel && label != null) {
                text = text + label;
            }
            float y = centerY + i * itemHeight + shift;
            Paint paint = (i == 0 && Math.abs(shift) < itemHeight / 2f) ? paintCenterText : paintOuterText;
            canvas.drawText(text, x, y + baseline, paint);
        }
        if (isCenterLabel && label != null) {
            canvas.drawText(label, getWidth() - paintCenterText.measureText(label), centerY + baseline, paintCenterText);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                lastY = downY;
                dragY = 0;
                dragging = false;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                dragY += event.getY() - lastY;
                lastY = event.getY();
                if (Math.abs(event.getY() - downY) > touchSlop) {
                    dragging = true;
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                float itemHeight = itemHeight();
                int target;
                if (dragging) {
                    // a finger moving down brings the earlier items to the centre
                    target = getCurrentItem() - Math.round(dragY / itemHeight);
                } else {
                    // a tap selects the row under the finger
                    target = getCurrentItem() + Math.round((event.getY() - getHeight() / 2f) / itemHeight);
                }
                dragY = 0;
                dragging = false;
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    selectItem(target);
                }
                invalidate();
                break;
        }
        return true;
    }

    private void selectItem(int target) {
        if (getItemsCount() == 0) {
            return;
        }
        target = Math.max(0, Math.min(target, getItemsCount() - 1));
        if (target != currentItem) {
            currentItem = target;
            invalidate();
            if (onItemSelectedListener != null) {
                onItemSelectedListener.onItemSelected(currentItem);
            }
        }
    }
}
