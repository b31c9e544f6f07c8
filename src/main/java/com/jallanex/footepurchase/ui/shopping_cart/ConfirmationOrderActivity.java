/*
 * Shows an order preview for cart items or a single product, lets the user change address, payment
 * method, a store voucher and points, then submits the order and starts payment. getNewsData asks
 * the presenter for a preview with putOrderBefore, and getOrderBefore fills the views and adapter;
 * voucher and points changes send the same request again with voucherSb and mPoints. Confirm
 * builds three delimited strings and calls putSaveOrder; getSubmission keeps the result, locks
 * editing and requests payment parameters, which getPay hands to WeChat or Alipay. Their outcome
 * comes back as EventBus events filtered by tag. Once submission is set, the address, payment,
 * voucher and points controls refuse changes, and confirm only asks for payment again.
 */
package com.jallanex.footepurchase.ui.shopping_cart;

import android.content.Intent;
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
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.jallanex.footepurchase.R;
import com.jallanex.footepurchase.base.BaseActivity;
import com.jallanex.footepurchase.config.Constants;
import com.jallanex.footepurchase.http.NetBaseStatus;
import com.jallanex.footepurchase.ui.mine.address.AddressActivity;
import com.jallanex.footepurchase.ui.mine.bean.AddressBean;
import com.jallanex.footepurchase.ui.mine.order.OrderActivity;
import com.jallanex.footepurchase.ui.public_class.bean.IntegralItemBean;
import com.jallanex.footepurchase.ui.public_class.bean.PayBean;
import com.jallanex.footepurchase.ui.public_class.bean.PayTypeBean;
import com.jallanex.footepurchase.ui.public_class.bean.PointInfoBean;
import com.jallanex.footepurchase.ui.public_class.dialog.IntegralDialog;
import com.jallanex.footepurchase.ui.public_class.dialog.PaymentMethodDialog;
import com.jallanex.footepurchase.ui.public_class.event.DeleteAddressEvent;
import com.jallanex.footepurchase.ui.public_class.event.OrderRefreshEvent;
import com.jallanex.footepurchase.ui.public_class.event.ShopCartEvent;
import com.jallanex.footepurchase.ui.public_class.event.WxPayEvent;
import com.jallanex.footepurchase.ui.public_class.event.ZfbPayEvent;
import com.jallanex.footepurchase.ui.shopping_cart.adapter.ConfirmationOrderAdapter;
import com.jallanex.footepurchase.ui.shopping_cart.baen.ConfirmationOrderBean;
import com.jallanex.footepurchase.ui.shopping_cart.baen.GoodsListBean;
import com.jallanex.footepurchase.ui.shopping_cart.baen.SubmissionBean;
import com.jallanex.footepurchase.ui.shopping_cart.dialog.CouponDialog;
import com.jallanex.footepurchase.utile.AliPayUtil;
import com.jallanex.footepurchase.utile.StringUtils;
import com.jallanex.footepurchase.wxapi.WxPayUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Presenter replies arrive in the overridden callbacks below (getOrderBefore, getPaytype,
 * getSubmission, getPay, onFail), each on this activity.
 */
