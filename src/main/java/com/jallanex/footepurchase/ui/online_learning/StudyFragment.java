/*
 * Shows the online-learning home screen: a banner carousel with a row of dot indicators, a
 * five-column category grid, a two-column recommended list and a vertical course list, all inside
 * a pull-to-refresh layout. getNewsData requests the banner list and the index ads. Results arrive
 * through the StudyContract.View callbacks getBanner, getStudyClassify, getStudyInfo and
 * getIndexAdLists, which fill the adapters and views. Taps open detail, category, search, order or
 * login screens by Intent. The fragment registers on the default EventBus in initView and
 * unregisters in onDestroy; it reloads category names on StudyEvent and redraws both course lists
 * on SignInEvent.
 */
package com.jallanex.footepurchase.ui.online_learning;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jallanex.footepurchase.R;
import com.jallanex.footepurchase.base.BaseFragment;
import com.jallanex.footepurchase.http.NetBaseStatus;
import com.jallanex.footepurchase.ui.login.LoginActivity;
import com.jallanex.footepurchase.ui.online_learning.adapter.LearningAdapter;
import com.jallanex.footepurchase.ui.online_learning.adapter.RecommendAdapter;
import com.jallanex.footepurchase.ui.online_learning.adapter.StudyBannerAdapter;
import com.jallanex.footepurchase.ui.online_learning.adapter.StudyClassifyAdapter;
import com.jallanex.footepurchase.ui.online_learning.bean.StudyBannerBean;
import com.jallanex.footepurchase.ui.online_learning.bean.StudyBean;
import com.jallanex.footepurchase.ui.online_learning.bean.StudyClassifyBean;
import com.jallanex.footepurchase.ui.public_class.event.SignInEvent;
import com.jallanex.footepurchase.ui.public_class.event.StudyEvent;
import com.jallanex.footepurchase.ui.shopping.bean.IndexAdListsBean;
import com.jallanex.footepurchase.utile.DisplayUtils;
import com.jallanex.footepurchase.utile.GlideUtil;
import com.stx.xhb.xbanner.XBanner;
import com.stx.xhb.xbanner.transformers.Transformer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StudyFragment extends BaseFragment<StudyContract.View, StudyPresenter> implements StudyContract.View {

    @BindView(R.id.banner)
    XBanner xBanner;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.lin_list)
    LinearLayout linList;
    @BindView(R.id.re_classification)
    RecyclerView reClassification;
    @BindView(R.id.rc_recommend)
    RecyclerView rcRecommend;
    @BindView(R.id.rc_Learning)
    RecyclerView rcLearning;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.shareIv)
    ImageView shareIv;
    /**
     * Dot indicator views built by initDoc, one per banner entry and in the same order, so
     * setSelectedPoint can highlight a dot by page index; getBanner empties the list before
     * rebuilding it.
     */
    private List<ImageView> images = new ArrayList<>();
    private StudyClassifyAdapter studyClassifyAdapter;
    private RecommendAdapter recommendAdapter;
    private LearningAdapter learningAdapter;
    /**
     * Copy of the latest banner list, read by initDoc to decide how many dots to create.
     */
    private List<StudyBannerBean> bannerList = new ArrayList<>();


    private StudyBannerAdapter setSelectedPoint;

    public static StudyFragment getInstance() {
        return new StudyFragment();
    }


    @Override
    public int getLayout() {
        return R.layout.fragment_study;
    }

    /**
     * Does nothing on a null or empty list, so the banner keeps any pages it already shows. Each
     * page's ImageView is stretched with FIT_XY and loads the adv_code image of the entry at the
     * same position.
     */
    protected void setNewAd(final XBanner banner, final List<StudyBannerBean> list) {
        if (list != null && !list.isEmpty()) {
            banner.setData(list, null);
            banner.loadImage(new XBanner.XBannerAdapter() {
                @Override
                public void loadBanner(XBanner banner, Object model, View view, int position) {
                    ImageView icon = (ImageView) view;
                    icon.setScaleType(ImageView.ScaleType.FIT_XY);
                    // Reads the URL from the list passed in rather than from model, so position
                    // must index that list.
                    GlideUtil.display(StudyFragment.this.getContext(), list.get(position).getAdv_code(), icon);

                }
            });
            banner.setPageTransformer(Transformer.Default);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        // Autoplay runs only between onStart and onStop. The null check skips the call while the
        // views are not bound.
        super.onStart();
        if (xBanner != null)
            xBanner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (xBanner != null)
            xBanner.stopAutoPlay();

    }

    @Override
    protected void initView() {
        // EventBus throws when the same subscriber registers twice, so the check prevents a crash
        // if initView runs again on this instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        swipeLayout.setColorSchemeResources(R.color.title_color);
        // Pull-to-refresh reloads only the banner list. The spinner stops only when
        // getStudyClassify or onFail runs.
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPresenter.getLearnAdList();
            }
        });

        //学习类型
        studyClassifyAdapter = new StudyClassifyAdapter();
        // canScrollVertically returns false, so this grid never scrolls on its own and vertical
        // drags are left to the enclosing layout. The same applies to the other two lists.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 5) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        reClassification.setLayoutManager(gridLayoutManager);
        reClassification.setAdapter(studyClassifyAdapter);
        studyClassifyAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped position is passed as type_id, not an id read from the item.
                startActivity(new Intent(getActivity(), StudyClassifyActivity.class).putExtra("type_id", position));

            }
        });

        //推荐
        recommendAdapter = new RecommendAdapter();
        GridLayoutManager gridLayoutManager1 = new GridLayoutManager(getContext(), 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rcRecommend.setLayoutManager(gridLayoutManager1);
        rcRecommend.setAdapter(recommendAdapter);
        recommendAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), StudyDetailsActivity.class);
                intent.putExtra("study_id", recommendAdapter.getItem(position).getL_id());
                startActivity(intent);
            }
        });
        recommendAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The course opens directly when its price string is exactly "0.00" or is_buy is
                // "1". Otherwise the user goes to the order screen if the presenter returns a
                // user, or to login if it returns none. Example: price "19.90", is_buy "0",
                // getUser null leads to LoginActivity.
                if ("0.00".equals(recommendAdapter.getItem(position).getL_price()) || recommendAdapter.getItem(position).getIs_buy().equals("1")) {
                    Intent intent = new Intent(getActivity(), StudyDetailsActivity.class);
                    intent.putExtra("study_id", recommendAdapter.getItem(position).getL_id());
                    startActivity(intent);
                } else {
                    if (mPresenter.getUser() == null) {
                        startActivity(new Intent(getContext(), LoginActivity.class));
                        return;
                    }
                    Intent intent = new Intent(getActivity(), StudyPlacingOrderActivity.class);
                    intent.putExtra("study_id", recommendAdapter.getItem(position).getL_id());
                    startActivity(intent);
                }
            }
        });

        //学习
        learningAdapter = new LearningAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rcLearning.setLayoutManager(linearLayoutManager);
        rcLearning.setAdapter(learningAdapter);

        learningAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), StudyDetailsActivity.class);
                intent.putExtra("study_id", learningAdapter.getItem(position).getL_id());
                startActivity(intent);
            }
        });
        learningAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // Uses the same price, is_buy and login rules as the recommended list, applied to
                // the course list items.
                if ("0.00".equals(learningAdapter.getItem(position).getL_price()) || learningAdapter.getItem(position).getIs_buy().equals("1")) {
                    Intent intent = new Intent(getActivity(), StudyDetailsActivity.class);
                    intent.putExtra("study_id", learningAdapter.getItem(position).getL_id());
                    startActivity(intent);
                } else {
                    if (mPresenter.getUser() == null) {
                        startActivity(new Intent(getContext(), LoginActivity.class));
                        return;
                    }
                    Intent intent = new Intent(getActivity(), StudyPlacingOrderActivity.class);
                    intent.putExtra("study_id", learningAdapter.getItem(position).getL_id());
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void getNewsData() {
        // The two requests are independent; their results come back separately through getBanner
        // and getIndexAdLists.
        mPresenter.getLearnAdList();
        mPresenter.getIndexAdLists();
    }


    @Override
    public void onFail(NetBaseStatus e) {
        // Re-enables the layout and stops the spinner after a failure, so the user can pull to
        // retry.
        swipeLayout.setEnabled(true);
        swipeLayout.setRefreshing(false);
    }


    @OnClick({R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                startActivity(new Intent(getActivity(), StudySearchActivity.class));
                break;
        }

    }

    @Override
    public void getBanner(final List<StudyBannerBean> list) {

        // Clears the dots, their container and bannerList before rebuilding, so a refresh does not
        // add a second row of dots.
        images.clear();
        linList.removeAllViews();
        bannerList.clear();
        bannerList.addAll(list);
        initDoc();
        // The modulo keeps the index inside the list even when the carousel reports a larger
        // position. For example, with 3 entries, position 4 reads entry 1. An empty adv_link
        // ignores the tap; otherwise the link is passed on as study_id.
        xBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                //防止数组越界
                if (!TextUtils.isEmpty(list.get(position % list.size()).getAdv_link())) {
                    Intent intent = new Intent(getContext(), StudyDetailsActivity.class);
                    intent.putExtra("study_id", list.get(position % list.size()).getAdv_link());
                    getContext().startActivity(intent);
                }
            }
        });
        // Only onPageSelected is used: it moves the highlighted dot to the new page index.
        xBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                setSelectedPoint(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        setNewAd(xBanner, list);
    }

    @Override
    public void getStudyClassify(List<StudyClassifyBean> list) {
        // Category results also end the pull-to-refresh spinner.
        swipeLayout.setEnabled(true);
        swipeLayout.setRefreshing(false);
        studyClassifyAdapter.setNewData(list);
        // With five columns, more than five categories need a second grid row, so shareIv is set
        // to 150dp tall; otherwise it is 70dp. The casts require shareIv's parent to be a
        // RelativeLayout, or they throw ClassCastException.
        if (list != null && list.size() > 5) {
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) shareIv.getLayoutParams();
            lp.height = DisplayUtils.dp2px(getContext(), 150);
            shareIv.setLayoutParams(lp);
        } else {
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) shareIv.getLayoutParams();
            lp.height = DisplayUtils.dp2px(getContext(), 70);
            shareIv.setLayoutParams(lp);
        }
    }

    @Override
    public void getStudyInfo(StudyBean studyBean) {
        // Recommended and regular courses come from one StudyBean, and each replaces its adapter's
        // data.
        recommendAdapter.setNewData(studyBean.getRecommend());
        learningAdapter.setNewData(studyBean.getLists());

    }

    @Override
    public void getIndexAdLists(IndexAdListsBean data) {
        // Loads the share ad's adv_code image into shareIv. data.share is dereferenced, so it must
        // be non-null.
        GlideUtil.displayBGR(getContext(), data.share.getAdv_code(), shareIv, 12);
    }


    /**
     * Exactly one dot gets the selected drawable when position is in range. A position outside
     * 0..size-1 leaves every dot unselected.
     */
    public void setSelectedPoint(int position) {
        for (int p = 0; p < images.size(); p++) {
            if (p == position)
                images.get(p).setImageResource(R.drawable.bg_banner_study_spot);
            else
                images.get(p).setImageResource(R.drawable.bg_banner_study_spot_n);
        }
    }

    /**
     * Adds one 9dp by 2dp dot per banner entry, with only the first one selected. setMargins takes
     * raw pixels, so the 5px side gaps do not scale with screen density.
     */
    private void initDoc() {
        for (int p = 0; p < bannerList.size(); p++) {
            LinearLayout.LayoutParams params;
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            if (p == 0) {
                imageView.setImageResource(R.drawable.bg_banner_study_spot);
            } else {
                imageView.setImageResource(R.drawable.bg_banner_study_spot_n);
            }
            params = new LinearLayout.LayoutParams(DisplayUtils.dp2px(getContext(), 9), DisplayUtils.dp2px(getContext(), 2));
            params.setMargins(5, 0, 5, 0);
            linList.addView(imageView, params);
            images.add(imageView);
        }
    }


    /**
     * Runs on the main thread and asks the presenter to reload category names.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(StudyEvent event) {
        mPresenter.getLearnTypeName();
    }

    /**
     * 签到事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void signInEvent(SignInEvent event) {
        //刷新数据
        recommendAdapter.notifyDataSetChanged();
        // Only redraws the rows with the data they already hold; nothing is fetched again.
        learningAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView. Without it, the bus would keep a reference and
        // deliver events to a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }
}
