/*
 * Lists voucher templates that can be claimed, as a paged list with pull-to-refresh. Tapping an
 * item in state 1 first checks that a user with an id is present. It then shows progress and asks
 * the presenter to claim that template. The tapped template id is kept in a field because the
 * success callback receives no arguments. On success, every list item with that id is set to state
 * 2, which stops it passing the claim check again. Paging follows the same replace-or-append rule
 * on page as the voucher list.
 */
package com.jallanex.footepurchase.ui.mine.coupon;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.nanchen.compresshelper.StringUtil;
import com.jallanex.footepurchase.R;
import com.jallanex.footepurchase.base.BaseActivity;
import com.jallanex.footepurchase.http.NetBaseStatus;
import com.jallanex.footepurchase.ui.mine.adapter.GetCouponAdapter;
import com.jallanex.footepurchase.ui.mine.bean.GetCouponBean;
import com.jallanex.footepurchase.utile.StringUtils;

import java.util.List;

public class GetCouponActivity extends BaseActivity<GetCouponContract.View, GetCouponPresenter> implements GetCouponContract.View {


    @BindView(R.id.im_close)
    ImageView imClose;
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

    private GetCouponAdapter couponAdapter;
    /**
     * One-based page index. Load-more raises it, refresh resets it to 1, and getCoupon reads it to
     * replace or append.
     */
    private int page=1;

    @Override
    protected View setContentLayoutView() {
        return getLayoutInflater().inflate(R.layout.activity_get_coupon, null);
    }

    @Override
    protected void initView() {
        hideTiele();
        setTranslucentStatus(false);
        rHeadLayout.setPadding(0, getStatusBarHeight(), 0, 0);

        couponAdapter = new GetCouponAdapter();
        couponAdapter.getLoadMoreModule().setEnableLoadMore(true);

        couponAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is raised before the request, and onFail lowers it again if the
                // load-more module is still loading.
                page++;
                mPresenter.getGetVouchers(page);
            }
        });




        couponAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // only vouchers in state 1 can be claimed
                if(couponAdapter.getItem(position).vouchertemplate_state==1) {
                    // With no user, or a user without an id, a login prompt is shown and no
                    // request is sent.
                    if(mPresenter.getUser()==null|| StringUtils.isNull(mPresenter.getUser().getUserid())){
                        Toast.makeText(GetCouponActivity.this.getContext(), "请登录后领取", Toast.LENGTH_SHORT).show();
                    return;
                }
                    showProgress();
                    // The id is stored for getVoucherById, which marks the claimed item once the
                    // server confirms.
                    mVouchertemplate_id = couponAdapter.getItem(position).vouchertemplate_id;
                    mPresenter.getVoucherById(mVouchertemplate_id);
                }

            }
        });
        reCoupon.setLayoutManager(new LinearLayoutManager(getContext()));

        // The empty-state view reuses another list item layout, with its text changed to the
        // no-coupons message.
        View blankView = getLayoutInflater().inflate(R.layout.item_shop_today_spike, null);
        ((TextView) blankView.findViewById(R.id.tv_name)).setText("暂无优惠券");
        couponAdapter.setEmptyView(blankView);

        reCoupon.setAdapter(couponAdapter);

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
                // Resetting to page 1 makes the response replace the whole list.
                page = 1;
                mPresenter.getGetVouchers(page);
            }
        });
    }

    @Override
    protected void getNewsData() {
        showProgress();
        mPresenter.getGetVouchers(page);
    }

    @Override
    public void onFail(NetBaseStatus baseStatus) {
        closeProgress();
        // The adapter's own loading state stands in for a flag here. The page is rolled back only
        // while a load-more is in progress and page is above 1.
        if (page > 1 && couponAdapter.getLoadMoreModule().isLoading()) {
            page--;
            couponAdapter.getLoadMoreModule().loadMoreFail();
        }
        couponAdapter.getLoadMoreModule().setEnableLoadMore(true);
        swipeLayout.setEnabled(true);
        swipeLayout.setRefreshing(false);
    }

    @Override
    public void getCoupon(GetCouponBean couponBean) {
        closeProgress();
        swipeLayout.setEnabled(true);
        swipeLayout.setRefreshing(false);
        List<GetCouponBean.ListBean> couponBeanList = couponBean.list;
        // Page 1 replaces the list and later pages append to it. A page with fewer than 10 items
        // ends paging: 4 items on page 2 are added, then load-more stops.
        if (page == 1) {
            if (couponBeanList == null || couponBeanList.size() <= 0) {
                couponAdapter.setNewData(null);
                couponAdapter.getLoadMoreModule().loadMoreEnd(true);
            } else {
                couponAdapter.setNewData(couponBeanList);
                if (couponBeanList.size() < 10) {
                    couponAdapter.getLoadMoreModule().loadMoreEnd(true);
                } else {
                    couponAdapter.getLoadMoreModule().loadMoreComplete();
                }
            }
        } else {
            if (couponBeanList == null || couponBeanList.size() <= 0) {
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

    /**
     * Template id of the latest claim. A second tap before the first response arrives overwrites
     * it, so only the last tapped id is marked.
     */
    private String mVouchertemplate_id;
    @Override
    public void getVoucherById() {
        closeProgress();
        Toast.makeText(this, "领取成功", Toast.LENGTH_SHORT).show();
        if(couponAdapter!=null){


            // mark the claimed voucher as received
            if(!StringUtil.isEmpty(mVouchertemplate_id)) {
                for (GetCouponBean.ListBean bean : couponAdapter.getData()) {
                    if (bean.vouchertemplate_id.equals(mVouchertemplate_id)) {
                        bean.vouchertemplate_state=2;
                    }
                }
            }
            // The list is redrawn even when no id matched, so the adapter always reflects the
            // current data.
            couponAdapter.notifyDataSetChanged();
        }
    }
}
