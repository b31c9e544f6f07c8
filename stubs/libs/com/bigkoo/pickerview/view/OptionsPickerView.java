// Replacement for Android-PickerView's com.bigkoo.pickerview.view.OptionsPickerView: a title bar (cancel,
// title, submit) over up to three linked option wheels; the second wheel lists the items of the first one's
// choice, the third those of the first two. Submit reports the chosen positions to the
// OnOptionsSelectListener and closes the picker; cancel closes it. Items that implement IPickerViewData show
// their getPickerViewText(), others their toString(). The view is built in code (the library inflates its
// pickerview_options layout).
package com.bigkoo.pickerview.view;

import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.adapter.ArrayWheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView implements View.OnClickListener {

    private static final String TAG_SUBMIT = "submit";
    private static final String TAG_CANCEL = "cancel";

    private WheelView wvOption1;
    private WheelView wvOption2;
    private WheelView wvOption3;

    private List<T> mOptions1Items;
    private List<List<T>> mOptions2Items;
    private List<List<List<T>>> mOptions3Items;

    public OptionsPickerView(PickerOptions pickerOptions) {
        super(pickerOptions.context);
        mPickerOptions = pickerOptions;
        initView();
    }

    private void initView() {
        initViews();
        float density = context.getResources().getDisplayMetrics().density;

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(0xFFFFFFFF);

        RelativeLayout topBar = new RelativeLayout(context);
        topBar.setBackgroundColor(mPickerOptions.bgColorTitle);
        layout.addView(topBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (44 * density)));

        TextView btnCancel = button(mPickerOptions.textContentCancel, mPickerOptions.textColorCancel, TAG_CANCEL, density);
        RelativeLayout.LayoutParams lpCancel = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        lpCancel.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        topBar.addView(btnCancel, lpCancel);

        TextView btnSubmit = button(mPickerOptions.textContentConfirm, mPickerOptions.textColorConfirm, TAG_SUBMIT, density);
        RelativeLayout.LayoutParams lpSubmit = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        lpSubmit.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        topBar.addView(btnSubmit, lpSubmit);

        TextView tvTitle = new TextView(context);
        tvTitle.setText(mPickerOptions.textContentTitle);
        tvTitle.setTextColor(mPickerOptions.textColorTitle);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, mPickerOptions.textSizeTitle);
        tvTitle.setGravity(Gravity.CENTER);
        RelativeLayout.LayoutParams lpTitle = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        lpTitle.addRule(RelativeLayout.CENTER_IN_PARENT);
        topBar.addView(tvTitle, lpTitle);

        LinearLayout optionsPicker = new LinearLayout(context);
        optionsPicker.setOrientation(LinearLayout.HORIZONTAL);
        optionsPicker.setGravity(Gravity.CENTER);
        optionsPicker.setBackgroundColor(mPickerOptions.bgColorWheel);
        layout.addView(optionsPicker, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        wvOption1 = wheel(optionsPicker);
        wvOption2 = wheel(optionsPicker);
        wvOption3 = wheel(optionsPicker);

        contentContainer.addView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        // Wheel changes only relink the lower wheels here; the library also reports each change to
        // an OnOptionsSelectChangeListener.
        wvOption1.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // the second level follows the first; its position is kept where it still exists
                updateOption2();
                updateOption3();
            }
        });
        wvOption2.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                updateOption3();
            }
        });
    }

    private TextView button(String text, int color, String tag, float density) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextColor(color);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, mPickerOptions.textSizeSubmitCancel);
        button.setGravity(Gravity.CENTER);
        int padding = (int) (20 * density);
        button.setPadding(padding, 0, padding, 0);
        button.setTag(tag);
        button.setOnClickListener(this);
        return button;
    }

    private WheelView wheel(LinearLayout parent) {
        WheelView wheel = new WheelView(context);
        wheel.setTextSize(mPickerOptions.textSizeContent);
        wheel.setDividerColor(mPickerOptions.dividerColor);
        wheel.setTextColorCenter(mPickerOptions.textColorCenter);
        wheel.setLineSpacingMultiplier(mPickerOptions.lineSpacingMultiplier);
        parent.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        setPicker(options1Items, options2Items, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        mOptions1Items = options1Items;
        mOptions2Items = options2Items;
        mOptions3Items = options3Items;
        wvOption1.setAdapter(new ArrayWheelAdapter<>(mOptions1Items));
        // Every setPicker call starts all three wheels at their first items; the library restores
        // the positions passed to setSelectOptions.
        wvOption1.setCurrentItem(0);
        wvOption2.setVisibility(mOptions2Items == null ? View.GONE : View.VISIBLE);
        wvOption3.setVisibility(mOptions3Items == null ? View.GONE : View.VISIBLE);
        wvOption2.setCurrentItem(0);
        wvOption3.setCurrentItem(0);
        updateOption2();
        updateOption3();
    }

    private void updateOption2() {
        if (mOptions2Items == null) {
            return;
        }
        int option1 = wvOption1.getCurrentItem();
        List<T> items = option1 < mOptions2Items.size() ? mOptions2Items.get(option1) : new ArrayList<T>();
        int keep = wvOption2.getCurrentItem();
        wvOption2.setAdapter(new ArrayWheelAdapter<>(items));
        wvOption2.setCurrentItem(Math.max(0, Math.min(keep, items.size() - 1)));
    }

    private void updateOption3() {
        if (mOptions3Items == null) {
            return;
        }
        int option1 = wvOption1.getCurrentItem();
        int option2 = wvOption2.getCurrentItem();
        List<T> items = new ArrayList<>();
        if (option1 < mOptions3Items.size() && option2 < mOptions3Items.get(option1).size()) {
            items = mOptions3Items.get(option1).get(option2);
        }
        int keep = wvOption3.getCurrentItem();
        wvOption3.setAdapter(new ArrayWheelAdapter<>(items));
        wvOption3.setCurrentItem(Math.max(0, Math.min(keep, items.size() - 1)));
    }

    @Override
    public void onClick(View v) {
        if (TAG_SUBMIT.equals(v.getTag())) {
            returnData();
        }
        // Cancel only closes the picker here; the library also calls the cancel click listener set
        // on its builder.
        dismiss();
    }

    /** Reports the chosen positions of the wheels to the OnOptionsSelectListener. */
    public void returnData() {
        if (mPickerOptions.optionsSelectListener != null) {
            mPickerOptions.optionsSelectListener.onOptionsSelect(wvOption1.getCurrentItem(),
                    wvOption2.getCurrentItem(), wvOption3.getCurrentItem(), clickView);
        }
    }
}
