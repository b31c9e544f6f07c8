/*
 * Shows a return order's status, refund amount and goods, loads the store address that the goods
 * are sent back to, and submits the courier company and tracking number the user types. initView
 * needs an int "type" extra, and without it the screen shows a toast and closes. The "json" extra
 * is parsed into a ReturnGoodsDetailsBean. When that gives a bean, its store id goes to the
 * presenter, whose reply in getReturnGoodsAddress fills the address and contact fields. Submitting
 * checks both inputs and then calls putReturnExpress with the order id from the intent.
 */
package com.jallanex.footepurchase.ui.mine.order;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jallanex.footepurchase.R;
import com.jallanex.footepurchase.base.BaseActivity;
import com.jallanex.footepurchase.http.NetBaseStatus;
import com.jallanex.footepurchase.ui.mine.bean.OrderBean;
import com.jallanex.footepurchase.ui.mine.bean.OrderDetailsBean;
import com.jallanex.footepurchase.ui.mine.order.bean.GetReturnGoodsAddressBean;
import com.jallanex.footepurchase.ui.mine.return_goods.ReturnGoodsDetailsBean;
import com.jallanex.footepurchase.ui.shopping_cart.adapter.ConfirmationOrderGoodsAdapter;
import com.jallanex.footepurchase.ui.shopping_cart.baen.GoodsListBean;
import com.jallanex.footepurchase.utile.GsonUtil;
import com.jallanex.footepurchase.utile.StringUtils;

import java.util.List;

/**
 * 退货物流填写
 */
public class ReturnGoodsPutActivityV2 extends BaseActivity<ReturnGoodsContract.View, ReturnGoodsPresenter> implements ReturnGoodsContract.View {
    @BindView(R.id.im_close)
    ImageView imClose;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.r_head_layout)
    FrameLayout rHeadLayout;
    @BindView(R.id.tvStatus)
    TextView tvStatus;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.tvNameAndPhone)
    TextView tvNameAndPhone;
    @BindView(R.id.etCompany)
    EditText etCompany;
    @BindView(R.id.etCode)
    EditText etCode;
    @BindView(R.id.re_goods)
    RecyclerView re_goods;
    private String order_id;
    OrderDetailsBean orderDetailsBean;
    int type;
    OrderBean mOrderBean;
    String json;
    ReturnGoodsDetailsBean mReturnBean;

    @Override
    protected View setContentLayoutView() {
        return getLayoutInflater().inflate(R.layout.activity_return_goods_v2, null);
    }

    @Override
    protected void initView() {
        hideTiele();
        setTranslucentStatus(true);
        rHeadLayout.setPadding(0, getStatusBarHeight(), 0, 0);
        order_id = getIntent().getStringExtra("order_id");
        // -1 is the default that marks a missing "type" extra.
        type = getIntent().getIntExtra("type", -1);
        json = getIntent().getStringExtra("json");
        if (type == -1) {
            Toast.makeText(this, "状态异常，请稍后再试", Toast.LENGTH_SHORT).show();
            finish();
            // The return stops the rest of initView from running on an activity that is already
            // finishing.
            return;
        }

        // Everything below that fills the screen, including the address request, runs only if this
        // parse gives a non-null bean.
        mReturnBean = GsonUtil.getBean(json, ReturnGoodsDetailsBean.class);

        imClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //关闭
                onBackPressed();
            }
        });
        if (mReturnBean != null) {
            // The store id is joined with an empty string so it can be passed as a String.
            mPresenter.getReturnGoodsAddress(mReturnBean.getStore_id()+"");
            // order_status_name is matched against the codes "20", "30" and "40". Any other value
            // leaves tvStatus with the text from the layout.
            if ("20".equals(mReturnBean.order_status_name)) {
                tvStatus.setText("待发货");
            } else if ("30".equals(mReturnBean.order_status_name)) {
                tvStatus.setText("待收货");
            } else if ("40".equals(mReturnBean.order_status_name)) {
                tvStatus.setText("已签收");
            }
            tvPrice.setText(mReturnBean.getRefund_amount());
            initAdapter(mReturnBean.getGoods_list());

        }
    }

    private void initAdapter(List<GoodsListBean> goodsList) {
        ConfirmationOrderGoodsAdapter adapter = new ConfirmationOrderGoodsAdapter();
        // Vertical scrolling is turned off, so the goods list does not scroll by itself inside the
        // page.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        re_goods.setLayoutManager(layoutManager);
        re_goods.setAdapter(adapter);
        adapter.setNewData(goodsList);
    }

    @Override
    protected void getNewsData() {

    }

    @Override
    public void onFail(NetBaseStatus status) {

    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    @Override
    public void getReturnGoodsAddress(GetReturnGoodsAddressBean.ResultBean bean) {
        // A null reply leaves the address fields untouched. Name and phone share one line,
        // separated by three spaces.
        if (bean != null) {
            tvAddress.setText(StringUtils.judgeString(bean.getLive_store_address()));
            tvNameAndPhone.setText(StringUtils.judgeString(bean.getLive_store_name()) + "   " + StringUtils.judgeString(bean.getLive_store_tel()));
        }
    }

    @OnClick({R.id.tv_Submission})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_Submission:
                String company = etCompany.getText().toString().trim();
                String code = etCode.getText().toString().trim();
                // The company is checked first, so only the first missing field is reported.
                if (TextUtils.isEmpty(company)) {
                    Toast.makeText(getContext(), "请输入选择的快递公司", Toast.LENGTH_SHORT).show();
                    return;
                } else if (TextUtils.isEmpty(code)) {
                    Toast.makeText(getContext(), "请输入快递单号", Toast.LENGTH_SHORT).show();
                    return;
                }

                // order_id comes from the intent, not from the parsed bean.
                mPresenter.putReturnExpress(order_id, company, code);
                //提交物流信息

                break;
        }
    }


}
