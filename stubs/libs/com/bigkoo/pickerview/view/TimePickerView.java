// Replacement for Android-PickerView's com.bigkoo.pickerview.view.TimePickerView: a date picker built from
// the caller's layout (setLayoutRes + CustomListener). As in the library, that layout holds the
// LinearLayout `timepicker` with the WheelViews `year`, `month`, `day`, `hour`, `min`, `second`; the wheels
// keep to the range of setRangDate (months and days follow the chosen year and month), each change is told
// to the OnTimeSelectChangeListener, and returnData() hands the chosen date to the OnTimeSelectListener.
package com.bigkoo.pickerview.view;

import android.view.LayoutInflater;
import android.view.View;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.adapter.NumericWheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView extends BasePickerView {

    private static final String[] WHEEL_IDS = {"year", "month", "day", "hour", "min", "second"};
    private static final int DEFAULT_START_YEAR = 1900;
    private static final int DEFAULT_END_YEAR = 2100;

    private final WheelView[] wheels = new WheelView[6];
    private final int[] minValues = new int[6];

    private int startYear, startMonth, startDay;
    private int endYear, endMonth, endDay;

    public TimePickerView(PickerOptions pickerOptions) {
        super(pickerOptions.context);
        mPickerOptions = pickerOptions;
        initView();
    }

    private void initView() {
        initViews();
        View layout = LayoutInflater.from(context).inflate(mPickerOptions.layoutRes, contentContainer);
        if (mPickerOptions.customListener != null) {
            mPickerOptions.customListener.customLayout(layout);
        }
        View timePicker = findViewById(idOf("timepicker"));
        timePicker.setBackgroundColor(mPickerOptions.bgColorWheel);
        initWheelTime();
    }

    private int idOf(String name) {
        return context.getResources().getIdentifier(name, "id", context.getPackageName());
    }

    private void initWheelTime() {
        for (int i = 0; i < 6; i++) {
            WheelView wheel = (WheelView) findViewById(idOf(WHEEL_IDS[i]));
            wheels[i] = wheel;
            wheel.setVisibility(mPickerOptions.type[i] ? View.VISIBLE : View.GONE);
            wheel.setTextSize(mPickerOptions.textSizeContent);
            wheel.setLabel(mPickerOptions.labels[i]);
            wheel.isCenterLabel(mPickerOptions.isCenterLabel);
            wheel.setLineSpacingMultiplier(mPickerOptions.lineSpacingMultiplier);
            wheel.setTextXOffset(mPickerOptions.xOffsets[i]);
            wheel.setDividerColor(mPickerOptions.dividerColor);
            wheel.setTextColorCenter(mPickerOptions.textColorCenter);
        }

        // range: the whole day of the start date to the whole day of the end date
        if (mPickerOptions.startDate != null && mPickerOptions.endDate != null) {
            startYear = mPickerOptions.startDate.get(Calendar.YEAR);
            startMonth = mPickerOptions.startDate.get(Calendar.MONTH) + 1;
            startDay = mPickerOptions.startDate.get(Calendar.DAY_OF_MONTH);
            endYear = mPickerOptions.endDate.get(Calendar.YEAR);
            endMonth = mPickerOptions.endDate.get(Calendar.MONTH) + 1;
            endDay = mPickerOptions.endDate.get(Calendar.DAY_OF_MONTH);
        } else {
            startYear = DEFAULT_START_YEAR;
            startMonth = 1;
            startDay = 1;
            endYear = DEFAULT_END_YEAR;
            endMonth = 12;
            endDay = 31;
        }

        Calendar date = mPickerOptions.date != null ? mPickerOptions.date : Calendar.getInstance();
        int year = date.get(Calendar.YEAR);
        int month = date.get(Calendar.MONTH) + 1;
        int day = date.get(Calendar.DAY_OF_MONTH);
        // a start date outside the range is moved to its nearest end
        int ymd = year * 10000 + month * 100 + day;
        if (ymd < startYear * 10000 + startMonth * 100 + startDay) {
            year = startYear;
            month = startMonth;
            day = startDay;
        } else if (ymd > endYear * 10000 + endMonth * 100 + endDay) {
            year = endYear;
            month = endMonth;
            day = endDay;
        }

        setRange(0, startYear, endYear, year);
        setRange(3, 0, 23, date.get(Calendar.HOUR_OF_DAY));
        setRange(4, 0, 59, date.get(Calendar.MINUTE));
        setRange(5, 0, 59, date.get(Calendar.SECOND));
        updateMonths(month);
        updateDays(day);

        for (int i = 0; i < 6; i++) {
            final int wheel = i;
            wheels[i].setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                    if (wheel == 0) {
                        updateMonths(valueOf(1));
                        updateDays(valueOf(2));
                    } else if (wheel == 1) {
                        updateDays(valueOf(2));
                    }
                    if (mPickerOptions.timeSelectChangeListener != null) {
                        mPickerOptions.timeSelectChangeListener.onTimeSelectChanged(getDate());
                    }
                }
            });
        }
    }

    /** Gives a wheel the numbers min..max and selects the value nearest to the given one. */
    private void setRange(int wheel, int min, int max, int value) {
        minValues[wheel] = min;
        wheels[wheel].setAdapter(new NumericWheelAdapter(min, max));
        wheels[wheel].setCurrentItem(Math.max(min, Math.min(value, max)) - min);
    }

    private int valueOf(int wheel) {
        return minValues[wheel] + wheels[wheel].getCurrentItem();
    }

    private void updateMonths(int month) {
        int year = valueOf(0);
        int min = year == startYear ? startMonth : 1;
        int max = year == endYear ? endMonth : 12;
        setRange(1, min, max, month);
    }

    private void updateDays(int day) {
        int year = valueOf(0);
        int month = valueOf(1);
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        int maxDay = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        int min = (year == startYear && month == startMonth) ? startDay : 1;
        int max = (year == endYear && month == endMonth) ? Math.min(endDay, maxDay) : maxDay;
        setRange(2, min, max, day);
    }

    /** The date the wheels show. */
    private Date getDate() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(valueOf(0), valueOf(1) - 1, valueOf(2), valueOf(3), valueOf(4), valueOf(5));
        return c.getTime();
    }

    /** Hands the chosen date to the OnTimeSelectListener (the custom layout's OK button calls this). */
    public void returnData() {
        if (mPickerOptions.timeSelectListener != null) {
            mPickerOptions.timeSelectListener.onTimeSelect(getDate(), clickView);
        }
    }
}
