/*
 * Shows one course order's details and lets the user pay, cancel or delete it, copy its number,
 * open the course, or start a support chat. The order id comes from the launching Intent's "lo_id"
 * extra. The presenter reads it through getLoId, fetches the order and passes it back to
 * getStudyOrderInfo, which fills the views and keeps the bean for later clicks. A pay click asks
 * the presenter for payment data, which returns through Study_Pay and is handed to WxPayUtil or
 * AliPayUtil under this screen's tag. Results arrive as EventBus events, and a success reloads the
 * order and posts StudyOrderRefreshEvent.
 */
package com.jallanex.footepurchase.ui.mine.my_study;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.m7.imkfsdk.KfStartHelper;
import com.m7.imkfsdk.utils.PermissionUtils;
import com.jallanex.footepurchase.R;
import com.jallanex.footepurchase.base.BaseActivity;
import com.jallanex.footepurchase.config.Constants;
import com.jallanex.footepurchase.http.NetBaseStatus;
import com.jallanex.footepurchase.ui.login.bean.UserInfoBean;
import com.jallanex.footepurchase.ui.online_learning.StudyDetailsActivity;
import com.jallanex.footepurchase.ui.online_learning.dialog.CommentDialog;
import com.jallanex.footepurchase.ui.public_class.bean.PayBean;
import com.jallanex.footepurchase.ui.public_class.event.StudyOrderRefreshEvent;
import com.jallanex.footepurchase.ui.public_class.event.WxPayEvent;
import com.jallanex.footepurchase.ui.public_class.event.ZfbPayEvent;
import com.jallanex.footepurchase.utile.AliPayUtil;
import com.jallanex.footepurchase.utile.GlideUtil;
import com.jallanex.footepurchase.wxapi.WxPayUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StudyOrderActivity extends BaseActivity<StudyOrderContract.View, StudyOrderPresenter> implements StudyOrderContract.View {
    @BindView(R.id.im_close)
    ImageView imClose;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.r_head_layout)
    FrameLayout rHeadLayout;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_integral)
    TextView tvIntegral;
    @BindView(R.id.im_pic)
    ImageView imPic;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.l_study)
    LinearLayout lStudy;
    @BindView(R.id.tv_coupon)
    TextView tvCoupon;
    @BindView(R.id.tv_discount)
    TextView tvDiscount;
    @BindView(R.id.tv_summary)
    TextView tvSummary;
    @BindView(R.id.tv_all_price)
    TextView tvAllPrice;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.tv_copy)
    TextView tvCopy;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_mode)
    TextView tvMode;
    @BindView(R.id.r_mode)
    RelativeLayout rMode;
    @BindView(R.id.tv_service)
    TextView tvService;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.r_bottom)
    RelativeLayout rBottom;
    private CommentDialog commentDialog;
    /**
     * Last order delivered by getStudyOrderInfo; the course, copy, service, cancel and pay click
     * branches all read it.
     */
    private StudyOrderInfoBean mStudyOrderInfoBean;
    /**
     * Order id taken from the Intent extra and returned to the presenter by getLoId.
     */
    private String lo_id;
    /**
     * Sent along with each payment request and compared with the tag carried by incoming payment
     * events, so results that belong to other screens are ignored.
     */
    private String tag = "StudyOrderActivity";

    @Override
    protected View setContentLayoutView() {
        return getLayoutInflater().inflate(R.layout.activity_study_order, null);
    }

    @Override
    protected void initView() {
        // EventBus throws if the same subscriber is registered twice, so this check keeps a
        // repeated initView from failing; onDestroy undoes the registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        hideTiele();
        setTranslucentStatus(false);
        // Pads the header by the status bar height so its content starts below the status bar.
        rHeadLayout.setPadding(0, getStatusBarHeight(), 0, 0);

        // getStringExtra returns null when the extra is absent, and getLoId then hands that null
        // to the presenter.
        lo_id = getIntent().getStringExtra("lo_id");
    }

    @Override
    protected void getNewsData() {
        // Also called from both payment handlers after a success, so the screen reloads the order
        // with its new status.
        mPresenter.getLearnOrderInfo();
    }

    @Override
    public String getLoId() {
        return lo_id;
    }

    @Override
    public void getStudyOrderInfo(StudyOrderInfoBean body) {
        // The bean is kept for the click handlers, and each label is overwritten on every reload.
        mStudyOrderInfoBean = body;
        // Concatenating with an empty string turns the int into text, so 150 becomes "150";
        // passing the int straight to setText would treat it as a string resource id.
        tvIntegral.setText("" + body.getLo_integral());
        GlideUtil.displayR(getContext(), body.getL_img(), imPic, 12);
        tvName.setText(body.getL_title());
        tvPrice.setText(body.getL_price());
        tvAllPrice.setText("¥ " + body.getL_price());
        // Only the exact text "0.00" counts as no coupon. Any other value gets a minus sign and
        // currency prefix, so "12.50" shows as "-¥12.50".
        tvCoupon.setText("0.00".equals(body.getVoucher_price()) ? "未使用优惠券" : "-¥" + body.getVoucher_price());
        tvDiscount.setText("" + body.getUsed_points());
        tvOrderNumber.setText("订单编号：" + body.getLo_order_sn());
        tvTime.setText("下单时间：" + body.getL_addtime());
        // Only "wxpay_app" selects the first label. Any other code, null included, shows the
        // second.
        tvMode.setText("wxpay_app".equals(body.getPayment_code()) ? "微信支付" : "支付宝支付");
        // Status 0 turns the cancel button into a delete button, 10 shows the pay button, and 20
        // hides both. Any other value leaves these views as they were.
        switch (body.getLo_status()) {
            case 0:
                tvState.setText("已取消");
                tvType.setVisibility(View.GONE);
                tvCancel.setText("删除订单");
                break;
            case 10:
                tvState.setText("待支付");
                tvType.setVisibility(View.VISIBLE);
                tvType.setText("立即支付");
                tvCancel.setText("取消订单");
                break;
            case 20:
                tvCancel.setVisibility(View.GONE);
                // Both branches hide the pay button; evaluation_state only picks the state text, 0
                // giving one label and any other value the other.
                if (body.getEvaluation_state() == 0) {
                    tvState.setText("交易成功");
                    tvType.setVisibility(View.GONE);
                } else {
                    tvState.setText("已完成");
                    tvType.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    public void Study_Pay(PayBean body) {
        // A non-empty prepayid selects the WxPayUtil path, which reads the tag from the shared
        // static Constants.WEIXIN_PAY_TYPE. Otherwise alipaysign goes to AliPayUtil with the tag
        // as an argument. Either way the tag comes back in the result event checked below.
        if (!TextUtils.isEmpty(body.getPrepayid())) {
            Constants.WEIXIN_PAY_TYPE = tag;
            WxPayUtil.activityBillPay(getContext(), body);
        } else {
            new AliPayUtil().pay(body.getAlipaysign(), getActivity(), tag);
        }
    }

    /**
     * ButterKnife routes all six ids here through debounced listeners set up in
     * StudyOrderActivity_ViewBinding.
     */
    @OnClick({R.id.im_close, R.id.l_study, R.id.tv_copy, R.id.tv_service, R.id.tv_cancel, R.id.tv_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.im_close://关闭
                finish();
                break;
            case R.id.l_study://订单商品跳转 听课
                Intent intent = new Intent(getActivity(), StudyDetailsActivity.class);
                intent.putExtra("study_id", mStudyOrderInfoBean.getL_id());
                startActivity(intent);
                break;
            case R.id.tv_copy://复制
                Toast.makeText(getContext(), copy(mStudyOrderInfoBean.getLo_order_sn()) ? "复制成功" : "复制失败", Toast.LENGTH_SHORT).show();
                break;
            case R.id.tv_service://客服
                // An empty or null accessId means the order has no chat to open, so only a toast
                // is shown.
                if (TextUtils.isEmpty(mStudyOrderInfoBean.getStore_service().getAccessId())) {
                    Toast.makeText(getContext(), "暂无客服", Toast.LENGTH_SHORT).show();
                } else {
                    // Runtime permissions exist only from API 23, so older devices go straight to
                    // the chat.
                    if (Build.VERSION.SDK_INT >= 23) {
                        String[] authBaseArr = {
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_PHONE_STATE,
                                Manifest.permission.READ_EXTERNAL_STORAGE
                        };
                        // When hasAlwaysDeniedPermission reports true, the three permissions are
                        // requested with request code 17 and the chat starts only from
                        // onPermissionGranted. The return skips the direct start below.
                        if (PermissionUtils.hasAlwaysDeniedPermission(getContext(), authBaseArr)) {
                            PermissionUtils.requestPermissions(getContext(), 17, authBaseArr, new PermissionUtils.OnPermissionListener() {
                                @Override
                                public void onPermissionGranted() {
                                    UserInfoBean user = mPresenter.getUser();
                                    new KfStartHelper(getActivity()).initSdkChat(mStudyOrderInfoBean.getStore_service().getAccessId(), user.getUsername(), user.getUserid(), mStudyOrderInfoBean.getStore_service().getNum());
                                }

                                @Override
                                public void onPermissionDenied(String[] deniedPermissions) {
                                    Toast.makeText(getActivity(), R.string.notpermession, Toast.LENGTH_SHORT).show();
                                }
                            });
                            return;
                        }
                        // Same chat start as in the callback and the pre-23 branch: the order's
                        // store_service access id and num, plus the presenter's current user.
                        UserInfoBean user = mPresenter.getUser();
                        new KfStartHelper(getActivity()).initSdkChat(mStudyOrderInfoBean.getStore_service().getAccessId(), user.getUsername(), user.getUserid(), mStudyOrderInfoBean.getStore_service().getNum());
                    } else {
                        UserInfoBean user = mPresenter.getUser();
                        new KfStartHelper(getActivity()).initSdkChat(mStudyOrderInfoBean.getStore_service().getAccessId(), user.getUsername(), user.getUserid(), mStudyOrderInfoBean.getStore_service().getNum());
                    }
                }
                break;
            case R.id.tv_cancel://取消订单
                // Matches the labels set in getStudyOrderInfo: status 0 deletes and 10 cancels,
                // while for any other status the click does nothing.
                if (mStudyOrderInfoBean.getLo_status() == 0) {
                    //删除订单
                    mPresenter.putDelLearnOrder();
                } else if (mStudyOrderInfoBean.getLo_status() == 10) {
                    mPresenter.putCancelLearnOrder();
                }
                break;
            case R.id.tv_type://付款
                // Only pending orders can be paid. The progress shown here is closed by the
                // payment event handlers, not by Study_Pay.
                if (mStudyOrderInfoBean.getLo_status() == 10) {
                    //未支付
                    showProgress();
                    mPresenter.getStudy_Pay("" + mStudyOrderInfoBean.getLo_order_sn(), "" + mStudyOrderInfoBean.getPayment_code());
                }
                break;
        }
    }

    /**
     * 支付宝支付结果
     */
    @Subscribe(threadMode = ThreadMode.MAIN)//在UI线程执行
    public void aliPaySuccess(ZfbPayEvent event) {
        // Runs before the tag check, so a ZfbPayEvent from any screen closes this screen's
        // progress indicator.
        closeProgress();
        if (event.getTag().equals(tag)) {
            // "9000" reloads the order, tells order lists to refresh and shows the event's
            // message. "6001" shows a cancel toast, and any other status shows the event's
            // message.
            switch (event.getResultStatus()) {
                case "9000":
                    getNewsData();
                    //更新订单列表
                    EventBus.getDefault().post(new StudyOrderRefreshEvent());
                    Toast.makeText(getContext(), event.getMessage(), Toast.LENGTH_SHORT).show();
                    break;
                case "6001":
                    Toast.makeText(getContext(), "支付取消", Toast.LENGTH_SHORT).show();
                    break;
                default:
                    Toast.makeText(getContext(), event.getMessage(), Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    }

    /**
     * 微信支付结果
     */
    @Subscribe(threadMode = ThreadMode.MAIN)//在UI线程执行
    public void wxPaySuccess(WxPayEvent event) {
        closeProgress();
        if (event.getTag().equals(tag)) {
            // 0 reloads and refreshes, while -1 and -2 only show a toast. Any other code shows
            // nothing, though the progress indicator has already been closed.
            switch (event.getCode()) {
                case 0:
                    Toast.makeText(getContext(), "支付成功", Toast.LENGTH_SHORT).show();
                    getNewsData();
                    //更新订单列表
                    EventBus.getDefault().post(new StudyOrderRefreshEvent());
                    break;
                case -1:
                    Toast.makeText(getContext(), "支付失败", Toast.LENGTH_SHORT).show();
                    break;
                case -2:
                    Toast.makeText(getContext(), "支付取消", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Pairs with the guarded register in initView.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding is required so PermissionUtils can deliver the result to the listener passed
        // in onViewClicked.
        PermissionUtils.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    public void onFail(NetBaseStatus netBaseStatus) {

    }
}
