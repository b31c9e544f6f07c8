/*
 * A StandardGSYVideoPlayer subclass whose three constructors only forward their arguments to the
 * superclass, so all playing and full-screen behavior is the library's own.
 */
package com.jallanex.footepurchase.view;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * 课程详情的视频播放器（可横屏全屏）
 */
public class LandLayoutVideo extends StandardGSYVideoPlayer {

    public LandLayoutVideo(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public LandLayoutVideo(Context context) {
        super(context);
    }

    public LandLayoutVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
