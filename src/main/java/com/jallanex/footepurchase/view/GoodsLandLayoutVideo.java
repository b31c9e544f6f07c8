/*
 * Adds no behavior of its own to StandardGSYVideoPlayer: its three constructors pass their
 * arguments straight to the matching superclass constructors, so playback and full-screen handling
 * come from the library.
 */
package com.jallanex.footepurchase.view;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * 商品详情轮播里的视频播放器（可横屏全屏）
 */
public class GoodsLandLayoutVideo extends StandardGSYVideoPlayer {

    public GoodsLandLayoutVideo(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public GoodsLandLayoutVideo(Context context) {
        super(context);
    }

    public GoodsLandLayoutVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