public class ConfirmationOrderActivity extends BaseActivity<ConfirmationOrderContract.View, ConfirmationOrderPresenter> implements ConfirmationOrderContract.View {
    @BindView(R.id.im_close)
    ImageView imClose;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tv_address)
    TextView tvAddress;//地址
    @BindView(R.id.r_mode)
    RelativeLayout rMode;//支付方式
    @BindView(R.id.tv_price)
    TextView tvPrice;//合计
    @BindView(R.id.r_head_layout)
    FrameLayout rHeadLayout;
    @BindView(R.id.shop_re)
    RecyclerView shopRe;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;//取消
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;//确认
    @BindView(R.id.l_foot)
    LinearLayout lFoot;
    @BindView(R.id.l_address)
    LinearLayout lAddress;//地址栏
    @BindView(R.id.tv_name)
    TextView tvName;//名字
    @BindView(R.id.tv_number)
    TextView tvNumber;//总件数
    @BindView(R.id.tv_mode)
    TextView tvMode;//支付方式
    private ConfirmationOrderAdapter confirmationOrderAdapter;
    /**
     * Only "1" selects cart mode, which reads cart_arr; any other value, null included, selects
     * product mode, which reads goods_id and goods_num.
     */
    private String shop_type;
    private String goods_id;
    private String goods_num;
    private String cart_arr;
    /**
     * Latest preview from the server, null until the first getOrderBefore; confirm returns early
     * while it is null, and the payment dialog writes into its pay_type in place.
     */
    private ConfirmationOrderBean confirmation;
    private PaymentMethodDialog paymentMethodDialog;
    /**
     * Filled by getPaytype; the payment dialog is built from whatever list is here when it is
     * first opened.
     */
    private List<PayTypeBean> paytypeList = new ArrayList<>();
    /**
     * Stays null until putSaveOrder succeeds; once set it acts as a lock on every editable part of
     * the page.
     */
    private SubmissionBean submission;//生成订单
    private CouponDialog couponDialog;
    /**
     * Holds voucher_id|store_id|voucher_price for the last coupon picked, for one store only; a
     * pick in another store replaces it. While null, previews send "".
     */
    private StringBuffer voucherSb;
    /**
     * Points chosen in the points dialog, sent with every preview and with the save; 0 means no
     * points are used.
     */
    private int mPoints = 0;
    private ConfirmationOrderBean.AddressBean pickedAddress;//在地址页选的地址，预览重新加载时保留
    /**
     * Stored in Constants.WEIXIN_PAY_TYPE and passed to the Alipay helper; payment events carrying
     * a different tag are ignored by the two subscribers.
     */
    private  String tag = "ConfirmationOrderActivity";

    @Override
    protected View setContentLayoutView() {
        return getLayoutInflater().inflate(R.layout.activity_confirmation_order, null);
    }

    @Override
    protected void initView() {
        // EventBus throws if the same subscriber registers twice, so registration is skipped when
        // it already happened.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        hideTiele();
        setTranslucentStatus(true);//透明沉浸式
        // With a translucent status bar the header would draw under it, so it is pushed down by
        // the bar's height.
        rHeadLayout.setPadding(0, getStatusBarHeight(), 0, 0);//状态栏距离顶部距离
        confirmationOrderAdapter = new ConfirmationOrderAdapter();
        // The manager refuses vertical scrolling, so the list does not take drag gestures itself.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;//禁止滑动
            }
        };
        shopRe.setLayoutManager(linearLayoutManager);
        shopRe.setAdapter(confirmationOrderAdapter);

        // Handles the coupon row and the points row of the store at position; every other child
        // click does nothing.
        confirmationOrderAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {//item子控件点击事件
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ConfirmationOrderBean.StoreListBean storeListBean = confirmationOrderAdapter.getItem(position);
                if (view.getId() == R.id.r_coupon) {//优惠券
                    // After the order exists, voucher changes are refused.
                    if (submission != null) {
                        Toast.makeText
                                (getContext(), "该订单已生成不可更改", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // A store without voucher info ignores the tap, and the dialog opens only when
                    // the store has at least one voucher.
                    if (!storeListBean.getStore_voucher_info().isIshas()) {
                        return;
                    }
                    if (storeListBean.getStore_voucher_list()!=null&&storeListBean.getStore_voucher_list().size()>0){
                        couponDialog = new CouponDialog(getActivity(), confirmationOrderAdapter.getItem(position).getStore_voucher_list());
                        couponDialog.show();
                        couponDialog.setOnCouponListener(new CouponDialog.OnCouponListener() {
                            @Override
                            public void OnCouponSelect(ConfirmationOrderBean.StoreListBean.StoreVoucherListBean storeVoucherListBean) {
                                try {
                                    // A new buffer per pick. Example: voucher 5 in store 8 worth
                                    // 10 gives "5|8|10". The preview is then requested again so
                                    // the server recomputes totals with it.
                                    voucherSb = new StringBuffer();
                                    voucherSb.append(storeVoucherListBean.getVoucher_id())
                                            .append("|")
                                            .append(confirmationOrderAdapter.getItem(position).getStore_id())
                                            .append("|")
                                            .append(storeVoucherListBean.getVoucher_price());
                                    couponDialog.dismiss();
                                    showProgress();
                                    // Same mode split as getNewsData; the extras are read from the
                                    // intent again on each request.
                                    if (!TextUtils.isEmpty(shop_type) && "1".equals(shop_type)) {
                                        cart_arr = getIntent().getStringExtra("cart_arr");
                                        mPresenter.putOrderBefore
                                                (shop_type, "", "", cart_arr, voucherSb.toString(),mPoints);
                                    } else {
                                        goods_id = getIntent().getStringExtra("goods_id");
                                        goods_num = getIntent().getStringExtra("goods_num");
                                        mPresenter.putOrderBefore
                                                (shop_type, goods_id, goods_num, "", voucherSb.toString(),mPoints);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                } else if (view.getId() == R.id.r_integral) {//积分
                    if (submission != null) {
                        Toast.makeText
                                (getContext(), "该订单已生成不可更改", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Builds the options: first a "no points" entry with 0 and 0, then one entry
                    // per step i from 1 to getMax. Example: size 5, cost 10 gives 50 and 5 for
                    // i=1, and 100 and 10 for i=2. A max of 0 or less leaves only the first entry.
                    PointInfoBean pointInfoBean =storeListBean.getPoint_info();
                    List<IntegralItemBean> list = new ArrayList<>();
                    IntegralItemBean data;
                    data = new IntegralItemBean
                            ("暂不使用积分兑换", 0,0);
                   list.add(data);
                   for (int i=1;i<=pointInfoBean.getMax();i++){
                       String str = "抵现¥"+pointInfoBean.getSize()*i+",使用"+pointInfoBean.getCost()*pointInfoBean.getSize()*i+"分";
                       data = new IntegralItemBean
                               (str, pointInfoBean.getCost()*pointInfoBean.getSize()*i,pointInfoBean.getSize()*i);
                       list.add(data);
                   }

                    IntegralDialog integralDialog = new IntegralDialog(getActivity(), list);
                    integralDialog.setOnCouponListener(new IntegralDialog.onCouponListener() {
                        @Override
                        public void onCouponSelect(IntegralItemBean data) {
                            // The chosen label, price and count are written into the store row at
                            // once, and mPoints takes the item's getNumber value, which is what
                            // the server receives.
                            storeListBean.setPoints_title(data.getContent());
                            storeListBean.setPoints_price(data.getPrice());
                            storeListBean.setPoints(data.getNumber());
                            mPoints =  data.getNumber();
                            showProgress();
                            if (!TextUtils.isEmpty(shop_type) && "1".equals(shop_type)) {
                                cart_arr = getIntent().getStringExtra("cart_arr");
                                mPresenter.putOrderBefore
                                        (shop_type, "", "", cart_arr, voucherSb!=null?voucherSb.toString():"",mPoints);
                            } else {
                                goods_id = getIntent().getStringExtra("goods_id");
                                goods_num = getIntent().getStringExtra("goods_num");
                                mPresenter.putOrderBefore
                                        (shop_type, goods_id, goods_num, "", voucherSb!=null?voucherSb.toString():"",mPoints);
                            }
                            // Redraws the local edit right away; the preview reply later replaces
                            // the rows through setNewData.
                            confirmationOrderAdapter.notifyDataSetChanged();
                        }
                    });
                    integralDialog.show();//dialog显示
                }

            }

        });


    }

    //计算总价
    private void Calculation() {
        // Adds store_total across the adapter rows and shows two decimals. Example: "12.5" and "3"
        // show ¥15.50. Any parse failure is caught, and the price text stays as it was.
        try {
            double price = 0;
            List<ConfirmationOrderBean.StoreListBean> storeListBeans = confirmationOrderAdapter.getData();
            for (ConfirmationOrderBean.StoreListBean storeListBean : storeListBeans) {
                price = price + Double.parseDouble(storeListBean.getStore_total());
            }
            DecimalFormat df = new DecimalFormat("0.00");
            tvPrice.setText("¥" + df.format(price));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Loads the first preview. DeleteAddressEvent also calls it, so it reuses the current
     * voucherSb and mPoints.
     */
    @Override
    protected void getNewsData() {
        shop_type = getIntent().getStringExtra("shop_type");//"购物车：1；商品:0"
        showProgress();
        if (!TextUtils.isEmpty(shop_type) && "1".equals(shop_type)) {
            cart_arr = getIntent().getStringExtra("cart_arr");
            mPresenter.putOrderBefore
                    (shop_type, "", "", cart_arr, voucherSb!=null?voucherSb.toString():"",mPoints);
        } else {
            goods_id = getIntent().getStringExtra("goods_id");
            goods_num = getIntent().getStringExtra("goods_num");
            mPresenter.putOrderBefore
                    (shop_type, goods_id, goods_num, "",  voucherSb!=null?voucherSb.toString():"",mPoints);
        }
    }

    //网络请求失败
    @Override
    public void onFail(NetBaseStatus data) {
        // Only hides progress and changes no state. After a failed save, submission stays null, so
        // the next confirm tries saving again.
        closeProgress();
    }

    @OnClick({R.id.im_close, R.id.l_address, R.id.r_mode, R.id.tv_cancel, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.im_close:
            // Close and cancel both just finish the activity.
            case R.id.tv_cancel://取消
                finish();
                break;
            case R.id.l_address://地址
                if (submission != null) {
                    Toast.makeText
                            (getContext(), "该订单已生成不可更改", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Opens the address list in select mode with request code 201; the pick comes back
                // in onActivityResult.
                Intent intent = new Intent(getContext(), AddressActivity.class);
                intent.putExtra("is_select", "yes");
                startActivityForResult(intent, 201);
                break;
            case R.id.r_mode://支付方式
                if (submission != null) {
                    Toast.makeText
                            (getContext(), "该订单已生成不可更改", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The dialog is built once and reused; getPaytype sets it to null so the next tap
                // rebuilds it from the new list. The listener is attached again on every open.
                if (paymentMethodDialog == null) {
                    paymentMethodDialog = new PaymentMethodDialog(getActivity(), paytypeList);
                }
                paymentMethodDialog.setOnModeListener(new PaymentMethodDialog.OnModeListener() {
                    @Override
                    public void onMode(PayTypeBean data) {
                        ConfirmationOrderBean.PayTypeBean payTypeBean = confirmation.getPay_type();
                        payTypeBean.setPayment_code(data.getPayment_code());
                        payTypeBean.setPayment_name(data.getPayment_name());
                        tvMode.setText(confirmation.getPay_type().getPayment_name());
                    }
                });
                paymentMethodDialog.show();//dialog显示
                break;
            case R.id.tv_confirm:
                // When the order already exists, confirm asks for payment parameters again with
                // the stored pay_sn and payment code instead of creating a second order.
                if (submission != null) {
                    showProgress();
                    mPresenter.getGoodsPay(submission.getPay_sn(), submission.getPayment_code());
                    return;
                }
                if (confirmation == null) {
                    return;
                }
                Log.i("XXX", "--" + confirmation.getAddress().isIshas());
                // The address flag is checked first, then the payment code; each failure shows a
                // toast and stops.
                if (!confirmation.getAddress().isIshas()) {
                    Toast.makeText(getContext(), "请选择地址", Toast.LENGTH_SHORT).show();
                    return;
                }
                Log.i("XXX", "address_id-" + confirmation.getAddress().getInfo().getAddress_id());

                if (null == confirmation.getPay_type() || TextUtils.isEmpty(confirmation.getPay_type().getPayment_code())) {
                    Toast.makeText(getContext(), "请选择支付方式", Toast.LENGTH_SHORT).show();
                    return;
                }
                Log.i("XXX", "pay_code-" + confirmation.getPay_type().getPayment_code());

                // One store_id|remark pair per store. Example: stores 3 and 4 give "3|a,4|b", with
                // a and b being whatever StringUtils.judgeString returns for each remark.
                String codestr = "";//pay_message-备注值拼接
                for (ConfirmationOrderBean.StoreListBean storeListBean : confirmation.getStore_list()) {
                    codestr = codestr + storeListBean.getStore_id() + "|" + StringUtils.judgeString(storeListBean.getRemarks()) + ",";
                }
                if (codestr.endsWith(",")) {//去掉最后一个逗号
                    codestr = codestr.substring(0, codestr.length() - 1);
                }
                Log.i("XXX", "pay_message-" + codestr);

                // Stores with voucher info give template_id|store_id|price; stores without one
                // give "|store_id|" so each store still has its slot. Example: store 3 with
                // template 7 worth 5 and store 4 without give "7|3|5,|4|".
                String codestr2 = "";//voucher-优惠券拼接
                for (ConfirmationOrderBean.StoreListBean storeListBean : confirmation.getStore_list()) {
                    if (storeListBean.getStore_voucher_info().isIshas()) {
                        codestr2 = codestr2 + storeListBean.getStore_voucher_info().getVouchertemplate_id()
                                + "|" + storeListBean.getStore_id() + "|" + storeListBean.getStore_voucher_info().getVoucher_price() + ",";
                    } else {
                        codestr2 = codestr2 + "|" + storeListBean.getStore_id() + "|" + ",";
                    }
                }
                if (codestr2.endsWith(",")) {//去掉最后一个逗号
                    codestr2 = codestr2.substring(0, codestr2.length() - 1);
                }
                Log.i("XXX", "voucher-" + codestr2);

                // buy_goods sends every goods row as cart_id|goods_num. Example: cart id 11 bought
                // twice and cart id 12 once give "11|2,12|1".
                String codestr3 = "";//buy_goods-购买商品拼接
                for (ConfirmationOrderBean.StoreListBean storeListBean : confirmation.getStore_list()) {
                    for (GoodsListBean goodsListBean : storeListBean.getGoods_list()) {
                        codestr3 = codestr3 + goodsListBean.getCart_id() + "|" + goodsListBean.getGoods_num() + ",";
                    }
                }
                // Each string loses its trailing comma; an empty list leaves "".
                if (codestr3.endsWith(",")) {//去掉最后一个逗号
                    codestr3 = codestr3.substring(0, codestr3.length() - 1);
                }
                Log.i("XXX", "buy_goods-" + codestr3);
                showProgress();
                // The cart event is posted before the save is sent, whether or not the save
                // succeeds. The address id is appended to "" to become a string.
                EventBus.getDefault().post(new ShopCartEvent());
                mPresenter.putSaveOrder(shop_type, confirmation.getAddress().getInfo().getAddress_id() + "", confirmation.getPay_type().getPayment_code(), codestr, codestr2, codestr3,mPoints);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and the result code must be 201. The picked address is copied into
        // confirmation, which confirm reads, and kept in pickedAddress for later previews. The
        // preview is not requested again, so totals stay as they were.
        if (requestCode == 201 && resultCode == 201 && confirmation != null) {
            // The result is ignored unless a preview is loaded, and also when the extra is empty.
            String address_info = data.getStringExtra("address_info");
            if (!TextUtils.isEmpty(address_info)) {
                AddressBean bean = AddressBean.objectFromData(address_info);
                ConfirmationOrderBean.AddressBean addressBean = confirmation.getAddress();
                addressBean.setIshas(true);
                ConfirmationOrderBean.AddressBean.InfoBean infoBean = addressBean.getInfo();
                infoBean.setAddress_id(bean.getAddress_id());
                infoBean.setAddress_realname(bean.getAddress_realname());
                infoBean.setArea_info(bean.getArea_info());
                infoBean.setAddress_detail(bean.getAddress_detail());
                infoBean.setAddress_mob_phone(bean.getAddress_mob_phone());
                pickedAddress = addressBean;
                // getOrderBefore hides the address line when there is no address, so it is shown
                // again here.
                tvAddress.setVisibility(View.VISIBLE);
                tvName.setText(bean.getAddress_realname() + "    " + bean.getAddress_mob_phone());
                tvAddress.setText(bean.getArea_info() + " " + bean.getAddress_detail());
            }
        }
    }

    @Override
    public void getOrderBefore(ConfirmationOrderBean data) {
        // The server's preview carries the default address, so an address picked earlier in
        // onActivityResult takes its place.
        closeProgress();
        if (pickedAddress != null) {
            data.setAddress(pickedAddress);
        }
        // The whole preview is replaced, so a payment method picked earlier in the dialog gives
        // way to the preview's pay_type.
        confirmation = data;
        ConfirmationOrderBean.AddressBean addressBean = data.getAddress();
        if (addressBean.isIshas()) {
            tvName.setText(addressBean.getInfo().getAddress_realname() + "    " + addressBean.getInfo().getAddress_mob_phone());
            tvAddress.setText(addressBean.getInfo().getArea_info() + " " + addressBean.getInfo().getAddress_detail());
        } else {
            tvName.setText("暂无地址 去添加");
            tvAddress.setVisibility(View.GONE);
        }
        tvMode.setText(data.getPay_type().getPayment_name());
        tvNumber.setText("共" + data.getOrder_num() + "件， 合计: ");
        // The total shown is the server's order_amount, not a sum made on the device.
        tvPrice.setText("¥" + data.getOrder_amount());
        // The new store rows replace the old ones, along with any points fields set locally.
        confirmationOrderAdapter.setNewData(data.getStore_list());
    }

    @Override
    public void getPaytype(List<PayTypeBean> data) {
        paytypeList = data;
        paymentMethodDialog = null;
    }

    @Override
    public void getSubmission(SubmissionBean data) {
        // Setting submission locks the page, and the adapter stops editing. Payment parameters are
        // requested at once, so progress stays shown until getPay or onFail.
        submission = data;
        confirmationOrderAdapter.setEdit(false);
        mPresenter.getGoodsPay(data.getPay_sn(), data.getPayment_code());
    }

    @Override
    public void getPay(PayBean payBean) {
        closeProgress();
        if (submission != null) {
            if ("wxpay_app".equals(submission.getPayment_code())) {
                Constants.WEIXIN_PAY_TYPE = tag;
                WxPayUtil.activityBillPay(getContext(), payBean);
            } else {
                AliPayUtil aliPayUtil = new AliPayUtil();
                aliPayUtil.pay(payBean.getAlipaysign(), getActivity(),tag);
            }
        }
    }

    /**
     * 支付宝支付事件监听
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void aliPaySuccess(ZfbPayEvent zfbPayEvent) {
        // Events meant for another screen are skipped; getTag must be non-null for this check.
        if(!zfbPayEvent.getTag().equals(tag)){
            return;
        }
        // Alipay status "9000" opens the order list with order_type "3" and finishes; "6001" is a
        // cancel; any other status shows the event's message.
        switch (zfbPayEvent.getResultStatus()) {
            case "9000":
                startActivity(new Intent(getActivity(), OrderActivity.class).putExtra("order_type", "3"));
                Toast.makeText(getContext(), zfbPayEvent.getMessage(), Toast.LENGTH_SHORT).show();
                finish();
                break;
            case "6001":
                Toast.makeText(getContext(), "支付取消", Toast.LENGTH_SHORT).show();
                break;
            default:
                Toast.makeText(getContext(), zfbPayEvent.getMessage(), Toast.LENGTH_SHORT).show();
                break;

        }
        // The order refresh is posted after every result from this screen, whether success, cancel
        // or failure.
        EventBus.getDefault().post(new OrderRefreshEvent());

    }

    /**
     * 微信支付事件监听
     */

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wxPaySuccess(WxPayEvent wxPayEvent) {
        if(!wxPayEvent.getTag().equals(tag)){
            return;
        }
        // Code 0 is success, -1 failure and -2 cancel; other codes show nothing but still post the
        // refresh below.
        switch (wxPayEvent.getCode()) {
            case 0:
                startActivity(new Intent(getActivity(), OrderActivity.class).putExtra("order_type", "3"));
                Toast.makeText(getContext(), "支付成功", Toast.LENGTH_SHORT).show();
                finish();
                break;
            case -1:
                Toast.makeText(getContext(), "支付失败", Toast.LENGTH_SHORT).show();
                break;
            case -2:
                Toast.makeText(getContext(), "支付取消", Toast.LENGTH_SHORT).show();
                break;
            default:
                break;
        }
        EventBus.getDefault().post(new OrderRefreshEvent());
    }
    /**
     * 删除地址 监听
     */

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void DeleteAddressEvent(DeleteAddressEvent deleteAddressEvent) {
        // Reloads the preview after an address is deleted, with the server's address, since the
        // picked one may be gone. The current voucher string and points are kept.
        pickedAddress = null;
        getNewsData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView, so the bus stops delivering to a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }
}
