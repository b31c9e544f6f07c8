/*
 * Supplies banner pages. Each page is a full-size ImageView that GlideUtil fills from the entry's
 * image URL, or from a default picture when that URL is empty. onCreateHolder builds the bare view
 * and onBindView loads the picture into it, using mContext for loading.
 */
package com.jallanex.footepurchase.ui.shopping.shopfragment;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jallanex.footepurchase.R;
import com.jallanex.footepurchase.ui.shopping.bean.ShopTodaySpikeBanner;
import com.jallanex.footepurchase.utile.GlideUtil;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class ShopImageAdapter extends BannerAdapter<ShopTodaySpikeBanner, ShopImageAdapter.BannerViewHolder> {

    private Context mContext;

    /**
     * mDatas goes to BannerAdapter, which keeps it as the banner's page data.
     */
    public ShopImageAdapter(List<ShopTodaySpikeBanner> mDatas,Context mContext) {
        super(mDatas);
        this.mContext=mContext;
    }

    //该方法主要是为了创建viewHolder
    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        //注意，必须设置为match_parent，这个是viewpager2强制要求的
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // FIT_XY stretches the picture to fill the page, ignoring its aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return new BannerViewHolder(imageView);
    }

    //该方法主要是为了绑定viewHolder
    @Override
    public void onBindView(BannerViewHolder holder, ShopTodaySpikeBanner data, int position, int size) {
        // TextUtils.isEmpty is true for both null and "", so an entry without a URL shows the
        // default drawable.
        if (TextUtils.isEmpty(data.getImg())) {
            GlideUtil.displayR(mContext, R.mipmap.icon_default_picture_flat , holder.imageView,20);
        } else {
            GlideUtil.displayR(mContext, data.getImg(), holder.imageView,20);
        }
    }

    /**
     * Keeps the ImageView typed, so onBindView needs no cast of itemView.
     */
    class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public BannerViewHolder(@NonNull ImageView imageView) {
            super(imageView);
            this.imageView = imageView;
        }
    }

}
