/*
 * A bottom sheet for choosing a product's spec values and quantity before adding it to the cart.
 * The constructor fills price, stock and image from the AddGoodsBean and gives its spec groups to
 * AddGoodSpecsAdapter. When the count of selected values equals the number of groups, the joined
 * value ids go to getGoodsAttrInfo, and its reply sets goodsId, price and stock and resets the
 * quantity to 1. The plus and minus buttons keep number within limits set by goods_storage or
 * reserve_max_num, and confirm passes goodsId, number and goods_storage to the AddCartListener.
 * The reserve limit and the listener are read only when buttons are tapped, so they can be set any
 * time before the user taps.
 */
package com.jallanex.footepurchase.ui.goods_details.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.github.ybq.android.spinkit.style.Circle;
import com.jallanex.footepurchase.R;
import com.jallanex.footepurchase.http.NetBaseStatus;
import com.jallanex.footepurchase.http.RequestManagerImpl;
import com.jallanex.footepurchase.model.HttpHelp;
import com.jallanex.footepurchase.ui.goods_details.adapter.AddGoodSpecsAdapter;
import com.jallanex.footepurchase.ui.goods_details.bean.AddGoodsBean;
import com.jallanex.footepurchase.ui.goods_details.bean.GoodsAttrInfoBean;
import com.jallanex.footepurchase.ui.goods_details.bean.GoodsDetailsBean;
import com.jallanex.footepurchase.utile.GlideUtil;

public class AddGoodsDialog extends Dialog {

    private Activity mActivity;
    private AddGoodSpecsAdapter adapter;
    /**
     * The quantity that confirm sends; ed_content only displays it. The minus button keeps it at 1
     * or more.
     */
    private int number = 1;
    /**
     * Stays empty until a complete spec selection has been resolved by the server, and confirm
     * refuses to proceed while it is empty.
     */
    private String goodsId = "";
    /**
     * Stock of the current selection: first the bean's stock, then the value from the last
     * getGoodsAttrInfo reply.
     */
    private int goods_storage = 0;
    private AddCartListener mAddCartListener;
    private TextView tv_price;
    private TextView tv_storage;
    private ImageView im_pic;
    private TextView ed_content;
    private RelativeLayout r_progressBar;
    private SpinKitView progress;
    /**
     * May be null; when it and its goods are present, goods whose is_reserve is not 1 need stock
     * above 0 before confirm goes through.
     */
    private GoodsDetailsBean mGoodsDetailsBean;

