/*
 * Connects AccountActivity's tvPass field and click handler to the inflated views and undoes both
 * on unbind. The one-argument constructor searches the window's decor view, so it only finds
 * tvPass after the activity's content view is set.
 */
package com.jallanex.footepurchase.ui.mine.account;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallanex.footepurchase.R;

public class AccountActivity_ViewBinding implements Unbinder {
  private AccountActivity target;

  private View view2131231819;

  public AccountActivity_ViewBinding(AccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AccountActivity_ViewBinding(final AccountActivity target, View source) {
    this.target = target;

    View view;
    // Throws, with a message naming the field and method, if the layout has no view with this id,
    // so a missing view fails at bind time.
    view = Utils.findRequiredView(source, R.id.tv_pass, "field 'tvPass' and method 'onViewClicked'");
    target.tvPass = Utils.castView(view, R.id.tv_pass, "field 'tvPass'", TextView.class);
    view2131231819 = view;
    // The debouncing listener ignores a click that follows another too closely, so a quick double
    // tap opens one password screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AccountActivity target = this.target;
    // The first unbind clears target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPass = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    view2131231819.setOnClickListener(null);
    view2131231819 = null;
  }
}
