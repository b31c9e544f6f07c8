/*
 * Binds the goods fragment's list, refresh layout and delete button from a supplied root view and
 * releases them in unbind. findRequiredViewAsType throws when an id is missing or the view has
 * another type. unbind drops the target link first, so a second call throws IllegalStateException.
 */
package com.jallanex.footepurchase.ui.mine.collection;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallanex.footepurchase.R;

public class GoodsCollectionFragment_ViewBinding implements Unbinder {
    private GoodsCollectionFragment target;

    /**
     * The caller must supply the inflated root view, because this binding has no constructor that
     * finds a root by itself.
     */
    public GoodsCollectionFragment_ViewBinding(GoodsCollectionFragment target, View source) {
        this.target = target;

        target.elvShoppingCar = Utils.findRequiredViewAsType(source, R.id.elv_shopping_car, "field 'elvShoppingCar'", ExpandableListView.class);
        target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
        target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    }

    @Override
    public void unbind() {
        GoodsCollectionFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the link before the fields makes the null check above the guard against a
        // repeated unbind.
        this.target = null;

        target.elvShoppingCar = null;
        target.swipeLayout = null;
        target.tvDelete = null;
    }
}
