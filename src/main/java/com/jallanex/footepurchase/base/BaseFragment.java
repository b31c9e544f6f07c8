/*
 * Fragment form of the MVP base. onCreateView inflates the layout, replaces any earlier presenter
 * with a fresh one attached to the host activity and binds views; onViewCreated then runs initView
 * and getNewsData. Teardown waits for onDestroy, not the end of the view. It also offers the
 * loading dialog, status bar height, click throttling and clipboard helpers, plus
 * refreshFinshData, which maps a result code to SmartRefreshLayout calls.
 */
package com.jallanex.footepurchase.base;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jallanex.footepurchase.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;


/**
 * Base of every MVP fragment: inflates getLayout, creates the presenter from the second type
 * argument, binds the views with Butter Knife, then calls initView and getNewsData.
 */
public abstract class BaseFragment<V extends IBaseView, P extends BasePresenter<V>> extends Fragment {

    protected P mPresenter;

    private Unbinder unbinder;
    private Dialog progressDialog;
    private long lastClickTime;

    public abstract int getLayout();

    protected abstract void initView();

    protected abstract void getNewsData();

    @SuppressWarnings("unchecked")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false: the container only supplies layout params, and the fragment
        // manager adds the view itself.
        View view = inflater.inflate(getLayout(), container, false);
        // onCreateView runs again whenever the view is recreated while the fragment lives, so the
        // earlier presenter is detached, cancelling its requests, before a new one replaces it.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        mPresenter = BasePresenter.create(getClass(), BaseFragment.class);
        if (mPresenter != null) {
            // Attached to the host activity rather than the fragment, and the presenter also uses
            // that activity as its Context.
            mPresenter.attachView((V) this, getActivity());
        }
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView, so the presenter and bound views exist; on a recreated view
        // both calls run again, which reloads the data.
        initView();
        getNewsData();
    }

    /**
     * A ViewPager page loses its view when it leaves the pager's reach, yet stays subscribed to
     * events until onDestroy (the lists register in initView), and a reload may then reach it; so
     * the presenter and the views are let go only when the fragment itself ends.
     */
    @Override
    public void onDestroy() {
        closeProgress();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroy();
    }

    /**
     * 加载框
     */
    public void showProgress() {
        // getActivity is null once the fragment is detached; then, or while the host is finishing,
        // nothing is shown.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (progressDialog == null) {
            progressDialog = new Dialog(getActivity(), R.style.ProgressDialogStyle);
            progressDialog.setContentView(R.layout.dialog_progress);
            progressDialog.setCancelable(false);
        }
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    public void closeProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * 状态栏高度
     */
    protected int getStatusBarHeight() {
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * 防止重复点击，两次点击间隔不足500毫秒时返回false
     */
    protected boolean isCanClick() {
        long time = System.currentTimeMillis();
        // Same throttle as in BaseActivity but with its own lastClickTime, so a fragment and its
        // activity do not block each other's clicks.
        if (time - lastClickTime < 500) {
            return false;
        }
        lastClickTime = time;
        return true;
    }

    /**
     * 复制到剪贴板
     */
    protected boolean copy(String text) {
        ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm == null || text == null) {
            return false;
        }
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
        return true;
    }

    /**
     * 结束刷新/加载：0 完成，1 失败，2 没有更多数据，3 开始刷新（重置没有更多数据）
     */
    protected void refreshFinshData(SmartRefreshLayout refreshLayout, int type) {
        // Codes other than 0 to 3 do nothing. Case 1 passes false, so refresh and load-more both
        // end as failed. Case 2 ends the refresh and puts the footer into its no-more state, which
        // stays until case 3 clears it before the next refresh.
        switch (type) {
            case 0:
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                break;
            case 1:
                refreshLayout.finishRefresh(false);
                refreshLayout.finishLoadMore(false);
                break;
            case 2:
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMoreWithNoMoreData();
                break;
            case 3:
                refreshLayout.setNoMoreData(false);
                break;
        }
    }
}
