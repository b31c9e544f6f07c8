/*
 * Shows one order's details, reloads it after a comment or a successful payment, and runs the
 * actions its state allows. The order id comes from the launching intent and is sent to the
 * presenter; the presenter answers through getOrderDetails, which stores the order and uses
 * order_state to choose which footer buttons show and what they say. onViewClicked branches on the
 * same stored order and state to cancel, pay, confirm, delete, re-add to cart, request after-sale,
 * open logistics or open store chat. Paying goes through PaymentMethodDialog and getPay into the
 * WeChat or Alipay helper. Results come back as EventBus events filtered by this screen's tag.
 */
package com.jallanex.footepurchase.ui.mine.order;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.m7.imkfsdk.KfStartHelper;
import com.m7.imkfsdk.utils.PermissionUtils;
import com.jallanex.footepurchase.R;
import com.jallanex.footepurchase.base.BaseActivity;
import com.jallanex.footepurchase.config.Constants;
import com.jallanex.footepurchase.http.NetBaseStatus;
import com.jallanex.footepurchase.ui.login.bean.UserInfoBean;
import com.jallanex.footepurchase.ui.mine.adapter.OrderDetailsAdapter;
import com.jallanex.footepurchase.ui.mine.bean.OrderDetailsBean;
import com.jallanex.footepurchase.ui.mine.logistics.LogisticsActivity;
import com.jallanex.footepurchase.ui.mine.order.dialog.GoodsCommentDialog;
import com.jallanex.footepurchase.ui.mine.return_goods.ReturnGoodsActivity;
import com.jallanex.footepurchase.ui.public_class.bean.PayBean;
import com.jallanex.footepurchase.ui.public_class.bean.PayTypeBean;
import com.jallanex.footepurchase.ui.public_class.dialog.PaymentMethodDialog;
import com.jallanex.footepurchase.ui.public_class.event.OrderDetailsFEvent;
import com.jallanex.footepurchase.ui.public_class.event.OrderRefreshEvent;
import com.jallanex.footepurchase.ui.public_class.event.WxPayEvent;
import com.jallanex.footepurchase.ui.public_class.event.ZfbPayEvent;
import com.jallanex.footepurchase.utile.AliPayUtil;
import com.jallanex.footepurchase.utile.StringUtils;
import com.jallanex.footepurchase.wxapi.WxPayUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 订单详情
 */
public class OrderDetailsActivity extends BaseActivity<OrderDetailsContract.View, OrderDetailsPresenter> implements OrderDetailsContract.View {


