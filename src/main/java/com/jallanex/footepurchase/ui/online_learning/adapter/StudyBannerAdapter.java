/*
 * Feeds a ViewPager banner with one ImageView per page, built on demand from a list of
 * StudyBannerBean entries. A virtual page count lets the pager scroll without end, and each page
 * index is folded back onto the list by modulo. Tapping a page that has a non-empty link opens the
 * course details screen with that link as its id.
 */
package com.jallanex.footepurchase.ui.online_learning.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.jallanex.footepurchase.ui.online_learning.StudyDetailsActivity;
import com.jallanex.footepurchase.ui.online_learning.bean.StudyBannerBean;
import com.jallanex.footepurchase.utile.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class StudyBannerAdapter extends PagerAdapter {

    private Context mContext;
    private List<StudyBannerBean> images = new ArrayList<>();

    public StudyBannerAdapter(List<StudyBannerBean> images, Context mContext) {
        // The caller's list is kept by reference in place of the empty default, and it must hold
        // at least one entry because its size is the modulo divisor.
        this.images = images;
        this.mContext = mContext;
    }

    // Effectively endless so the banner can loop; positions are mapped back with modulo.
    @Override
    public int getCount() {
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // instantiateItem returns the ImageView itself as the page key, so an identity comparison
        // is enough.
        return view == o;
    }

    @Override
    public void destroyItem(ViewGroup container, int position,
                            Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {

        ImageView image = new ImageView(mContext);
        image.setScaleType(ImageView.ScaleType.FIT_XY);
        // With three banners, page 7 gives 7 % 3 = 1 and shows the second entry.
        GlideUtil.display(mContext, images.get(position % images.size()).getAdv_code(), image);

        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(images.get(position % images.size()).getAdv_link())) {
                    Intent intent = new Intent(mContext, StudyDetailsActivity.class);
                    intent.putExtra("study_id", images.get(position % images.size()).getAdv_link());
                    mContext.startActivity(intent);
                }
            }
        });
        container.addView(image);
        return image;
    }
}
