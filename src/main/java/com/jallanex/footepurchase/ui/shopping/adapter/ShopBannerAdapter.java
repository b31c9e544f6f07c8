/*
 * Feeds a ViewPager with banner pages, building one ImageView per page on demand. It reports a
 * huge page count so the pager can keep swiping in one direction while the pages wrap around the
 * banner list. Tapping a banner whose adv_link is non-empty opens GoodsDetailsActivity with that
 * link as goods_id.
 */
package com.jallanex.footepurchase.ui.shopping.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.jallanex.footepurchase.ui.goods_details.GoodsDetailsActivity;
import com.jallanex.footepurchase.ui.shopping.bean.ShopBannerBean;
import com.jallanex.footepurchase.utile.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class ShopBannerAdapter extends PagerAdapter {

    // 图片地址集合
    private List<ShopBannerBean> images = new ArrayList<>();
    /**
     * Used to create the image views, load images through GlideUtil and start the detail screen.
     */
    private Context mContext;

    public ShopBannerAdapter(List<ShopBannerBean> list, Context context){
        images = list;
        mContext = context;
    }

    @Override
    public int getCount() {
        return Integer.MAX_VALUE;  // 无限轮播
    }
    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView imageView = new ImageView(mContext);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // The pager position maps to a banner by modulo: with 3 banners, position 7 shows
        // images.get(1). The list must be non-empty for the modulo to work.
        GlideUtil.display(mContext,images.get(position % images.size()).getAdv_code(),imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The click handler recomputes the same index. A banner with an empty adv_link is
                // still shown but ignores taps.
                if(!TextUtils.isEmpty(images.get(position % images.size()).getAdv_link())){
                    Intent intent = new Intent(mContext, GoodsDetailsActivity.class);
                    intent.putExtra("goods_id",images.get(position % images.size()).getAdv_link());
                    mContext.startActivity(intent);
                }
            }
        });

        // The view is added to the container and returned as the page key. That is why
        // isViewFromObject compares by identity and destroyItem removes the returned object
        // itself.
        container.addView(imageView);
        return imageView;
    }
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View)object);
    }
}
