// Stand-in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge: the manager a player
// plays through (only start and pause are called by the app).
package com.shuyu.gsyvideoplayer.video.base;

public interface GSYVideoViewBridge {
    void start();

    void pause();
}
