/*
 * Binds PersonalDataActivity's annotated fields and click handler to views in a layout. Each of
 * the three icon views is looked up, cast and stored on the activity, and given a debouncing
 * listener that forwards to onViewClicked. The name field is bound without a listener. References
 * to the clickable views are kept here so that unbind can detach their listeners and null out the
 * activity's fields.
 */
package com.jallanex.footepurchase.ui.mine.personal_data;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallanex.footepurchase.R;

public class PersonalDataActivity_ViewBinding implements Unbinder {
    private PersonalDataActivity target;

    private View view7f080179;
    private View view7f08017c;
    private View view7f080176;

    public PersonalDataActivity_ViewBinding(PersonalDataActivity activity) {
        // Uses the window's decor view as the root, so the views are searched for across the whole
        // activity layout.
        this(activity, activity.getWindow().getDecorView());
    }

    public PersonalDataActivity_ViewBinding(final PersonalDataActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the id is not in the layout; the string names the field and the method for
        // that error message.
        view = Utils.findRequiredView(source, R.id.im_head, "field 'imHead' and method 'onViewClicked'");
        target.imHead = Utils.castView(view, R.id.im_head, "field 'imHead'", ImageView.class);
        view7f080179 = view;
        // The debouncing listener drops repeat clicks that arrive in quick succession, so a fast
        // double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.im_male, "field 'imMale' and method 'onViewClicked'");
        target.imMale = Utils.castView(view, R.id.im_male, "field 'imMale'", ImageView.class);
        view7f08017c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.im_female, "field 'imFemale' and method 'onViewClicked'");
        target.imFemale = Utils.castView(view, R.id.im_female, "field 'imFemale'", ImageView.class);
        view7f080176 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", EditText.class);
    }

    @Override
    public void unbind() {
        PersonalDataActivity target = this.target;
        // Calling unbind a second time throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imHead = null;
        target.imMale = null;
        target.imFemale = null;
        target.tvName = null;

        view7f080179.setOnClickListener(null);
        view7f080179 = null;
        view7f08017c.setOnClickListener(null);
        view7f08017c = null;
        view7f080176.setOnClickListener(null);
        view7f080176 = null;
    }
}
