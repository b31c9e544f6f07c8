/*
 * Shows a right-side filter panel for goods lists. The constructor sets up the window and fills
 * two RecyclerViews from a GoodsScreenTitleBean: one holds brand chips and the other holds
 * attribute groups. Taps on three toggle views and on the reset button change the fields type and
 * available and the select flags kept on the bean's value objects. On submit, the panel joins the
 * selected attribute and brand ids into strings, checks the price range, and passes everything to
 * the TypeListener set through setOnTypeListener before dismissing itself.
 */
package com.jallanex.footepurchase.ui.shop_details.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.jallanex.footepurchase.R;
import com.jallanex.footepurchase.ui.shop_details.adapter.BrandAdapter;
import com.jallanex.footepurchase.ui.shop_details.adapter.GoodsScreenGAdapter;
import com.jallanex.footepurchase.ui.shop_details.bean.GoodsScreenTitleBean;

import java.util.ArrayList;
import java.util.List;

public class GoodsScreenDialog extends Dialog implements View.OnClickListener {


    /**
     * Receives the chosen filter on submit; while it is null, the submit button does nothing.
     */
    private TypeListener mTypeListener;
    private Context mContext;
    private GoodsScreenGAdapter goodsScreenAdapter;
    private TextView tv_title;
    private final LinearLayout l_title;
    private BrandAdapter brandAdapter;
    /**
     * Copy of the bean's attr_list shown by the attribute adapter, so the select flags set on its
     * value objects are what submit reads.
     */
    private List<GoodsScreenTitleBean.AttrListBean> list = new ArrayList<>();
    //是否限时抢购 1为抢购 2为限时 0为全部
    private TextView tv_rush_to_buy, tv_limited_time, tv_in_stock, tv_reset, tv_Submission;
    private String type = "0";
    /**
     * In-stock flag: it is "" until the in-stock toggle is tapped, then "1" while selected and "0"
     * once cleared, and reset returns it to "".
     */
    private String available = "";
    private EditText ed_low_price, ed_high_price;
    /**
     * Selected attribute ids joined with "_", and below it brand ids joined with ","; both are
     * rebuilt on each submit.
     */
    private String a_id = "";
    private String b_id = "";

    /**
     * Reads the bean's brand list and attr_list without checks, and the layout must contain every
     * view id looked up below.
     */
    public GoodsScreenDialog(Context context, GoodsScreenTitleBean goodsScreenTitleBean) {
        super(context, R.style.ActionSheetDialogStyle);
        mContext = context;
        //填充对话框的布局
        setContentView(R.layout.dialog_goods_screen);
        Window window = getWindow();
        //设置显示位置和动画
        window.setGravity(Gravity.RIGHT);
        // The panel takes 80% of the screen width at full height, so a 1080-pixel-wide display
        // gives an 864-pixel panel.
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.windowAnimations = R.style.PopUpRightAnimation;
        //设置对话框的宽度
        wl.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8);
        wl.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(wl);
        tv_title = findViewById(R.id.tv_title);

