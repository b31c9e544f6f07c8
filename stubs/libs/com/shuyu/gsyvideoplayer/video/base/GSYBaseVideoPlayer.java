// Plain stand-in for GSYVideoPlayer's player views (com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer and
// the classes above it). Video rendering cannot run here, so the player is a black box that shows the thumbnail,
// the title, a back, a start and a fullscreen button; tapping start tells the user that the video cannot be
// shown. The settings the app makes are kept. Playback is only a clock: from startPlayLogic the position moves
// on a second each second (on the main looper) and the progress listener hears it, until paused; the length
// is unknown (0). The other callbacks are never called.
package com.shuyu.gsyvideoplayer.video.base;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

public abstract class GSYBaseVideoPlayer extends FrameLayout {

    /** Whether this player is the one in a fullscreen window. */
    protected boolean mIfCurrentIsFullscreen;

    protected String mUrl;
    protected String mTitle;
    protected boolean mCache;
    protected boolean mIsTouchWiget = true;
    protected boolean mNeedShowWifiTip = true;
    protected VideoAllCallBack mVideoAllCallBack;
    protected GSYVideoProgressListener mGSYVideoProgressListener;
    protected LockClickListener mLockClickListener;

    /** The playback position in ms. */
    protected int mCurrentPosition;
    private boolean mPlaying;
    private boolean mPausedByVideoPause;
    private final Handler mClock = new Handler(Looper.getMainLooper());
    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            mCurrentPosition += 1000;
            if (mGSYVideoProgressListener != null) {
                mGSYVideoProgressListener.onProgress(0, 0, mCurrentPosition, 0);
            }
            if (mPlaying) {
                mClock.postDelayed(this, 1000);
            }
        }
    };

    protected FrameLayout mThumbImageViewLayout;
    protected TextView mTitleTextView;
    protected ImageView mBackButton;
    protected ImageView mStartButton;
    protected ImageView mFullscreenButton;

    public GSYBaseVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public GSYBaseVideoPlayer(Context context, Boolean fullFlag) {
        super(context);
        mIfCurrentIsFullscreen = fullFlag;
        init(context);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        int button = (int) (40 * density);
        setBackgroundColor(Color.BLACK);

        mThumbImageViewLayout = new FrameLayout(context);
        addView(mThumbImageViewLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mBackButton = new ImageView(context);
        mBackButton.setImageResource(android.R.drawable.ic_menu_revert);
        addView(mBackButton, new LayoutParams(button, button, Gravity.TOP | Gravity.START));

        mTitleTextView = new TextView(context);
        mTitleTextView.setTextColor(Color.WHITE);
        mTitleTextView.setGravity(Gravity.CENTER_VERTICAL);
        LayoutParams titleParams = new LayoutParams(LayoutParams.MATCH_PARENT, button, Gravity.TOP);
        titleParams.leftMargin = button;
        addView(mTitleTextView, titleParams);

        mStartButton = new ImageView(context);
        mStartButton.setImageResource(android.R.drawable.ic_media_play);
        mStartButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(getContext(), "暂时无法播放视频", Toast.LENGTH_SHORT).show();
            }
        });
        addView(mStartButton, new LayoutParams((int) (60 * density), (int) (60 * density), Gravity.CENTER));

        mFullscreenButton = new ImageView(context);
        mFullscreenButton.setImageResource(android.R.drawable.ic_menu_crop);
        addView(mFullscreenButton, new LayoutParams(button, button, Gravity.BOTTOM | Gravity.END));
    }

    /** Sets the video; answers whether it was taken. */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        mUrl = url;
        mCache = cacheWithPlay;
        mTitle = title;
        mTitleTextView.setText(title);
        return true;
    }

    /** Shows the view (e.g. an ImageView with the cover picture) under the buttons until playback starts. */
    public void setThumbImageView(View view) {
        mThumbImageViewLayout.removeAllViews();
        mThumbImageViewLayout.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public TextView getTitleTextView() {
        return mTitleTextView;
    }

    public ImageView getBackButton() {
        return mBackButton;
    }

    public ImageView getFullscreenButton() {
        return mFullscreenButton;
    }

    /** Whether sliding on the player seeks and changes volume and brightness. */
    public void setIsTouchWiget(boolean isTouchWiget) {
        mIsTouchWiget = isTouchWiget;
    }

    /** Whether a warning is shown before playing over a mobile network. */
    public void setNeedShowWifiTip(boolean needShowWifiTip) {
        mNeedShowWifiTip = needShowWifiTip;
    }

    public void setVideoAllCallBack(VideoAllCallBack videoAllCallBack) {
        mVideoAllCallBack = videoAllCallBack;
    }

    public void setGSYVideoProgressListener(GSYVideoProgressListener videoProgressListener) {
        mGSYVideoProgressListener = videoProgressListener;
    }

    public void setLockClickListener(LockClickListener lockClickListener) {
        mLockClickListener = lockClickListener;
    }

    /** The manager the player plays through. */
    public GSYVideoViewBridge getGSYVideoManager() {
        return GSYVideoManager.instance();
    }

    /** Plays the video set by setUp from the start (here: runs the clock from 0). */
    public void startPlayLogic() {
        mCurrentPosition = 0;
        GSYVideoManager.instance().setCurrentPlayer(this);
        setPlaying(true);
    }

    /** Stand-in bookkeeping: runs or stops the playback clock. */
    public void setPlaying(boolean playing) {
        mPausedByVideoPause = false;
        if (playing == mPlaying) {
            return;
        }
        mPlaying = playing;
        mClock.removeCallbacks(mTick);
        if (playing) {
            mClock.postDelayed(mTick, 1000);
        }
    }

    public void onVideoPause() {
        if (mPlaying) {
            setPlaying(false);
            mPausedByVideoPause = true;
        }
    }

    public void onVideoResume() {
        if (mPausedByVideoPause) {
            setPlaying(true);
        }
    }

    /**
     * Would move the video into a fullscreen window over the activity and answer that window's player. No
     * video plays here, so the player stays where it is and answers itself.
     */
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        return this;
    }
}