    public AddGoodsDialog(Activity activity, AddGoodsBean bean, GoodsDetailsBean goodsDetailsBean) {
        super(activity, R.style.ActionSheetDialogStyle);
        mActivity = activity;
        mGoodsDetailsBean = goodsDetailsBean;

        goods_storage = bean.getGoods_storage();
        setContentView(R.layout.dialog_add_goods);

        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.windowAnimations = R.style.PopUpBottomAnimation;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // The height is 70% of the screen height, truncated; e.g. a 2000 px screen gives 1400 px.
        lp.height = (int) ((mActivity.getResources().getDisplayMetrics().heightPixels) * 0.7);
        window.setAttributes(lp);

        r_progressBar = findViewById(R.id.r_progressBar);
        progress = findViewById(R.id.progressBar);
        progress.setIndeterminateDrawable(new Circle());
        progress.setBackgroundColor(mActivity.getResources().getColor(R.color.transparent));

        ImageView im_close = findViewById(R.id.im_close);
        TextView tv_confirm = findViewById(R.id.tv_confirm);
        tv_price = findViewById(R.id.tv_price);
        tv_storage = findViewById(R.id.tv_storage);
        im_pic = findViewById(R.id.im_pic);
        ed_content = findViewById(R.id.ed_content);
        ImageView im_add = findViewById(R.id.im_add);
        ImageView im_reduce = findViewById(R.id.im_reduce);

        GlideUtil.displayR(mActivity, bean.getGoods_image(), im_pic, 12);
        tv_price.setText("￥ " + bean.getGoods_price());
        tv_storage.setText("库存 " + bean.getGoods_storage());

        im_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The count is raised first and rolled back if it passes the limit. With
                // reserve_max_num -1 the cap is goods_storage (stock 3: taps give 2, 3, then a
                // toast at 4 and the count stays 3). A value of 0 means no cap at all, not even
                // stock, and any other value is the cap itself.
                number = number + 1;
                if (reserve_max_num==-1){
                    if (number > goods_storage){
                        Toast.makeText(getContext(), "超出购买数量限制", Toast.LENGTH_SHORT).show();
                        number = number - 1;
                        return;
                    }
                    ed_content.setText("" + number);
                }else {
                    if (reserve_max_num==0) {
                        ed_content.setText("" + number);
                        return;
                    }
                    if (number > reserve_max_num) {
                        Toast.makeText(getContext(), "超出购买数量限制", Toast.LENGTH_SHORT).show();
                        number = number - 1;
                        return;
                    }
                    ed_content.setText("" + number);
                }
            }
        });

        im_reduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The floor is 1. The assignment inside setText lowers number and shows the new
                // value in one step.
                if (number <= 1) {
                    Toast.makeText(getContext(), "不能再少了", Toast.LENGTH_SHORT).show();
                    return;
                }
                ed_content.setText("" + (number = number - 1));
            }
        });

        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener the tap only dismisses the dialog and skips both checks.
                if (mAddCartListener != null){
                    if (TextUtils.isEmpty(goodsId)){
                        Toast.makeText(mActivity, "请选择商品规格",Toast.LENGTH_LONG).show();
                        return;
                    }

                    // Stock is checked only for goods that are not reserve goods; reserve goods
                    // can be confirmed at zero stock and are limited only by reserve_max_num on
                    // the plus button.
                    if (mGoodsDetailsBean!=null && mGoodsDetailsBean.getGoods()!=null){
                        if (mGoodsDetailsBean.getGoods().getIs_reserve()!=1){
                            if (goods_storage<=0){
                                Toast.makeText(mActivity, "库存不足",Toast.LENGTH_LONG).show();
                                return;
                            }
                        }
                    }

                    mAddCartListener.onInputComplete(goodsId, "" + number, goods_storage);
                }
                dismiss();
            }
        });

        im_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        RecyclerView re_goods_spec = findViewById(R.id.re_goods_spec);
        adapter = new AddGoodSpecsAdapter();
        // Vertical scrolling is turned off and nested scrolling is disabled, so the spec list does
        // not scroll on its own.
        re_goods_spec.setLayoutManager(new LinearLayoutManager(getContext()){
            public boolean canScrollVertically() {
                return false;
            }
        });
        re_goods_spec.setNestedScrollingEnabled(false);
        re_goods_spec.setAdapter(adapter);

        adapter.setSelectIdListener(new AddGoodSpecsAdapter.SelectIdListener() {
            @Override
            public void onSelectId() {
                // Collects the ids of every selected value in group order, joined by commas, and
                // counts them; e.g. selections 12 and 34 give "12,34" and index 2.
                String id = "";
                int index = 0;
                for (AddGoodsBean.SpecBean specBean : adapter.getData()) {
                    for (AddGoodsBean.SpecBean.SpecValueBean spec_value : specBean.getSpec_value()) {
                        if (spec_value.isSelect()) {
                            index++;
                            id = id + spec_value.getId() + ",";
                        }
                    }
                }
                if (id.endsWith(",")) {
                    id = id.substring(0, id.length() - 1);
                }

                // The request goes out only when the selected count equals the group count. A
                // partial selection leaves goodsId, price and stock as they were.
                if (index == adapter.getData().size()) {
                    // The overlay stays up until one of the callbacks hides it.
                    r_progressBar.setVisibility(View.VISIBLE);
                    // 101 is the request id passed back to the callbacks; neither callback reads
                    // it.
                    new HttpHelp(mActivity).getGoodsAttrInfo(101, bean.getGoods_commonid(), id, new RequestManagerImpl() {
                        @Override
                        public void onSuccess(String result, String msg, int requestId) {
                            GoodsAttrInfoBean goodsAttrInfoBean = GoodsAttrInfoBean.objectFromData(result);
                            goodsId = goodsAttrInfoBean.getGoods_id();

                            // A new spec resets the quantity to 1, so a count picked for the old
                            // spec cannot carry over past the new stock.
                            number = 1;
                            ed_content.setText("" + number);
                            tv_price.setText("￥ " + goodsAttrInfoBean.getGoods_price());
                            tv_storage.setText("库存 " + goodsAttrInfoBean.getGoods_storage());
                            goods_storage = goodsAttrInfoBean.getGoods_storage();
                            r_progressBar.setVisibility(View.GONE);
                        }

                        @Override
                        public void onFail(NetBaseStatus netBaseStatus, int requestId) {
                            r_progressBar.setVisibility(View.GONE);
                            // On failure the overlay is hidden and the whole dialog closes, so the
                            // unresolved selection can't be confirmed.
                            dismiss();
                        }
                    });
                }
            }
        });
        adapter.setNewData(bean.getSpec());

    }

    private int reserve_max_num = -1; //预定商品购买限制 默认-1 按库存限制 0 不限数量 其他为最大购买数量

    /**
     * Read only by the plus button, so a value set before the user taps plus takes effect. The
     * value is also written to the log.
     */
    public void setReserve_max_num(int reserve_max_num) {
        this.reserve_max_num = reserve_max_num;
        Log.i("XXX", "-" + reserve_max_num);
    }

    /**
     * The listener receives goodsId, the quantity and the current stock once confirm passes its
     * checks.
     */
    public void setOnTypeListener(AddCartListener listener) {
        mAddCartListener = listener;
    }

    /**
     * Attaches the listener to the product image, not to the dialog.
     */
    public void setOnClickListener(View.OnClickListener listener) {
        if (im_pic != null) {
            im_pic.setOnClickListener(listener);
        }
    }

    public interface AddCartListener {

        /**
         * number is the quantity written as a decimal string, and goods_storage is the stock of
         * the selected spec.
         */
        void onInputComplete(String goods_id, String number, int goods_storage);
    }

}
