// Replacement for GSYVideoPlayer's com.shuyu.gsyvideoplayer.utils.OrientationUtils, reduced to what the app
// calls: resolveByClick() turns the activity to landscape and back to portrait, getScreenType() tells the
// orientation it was last turned to (ActivityInfo.SCREEN_ORIENTATION_*). It follows no sensor, so
// releaseListener() has nothing to stop.
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public class OrientationUtils {
    private final Activity mActivity;
    private int mScreenType = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    private int mIsLand;

    public OrientationUtils(Activity activity, GSYBaseVideoPlayer gsyVideoPlayer) {
        // the player is not needed: the stand-in player has no fullscreen icon to switch
        mActivity = activity;
    }

    /** Turns the screen to landscape, or back to portrait when it is in landscape. */
    public void resolveByClick() {
        if (mIsLand == 0) {
            mScreenType = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
            mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            mIsLand = 1;
        } else {
            mScreenType = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
            mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            mIsLand = 0;
        }
    }

    public int getScreenType() {
        return mScreenType;
    }

    public void releaseListener() {
    }
}