    @BindView(R.id.im_close)
    ImageView imClose;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.r_head_layout)
    FrameLayout rHeadLayout;
    @BindView(R.id.l_foot)
    LinearLayout lFoot;
    /**
     * Read from the "order_id" intent extra in initView and sent with every presenter call that
     * targets this order.
     */
    private String order_id;
    /**
     * Null until the first getOrderDetails; the click handlers and getPay read state, ids and
     * payment code from it.
     */
    private OrderDetailsBean order;

    private GoodsCommentDialog goodsCommentDialog;
    /**
     * Marks payment requests started here; the two payment event handlers ignore events carrying
     * any other tag.
     */
    private String tag = "OrderDetailsActivity";
    /**
     * Starts empty and is replaced only in getPayType; the state-10 pay button opens the dialog
     * only when this list is non-empty.
     */
    private List<PayTypeBean> payTypeList = new ArrayList<>();
    @Override
    protected View setContentLayoutView() {
        return getLayoutInflater().inflate(R.layout.activity_order_details, null);
    }


    @BindView(R.id.tv_action)
    TextView tvAction;
    @BindView(R.id.l_express)
    LinearLayout lExpress;
    @BindView(R.id.re_goods)
    RecyclerView reGoods;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_service)
    TextView tvService;
    @BindView(R.id.tv_address_name)
    TextView tvAddressName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    private OrderDetailsAdapter adapter;
    @BindView(R.id.tv_postage)
    TextView tvPostage;
    @BindView(R.id.tv_discount)
    TextView tvDiscount;
    @BindView(R.id.tv_summary)
    TextView tvSummary;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_remarks)
    TextView tvRemarks;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_copy)
    TextView tvCopy;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_mode)
    TextView tvMode;
    @BindView(R.id.r_mode)
    RelativeLayout rMode;
    @BindView(R.id.tv_express)
    TextView tvExpress;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_operation)
    TextView tvOperation;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_again)
    TextView tvAgain;
    @BindView(R.id.v_line)
    View vLine;
    @BindView(R.id.tv_autarky)
    ImageView tvAutarky;
    @BindView(R.id.tv_integral)
    TextView tvIntegral;
    @BindView(R.id.l_integral)
    RelativeLayout lIntegral;

    @Override
    protected void initView() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        hideTiele();
        setTranslucentStatus(true);
        // Pushes the header down by the status bar height, because the translucent status bar set
        // just above lets content draw underneath it.
        rHeadLayout.setPadding(0, getStatusBarHeight(), 0, 0);
        order_id = getIntent().getStringExtra("order_id");
        adapter = new OrderDetailsAdapter();

        // Vertical scrolling is turned off for the goods list, so it never scrolls on its own and
        // leaves vertical drags to its parent views.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        reGoods.setLayoutManager(linearLayoutManager);
        reGoods.setAdapter(adapter);

        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_evaluate://评价
                        // A fresh dialog is built on each tap for the goods row at the tapped
                        // position.
                        goodsCommentDialog = new GoodsCommentDialog(getActivity(), (OrderDetailsBean.GoodsListBean) OrderDetailsActivity.this.adapter.getItem(position));
                        goodsCommentDialog.setOnTypeListener(new GoodsCommentDialog.TypeListener() {
                            @Override
                            public void onInputComplete(int grade, String content, int y) {
                                // Every argument is turned into a string with "" +, so a null
                                // content would be sent as the text "null"; position is the one
                                // captured from the tap.
                                mPresenter.putGoodsCommentAdd("" + ((OrderDetailsBean.GoodsListBean) OrderDetailsActivity.this.adapter.getItem(position)).getGoods_id(), order_id, "" + content, "" + grade, "" + y);
                            }
                        });
                        goodsCommentDialog.show();
                        // The keyboard is requested 100 ms after show, which gives the dialog
                        // window time to appear before it takes input focus.
                        new Handler().postDelayed(new Runnable(){
                            public void run() {
                                goodsCommentDialog.showSoftInputFromWindow();
                            }
                        }, 100);
                        break;
                    case R.id.tv_again://加入购物车
                        // Adds only this row's goods with its ordered quantity; the footer
                        // tv_again button adds every goods in the order at once.
                        OrderDetailsBean.GoodsListBean bean = (OrderDetailsBean.GoodsListBean) OrderDetailsActivity.this.adapter.getItem(position);
                        mPresenter.putCartAdd("" + bean.getGoods_id(), "" + bean.getGoods_num());
                        break;
                }
            }
        });

        lExpress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Skips the tap while the details have not loaded yet.
                if (order != null)
                    startActivity(new Intent(getContext(), LogisticsActivity.class).putExtra("order_id", order.getOrder_id()));
            }
        });

    }


    @Override
    protected void getNewsData() {
        // The spinner is closed in getOrderDetails or getPayType.
        showProgress();
        mPresenter.getOrderInfo(order_id);
    }


    @Override
    public void getOrderDetails(OrderDetailsBean data) {
        closeProgress();
        order = data;
        // The express row and divider are hidden on every load and shown again only for states 30
        // and 40, so a reload after a state change does not leave them visible.
        lExpress.setVisibility(View.GONE);
        vLine.setVisibility(View.GONE);
        tvAddressName.setText(data.getReciver_name() + "  " + data.getReciver_phone());
        tvAddress.setText(data.getReciver_info());
        // The state is given to the adapter before setNewData rebinds the rows.
        adapter.setTypes(data.getOrder_state());
        adapter.setNewData(data.getGoods_list());
        tvIntegral.setText("" + data.getIntegral());
        tvShopName.setText(data.getStore_name());
        // delivery_pay 1 shows the freight-collect label. Otherwise the fee string is compared
        // with "0.00" exactly: "12.00" gives a grey "快递 " followed by a red "¥12.00", while "0" or
        // "0.0" would also show as a priced fee.
        if (data.delivery_pay == 1) {
            tvPostage.setText("快递 运费到付");
        } else {
            if ("0.00".equals(data.getShipping_fee())) {
                tvPostage.setText("快递 免邮");
            } else {
                String con = "<font color='#999999'>快递 </font><font color='#E73D3D'>¥" + data.getShipping_fee() + "</font>";
                tvPostage.setText(Html.fromHtml(con));
            }
        }

        // Uses the same exact "0.00" test; a voucher of "5.00" shows as "-¥5.00".
        tvDiscount.setText("0.00".equals(data.getVoucher_price()) ? "未使用优惠券" : "-¥" + data.getVoucher_price());
        tvSummary.setText("共 " + data.getGoods_nums() + " 件");
        tvPrice.setText("¥ " + data.getOrder_amount());
        tvRemarks.setText(data.getOrder_message());

        tvNumber.setText("订单编号：" + data.getOrder_sn());
        tvTime.setText("下单时间：" + data.getAdd_time());
        // Any payment code other than "wxpay_app", including null, shows the Alipay label.
        tvMode.setText("wxpay_app".equals(data.getPayment_code()) ? "微信支付" : "支付宝支付");
        //自营
        if (1 == data.getIs_platform_store()) {
            // When is_platform_store is 1, the points row and the self-operated badge appear; any
            // other value hides both.
            lIntegral.setVisibility(View.VISIBLE);
            tvAutarky.setVisibility(View.VISIBLE);
        } else {
            lIntegral.setVisibility(View.GONE);
            tvAutarky.setVisibility(View.GONE);
        }
        //订单状态:0:订单已取消,10:待付款,20:待发货,30:已发货,40:交易完成
        switch (data.getOrder_state()) {
            // State 40, complete. When the express result is true, the first trace entry is shown;
            // if that list is null or empty, tvExpress keeps whatever text it already had.
            case 40:

                lExpress.setVisibility(View.VISIBLE);
                vLine.setVisibility(View.VISIBLE);
                tvAgain.setVisibility(View.VISIBLE);
                if (data.getExpress().isResult()) {
                    if (data.getExpress().getData() != null && data.getExpress().getData().size() > 0)
                        tvExpress.setText(data.getExpress().getData().get(0).getContext());
                } else {
                    tvExpress.setText("暂无物流信息，请稍后再查");
                }
                tvOperation.setVisibility(View.GONE);
                // A null or "0" is_thh hides the after-sale button. "1" shows the
                // apply-for-after-sale label, and every other value shows "已售后".
                if ("0".equals(order.getIs_thh()) || order.getIs_thh() == null) {
                    tvCancel.setVisibility(View.GONE);
                } else {
                    switch (order.getIs_thh()) {
                        case "0":
                        case "1":
                            tvCancel.setText("申请售后");
                            tvCancel.setVisibility(View.VISIBLE);
                            break;
                        default:
                            tvCancel.setText("已售后");
                            tvCancel.setVisibility(View.VISIBLE);
                            break;
                    }
                    tvCancel.setBackgroundResource(R.drawable.but_bg_34d);
                    tvCancel.setTextColor(Color.parseColor("#FFFFFF"));
                }

                tvAction.setVisibility(View.GONE);
                // An evaluation_state of 0 reads as "交易成功"; any other value reads as "已完成".
                if (data.getEvaluation_state() == 0) {
                    tvType.setText("交易成功");
                } else {
                    tvType.setText("已完成");
                }
                break;
            // State 30, shipped. tv_operation becomes confirm receipt, and tv_action becomes view
            // logistics, which onViewClicked handles only in this state.
            case 30:
                tvType.setText("已发货");
                tvOperation.setText("确认收货");
                tvOperation.setVisibility(View.VISIBLE);
                // A seller_state of 2 switches the button text to the fill-in-return-info label;
                // any other value keeps apply for after-sale. The click path below routes on
                // is_thh, not on this value.
                if (order.seller_state != 2) {
                    tvCancel.setText("申请售后");
                    tvCancel.setVisibility(View.VISIBLE);
                } else {
                    tvCancel.setText("填写退货信息");
                    tvCancel.setVisibility(View.VISIBLE);
                }
                tvCancel.setBackgroundResource(R.drawable.but_bg_34d);
                tvCancel.setTextColor(Color.parseColor("#FFFFFF"));
                tvAgain.setVisibility(View.VISIBLE);

                tvAction.setVisibility(View.VISIBLE);
                tvAction.setText("查看物流");
                lExpress.setVisibility(View.VISIBLE);
                vLine.setVisibility(View.VISIBLE);
                if (data.getExpress().isResult()) {
                    if (data.getExpress().getData() != null && data.getExpress().getData().size() > 0)
                        tvExpress.setText(data.getExpress().getData().get(0).getContext());
                } else {
                    // When the express lookup failed, the server's message is shown in place of a
                    // trace entry.
                    tvExpress.setText(data.getExpress().getMessage());
                }
                break;
            // State 20, awaiting shipment. The operation text is set, but the button stays hidden.
            case 20:
                tvType.setText("待发货");
                tvOperation.setText("订单详情");
                tvOperation.setVisibility(View.GONE);
                if (order.seller_state != 2) {
                    tvCancel.setText("申请售后");
                    tvCancel.setVisibility(View.VISIBLE);
                } else {
                    tvCancel.setText("填写退货信息");
                    tvCancel.setVisibility(View.VISIBLE);
                }
                tvCancel.setBackgroundResource(R.drawable.but_bg_34d);
                tvCancel.setTextColor(Color.parseColor("#FFFFFF"));
                tvAgain.setVisibility(View.VISIBLE);
                tvAction.setVisibility(View.GONE);
                break;
            // State 10, awaiting payment. The cancel button gets the grey style here instead of
            // the solid style that states 20 to 40 use.
            case 10:
                tvType.setText("待付款");
                tvOperation.setText("立即支付");
                tvOperation.setVisibility(View.VISIBLE);
                tvAction.setVisibility(View.GONE);
                tvAgain.setVisibility(View.GONE);
                tvCancel.setText("取消订单");
                tvCancel.setVisibility(View.VISIBLE);
                tvCancel.setBackgroundResource(R.drawable.but_bg_f0);
                tvCancel.setTextColor(Color.parseColor("#999999"));
                break;
            // State 0, cancelled. There is no default branch, so any state outside 0, 10, 20, 30
            // and 40 leaves the footer views as the previous load left them.
            case 0:
//                1 为买家取消
                if(order.getIs_self_cancel()==1){
                    // is_self_cancel 1 gives the closed-by-buyer text; any other value gives the
                    // closed-by-merchant text.
                    tvType.setText("交易关闭");
                }else {
                    tvType.setText("该订单已被商家关闭");
                }

                tvOperation.setText("删除订单");
                tvOperation.setVisibility(View.VISIBLE);
                tvCancel.setVisibility(View.GONE);
                tvAgain.setVisibility(View.GONE);
                tvAction.setVisibility(View.GONE);
                break;
        }
    }


    @Override
    public void getPay(PayBean payBean) {
        // The payment code was written onto order by the dialog listener in showPay before the
        // request, so the SDK here matches the user's choice. Any code other than "wxpay_app" goes
        // to Alipay with the signed string from payBean.
        if ("wxpay_app".equals(order.getPayment_code())) {
            // The shared WeChat marker is set to this screen's tag before launch, matching the tag
            // check in wxPaySuccess.
            Constants.WEIXIN_PAY_TYPE = tag;
            WxPayUtil.activityBillPay(getContext(), payBean);
        } else {
            AliPayUtil aliPayUtil = new AliPayUtil();
            aliPayUtil.pay(payBean.getAlipaysign(), getActivity(), tag);
        }

    }


    @Override
    public void commentOK() {
        // Reloads the order so the rows reflect the comment just posted.
        getNewsData();
    }


    @OnClick({R.id.im_close, R.id.tv_action, R.id.tv_copy, R.id.tv_operation, R.id.tv_cancel, R.id.tv_again, R.id.tv_service})
    public void onViewClicked(View view) {
        // All click handling is skipped whenever isCanClick returns false.
        if (isCanClick()) {
            switch (view.getId()) {
                case R.id.im_close:
                    finish();
                    break;
                case R.id.tv_action:
                    // Only state 30 acts here; the button is hidden in the other states.
                    switch (order.getOrder_state()) {
                        case 30://查看物流
                            startActivity(new Intent(getContext(), LogisticsActivity.class).putExtra("order_id", order.getOrder_id()));
                            break;
                    }

                    break;
                case R.id.tv_again:
                    // Builds "goodsId|num" pairs joined by commas. Goods 12 with quantity 2 and
                    // goods 15 with quantity 1 give "12|2,15|1," and then, after trimming,
                    // "12|2,15|1". An empty goods list sends "".
                    String ids = "";
                    for (OrderDetailsBean.GoodsListBean bean : order.getGoods_list()) {
                        ids = ids + bean.getGoods_id() + "|" + bean.getGoods_num() + ",";
                    }

                    ids = ids.endsWith(",") ? ids.substring(0, ids.length() - 1) : ids;
                    mPresenter.putCartAddMore(ids);


                    break;
                case R.id.tv_cancel:
                    // State 10 cancels the order. States 20, 30 and 40 route by is_thh, and a null
                    // or empty is_thh does nothing. Other states ignore the tap.
                    switch (order.getOrder_state()) {
                        case 10:
                            mPresenter.putCancelOrder(order_id);
                            break;
                        case 30://申请售后
                        case 40:
                        case 20:
//                根据状态，行为分类
                            if (order != null && StringUtils.isNotNull(order.getIs_thh())) {
                                // "0" and "1" open the return form with the order id and is_thh.
                                // Any other value opens the return goods screen with no extras.
                                switch (order.getIs_thh()) {
                                    case "0":
                                    case "1":
                                        startActivity(new Intent(getContext(), ReturnGoodsPutActivity.class).putExtra("order_id", order_id).putExtra("is_thh", order.getIs_thh()));
                                        break;
                                    default:
                                        startActivity(new Intent(getActivity(), ReturnGoodsActivity.class));
                                        break;
                                }
                            }
                            break;
                    }


                    break;
                case R.id.tv_copy:
                    // Shows success or failure from the boolean that copy returns for the order
                    // number.
                    Toast.makeText(getContext(), copy(order.getOrder_sn()) ? "复制成功" : "复制失败", Toast.LENGTH_SHORT).show();
                    break;
                case R.id.tv_operation:
                    // State 0 deletes the order, state 10 opens payment when pay types are known,
                    // and state 30 confirms receipt; other states do nothing.
                    switch (order.getOrder_state()) {
                        case 0:
                            mPresenter.putDeleteOrder(order_id);
                            break;
                        case 10:
                            Log.e("body", payTypeList.size() + "");
                            if (payTypeList != null && payTypeList.size() > 0)
                                showPay();
                            break;
                        case 30:
                            mPresenter.putConfirmOrder(order_id);
                            break;
                    }
                    break;
                case R.id.tv_service:
                    // An empty store access id stops here with the no-service toast.
                    if (android.text.TextUtils.isEmpty(order.getStore_service().getAccessId())) {
                        Toast.makeText(getContext(), "暂无客服", Toast.LENGTH_SHORT).show();
                    } else {

                        // On API 23 and above permissions are checked first. Below that, chat
                        // opens directly.
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                            // Runs only when hasAlwaysDeniedPermission reports true for the three
                            // storage and phone permissions. Granting starts the chat; denying
                            // shows a toast and closes this screen 2 seconds later.
                            if (PermissionUtils.hasAlwaysDeniedPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                                PermissionUtils.requestPermissions(getContext(), 17, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE}, new PermissionUtils.OnPermissionListener() {
                                    @Override
                                    public void onPermissionGranted() {
                                        UserInfoBean userInfoBean = mPresenter.getUser();
                                        // The chat is opened with the store's access id, the
                                        // current user's name and id from the presenter, and the
                                        // store service number.
                                        new KfStartHelper(getActivity()).initSdkChat(order.getStore_service().getAccessId(), userInfoBean.getUsername(), userInfoBean.getUserid(),order.getStore_service().getNum());
                                    }

                                    @Override
                                    public void onPermissionDenied(String[] deniedPermissions) {
                                        Toast.makeText(getActivity(), R.string.notpermession, Toast.LENGTH_SHORT).show();
                                        new Handler().postDelayed(new Runnable() {
                                            public void run() {
                                                finish();
                                            }
                                        }, 2000);
                                    }
                                });
                            } else {
                                UserInfoBean userInfoBean = mPresenter.getUser();
                                new KfStartHelper(getActivity()).initSdkChat(order.getStore_service().getAccessId(), userInfoBean.getUsername(), userInfoBean.getUserid(),order.getStore_service().getNum());
                            }
                        } else {
                            // Below API 23 the same chat start runs with no permission step.
                            UserInfoBean userInfoBean = mPresenter.getUser();
                            new KfStartHelper(getActivity()).initSdkChat(order.getStore_service().getAccessId(), userInfoBean.getUsername(), userInfoBean.getUserid(),order.getStore_service().getNum());
                        }
                    }
                    break;
            }
        }
    }

    private PaymentMethodDialog paymentMethodDialog;

    private void showPay() {

        // The dialog is built once and reused, so only the list present at first creation is
        // handed to it. The mode listener is set again on every call and replaces the earlier one.
        if (paymentMethodDialog == null)
            paymentMethodDialog = new PaymentMethodDialog(getActivity(), payTypeList);

        paymentMethodDialog.setOnModeListener(new PaymentMethodDialog.OnModeListener() {
            @Override
            public void onMode(PayTypeBean payTypeBean1) {
                // The chosen code is stored on order first, so getPay picks the matching SDK once
                // the presenter replies with the pay data.
                order.setPayment_code(payTypeBean1.getPayment_code());
                mPresenter.getGoodsPay("" + order.getPay_sn(), payTypeBean1.getPayment_code());
            }
        });
        paymentMethodDialog.show();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wxPaySuccess(WxPayEvent wxPayEvent) {
        // Code 0 is success, -1 failure and -2 cancel. Every branch posts OrderRefreshEvent for
        // other screens, but only success reloads this order.
        if (wxPayEvent.getTag().equals(tag))
            switch (wxPayEvent.getCode()) {
                case 0:
                    getNewsData();
                    Toast.makeText(getContext(), "支付成功", Toast.LENGTH_SHORT).show();
                    EventBus.getDefault().post(new OrderRefreshEvent());
                    break;
                case -1:
                    Toast.makeText(getContext(), "支付失败", Toast.LENGTH_SHORT).show();
                    EventBus.getDefault().post(new OrderRefreshEvent());
                    break;
                case -2:
                    Toast.makeText(getContext(), "支付取消", Toast.LENGTH_SHORT).show();
                    EventBus.getDefault().post(new OrderRefreshEvent());
                    break;
                default:
                    EventBus.getDefault().post(new OrderRefreshEvent());
                    break;
            }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void aliPaySuccess(ZfbPayEvent aliPayEvent) {
        // "9000" is success and reloads the order, and "6001" is a user cancel. Every other status
        // shows the SDK's own message; all branches post OrderRefreshEvent.
        if (aliPayEvent.getTag().equals(tag))
            switch (aliPayEvent.getResultStatus()) {
                case "9000":
                    getNewsData();
                    Toast.makeText(getContext(), aliPayEvent.getMessage(), Toast.LENGTH_SHORT).show();
                    EventBus.getDefault().post(new OrderRefreshEvent());
                    break;
                case "6001":
                    Toast.makeText(getContext(), "支付取消", Toast.LENGTH_SHORT).show();
                    EventBus.getDefault().post(new OrderRefreshEvent());
                    break;
                default:
                    Toast.makeText(getContext(), aliPayEvent.getMessage(), Toast.LENGTH_SHORT).show();
                    EventBus.getDefault().post(new OrderRefreshEvent());
                    break;
            }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wxPaySuccess(OrderDetailsFEvent orderDetailsFEvent) {
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView, so no events reach this activity after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void getPayType(List<PayTypeBean> list) {
        closeProgress();
        // The new list replaces the field, but an already-built dialog keeps the list it was
        // created with.
        payTypeList = list;
        showPay();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result to PermissionUtils so the outcome of the request made in the
        // tv_service branch can be delivered.
        PermissionUtils.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    public void onFail(NetBaseStatus base) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views once
        // super.onCreate has run.
        ButterKnife.bind(this);
    }
}
