/*
 * Shows the user's vouchers as a paged list with pull-to-refresh, plus a manage mode for selecting
 * and deleting vouchers. initView wires the adapter, paging, selection and button listeners.
 * getNewsData then loads page 1 through the presenter, which calls back into getCoupon,
 * delVouchers or onFail. The page counter and the loadingMore flag are shared between the
 * listeners and the callbacks. They decide whether a response replaces the list or is appended to
 * it, and whether a failure should roll the page back.
 */
package com.jallanex.footepurchase.ui.mine.coupon;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.jallanex.footepurchase.R;
import com.jallanex.footepurchase.base.BaseActivity;
import com.jallanex.footepurchase.http.NetBaseStatus;
import com.jallanex.footepurchase.ui.mine.adapter.CouponAdapter;
import com.jallanex.footepurchase.ui.mine.bean.CouponBean;

import java.util.List;

public class CouponActivity extends BaseActivity<CouponContract.View, CouponPresenter> implements CouponContract.View {


    @BindView(R.id.im_close)
    ImageView imClose;
    @BindView(R.id.im_manage)
    ImageView imManage;
    @BindView(R.id.tv_manage)
    TextView tvManage;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.r_head_layout)
    FrameLayout rHeadLayout;
    @BindView(R.id.re_coupon)
    RecyclerView reCoupon;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.tv_define)
    TextView tvDefine;

    private CouponAdapter couponAdapter;
    /**
     * One-based index of the last page requested. Load-more raises it, while refresh and deletion
     * reset it to 1. getCoupon reads it to choose between replacing and appending.
     */
    private int page=1;
    /** True while a load-more request for the incremented page is pending. */
    private boolean loadingMore;

    @Override
    protected View setContentLayoutView() {
        return getLayoutInflater().inflate(R.layout.activity_coupon, null);
    }

    @Override
    protected void initView() {
        hideTiele();
        setTranslucentStatus(false);
        // Padding the header's top by the status bar height keeps its content below the status
        // bar.
        rHeadLayout.setPadding(0, getStatusBarHeight(), 0, 0);
        couponAdapter = new CouponAdapter();
        couponAdapter.getLoadMoreModule().setEnableLoadMore(true);
        couponAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is raised before the request is sent. If that request fails, onFail
                // lowers it again: a failed page 3 leaves page at 2, so the next load-more asks
                // for page 3 again.
                page++;
                loadingMore = true;
                mPresenter.getMyVouchers(page);
            }
        });
        reCoupon.setLayoutManager(new LinearLayoutManager(getContext()));
        reCoupon.setAdapter(couponAdapter);

        tvManage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label's selected state is the mode flag. Unselected means the next tap
                // enters manage mode, which shows the confirm button and switches the adapter to
                // delete mode. The toggle after the branch keeps the text and the state in step.
                if (!tvManage.isSelected()) {
                    tvManage.setText("完成");
                    tvDefine.setVisibility(View.VISIBLE);
                    couponAdapter.setDel(true);
                } else {
                    tvManage.setText("管理");
                    tvDefine.setVisibility(View.GONE);
                    couponAdapter.setDel(false);
                }
                tvManage.setSelected(!tvManage.isSelected());
            }
        });

        couponAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Flips the tapped voucher's select flag and redraws the list. The confirm button
                // later reads this flag to collect the ids to delete.
                couponAdapter.getItem(position).setSelect(!couponAdapter.getItem(position).isSelect());
                couponAdapter.notifyDataSetChanged();
            }
        });
        // The empty-state view reuses another list item layout, with its name text replaced by the
        // no-coupons message.
        View blankView = getLayoutInflater().inflate(R.layout.item_shop_today_spike, null);
        ((TextView) blankView.findViewById(R.id.tv_name)).setText("暂无优惠券");
        couponAdapter.setEmptyView(blankView);

        tvDefine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // comma-separated ids of the selected vouchers
                String ids = "";
                // Joins the ids of selected vouchers. Selecting ids 5 and 9 builds "5,9,", and the
                // trailing comma is then cut to give "5,9".
                for (CouponBean.ListBean bean : couponAdapter.getData()) {
                    if (bean.isSelect()) {
                        ids = ids + String.valueOf(bean.getVoucher_id()) + ",";
                    }
                }
                if (ids.endsWith(",")) {
                    ids = ids.substring(0, ids.length() - 1);
                }
                mPresenter.putDelVouchers(ids);
            }
        });

        imClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        swipeLayout.setColorSchemeResources(R.color.title_color);
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to page 1 makes getCoupon replace the list instead of appending to it.
                page = 1;
                mPresenter.getMyVouchers(page);
            }
        });
    }

    @Override
    protected void getNewsData() {
        // The progress indicator shown here is closed by both getCoupon and onFail.
        showProgress();
        mPresenter.getMyVouchers(page);
    }

    @Override
    public void onFail(NetBaseStatus baseStatus) {
        closeProgress();
        // The page is rolled back only for a failed load-more, and the page > 1 guard keeps it at
        // 1 or above. In every case, load-more is re-enabled and the refresh spinner is stopped.
        if (loadingMore && page > 1) {
            page--;
            couponAdapter.getLoadMoreModule().loadMoreFail();
        }
        loadingMore = false;
        couponAdapter.getLoadMoreModule().setEnableLoadMore(true);
        swipeLayout.setEnabled(true);
        swipeLayout.setRefreshing(false);
    }

    @Override
    public void getCoupon(CouponBean couponBean) {
        closeProgress();
        // Clearing the flag on success keeps a later failed refresh from being treated as a failed
        // load-more.
        loadingMore = false;
        swipeLayout.setEnabled(true);
        swipeLayout.setRefreshing(false);
        List<CouponBean.ListBean> couponBeanList = couponBean.getList();
        if (page == 1) {
            // An empty or null first page clears the adapter so the empty view shows, and closes
            // paging.
            if (couponBeanList == null || couponBeanList.size() <= 0) {
                couponAdapter.setNewData(null);
                couponAdapter.getLoadMoreModule().loadMoreEnd(true);
            } else {
                couponAdapter.setNewData(couponBeanList);
                // A page with fewer than 10 items counts as the last. With 7 items paging ends,
                // while with 10 another load-more may request page 2.
                if (couponBeanList.size() < 10) {
                    couponAdapter.getLoadMoreModule().loadMoreEnd(true);
                } else {
                    couponAdapter.getLoadMoreModule().loadMoreComplete();
                }
            }
        } else {
            if (couponBeanList == null || couponBeanList.size() <= 0) {
                // A later page with no items ends paging and leaves the rows already loaded in
                // place.
                couponAdapter.getLoadMoreModule().loadMoreEnd();
            } else {
                couponAdapter.addData(couponBeanList);
                if (couponBeanList.size() < 10) {
                    couponAdapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    couponAdapter.getLoadMoreModule().loadMoreComplete();
                }
            }


        }
    }

    @Override
    public void delVouchers() {
        // After a deletion the list reloads from page 1, with the progress indicator shown.
        page=1;
        getNewsData();
    }
}
