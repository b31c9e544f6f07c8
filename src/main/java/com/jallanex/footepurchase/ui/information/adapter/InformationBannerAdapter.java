/*
 * Drives a ViewPager banner that appears to scroll endlessly. It reports a huge page count and
 * maps each page position back onto the banner list with a modulo. Each page shows the banner
 * image and title. Tapping the image opens the details screen only when the banner carries a link.
 * Pages are inflated on demand and removed when the pager discards them.
 */
package com.jallanex.footepurchase.ui.information.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.jallanex.footepurchase.R;
import com.jallanex.footepurchase.ui.information.InformationDetailsActivity;
import com.jallanex.footepurchase.ui.information.bean.InformationBannerBean;
import com.jallanex.footepurchase.utile.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class InformationBannerAdapter extends PagerAdapter {


    /**
     * The constructor replaces this initial empty list with the caller's list. Every position
     * lookup depends on that list's size.
     */
    private List<InformationBannerBean> list = new ArrayList<>();
    private Context mContext;

    public InformationBannerAdapter(List<InformationBannerBean> list, Context context) {
        this.list = list;
        this.mContext = context;
    }

    /**
     * Integer.MAX_VALUE is far more pages than a user can swipe through. Real content repeats
     * through position % list.size().
     */
    @Override
    public int getCount() {
        //当前轮播图滑动的极限值
        return Integer.MAX_VALUE;
    }

    /**
     * instantiateItem returns the inflated view itself as the page key, so identity comparison is
     * enough here.
     */
    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {


        View view = LayoutInflater.from(mContext).inflate(R.layout.item_goods_banner, container, false);

        ImageView imageView = view.findViewById(R.id.im_pic);
        TextView title = view.findViewById(R.id.tv_title);


        // The modulo picks the banner for a page. With 3 banners, page 7 gives 7 % 3 = 1, so it
        // shows the second banner.
        GlideUtil.display(mContext, list.get(position % list.size()).getAdv_code(), imageView);//Glide

        title.setText(list.get(position % list.size()).getAdv_title());

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A banner with an empty or null link is not clickable in effect: the tap does
                // nothing.
                if (!TextUtils.isEmpty(list.get(position % list.size()).getAdv_link())) {
                    Intent intent = new Intent(mContext, InformationDetailsActivity.class);
                    // The banner's link value is passed as the "activity_id" extra that the
                    // details screen reads.
                    intent.putExtra("activity_id", list.get(position % list.size()).getAdv_link());
                    mContext.startActivity(intent);
                }

            }
        });

        // The pager expects instantiateItem to add the page to the container itself. destroyItem
        // undoes this.
        container.addView(view);
        return view;
    }

    /**
     * The page key is the view returned by instantiateItem, so the cast to View holds.
     */
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
