/*
 * Assigns the activity's six annotated view fields from the views with matching ids under a root
 * view, and clears them again. The one-argument constructor uses the window's decor view as that
 * root. unbind nulls every field and may run only once.
 */
package com.jallanex.footepurchase.ui.mine.address;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallanex.footepurchase.R;
import com.suke.widget.SwitchButton;

public class AddToAddressActivity_ViewBinding implements Unbinder {
    private AddToAddressActivity target;

    public AddToAddressActivity_ViewBinding(AddToAddressActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AddToAddressActivity_ViewBinding(AddToAddressActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has the wrong type, naming
        // the field in the message.
        target.edName = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'edName'", EditText.class);
        target.edNumber = Utils.findRequiredViewAsType(source, R.id.ed_number, "field 'edNumber'", EditText.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.edAddress = Utils.findRequiredViewAsType(source, R.id.ed_address, "field 'edAddress'", EditText.class);
        target.switchButton = Utils.findRequiredViewAsType(source, R.id.switch_button, "field 'switchButton'", SwitchButton.class);
        target.tvPreservation = Utils.findRequiredViewAsType(source, R.id.tv_Preservation, "field 'tvPreservation'", TextView.class);
    }

    @Override
    public void unbind() {
        AddToAddressActivity target = this.target;
        // Clearing target before the fields is what lets a second unbind detect the repeat and
        // throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edName = null;
        target.edNumber = null;
        target.tvAddress = null;
        target.edAddress = null;
        target.switchButton = null;
        target.tvPreservation = null;
    }
}
