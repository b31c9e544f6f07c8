/*
 * Shows the shipment details for one order. It reads the order id from the launching intent and
 * sets up two lists that do not scroll on their own: one for the ordered goods and one for the
 * tracking events. It then shows a progress indicator and asks the presenter for the data. When
 * the data arrives, getLogistics fills in the carrier, the tracking number and the events, and
 * hides any part that has nothing to show. The copy action works only after that data is stored.
 */
package com.jallanex.footepurchase.ui.mine.logistics;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jallanex.footepurchase.R;
import com.jallanex.footepurchase.base.BaseActivity;
import com.jallanex.footepurchase.http.NetBaseStatus;

/**
 * 物流信息
 */
public class LogisticsActivity extends BaseActivity<LogisticsContract.View, LogisticsPresenter> implements LogisticsContract.View {
    @BindView(R.id.im_close)
    ImageView imClose;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.r_head_layout)
    FrameLayout rHeadLayout;
    @BindView(R.id.re_goods)
    RecyclerView reGoods;
    @BindView(R.id.tv_logistics)
    TextView tvLogistics;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_copy)
    TextView tvCopy;
    @BindView(R.id.v_line)
    View vLine;
    @BindView(R.id.re_logistics)
    RecyclerView reLogistics;

    private String order_id;
    private LogisticsGoodsAdapter adapter;
    private LogisticsAdapter logisticsAdapter;
    private LogisticsBean mLogisticsBean;

    @Override
    protected View setContentLayoutView() {
        return getLayoutInflater().inflate(R.layout.activity_logistics, null);
    }

    @Override
    protected void initView() {
        hideTiele();
        setTranslucentStatus(false);
        // Pads the header by the status bar height so its contents start below the status bar.
        rHeadLayout.setPadding(0, getStatusBarHeight(), 0, 0);

        // This is null when the intent has no "order_id" extra, and it is passed to the presenter
        // unchanged.
        order_id = getIntent().getStringExtra("order_id");

        adapter = new LogisticsGoodsAdapter();
        // Vertical scrolling is turned off on this layout manager, so the goods list never scrolls
        // by itself; the event list below does the same.
        LinearLayoutManager llm = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        reGoods.setLayoutManager(llm);
        reGoods.setAdapter(adapter);


        logisticsAdapter = new LogisticsAdapter();
        LinearLayoutManager llm2 = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        reLogistics.setLayoutManager(llm2);
        reLogistics.setAdapter(logisticsAdapter);


        tvCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A tap before getLogistics has stored a bean does nothing.
                if (mLogisticsBean == null) {
                    return;
                }
                // The boolean that copy returns chooses between the success and failure toast
                // text.
                Toast.makeText(getContext(), copy(mLogisticsBean.getExpress_sn()) ? "复制成功" : "复制失败", Toast.LENGTH_SHORT).show();
            }
        });


        imClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void getNewsData() {
        // The progress indicator shown here is closed in both getLogistics and onFail, so every
        // request outcome dismisses it.
        showProgress();
        mPresenter.getOrderExpress(order_id);
    }

    @Override
    public void getLogistics(LogisticsBean bean) {
        closeProgress();
        mLogisticsBean = bean;
        // The goods rows are set before the status label, because setState later redraws every row
        // with the new status.
        adapter.setNewData( bean.getList());
        if (!bean.getExpress_name().isEmpty()) {
            tvLogistics.setText("承运物流：" + bean.getExpress_name());
        } else {
            tvLogistics.setVisibility(View.GONE);
        }

        if(!bean.getExpress_sn().isEmpty()){
            tvNumber.setText("快递单号：" + bean.getExpress_sn());
        }else{
            tvNumber.setVisibility(View.GONE);
            // The copy button is hidden along with the number because there would be nothing to
            // copy.
            tvCopy.setVisibility(View.GONE);
        }
        // When the express result is false, the event list stays empty, the divider is hidden and
        // the goods status stays at its default blank label.
        if(bean.getExpress().isResult()){
            adapter.setState(bean.getExpress().getState());
            logisticsAdapter.setNewData(bean.getExpress().getData());
        }else{
            vLine.setVisibility(View.GONE);
        }
    }


    @Override
    public void onFail(NetBaseStatus status) {
        closeProgress();
        Toast.makeText(getContext(), status.getMsg(), Toast.LENGTH_SHORT).show();
    }
}
