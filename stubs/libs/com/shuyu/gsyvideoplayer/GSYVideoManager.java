// Plain stand-in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.GSYVideoManager. Video rendering (a native media
// player and a texture surface) cannot run here: the manager only knows the player that last started, whose
// playback is a clock (see GSYBaseVideoPlayer); pausing, resuming, starting and releasing stop or run that clock,
// and no player is ever in a fullscreen window.
package com.shuyu.gsyvideoplayer;

import android.content.Context;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge;

public class GSYVideoManager implements GSYVideoViewBridge {

    private static GSYVideoManager videoManager;

    /** The player that last started playing (stand-in bookkeeping), or null. */
    private GSYBaseVideoPlayer current;

    public static synchronized GSYVideoManager instance() {
        if (videoManager == null) {
            videoManager = new GSYVideoManager();
        }
        return videoManager;
    }

    /** Stand-in bookkeeping: the player whose clock start and pause act on. */
    public void setCurrentPlayer(GSYBaseVideoPlayer player) {
        current = player;
    }

    /** Pauses the current video. */
    public static void onPause() {
        instance().pause();
    }

    /** Resumes the current video. */
    public static void onResume(boolean seek) {
        instance().start();
    }

    /** Stops the current video and forgets it. */
    public static void releaseAllVideos() {
        instance().pause();
        instance().current = null;
    }

    /** Leaves the fullscreen window if one is showing; answers whether it did. None ever shows here. */
    public static boolean backFromWindowFull(Context context) {
        return false;
    }

    @Override
    public void start() {
        if (current != null) {
            current.setPlaying(true);
        }
    }

    @Override
    public void pause() {
        if (current != null) {
            current.setPlaying(false);
        }
    }
}
