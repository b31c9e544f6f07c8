/*
 * Pages an endless banner of goods media, where each item becomes either a stretched image or an
 * inline video player, depending on its type. getCount reports Integer.MAX_VALUE, and
 * instantiateItem maps every position onto the list by taking position modulo its size. This lets
 * the pager scroll on without end, while pages are built on demand and removed in destroyItem. The
 * optional TypeListener hears false when the user taps start and true when a video plays to its
 * end. The list must not be empty, since the modulo divides by its size.
 */
package com.jallanex.footepurchase.ui.goods_details.adapter;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.jallanex.footepurchase.ui.goods_details.bean.GoodsDetailsBean;
import com.jallanex.footepurchase.utile.GlideUtil;
import com.jallanex.footepurchase.view.GoodsLandLayoutVideo;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;

import java.util.ArrayList;
import java.util.List;

public class GoodsBannerAdapter extends PagerAdapter {

    private TypeListener mTypeListener;
    /**
     * The constructor replaces this empty list with the caller's own list reference, so later
     * changes to that list show up in pages built afterwards.
     */
    private List<GoodsDetailsBean.GoodsBean.GoodsImageBean> images = new ArrayList<>();
    private Activity mActivity;

    public GoodsBannerAdapter(List<GoodsDetailsBean.GoodsBean.GoodsImageBean> images, Activity activity) {
        this.images = images;
        mActivity = activity;
    }

    @Override
    public int getCount() {
        // A huge count lets the pager keep scrolling; instantiateItem wraps positions, so with 3
        // items position 7 shows item 1 (7 % 3).
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page view is its own key object, so matching is by identity.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        List<GoodsDetailsBean.GoodsBean.GoodsImageBean> datas = images;
        // True when the item's type is "image" or a suffix of it; a type such as "video" fails the
        // test and takes the player branch.
        if ("image".endsWith(datas.get(position % (datas.size())).getType())) {
            ImageView iv = new ImageView(mActivity);
            // FIT_XY stretches the picture to fill the page, ignoring its aspect ratio.
            iv.setScaleType(ImageView.ScaleType.FIT_XY);
            GlideUtil.display(mActivity, datas.get(position % (datas.size())).getContent(), iv);
            container.addView(iv);
            return iv;
        } else {
            final GoodsLandLayoutVideo detailPlayer = new GoodsLandLayoutVideo(mActivity);
            // The thumbnail shown before playback comes from the item's img field, while content
            // holds the video URL used below.
            ImageView imageView = new ImageView(mActivity);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            RequestManager requestManager = Glide.with(mActivity);
            requestManager.load(datas.get(position % (datas.size())).getImg()).into(imageView);
            detailPlayer.getTitleTextView().setVisibility(View.GONE);
            //设置返回键
            detailPlayer.getBackButton().setVisibility(View.GONE);
            detailPlayer.setNeedShowWifiTip(false);
            GSYVideoOptionBuilder gsyVideoOption = new GSYVideoOptionBuilder();
            // Thumbnail and touch behaviour are configured first; the same builder then receives
            // the URL and callbacks before build applies everything to the player.
            gsyVideoOption.setThumbImageView(imageView)
                    .setIsTouchWiget(true)
                    .setRotateViewAuto(false)
                    .setLockLand(false)
                    .setAutoFullWithSize(true)
                    .setShowFullAnimation(false)
                    .setNeedLockFull(true);
            // setCacheWithPlay(false) plays the stream without caching it while it plays.
            gsyVideoOption.setUrl(datas.get(position % (datas.size())).getContent())
                    .setCacheWithPlay(false)
                    .setNeedShowWifiTip(false)
                    .setVideoAllCallBack(new GSYSampleCallBack() {
                        @Override
                        public void onClickStartIcon(String url, Object... objects) {
                            super.onClickStartIcon(url, objects);
                            Log.i("XXX", "onClickStartIcon" + "-点击了开始按键播放");
                            if (mTypeListener != null) {
                                // false tells the listener that playback has just started, for
                                // example so the host can react while the video runs.
                                mTypeListener.onInputComplete(false);
                            }
                        }

                        @Override
                        public void onClickStop(String url, Object... objects) {
                            super.onClickStop(url, objects);
                            Log.i("XXX", "onClickStop" + "-点击了播放状态下的开始按键--->停止");
                        }

                        @Override
                        public void onClickResume(String url, Object... objects) {
                            super.onClickResume(url, objects);
                            Log.i("XXX", "onClickResume" + "-点击了暂停状态下的开始按键--->播放");
                        }

                        @Override
                        public void onAutoComplete(String url, Object... objects) {
                            super.onAutoComplete(url, objects);
                            Log.i("XXX", "onAutoComplete" + "-播放完了");
                            if (mTypeListener != null) {
                                // true tells the listener the video reached its end.
                                mTypeListener.onInputComplete(true);
                            }
                        }

                        @Override
                        public void onPrepared(String url, Object... objects) {
                            super.onPrepared(url, objects);

                        }
                    })
                    .setLockClickListener(new LockClickListener() {
                        @Override
                        public void onClick(View view, boolean lock) {
                        }
                    })
                    .build(detailPlayer);

            //设置全屏按键功能
            detailPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The fullscreen button opens the player in its own fullscreen window over the
                    // activity instead of the library's default handling.
                    detailPlayer.startWindowFullscreen(mActivity, true, true);
                }
            });
            container.addView(detailPlayer);
            return detailPlayer;
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes exactly the view that instantiateItem added and returned as the key.
        container.removeView((View) object);
    }

    public void setOnTypeListener(TypeListener typeListener) {
        mTypeListener = typeListener;
    }

    /**
     * isOver is false on start tap and true on completion.
     */
    public interface TypeListener {
        void onInputComplete(boolean isOver);
    }
}
