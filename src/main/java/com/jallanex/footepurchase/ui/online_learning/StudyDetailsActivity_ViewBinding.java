/*
 * Binds the course detail activity's views to its fields by id and sends taps on seven of them to
 * onViewClicked; unbind undoes both. Each lookup goes through Utils.findRequiredView, which throws
 * if the id is missing from the layout, so every field is set once construction finishes. The
 * views that get listeners are also kept here so that unbind can detach those listeners.
 */
package com.jallanex.footepurchase.ui.online_learning;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallanex.footepurchase.R;
import com.jallanex.footepurchase.view.LandLayoutVideo;
import com.jallanex.footepurchase.view.TabLayout;

/**
 * 课程详情
 */
public class StudyDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; null here means the bindings were already released.
     */
    private StudyDetailsActivity target;

    /**
     * Only views with click listeners are stored, since unbind must remove those listeners.
     */
    private View vIsBuyView;
    private View imCloseView;
    private View imShareView;
    private View tvShareView;
    private View tvCollectionsView;
    private View tvFollowView;
    private View tvSignUpView;

    /**
     * Searches the activity's whole window, so the content view must already be set when this
     * runs.
     */
    public StudyDetailsActivity_ViewBinding(StudyDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public StudyDetailsActivity_ViewBinding(final StudyDetailsActivity target, View source) {
        this.target = target;

        target.detailPlayer = Utils.findRequiredViewAsType(source, R.id.detail_player, "field 'detailPlayer'", LandLayoutVideo.class);
        // A view that is both a field and a click target is looked up once as a plain View. It is
        // then cast to the field's type, which throws if the layout declares a different class.
        View view = Utils.findRequiredView(source, R.id.v_is_buy, "field 'vIsBuy' and method 'onViewClicked'");
        target.vIsBuy = Utils.castView(view, R.id.v_is_buy, "field 'vIsBuy'", RelativeLayout.class);
        vIsBuyView = view;
        // Every bound tap goes to the same onViewClicked, which switches on the view id; the
        // debouncing listener drops repeat taps in quick succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.im_close, "field 'imClose' and method 'onViewClicked'");
        target.imClose = Utils.castView(view, R.id.im_close, "field 'imClose'", TextView.class);
        imCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without listeners are looked up and cast to the required type in one call.
        target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
        view = Utils.findRequiredView(source, R.id.im_share, "field 'imShare' and method 'onViewClicked'");
        target.imShare = Utils.castView(view, R.id.im_share, "field 'imShare'", ImageView.class);
        imShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.lHead = Utils.findRequiredViewAsType(source, R.id.l_head, "field 'lHead'", LinearLayout.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onViewClicked'");
        target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
        tvShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_collections, "field 'tvCollections' and method 'onViewClicked'");
        target.tvCollections = Utils.castView(view, R.id.tv_collections, "field 'tvCollections'", TextView.class);
        tvCollectionsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_follow, "field 'tvFollow' and method 'onViewClicked'");
        target.tvFollow = Utils.castView(view, R.id.tv_follow, "field 'tvFollow'", TextView.class);
        tvFollowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_sign_up, "field 'tvSignUp' and method 'onViewClicked'");
        target.tvSignUp = Utils.castView(view, R.id.tv_sign_up, "field 'tvSignUp'", TextView.class);
        tvSignUpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.lFunction = Utils.findRequiredViewAsType(source, R.id.l_function, "field 'lFunction'", LinearLayout.class);
    }

    /**
     * Must run at most once; a second call throws IllegalStateException.
     */
    @Override
    public void unbind() {
        StudyDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to its views after unbind.
        target.detailPlayer = null;
        target.vIsBuy = null;
        target.imClose = null;
        target.tabs = null;
        target.imShare = null;
        target.lHead = null;
        target.viewpager = null;
        target.tvShare = null;
        target.tvCollections = null;
        target.tvFollow = null;
        target.tvType = null;
        target.tvSignUp = null;
        target.lFunction = null;

        // Removing the listeners releases the anonymous listeners, which capture the activity.
        vIsBuyView.setOnClickListener(null);
        vIsBuyView = null;
        imCloseView.setOnClickListener(null);
        imCloseView = null;
        imShareView.setOnClickListener(null);
        imShareView = null;
        tvShareView.setOnClickListener(null);
        tvShareView = null;
        tvCollectionsView.setOnClickListener(null);
        tvCollectionsView = null;
        tvFollowView.setOnClickListener(null);
        tvFollowView = null;
        tvSignUpView.setOnClickListener(null);
        tvSignUpView = null;
    }
}
