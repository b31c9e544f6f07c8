/*
 * Binds goods rows for one promotion kind, chosen once by the type string given to the
 * constructor: "1" flash sale, "2" direct price cut, "3" group buy, "4" gift. The first three
 * kinds show a struck-through original price and an end-time line, while the gift kind shows a
 * gift count and name instead. Price visibility follows MyApp.isSignIn. Taps on l_shop and
 * tv_endTime come back as child clicks to whatever item-child click listener the caller sets.
 */
package com.jallanex.footepurchase.ui.shopping.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jallanex.footepurchase.MyApp;
import com.jallanex.footepurchase.R;
import com.jallanex.footepurchase.ui.goods_search_list.bean.GoodsSearchBean;
import com.jallanex.footepurchase.utile.GlideUtil;

public class ShopRecyclerTopicsAdapter extends BaseQuickAdapter<GoodsSearchBean.GoodsListBean, BaseViewHolder> implements LoadMoreModule {
    /**
     * This is fixed for the adapter's life, so every row takes the same branch and a recycled view
     * never carries state from a different branch.
     */
    private String type;

    public ShopRecyclerTopicsAdapter(String type) {
        super(R.layout.item_shop_topics);
        this.type = type;
        // Registers these two views so that taps on them are reported as child clicks rather than
        // only as whole-row clicks.
        addChildClickViewIds(R.id.l_shop, R.id.tv_endTime);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsSearchBean.GoodsListBean item) {

        GlideUtil.displayR(getContext(), item.getGoods_image_url(), (ImageView) helper.getView(R.id.im_pic), 12);

        helper.setText(R.id.tv_name, item.getGoods_name())
                .setText(R.id.tv_price, item.getGoods_price() + "")
                .setText(R.id.tv_shop_name, item.getStore_name());
        TextView tvOriginal = helper.getView(R.id.tv_original);

        LinearLayout lShop = helper.getView(R.id.l_shop);
        TextView tvEndTime = helper.getView(R.id.tv_endTime);
        TextView tvEndTime1 = helper.getView(R.id.tv_endTime1);
        // A null, empty or unmatched type runs no branch, so these views keep whatever the layout
        // declares.
        if (!TextUtils.isEmpty(type)) {
            switch (type) {
                case "1":
                    //秒杀
                    tvOriginal.setVisibility(View.VISIBLE);
                    lShop.setVisibility(View.GONE);
                    tvEndTime.setVisibility(View.VISIBLE);
                    tvEndTime1.setVisibility(View.GONE);
                    tvEndTime.setText("结束时间:" + item.getGroupbuy_endtime());
                    tvOriginal.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    tvOriginal.setText("\u00a5" + item.getLog_price());
                    helper.setText(R.id.tv_type, "秒杀价");

                    break;
                case "2":
                    //爆款直降
                    tvOriginal.setVisibility(View.VISIBLE);
                    lShop.setVisibility(View.GONE);
                    tvEndTime.setVisibility(View.VISIBLE);
                    tvEndTime1.setVisibility(View.GONE);
                    tvEndTime.setText("结束时间:" + item.getXianshigoods_end_time());
                    tvOriginal.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    tvOriginal.setText("\u00a5" + item.getLog_price());
                    helper.setText(R.id.tv_type, "爆款直降");
                    break;
                case "3":
                    //拼团
                    tvOriginal.setVisibility(View.VISIBLE);
                    lShop.setVisibility(View.GONE);
                    tvEndTime.setVisibility(View.VISIBLE);
                    tvEndTime1.setVisibility(View.GONE);
                    // Group buy puts two lines into tv_endTime: for example, a limit of 5 with 3
                    // joined gives "5人团     3 人已下单", and the end time follows on the next line.
                    tvEndTime.setText(item.getPintuan_limit_number() + "人团     " + item.getJoined_person() + " 人已下单\n结束时间:" + item.getPintuan_end_time());
                    tvOriginal.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    tvOriginal.setText("\u00a5" + item.getLog_price());
                    helper.setText(R.id.tv_type, "拼团");
                    break;
                case "4":
                    //赠品
                    tvOriginal.setVisibility(View.GONE);
                    lShop.setVisibility(View.GONE);
                    tvEndTime1.setVisibility(View.GONE);
                    tvEndTime1.setVisibility(View.VISIBLE);
                    // The gift comes from getAd(); with num 2 the text reads "赠品  x2 " followed by
                    // the gift's name, and tv_type is blanked.
                    tvEndTime1.setText("赠品  x" + item.getAd().getNum() + " " + item.getAd().getName());
                    helper.setText(R.id.tv_type, "");
                    break;
            }
        }
        helper.setVisible(R.id.tv_rmb, MyApp.isSignIn)
                .setVisible(R.id.tv_price, MyApp.isSignIn);
        // Gift rows skip this because their original price was already set gone; for the other
        // kinds the original price appears only when the user is signed in.
        if (!TextUtils.isEmpty(type) && !"4".equals(type)) {
            helper.setVisible(R.id.tv_original, MyApp.isSignIn);
        }
    }

}
