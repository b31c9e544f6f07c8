/*
 * Shows a course order before payment and submits it. getNewsData asks the presenter for preorder
 * data, and getStudyPlacingOrder fills the price, voucher count and points text from it; a
 * payment-type list follows through getPayType. The payment-mode, coupon and points dialogs write
 * their choices into the shared studyPlacingOrderBean and voucherPrice, and recompute the
 * displayed subtotal and total. Settlement sends those choices to save the order. The presenter
 * then either closes a free order or returns payment parameters, which go to WeChat or Alipay, and
 * the EventBus subscribers react only to results carrying this screen's tag.
 */
package com.jallanex.footepurchase.ui.online_learning;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jallanex.footepurchase.R;
import com.jallanex.footepurchase.base.BaseActivity;
import com.jallanex.footepurchase.config.Constants;
import com.jallanex.footepurchase.http.NetBaseStatus;
import com.jallanex.footepurchase.ui.mine.my_study.MyStudyActivity;
import com.jallanex.footepurchase.ui.online_learning.bean.StudyPlacingOrderBean;
import com.jallanex.footepurchase.ui.online_learning.dialog.StudyCouponDialog;
import com.jallanex.footepurchase.ui.public_class.bean.IntegralItemBean;
import com.jallanex.footepurchase.ui.public_class.bean.PayBean;
import com.jallanex.footepurchase.ui.public_class.bean.PayTypeBean;
import com.jallanex.footepurchase.ui.public_class.bean.PointInfoBean;
import com.jallanex.footepurchase.ui.public_class.dialog.IntegralDialog;
import com.jallanex.footepurchase.ui.public_class.dialog.PaymentMethodDialog;
import com.jallanex.footepurchase.ui.public_class.event.WxPayEvent;
import com.jallanex.footepurchase.ui.public_class.event.ZfbPayEvent;
import com.jallanex.footepurchase.utile.AliPayUtil;
import com.jallanex.footepurchase.utile.GlideUtil;
import com.jallanex.footepurchase.wxapi.WxPayUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 在线学习订单提交
 */
public class StudyPlacingOrderActivity extends BaseActivity<StudyPlacingOrderContract.View, StudyPlacingOrderPresenter> implements StudyPlacingOrderContract.View {

