/*
 * Connects the article screen's views to the activity's fields and sends clicks on seven of them
 * to onViewClicked; unbind undoes this. The constructor looks up each id in source, checks its
 * type and assigns the field. Clickable views are also kept in the fields below so unbind can
 * remove their listeners. Binding has to finish before initView, which uses these fields.
 */
package com.jallanex.footepurchase.ui.information;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallanex.footepurchase.R;
import com.jallanex.footepurchase.view.CountScrollView;
import com.jallanex.footepurchase.view.LollipopFixedWebView;

public class InformationDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind clears it, which makes a second unbind call fail.
   */
  private InformationDetailsActivity target;

  /**
   * Each of these fields holds a clickable view so unbind can detach its listener after the
   * target's fields have been nulled.
   */
  private View imFinishView;

  private View imShareView;

  private View tvCommentView;

  private View imCloseView;

  private View tvAnnounceView;

  private View tvEditorView;

  private View imFootShareView;

  /**
   * Uses the window's decor view as the search root, so any id in the activity's content can be
   * found.
   */
  @UiThread
  public InformationDetailsActivity_ViewBinding(InformationDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InformationDetailsActivity_ViewBinding(final InformationDetailsActivity target,
      View source) {
    this.target = target;

    // Reused for each clickable view: the view is found, cast into its field, kept for unbind and
    // then given a listener.
    View view;
    target.imTop = Utils.findRequiredViewAsType(source, R.id.im_top, "field 'imTop'", ImageView.class);
    // The description string names the field and the method that need this id, and is used in the
    // error raised if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.im_finish, "field 'imFinish' and method 'onViewClicked'");
    target.imFinish = Utils.castView(view, R.id.im_finish, "field 'imFinish'", ImageView.class);
    imFinishView = view;
    // DebouncingOnClickListener ignores clicks that arrive right after one it has just handled, so
    // a double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tvClassName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.im_share, "field 'imShare' and method 'onViewClicked'");
    target.imShare = Utils.castView(view, R.id.im_share, "field 'imShare'", ImageView.class);
    imShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The id tv_content is bound as a LollipopFixedWebView, so the layout must declare that view
    // type under that id.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mWebView'", LollipopFixedWebView.class);
    target.reRecommend = Utils.findRequiredViewAsType(source, R.id.re_recommend, "field 'reRecommend'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_comment, "field 'tvComment' and method 'onViewClicked'");
    target.tvComment = Utils.castView(view, R.id.tv_comment, "field 'tvComment'", TextView.class);
    tvCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.reComment = Utils.findRequiredViewAsType(source, R.id.re_comment, "field 'reComment'", RecyclerView.class);
    target.scTop = Utils.findRequiredViewAsType(source, R.id.sc_top, "field 'scTop'", CountScrollView.class);
    view = Utils.findRequiredView(source, R.id.im_close, "field 'imClose' and method 'onViewClicked'");
    target.imClose = Utils.castView(view, R.id.im_close, "field 'imClose'", ImageView.class);
    imCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.lHead = Utils.findRequiredViewAsType(source, R.id.l_head, "field 'lHead'", FrameLayout.class);
    target.edComment = Utils.findRequiredViewAsType(source, R.id.ed_comment, "field 'edComment'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_announce, "field 'tvAnnounce' and method 'onViewClicked'");
    target.tvAnnounce = Utils.castView(view, R.id.tv_announce, "field 'tvAnnounce'", TextView.class);
    tvAnnounceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.lComment = Utils.findRequiredViewAsType(source, R.id.l_comment, "field 'lComment'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_editor, "field 'tvEditor' and method 'onViewClicked'");
    target.tvEditor = Utils.castView(view, R.id.tv_editor, "field 'tvEditor'", TextView.class);
    tvEditorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvBrowse = Utils.findRequiredViewAsType(source, R.id.tv_browse, "field 'tvBrowse'", TextView.class);
    target.tvComments = Utils.findRequiredViewAsType(source, R.id.tv_comments, "field 'tvComments'", TextView.class);
    view = Utils.findRequiredView(source, R.id.im_foot_share, "field 'imFootShare' and method 'onViewClicked'");
    // Bound as a TextView to match the field's type in the activity.
    target.imFootShare = Utils.castView(view, R.id.im_foot_share, "field 'imFootShare'", TextView.class);
    imFootShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.lFunction = Utils.findRequiredViewAsType(source, R.id.l_function, "field 'lFunction'", LinearLayout.class);
  }

  /**
   * Nulls target first, so a second call throws IllegalStateException; it then clears every bound
   * field and detaches the seven click listeners.
   */
  @Override
  public void unbind() {
    InformationDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imTop = null;
    target.imFinish = null;
    target.tvClassName = null;
    target.tvTime = null;
    target.tvTitle = null;
    target.imShare = null;
    target.mWebView = null;
    target.reRecommend = null;
    target.tvComment = null;
    target.reComment = null;
    target.scTop = null;
    target.imClose = null;
    target.lHead = null;
    target.edComment = null;
    target.tvAnnounce = null;
    target.lComment = null;
    target.tvEditor = null;
    target.tvBrowse = null;
    target.tvComments = null;
    target.imFootShare = null;
    target.lFunction = null;

    // Listeners are removed through the kept views, not through the target's fields, which were
    // nulled above.
    imFinishView.setOnClickListener(null);
    imFinishView = null;
    imShareView.setOnClickListener(null);
    imShareView = null;
    tvCommentView.setOnClickListener(null);
    tvCommentView = null;
    imCloseView.setOnClickListener(null);
    imCloseView = null;
    tvAnnounceView.setOnClickListener(null);
    tvAnnounceView = null;
    tvEditorView.setOnClickListener(null);
    tvEditorView = null;
    imFootShareView.setOnClickListener(null);
    imFootShareView = null;
  }
}
