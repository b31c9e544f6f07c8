/*
 * Wires the shop front page's views into its fields by id and routes taps on nine of them to the
 * fragment's single onViewClicked handler. That handler receives the tapped view and can tell the
 * views apart by id. Each clickable view is also kept in a field here, because unbind must detach
 * its listener after the fragment's fields are nulled. Unbinding clears the target first, so a
 * second call throws instead of touching the views again.
 */
package com.jallanex.footepurchase.ui.shopping;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallanex.footepurchase.R;
import com.jallanex.footepurchase.view.CountScrollView;
import com.jallanex.footepurchase.view.VpSwipeRefreshLayout;
import com.stx.xhb.xbanner.XBanner;

public class ShopFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled at the start of unbind; a null value marks the binding as
   * already released.
   */
  private ShopFragment target;

  /**
   * Held only so unbind can still reach these views to remove their listeners, since the
   * fragment's own fields are nulled before that step.
   */
  private View imTjClick;
  private View rTjClick;
  private View rMsClick;
  private View rPtClick;
  private View rMzClick;
  private View tvSearchClick;
  private View fRemindClick;
  private View imClassifyClick;
  private View lNotLoggedInClick;

  /**
   * Unlike the activity bindings, the only constructor takes the search root from the caller, so
   * the fragment must pass in its inflated layout.
   */
  @UiThread
  public ShopFragment_ViewBinding(final ShopFragment target, View source) {
    this.target = target;

    // Plain views are found and cast in one step; the message string names the field in the error
    // raised when the id is absent or has another type.
    target.xBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'xBanner'", XBanner.class);
    target.linList = Utils.findRequiredViewAsType(source, R.id.lin_list, "field 'linList'", LinearLayout.class);
    target.reClassify = Utils.findRequiredViewAsType(source, R.id.re_classify, "field 'reClassify'", RecyclerView.class);
    // Reused for each clickable view: it is found as a plain View and cast for the field, and the
    // same instance gets the listener and is saved for unbind.
    View view;
    view = Utils.findRequiredView(source, R.id.im_tj, "field 'imTj' and method 'onViewClicked'");
    target.imTj = Utils.castView(view, R.id.im_tj, "field 'imTj'", ImageView.class);
    imTjClick = view;
    // The debouncing listener drops a second tap that arrives before the first is handled and
    // passes on the tapped view. Because target is final, this anonymous class can capture the
    // fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both the image im_tj and the layout r_tj get listeners, and the handler receives whichever
    // one was tapped.
    view = Utils.findRequiredView(source, R.id.r_tj, "field 'rTj' and method 'onViewClicked'");
    target.rTj = Utils.castView(view, R.id.r_tj, "field 'rTj'", RelativeLayout.class);
    rTjClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // im_ms is bound without a listener; only its surrounding r_ms layout takes taps, and the same
    // split holds for im_pt with r_pt and im_mz with r_mz.
    target.imMs = Utils.findRequiredViewAsType(source, R.id.im_ms, "field 'imMs'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.r_ms, "field 'rMs' and method 'onViewClicked'");
    target.rMs = Utils.castView(view, R.id.r_ms, "field 'rMs'", RelativeLayout.class);
    rMsClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imPt = Utils.findRequiredViewAsType(source, R.id.im_pt, "field 'imPt'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.r_pt, "field 'rPt' and method 'onViewClicked'");
    target.rPt = Utils.castView(view, R.id.r_pt, "field 'rPt'", RelativeLayout.class);
    rPtClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imMz = Utils.findRequiredViewAsType(source, R.id.im_mz, "field 'imMz'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.r_mz, "field 'rMz' and method 'onViewClicked'");
    target.rMz = Utils.castView(view, R.id.r_mz, "field 'rMz'", RelativeLayout.class);
    rMzClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lTop = Utils.findRequiredViewAsType(source, R.id.l_top, "field 'lTop'", LinearLayout.class);
    target.scTop = Utils.findRequiredViewAsType(source, R.id.sc_top, "field 'scTop'", CountScrollView.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a plain View without a cast, which matches getVRemind in ShopContract returning
    // android.view.View.
    target.vRemind = Utils.findRequiredView(source, R.id.v_remind, "field 'vRemind'");
    // f_remind takes taps, while v_remind just above is only looked up.
    view = Utils.findRequiredView(source, R.id.f_remind, "field 'fRemind' and method 'onViewClicked'");
    target.fRemind = Utils.castView(view, R.id.f_remind, "field 'fRemind'", FrameLayout.class);
    fRemindClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_classify, "field 'imClassify' and method 'onViewClicked'");
    target.imClassify = Utils.castView(view, R.id.im_classify, "field 'imClassify'", ImageView.class);
    imClassifyClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lHead = Utils.findRequiredViewAsType(source, R.id.l_head, "field 'lHead'", LinearLayout.class);
    target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tvLogin'", TextView.class);
    // l_not_logged_in is the last view given a listener; every binding after it is lookup only.
    view = Utils.findRequiredView(source, R.id.l_not_logged_in, "field 'lNotLoggedIn' and method 'onViewClicked'");
    target.lNotLoggedIn = Utils.castView(view, R.id.l_not_logged_in, "field 'lNotLoggedIn'", RelativeLayout.class);
    lNotLoggedInClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The app's own view classes must match the classes declared in the layout, or the type check
    // in the lookup fails.
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", VpSwipeRefreshLayout.class);
    // Three parallel groups follow, bound in the same order: the layouts rlOne/Two/Three, the
    // lists recyOne/Two/Three and the images goodsImgOne/Two/Three.
    target.rlOneLayout = Utils.findRequiredViewAsType(source, R.id.rlOneLayout, "field 'rlOneLayout'", RelativeLayout.class);
    target.rlTwoLayout = Utils.findRequiredViewAsType(source, R.id.rlTwoLayout, "field 'rlTwoLayout'", RelativeLayout.class);
    target.rlThreeLayout = Utils.findRequiredViewAsType(source, R.id.rlThreeLayout, "field 'rlThreeLayout'", RelativeLayout.class);
    target.recyOne = Utils.findRequiredViewAsType(source, R.id.recyOne, "field 'recyOne'", RecyclerView.class);
    target.recyTwo = Utils.findRequiredViewAsType(source, R.id.recyTwo, "field 'recyTwo'", RecyclerView.class);
    target.recyThree = Utils.findRequiredViewAsType(source, R.id.recyThree, "field 'recyThree'", RecyclerView.class);
    target.goodsImgOne = Utils.findRequiredViewAsType(source, R.id.goodsImgOne, "field 'goodsImgOne'", ImageView.class);
    target.goodsImgTwo = Utils.findRequiredViewAsType(source, R.id.goodsImgTwo, "field 'goodsImgTwo'", ImageView.class);
    target.goodsImgThree = Utils.findRequiredViewAsType(source, R.id.goodsImgThree, "field 'goodsImgThree'", ImageView.class);
    target.indexIv = Utils.findRequiredViewAsType(source, R.id.indexIv, "field 'indexIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the fields can still be nulled after this.target is cleared.
    ShopFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field leaves the fragment holding no views from this layout.
    target.xBanner = null;
    target.linList = null;
    target.reClassify = null;
    target.imTj = null;
    target.rTj = null;
    target.imMs = null;
    target.rMs = null;
    target.imPt = null;
    target.rPt = null;
    target.imMz = null;
    target.rMz = null;
    target.lTop = null;
    target.scTop = null;
    target.tvSearch = null;
    target.vRemind = null;
    target.fRemind = null;
    target.imClassify = null;
    target.lHead = null;
    target.tvLogin = null;
    target.lNotLoggedIn = null;
    target.swipeLayout = null;
    target.rlOneLayout = null;
    target.rlTwoLayout = null;
    target.rlThreeLayout = null;
    target.recyOne = null;
    target.recyTwo = null;
    target.recyThree = null;
    target.goodsImgOne = null;
    target.goodsImgTwo = null;
    target.goodsImgThree = null;
    target.indexIv = null;

    // Listeners are removed through the views saved in this class. Each listener captured the
    // fragment, so removing it drops the views' reference back to the fragment.
    imTjClick.setOnClickListener(null);
    imTjClick = null;
    rTjClick.setOnClickListener(null);
    rTjClick = null;
    rMsClick.setOnClickListener(null);
    rMsClick = null;
    rPtClick.setOnClickListener(null);
    rPtClick = null;
    rMzClick.setOnClickListener(null);
    rMzClick = null;
    tvSearchClick.setOnClickListener(null);
    tvSearchClick = null;
    fRemindClick.setOnClickListener(null);
    fRemindClick = null;
    imClassifyClick.setOnClickListener(null);
    imClassifyClick = null;
    lNotLoggedInClick.setOnClickListener(null);
    lNotLoggedInClick = null;
  }
}