    /**
     * Views bound in onCreate. The close button, the mode, coupon and points rows, and the
     * settlement button are the clickable ones, and all of them go to onViewClicked.
     */
    @BindView(R.id.im_close)
    ImageView imClose;
    @BindView(R.id.tv_x_title)
    TextView tvXTitle;
    @BindView(R.id.r_head_layout)
    FrameLayout rHeadLayout;
    @BindView(R.id.tv_mode)
    TextView tvMode;
    @BindView(R.id.r_mode)
    RelativeLayout rMode;
    @BindView(R.id.im_pic)
    ImageView imPic;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_coupon)
    TextView tvCoupon;
    @BindView(R.id.r_coupon)
    RelativeLayout rCoupon;
    @BindView(R.id.tv_integral)
    TextView tvIntegral;
    @BindView(R.id.r_integral)
    RelativeLayout rIntegral;
    @BindView(R.id.tv_summary)
    TextView tvSummary;
    @BindView(R.id.l_content)
    LinearLayout lContent;
    @BindView(R.id.tv_joint_price)
    TextView tvJointPrice;
    @BindView(R.id.tv_settlement)
    TextView tvSettlement;
    @BindView(R.id.r_bottom)
    RelativeLayout rBottom;


    /**
     * Preorder data from the server, null until getStudyPlacingOrder runs. Dialog choices (pay
     * type, voucher id, points and their price) are written into it, and settlement reads them
     * back.
     */
    private StudyPlacingOrderBean studyPlacingOrderBean;
    /**
     * Course id from the "study_id" extra, sent with both the preorder request and the save-order
     * request. If the extra is absent it stays null and is passed on as null.
     */
    private String study_id;

    @Override
    protected View setContentLayoutView() {
        return getLayoutInflater().inflate(R.layout.activity_study_placing_order, null);
    }

    @Override
    protected void initView() {
        // Guarded because EventBus throws when the same subscriber registers twice; onDestroy
        // unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        hideTiele();
        setTranslucentStatus(true);
        // Pads the header by the status bar height so its content sits below the translucent
        // status bar set just above.
        rHeadLayout.setPadding(0, getStatusBarHeight(), 0, 0);

        study_id = getIntent().getStringExtra("study_id");
        tvXTitle.setText(getTitle());

    }

    @Override
    protected void getNewsData() {
        // The progress shown here is closed by getStudyPlacingOrder or onFail.
        showProgress();
        mPresenter.putLearnPreorder(study_id);

    }

    @OnClick({R.id.im_close, R.id.r_mode, R.id.tv_settlement, R.id.r_coupon, R.id.r_integral})
    public void onViewClicked(View view) {
        if (isCanClick()) {
            // Until preorder data arrives only the close button works, because every other branch
            // reads studyPlacingOrderBean.
            if (studyPlacingOrderBean == null && view.getId() != R.id.im_close) {
                return;
            }
            switch (view.getId()) {
                case R.id.im_close:
                    finish();
                    break;
                case R.id.r_mode: //选择支付方式
                    // The dialog is built with the list held at that moment and reused until a new
                    // list arrives. Its listener is set again on every open.
                    if (paymentMethodDialog == null) {
                        paymentMethodDialog = new PaymentMethodDialog(getActivity(), payTypeList);
                    }
                    paymentMethodDialog.setOnModeListener(new PaymentMethodDialog.OnModeListener() {
                        @Override
                        public void onMode(PayTypeBean payTypeBean) {
                            // The choice is written into the bean's pay type, which settlement
                            // reads later.
                            StudyPlacingOrderBean.PayTypeBean payType = studyPlacingOrderBean.getPay_type();
                            payType.setPayment_code(payTypeBean.getPayment_code());
                            payType.setPayment_name(payTypeBean.getPayment_name());
                            tvMode.setText(studyPlacingOrderBean.getPay_type().getPayment_name());
                        }
                    });
                    paymentMethodDialog.show();
                    break;
                case R.id.tv_settlement: //提交订单
                    // Settlement needs a payment code. The pay type supplied by the server counts
                    // if it already has one.
                    if (studyPlacingOrderBean.getPay_type() == null || TextUtils.isEmpty(studyPlacingOrderBean.getPay_type().getPayment_code())) {
                        Toast.makeText(getContext(), "请选择支付方式", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    showProgress();
                    // Sends the voucher id, which is the server's value unless a coupon was
                    // picked, and the points chosen in the points dialog. getPay or onFail closes
                    // the progress.
                    mPresenter.putStudySaveOrder(study_id, studyPlacingOrderBean.getPay_type().getPayment_code(), studyPlacingOrderBean.getVoucher_id()
                            , studyPlacingOrderBean.getCourse().getPoints());
                    break;
                case R.id.r_coupon://优惠劵
                    // With no vouchers the row does nothing. A new dialog is built each time the
                    // row is opened.
                    if (studyPlacingOrderBean.getVoucher_list() != null && studyPlacingOrderBean.getVoucher_list().size() > 0) {
                        studyCouponDialog = new StudyCouponDialog(getActivity(), studyPlacingOrderBean.getVoucher_list());
                        studyCouponDialog.show();
                        studyCouponDialog.setOnCouponListener(new StudyCouponDialog.OnCouponListener() {
                            @Override
                            public void OnCouponSelect(StudyPlacingOrderBean.VoucherListBean item) {
                                try {
                                    // Example: total "100" minus voucher "20" shows "80.00"; the
                                    // points chosen are taken off too. If parsing fails,
                                    // the error is logged and the display and voucher id stay
                                    // unchanged.
                                    double total = Double.parseDouble(studyPlacingOrderBean.getTotal());
                                    double l_price = Double.parseDouble(item.getVoucher_price());
                                    String num = new DecimalFormat("0.00").format(total - l_price - studyPlacingOrderBean.getCourse().getPoints_price());
                                    setSummary(num);
                                    setJointPrice(num);
                                    // Remembered so the points handler can subtract the voucher as
                                    // well.
                                    voucherPrice = l_price;
                                    studyPlacingOrderBean.setVoucher_id(item.getVoucher_id() + "");
                                    tvCoupon.setText("-¥ " + item.getVoucher_price());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                        });
                    }
                    break;
                case R.id.r_integral:
                    // Builds the points options: first a zero-valued entry that leaves points
                    // unused, then one entry per step up to point.getMax(). Step i offers cash
                    // size*i for cost*size*i points, so with size 5 and cost 100, step 2 reads
                    // cash 10 for 1000 points. A max of zero or less leaves only the first entry.
                    StudyPlacingOrderBean.CourseBean course = studyPlacingOrderBean.getCourse();
                    PointInfoBean point = course.getPoint();
                    List<IntegralItemBean> list = new ArrayList<>();
                    list.add(new IntegralItemBean("暂不使用积分兑换",0,0));
                    for (int i = 1; i <= point.getMax(); i++) {
                        String content = "抵现¥" + point.getSize() * i + ",使用" + point.getCost() * point.getSize() * i + "分";
                        list.add(new IntegralItemBean(content, point.getCost() * point.getSize() * i,point.getSize() * i));
                    }

                    IntegralDialog integralDialog = new IntegralDialog(getActivity(), list);
                    integralDialog.setOnCouponListener(new IntegralDialog.onCouponListener() {
                        @Override
                        public void onCouponSelect(IntegralItemBean item) {
                            tvIntegral.setText(item.getContent());
                            // points_price is also subtracted by the coupon handler, and points is
                            // what settlement sends.
                            course.setPoints_price(item.getPrice());
                            course.setPoints(item.getNumber());
                            // As with the coupon, the subtotal is the server total minus this
                            // item's price and the chosen voucher.
                            double total = Double.parseDouble(studyPlacingOrderBean.getTotal());
                            double l_price = Double.valueOf(item.getPrice());
                            String num = new DecimalFormat("0.00").format(total - voucherPrice - l_price);
                            setSummary(num);
                            setJointPrice(num);
                        }
                    });
                    integralDialog.show();
                    break;
            }
        }
    }

    /**
     * Renders the subtotal line as colored HTML. The item count is fixed at 1.
     */
    private void setSummary(String s) {
        String text = "<font color='#999999'>" + "共 " + 1 + " 件</font><font color='#333333'>小计：</font><font color='#E32522'>¥" + s + "</font>";
        tvSummary.setText(Html.fromHtml(text));
    }

    /**
     * Renders the total line, using the same red for the amount as the subtotal.
     */
    private void setJointPrice(String s) {
        String text = "<font color='#333333'>合计：</font><font color='#E32522'>¥" + s + "</font>";
        tvJointPrice.setText(Html.fromHtml(text));
    }

    /**
     * Built lazily from payTypeList in the r_mode branch.
     */
    private PaymentMethodDialog paymentMethodDialog;
    /**
     * Payment types from the presenter. The list is empty until getPayType runs.
     */
    private List<PayTypeBean> payTypeList = new ArrayList<>();
    private StudyCouponDialog studyCouponDialog;
    /** Price of the chosen voucher, taken off the total with the points. */
    private double voucherPrice;

    @Override
    public void getPayType(List<PayTypeBean> list) {
        // Arrives after the preorder data, because the presenter requests the list only after
        // delivering that data. Nulling the dialog makes the next mode click rebuild it with this
        // list.
        payTypeList = list;
        paymentMethodDialog = null;
    }

    @Override
    public void getStudyPlacingOrder(StudyPlacingOrderBean bean) {
        // Closes the progress started in getNewsData and fills the screen from the server bean.
        closeProgress();
        studyPlacingOrderBean = bean;
        tvMode.setText(bean.getPay_type().getPayment_name());
        GlideUtil.displayR(getContext(), bean.getCourse().getL_img(), imPic);
        tvName.setText(bean.getCourse().getL_title());
        tvPrice.setText(bean.getCourse().getL_price());
        // A voucher count of 0 shows the no-coupon text. Any other count is shown with an
        // "available" suffix.
        if (bean.getVoucher() == 0) {
            tvCoupon.setText("暂无优惠券可用");
        } else {
            tvCoupon.setText(bean.getVoucher() + "张可用");
        }

        PointInfoBean point = bean.getCourse().getPoint();
        // When points are usable, a preset use above 0 shows its cash value as use divided by 100,
        // and any other use shows the generic offer text. When points are not usable, the server's
        // message is shown instead.
        if (point.isState()) {
            if (point.use > 0) {
                String content = "抵现¥" + point.use / 100 + ",使用" + point.use + "分";
                tvIntegral.setText(content);
            } else {
                tvIntegral.setText("可使用积分抵现");
            }
        } else {
            tvIntegral.setText(point.getMsg());
        }
        // The subtotal starts at the course price and the total at the server total. The coupon
        // and points handlers later set both to the same recomputed figure.
        setSummary(bean.getCourse().getL_price());
        setJointPrice(bean.getTotal());

    }

    @Override
    public void getPay(String payType, PayBean payBean) {
        closeProgress();
        // The payment code picks the channel: "wxpay_app" goes to WeChat and any other code goes
        // to Alipay. The tag is stored in Constants before the WeChat call, while Alipay receives
        // it as an argument.
        if ("wxpay_app".equals(payType)) {
            Constants.WEIXIN_PAY_TYPE = tag;
            WxPayUtil.activityBillPay(getContext(), payBean);
        } else {
            AliPayUtil mAliPayUtil = new AliPayUtil();
            mAliPayUtil.pay(payBean.getAlipaysign(), getActivity(), tag);
        }
    }

    /**
     * Marks payment result events as belonging to this screen. Both subscribers ignore events that
     * carry any other tag.
     */
    private String tag = "StudyPlacingOrderActivity";

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void aliPaySuccess(ZfbPayEvent event) {
        // On success the user is sent to MyStudyActivity and this screen closes. Any status other
        // than success or cancel shows the event's own message.
        if (event.getTag().equals(tag)) {
            switch (event.getResultStatus()) {
                //支付成功
                case "9000":
                    Intent intent = new Intent(getActivity(), MyStudyActivity.class);
                    startActivity(intent);
                    Toast.makeText(getContext(), event.getMessage(), Toast.LENGTH_SHORT).show();
                    finish();
                    break;
                //支付取消
                case "6001":
                    Toast.makeText(getContext(), "支付取消", Toast.LENGTH_SHORT).show();
                    break;
                default:
                    Toast.makeText(getContext(), event.getMessage(), Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wxPaySuccess(WxPayEvent event) {
        if (event.getTag().equals(tag)) {
            // Codes other than the three handled here are ignored without a message.
            switch (event.getCode()) {
                case 0://支付成功
                    Intent intent = new Intent(getActivity(), MyStudyActivity.class);
                    startActivity(intent);
                    Toast.makeText(getContext(), "支付成功", Toast.LENGTH_SHORT).show();
                    finish();
                    break;
                case -1://支付失败

                    Toast.makeText(getContext(), "支付失败", Toast.LENGTH_SHORT).show();
                    break;
                case -2://取消支付

                    Toast.makeText(getContext(), "支付取消", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    }

    @Override
    public void onFail(NetBaseStatus netBaseBean) {
        // Only the progress is closed here; the presenter shows the error text.
        closeProgress();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the guarded registration in initView.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler through
        // StudyPlacingOrderActivity_ViewBinding.
        ButterKnife.bind(this);
    }
}