        ImageView im_Arrow = findViewById(R.id.im_Arrow);
        l_title = findViewById(R.id.l_title);
        RecyclerView brand = findViewById(R.id.re_brand);
        GoodsScreenTitleBean.BrandListBean brand_list = goodsScreenTitleBean.getBrand_list();
        tv_title.setText(brand_list.getName());
        brandAdapter = new BrandAdapter();
        // Vertical scrolling is switched off here and nested scrolling is disabled below, so the
        // brand list does not scroll on its own and wraps its chips into rows from left to right.
        FlexboxLayoutManager layoutManager1 = new FlexboxLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        layoutManager1.setFlexDirection(FlexDirection.ROW);//主轴为水平方向，起点在左端。
        layoutManager1.setFlexWrap(FlexWrap.WRAP);//按正常方向换行
        layoutManager1.setAlignItems(AlignItems.STRETCH);
        brand.setLayoutManager(layoutManager1);
        brand.setNestedScrollingEnabled(false);
        brand.setAdapter(brandAdapter);
        // Works as a single-choice toggle: tapping the selected brand clears it, while tapping
        // another clears every brand and then selects that one, so at most one brand is selected.
        // The full refresh redraws both the old and the new choice.
        brandAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (brandAdapter.getItem(position).isSelect()) {
                    brandAdapter.getItem(position).setSelect(!brandAdapter.getItem(position).isSelect());
                    brandAdapter.notifyDataSetChanged();
                } else {
                    for (GoodsScreenTitleBean.BrandListBean.ValueBean valueBean : brandAdapter.getData()) {
                        valueBean.setSelect(false);
                    }
                    brandAdapter.getItem(position).setSelect(true);
                    brandAdapter.notifyDataSetChanged();
                }

            }
        });
        // When there are no brand values, the brand header is hidden and the adapter gets no data.
        if (brand_list.getValue() != null && brand_list.getValue().size() > 0) {
            brandAdapter.setNewData(brand_list.getValue());
        } else {
            l_title.setVisibility(View.GONE);
        }

        RecyclerView screen_sort = findViewById(R.id.re_screen_sort);
        goodsScreenAdapter = new GoodsScreenGAdapter();
        screen_sort.setAdapter(goodsScreenAdapter);
        GridLayoutManager screenLayoutManager = new GridLayoutManager(mContext, 1) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        screen_sort.setNestedScrollingEnabled(false);
        // Items whose view type is not 1 take the full span count, so each fills a whole row,
        // while type 1 items take one span.
        screenLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return goodsScreenAdapter.getItemViewType(position) != 1 ? screenLayoutManager.getSpanCount() : 1;
            }
        });
        screen_sort.setLayoutManager(screenLayoutManager);
        list.addAll(goodsScreenTitleBean.getAttr_list());
        goodsScreenAdapter.setNewData(list);
        tv_rush_to_buy = findViewById(R.id.tv_rush_to_buy);
        tv_limited_time = findViewById(R.id.tv_limited_time);
        tv_in_stock = findViewById(R.id.tv_in_stock);
        tv_reset = findViewById(R.id.tv_reset);
        tv_Submission = findViewById(R.id.tv_Submission);
        ed_low_price = findViewById(R.id.ed_low_price);
        ed_high_price = findViewById(R.id.ed_high_price);
        tv_reset.setOnClickListener(this);
        tv_Submission.setOnClickListener(this);
        tv_rush_to_buy.setOnClickListener(this);
        tv_limited_time.setOnClickListener(this);
        tv_in_stock.setOnClickListener(this);

    }

    /**
     * Runs each time the dialog starts; on Android 5.0 and later it has the window draw its own
     * status bar background and paints it white.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.WHITE);
        }
    }

    /**
     * On Android 5.0 and later it lets the layout extend under a transparent status bar; older
     * versions fall back to the translucent-status flag.
     */
    protected void setTranslucentStatus() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(0);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * The three toggles act as one group: tapping one flips it and clears the other two views.
     * Rush to buy and limited time set type to 1 or 2 while selected and back to 0 when cleared.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_rush_to_buy:
                tv_rush_to_buy.setSelected(!tv_rush_to_buy.isSelected());
                tv_limited_time.setSelected(false);
                tv_in_stock.setSelected(false);
                if (tv_rush_to_buy.isSelected()) {
                    type = "1";
                } else {
                    type = "0";
                }
                break;
            case R.id.tv_limited_time:
                tv_limited_time.setSelected(!tv_limited_time.isSelected());
                tv_rush_to_buy.setSelected(false);
                tv_in_stock.setSelected(false);
                if (tv_limited_time.isSelected()) {
                    type = "2";
                } else {
                    type = "0";
                }
                break;
            case R.id.tv_in_stock:
                // The in-stock toggle clears the other two views, so it resets type to 0, and it
                // tracks its own state in available instead.
                type = "0";
                tv_in_stock.setSelected(!tv_in_stock.isSelected());
                tv_rush_to_buy.setSelected(false);
                tv_limited_time.setSelected(false);
                if (tv_in_stock.isSelected()) {
                    available = "1";
                } else {
                    available = "0";
                }
                break;
            // Clears the fields, the toggles, the price boxes and the select flag on every brand
            // and attribute value, then refreshes both lists so the chips redraw unselected.
            case R.id.tv_reset:
                type = "0";
                available = "";
                a_id = "";
                b_id = "";
                tv_rush_to_buy.setSelected(false);
                tv_limited_time.setSelected(false);
                tv_in_stock.setSelected(false);
                ed_low_price.getText().clear();
                ed_high_price.getText().clear();
                for (GoodsScreenTitleBean.BrandListBean.ValueBean valueBean : brandAdapter.getData()) {
                    valueBean.setSelect(false);
                }
                brandAdapter.notifyDataSetChanged();
                for (GoodsScreenTitleBean.AttrListBean attrListBean : goodsScreenAdapter.getData()) {
                    for (GoodsScreenTitleBean.AttrListBean.ValueBeanX valueBeanX : attrListBean.getValue()) {
                        valueBeanX.setSelect(false);
                    }
                }
                goodsScreenAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_Submission:
                if (mTypeListener != null) {
                    // Both id strings are rebuilt from scratch so earlier submits leave nothing
                    // behind. For example, selected attributes 3 and 7 give "3_7_", which is
                    // trimmed below to "3_7"; brand 12 gives "12"; no selection gives "".
                    a_id = "";
                    b_id = "";
                    for (GoodsScreenTitleBean.AttrListBean attrListBean : goodsScreenAdapter.getData()) {
                        for (GoodsScreenTitleBean.AttrListBean.ValueBeanX valueBeanX : attrListBean.getValue()) {
                            if (valueBeanX.isSelect()) {
                                a_id = a_id + valueBeanX.getAttr_id() + "_";
                            }
                        }
                    }
                    if (a_id.endsWith("_")) {
                        a_id = a_id.substring(0, a_id.length() - 1);
                    }

                    for (GoodsScreenTitleBean.BrandListBean.ValueBean valueBean : brandAdapter.getData()) {
                        if (valueBean.isSelect()) {
                            b_id = b_id + valueBean.getBrand_id() + ",";
                        }
                    }
                    if (b_id.endsWith(",")) {
                        b_id = b_id.substring(0, b_id.length() - 1);
                    }
                    // The range check runs only when both boxes are filled. Equal or reversed
                    // values, such as 50 and 50, show a toast and keep the dialog open. Text that
                    // is not an integer makes Integer.valueOf throw; the catch prints it, and
                    // neither the listener nor dismiss runs.
                    try {
                        //在输入了最小值大于或等于最大值时
                        if (!TextUtils.isEmpty(ed_low_price.getText().toString().trim()) && !TextUtils.isEmpty(ed_high_price.getText().toString().trim())) {
                            if (Integer.valueOf(ed_low_price.getText().toString().trim()) >= Integer.valueOf(ed_high_price.getText().toString().trim())) {
                                Toast.makeText(mContext, "最低价不得高于最高价", Toast.LENGTH_LONG).show();
                                return;
                            }
                        }
                        // The listener is called before dismiss and gets the trimmed price text,
                        // which is empty when a box was left blank.
                        mTypeListener.onInputComplete(type, available, ed_low_price.getText().toString().trim(), ed_high_price.getText().toString().trim(), a_id, b_id);
                        GoodsScreenDialog.this.dismiss();
                    } catch (Exception e) {
                       e.printStackTrace();
                    }

                }
                break;

        }
    }

    /**
     * Argument order is: sale-type code, in-stock flag, low price, high price, attribute ids
     * joined with "_", and brand ids joined with ",".
     */
    public interface TypeListener {
        void onInputComplete(String s, String available, String low_price, String high_price, String spec_list, String brand_id);
    }

    /**
     * Replaces any earlier listener, so only the last one set receives submits.
     */
    public void setOnTypeListener(TypeListener mTypeListener) {
        this.mTypeListener = mTypeListener;
    }
}
