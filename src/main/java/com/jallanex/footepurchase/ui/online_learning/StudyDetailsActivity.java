/*
 * Shows one course. It requests the course details through the presenter, then sets up the video
 * player, the like and collection icons and two tab fragments. Taps on the bottom bar go to
 * sharing, liking, collecting, commenting or ordering. initView runs first and registers for bus
 * events, and getNewsData then starts the detail request, whose reply arrives in getStudyDetails.
 * The loaded details are kept in mStudyDetails, which the click handler and putType read, so taps
 * that need them do nothing until the reply has come. Without sign-in, playback stops at a time
 * limit and a login overlay shows.
 */
package com.jallanex.footepurchase.ui.online_learning;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jallanex.footepurchase.MyApp;
import com.jallanex.footepurchase.R;
import com.jallanex.footepurchase.base.BaseActivity;
import com.jallanex.footepurchase.http.NetBaseStatus;
import com.jallanex.footepurchase.ui.login.LoginActivity;
import com.jallanex.footepurchase.ui.online_learning.bean.StudyDetailsBean;
import com.jallanex.footepurchase.ui.online_learning.dialog.CommentDialog;
import com.jallanex.footepurchase.ui.online_learning.fragment.IntroduceFragment;
import com.jallanex.footepurchase.ui.online_learning.fragment.StudyCommentFragment;
import com.jallanex.footepurchase.ui.public_class.adapter.ViewPagerAdapter;
import com.jallanex.footepurchase.ui.public_class.dialog.ShareDialog;
import com.jallanex.footepurchase.ui.public_class.event.StudyDetailsAddEvent;
import com.jallanex.footepurchase.ui.public_class.event.StudyDetailsEvent;
import com.jallanex.footepurchase.ui.public_class.event.StudyEvent;
import com.jallanex.footepurchase.ui.public_class.event.UserRefreshEvent;
import com.jallanex.footepurchase.utile.ClickUtil;
import com.jallanex.footepurchase.view.LandLayoutVideo;
import com.jallanex.footepurchase.view.TabLayout;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StudyDetailsActivity extends BaseActivity<StudyDetailsContract.View, StudyDetailsPresenter> implements StudyDetailsContract.View {
    @BindView(R.id.detail_player)
    LandLayoutVideo detailPlayer;
    @BindView(R.id.v_is_buy)
    RelativeLayout vIsBuy;
    @BindView(R.id.im_close)
    TextView imClose;
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.im_share)
    ImageView imShare;
    @BindView(R.id.l_head)
    LinearLayout lHead;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.tv_collections)
    TextView tvCollections;
    @BindView(R.id.tv_follow)
    TextView tvFollow;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_sign_up)
    TextView tvSignUp;
    @BindView(R.id.l_function)
    LinearLayout lFunction;

    /**
     * Created only once details load and null before that, which is why onBackPressed and
     * onDestroy check it.
     */
    private OrientationUtils orientationUtils;

    /**
     * Course id taken from the launching Intent under "study_id"; the presenter reads it back
     * through getStudyId for the detail, collection and like requests.
     */
    private String study_id;

    private ViewPagerAdapter viewPagerAdapter;
    /**
     * Titles and fragments are parallel lists: index 0 holds the IntroduceFragment tab and index 1
     * the StudyCommentFragment tab.
     */
    private List<String> titleLst = new ArrayList<>();
    private ArrayList<Fragment> fragmentsList = new ArrayList<>();

    /**
     * Null until the first detail reply arrives; putType then edits its flags and counts in place.
     */
    private StudyDetailsBean mStudyDetails;

    @Override
    protected View setContentLayoutView() {
        return getLayoutInflater().inflate(R.layout.activity_study_details, null);
    }

    @Override
    protected void initView() {
        // EventBus throws if the same subscriber registers twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        hideTiele();
        setTranslucentStatus(true);
        // The status bar is made translucent, so the top buttons are padded by its height to sit
        // below it.
        imClose.setPadding(8, getStatusBarHeight(), 8, 8);
        imShare.setPadding(8, getStatusBarHeight(), 8, 8);
        study_id = getIntent().getStringExtra("study_id");
        titleLst.add("介绍");
        titleLst.add("评论");

        IntroduceFragment introduceFragment = new IntroduceFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putString("id", "1");
        introduceFragment.setArguments(bundle1);
        fragmentsList.add(introduceFragment);

        StudyCommentFragment studyCommentFragment = new StudyCommentFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putString("id", "1");
        studyCommentFragment.setArguments(bundle2);
        fragmentsList.add(studyCommentFragment);


        viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), 1, fragmentsList);
        viewPagerAdapter.setTitles(titleLst);
        viewpager.setAdapter(viewPagerAdapter);
        tabs.setIndictorWidth(30);
        tabs.setupWithViewPager(viewpager);
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The selected tab gets a newly inflated text view in the title colour at size 16;
                // onTabUnselected clears it so that tab falls back to its default look.
                TextView textView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.itme_tablayout_title, null);
                textView.setTextColor(getResources().getColor(R.color.title_color));
                textView.setTextSize(16);
                textView.setText(tab.getText());
                tab.setCustomView(textView);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tab.setCustomView(null);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    @Override
    protected void getNewsData() {
        // Only starts the detail request; the result comes back later through the presenter into
        // getStudyDetails.
        mPresenter.getLearnShow();
    }

    @OnClick({R.id.im_close, R.id.im_share, R.id.tv_collections, R.id.tv_follow, R.id.tv_sign_up, R.id.v_is_buy, R.id.tv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.im_close:
                finish();
                break;
            case R.id.tv_share:
            case R.id.im_share:
                // Sharing needs the loaded link, title and image, so taps before the detail reply
                // are ignored.
                if (mStudyDetails != null) {
                    ShareDialog shareDialog = new ShareDialog(getActivity());
                    shareDialog.setData("YOUR_WECHAT_APP_ID", mStudyDetails.getShare_url(), mStudyDetails.getL_title(), "", mStudyDetails.getL_img());
                    shareDialog.show();
                }
                break;
            //收藏
            case R.id.tv_collections:
                // Without a logged-in user the tap opens the login screen instead of sending the
                // request; likes and comments use the same gate.
                if (mPresenter.getUser() == null) {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                } else {
                    mPresenter.putLearnCollectionAdd();
                }
                break;
            //点赞
            case R.id.tv_follow:
                if (mPresenter.getUser() == null) {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                } else {
                    mPresenter.putLearnSupportAdd();
                }
                break;
            //评论
            case R.id.tv_sign_up:
                if (mPresenter.getUser() == null) {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                } else if (mStudyDetails == null) {
                    return;
                } else if ("0.00".equals(mStudyDetails.getL_price()) || "1".equals(mStudyDetails.getIs_buy())) {
                    final CommentDialog dialog = new CommentDialog(getActivity());
                    dialog.setOnTypeListener(new CommentDialog.AddEvaluateListener() {
                        @Override
                        public void onInputAddEvaluate(String comment, String level) {
                            mPresenter.putLearnCommentAdd("" + mStudyDetails.getL_id(), comment, level);
                        }
                    });
                    dialog.show();
                    // The keyboard is requested 50 ms after show(), once the dialog's window is on
                    // screen.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            dialog.showSoftInputFromWindow();
                        }
                    }, 50);
                } else {//购买
                    Intent intent = new Intent(getActivity(), StudyPlacingOrderActivity.class);
                    intent.putExtra("study_id", mStudyDetails.getL_id() + "");
                    startActivity(intent);
                }
                break;
            case R.id.v_is_buy:
                // The login screen opens only when ClickUtil.isFastClick() returns true for this
                // tap.
                if (ClickUtil.isFastClick()) {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
                break;
        }
    }

    @Override
    public String getStudyId() {
        return study_id;
    }

    /**
     * Seconds of playback allowed without sign-in. Loading the details replaces it with the
     * course's l_see_num, and 0 turns the limit off.
     */
    private int noSignSec = 15;

    @Override
    public void getStudyDetails(StudyDetailsBean mStudyDetails) {
        this.mStudyDetails = mStudyDetails;
        noSignSec = this.mStudyDetails.l_see_num;
        // The tab fragments get the loaded details through this event. Sticky, since the pager
        // may create the tabs only after this reply.
        EventBus.getDefault().postSticky(new StudyDetailsEvent(mStudyDetails));
        imClose.setText(this.mStudyDetails.getL_title());
        // Everything below runs on every call: the player is set up again with the video and
        // cover, and startPlayLogic starts it. For that reason the presenter sends the
        // comment-refresh reply through the bus instead of calling this again.
        detailPlayer.setUp(this.mStudyDetails.getL_video(), true, "");
        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        Glide.with(this).load(mStudyDetails.getL_img()).into(imageView);
        detailPlayer.setThumbImageView(imageView);
        detailPlayer.getTitleTextView().setVisibility(View.GONE);
        detailPlayer.getBackButton().setVisibility(View.GONE);
        orientationUtils = new OrientationUtils(this, detailPlayer);
        detailPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orientationUtils.resolveByClick();
            }
        });

        // Signed-out viewers cannot drag the progress bar or use fullscreen.
        if (MyApp.isSignIn) {
            detailPlayer.setIsTouchWiget(true);
            detailPlayer.getFullscreenButton().setEnabled(true);
        } else {
            detailPlayer.setIsTouchWiget(false);
            detailPlayer.getFullscreenButton().setEnabled(false);
        }

        detailPlayer.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        detailPlayer.setGSYVideoProgressListener(new GSYVideoProgressListener() {
            @Override
            public void onProgress(int progress, int secProgress, int currentPosition, int duration) {
                //观看需要登陆的时间
                if (noSignSec == 0) {
                    return;
                }
                // currentPosition is in milliseconds. With noSignSec 15, a position of 15200 gives
                // 15, which pauses a signed-out viewer and shows the login overlay. This check
                // repeats on every progress tick.
                if (currentPosition / 1000 >= noSignSec && !MyApp.isSignIn) {
                    detailPlayer.getGSYVideoManager().pause();
                    vIsBuy.setVisibility(View.VISIBLE);
                }

            }
        });

        // This listener replaces the one set above, so a fullscreen tap both rotates and opens the
        // fullscreen window.
        detailPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orientationUtils.resolveByClick();
                detailPlayer.startWindowFullscreen(getActivity(), true, true);
            }
        });

        // The overlay is hidden on each load; the progress listener shows it again when the limit
        // is reached.
        vIsBuy.setVisibility(View.GONE);
        detailPlayer.startPlayLogic();
        // The like and collection icons start from the server flags, where 1 means set.
        Drawable drawable = getResources().getDrawable(mStudyDetails.getL_zan() == 1 ? R.mipmap.icon_favorites_select : R.mipmap.icon_favorites);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvFollow.setCompoundDrawables(null, drawable, null, null);


        Drawable drawable1 = getResources().getDrawable(mStudyDetails.getL_collection() == 1 ? R.mipmap.icon_collection_select : R.mipmap.icon_collection);
        drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
        tvCollections.setCompoundDrawables(null, drawable1, null, null);
    }


    @Override
    public void onFail(NetBaseStatus netBaseStatus) {

    }


    /**
     * 1	课程收藏/取消
     * 其他	课程点赞/取消
     *
     * @param type
     */
    @Override
    public void putType(int type) {
        // Runs after the server confirms a toggle. The local flag flips first, and the count then
        // follows the new flag. So collection 0 with count 7 becomes 1 with 8, and the next toggle
        // gives 0 with 7.
        if (null != mStudyDetails) {
            if (type == 1) {
                mStudyDetails.setL_collection(mStudyDetails.getL_collection() == 1 ? 0 : 1);
                mStudyDetails.setCollection_num(mStudyDetails.getL_collection() == 1 ? mStudyDetails.getCollection_num() + 1 : mStudyDetails.getCollection_num() - 1);
                Drawable drawable1 = getResources().getDrawable(mStudyDetails.getL_collection() == 1 ? R.mipmap.icon_collection_select : R.mipmap.icon_collection);
                drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
                tvCollections.setCompoundDrawables(null, drawable1, null, null);
            } else {
                mStudyDetails.setL_zan(mStudyDetails.getL_zan() == 1 ? 0 : 1);
                mStudyDetails.setZan_num(mStudyDetails.getL_zan() == 1 ? mStudyDetails.getZan_num() + 1 : mStudyDetails.getZan_num() - 1);
                Drawable drawable = getResources().getDrawable(mStudyDetails.getL_zan() == 1 ? R.mipmap.icon_favorites_select : R.mipmap.icon_favorites);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvFollow.setCompoundDrawables(null, drawable, null, null);
            }
            // Both counts are posted after either toggle, so subscribers always get the current
            // pair.
            EventBus.getDefault().post(new StudyDetailsAddEvent(mStudyDetails.getCollection_num(), mStudyDetails.getZan_num()));
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(UserRefreshEvent userRefreshEvent) {
        // The event may arrive before the presenter or bound views exist, so all three are
        // checked. ifLogin then hides or shows the overlay by login state.
        if (null != mPresenter && null != vIsBuy && null != detailPlayer) {
            mPresenter.ifLogin(vIsBuy, detailPlayer);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(StudyEvent studyEvent) {
        // Any StudyEvent closes this screen.
        finish();
    }

    private boolean isPause;

    @Override
    protected void onPause() {
        super.onPause();
        // Playback follows the activity lifecycle: it pauses here and resumes in onResume.
        detailPlayer.onVideoPause();
        isPause = true;

    }


    @Override
    protected void onResume() {
        super.onResume();
        detailPlayer.onVideoResume();
        isPause = false;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Player resources are released on destroy; orientationUtils is still null if the details
        // never loaded.
        GSYVideoManager.releaseAllVideos();
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
        EventBus.getDefault().unregister(this);
        // The sticky details are removed so that a later registration does not receive this
        // course's data.
        EventBus.getDefault().removeStickyEvent(StudyDetailsEvent.class);
    }

    @Override
    public void onBackPressed() {
        // When the orientation helper reports type 0 (ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE),
        // back first rotates back and leaves the fullscreen window instead of closing.
        if (orientationUtils != null && orientationUtils.getScreenType() == 0) {
            orientationUtils.resolveByClick();
            GSYVideoManager.backFromWindowFull(this);
            return;
        }
        // The player's callbacks are cleared before the activity closes.
        detailPlayer.setVideoAllCallBack(null);
        super.onBackPressed();

    }
}
