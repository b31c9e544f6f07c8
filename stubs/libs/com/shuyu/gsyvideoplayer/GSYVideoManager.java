// Plain stand-in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.GSYVideoManager. Video rendering (a native media
// player and a texture surface) cannot run here, so the manager holds no player: pausing, resuming, starting
// and releasing have nothing to act on, and no player is ever in a fullscreen window.
package com.shuyu.gsyvideoplayer;

import android.content.Context;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge;

public class GSYVideoManager implements GSYVideoViewBridge {

    private static GSYVideoManager videoManager;

    public static synchronized GSYVideoManager instance() {
        if (videoManager == null) {
            videoManager = new GSYVideoManager();
        }
        return videoManager;
    }

    /** Pauses the current video (there is none here). */
    public static void onPause() {
    }

    /** Resumes the current video (there is none here). */
    public static void onResume(boolean seek) {
    }

    /** Releases every player (there is none here). */
    public static void releaseAllVideos() {
    }

    /** Leaves the fullscreen window if one is showing; answers whether it did. None ever shows here. */
    public static boolean backFromWindowFull(Context context) {
        return false;
    }

    @Override
    public void start() {
    }

    @Override
    public void pause() {
    }
}
