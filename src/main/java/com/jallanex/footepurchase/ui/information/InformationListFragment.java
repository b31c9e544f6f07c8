/*
 * Shows one category's articles page by page, with pull-to-refresh, load-more, and on the first
 * tab (type "0") a header and an ad banner. initView reads the category id and tab index from the
 * arguments and sets up the adapter and refresh listeners. Requests go through the presenter with
 * the current page. Replies come back as getActivityList, which replaces the list on page 1 and
 * appends otherwise, or as onFail, which rolls page back. Banner data arrives as a sticky
 * ArticleAListEvent, and it drives both the banner and a row of indicator dots kept in step with
 * it.
 */
package com.jallanex.footepurchase.ui.information;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.jallanex.footepurchase.R;
import com.jallanex.footepurchase.base.BaseFragment;
import com.jallanex.footepurchase.http.NetBaseStatus;
import com.jallanex.footepurchase.ui.information.adapter.InformationBannerAdapter;
import com.jallanex.footepurchase.ui.information.adapter.InformationListAdapter;
import com.jallanex.footepurchase.ui.information.bean.InformationBannerBean;
import com.jallanex.footepurchase.ui.information.bean.InformationListBean;
import com.jallanex.footepurchase.ui.public_class.event.ArticleAListEvent;
import com.jallanex.footepurchase.ui.public_class.event.InformationRefreshEvent;
import com.jallanex.footepurchase.utile.DisplayUtils;
import com.jallanex.footepurchase.utile.GlideUtil;
import com.stx.xhb.xbanner.XBanner;
import com.stx.xhb.xbanner.transformers.Transformer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InformationListFragment extends BaseFragment<InformationListContract.View, InformationListPresenter> implements
        InformationListContract.View {

    @BindView(R.id.banner)
    XBanner xBanner;
    @BindView(R.id.lin_list)
    LinearLayout linList;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.l_content)
    LinearLayout lContent;
    @BindView(R.id.re_infor)
    RecyclerView reInfor;
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout mSmartRefresh;
    @BindView(R.id.r_banner)
    RelativeLayout rBanner;

    /**
     * images gets one dot per bannerList entry in initDoc, and setSelectedPoint indexes images by
     * banner page.
     */
    private List<InformationBannerBean> bannerList = new ArrayList<>();
    private List<ImageView> images = new ArrayList<>();
    private InformationBannerAdapter informationBannerAdapter;

    private InformationListAdapter informationListAdapter;

    private String id = "";    //   资讯分类id
    /**
     * The tab index as text, set by InformationFragment. Only "0" shows the header and banner and
     * answers the refresh event.
     */
    private String type;

    /**
     * 1-based page of the last request. It rises before a load-more and falls back on failure.
     */
    private int page = 1;

    List<InformationListBean> dataList = new ArrayList<>();

    public static InformationListFragment getInstance() {

        InformationListFragment fragment = new InformationListFragment();
        return fragment;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_information_list;
    }

    /**
     * A null or empty list returns early and leaves the banner's earlier images in place.
     */
    protected void setNewAd(XBanner banner, List<InformationBannerBean> imgs) {
        if (imgs == null || imgs.isEmpty()) {
            return;
        }
        banner.setData(imgs, null);
        banner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                ImageView imageView = (ImageView) view;
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                // position indexes imgs directly, the same list given to setData.
                GlideUtil.display(getContext(), imgs.get(position).getAdv_code(), imageView);
            }
        });
        banner.setPageTransformer(Transformer.Default);
    }


    /**
     * The banner plays only while the fragment is started. The null check covers a fragment whose
     * views are not bound.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (xBanner != null) {
            xBanner.startAutoPlay();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (xBanner != null) {
            xBanner.stopAutoPlay();
        }
    }

    @Override
    protected void initView() {
        // A view rebuilt by the pager gets a new adapter, so its list starts again from page 1.
        page = 1;
        informationListAdapter = new InformationListAdapter();

        // The list never scrolls vertically by itself, and nested scrolling is off, so its rows
        // move with the surrounding layout.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        reInfor.setLayoutManager(layoutManager);
        reInfor.setAdapter(informationListAdapter);
        reInfor.setNestedScrollingEnabled(false);

        informationListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), InformationDetailsActivity.class);
                // The article id is turned into text and sent under the "activity_id" key.
                intent.putExtra("activity_id", "" + informationListAdapter.getItem(position).getArticle_id());
                startActivity(intent);

            }
        });
        Bundle bundle = getArguments();
        // Expects the arguments bundle from InformationFragment with "id" and "type".
        id = bundle.getString("id");
        type = bundle.getString("type");
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // An empty type leaves the header visibility as the layout sets it.
        if (!TextUtils.isEmpty(type)) {
            if ("0".equals(type)) {
                lContent.setVisibility(View.VISIBLE);
            } else {
                lContent.setVisibility(View.GONE);
            }
        }

        mSmartRefresh.setEnableHeaderTranslationContent(false);
        mSmartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Page is reset to 1 before the request, so getActivityList replaces the list
                // instead of appending.
                refreshFinshData(mSmartRefresh, 3);
                showProgress();
                page = 1;
                mPresenter.getArticleList(id, page);
            }
        });

        mSmartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: going from page 2 to 3 fails, onFail sets page back to 2, and the next
                // load-more asks for 3 again.
                page++;
                mPresenter.getArticleList(id, page);
            }
        });

    }

    @Override
    protected void getNewsData() {
        // After initView this asks for page 1.
        showProgress();
        mPresenter.getArticleList(id, page);
    }


    @Override
    public void onFail(NetBaseStatus status) {
        closeProgress();
        // page never drops below 1.
        if (page > 1) {
            page--;
        }
        refreshFinshData(mSmartRefresh, 1);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMainEventBus(ArticleAListEvent event) {
        // The sticky event is delivered even if it was posted before this fragment registered.
        // Tabs other than "0" hide the banner and ignore the data.
        if ("0".equals(type)) {
            rBanner.setVisibility(View.VISIBLE);
            List<InformationBannerBean> list = event.getList();
            // A second delivery (the sticky event of an earlier news tab, then the new one)
            // replaces the dots instead of adding to them.
            bannerList.clear();
            images.clear();
            linList.removeAllViews();
            bannerList.addAll(list);
            initDoc();
            xBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
                @Override
                public void onItemClick(XBanner banner, Object model, View view, int position) {
                    // The modulo keeps the index in range. With 3 items, position 5 maps to 5 % 3
                    // = 2. A blank link opens nothing.
                    if (!TextUtils.isEmpty(list.get(position % list.size()).getAdv_link())) {
                        Intent intent = new Intent(getContext(), InformationDetailsActivity.class);
                        intent.putExtra("activity_id", list.get(position % list.size()).getAdv_link());
                        getContext().startActivity(intent);
                    }
                }
            });
            xBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    setSelectedPoint(position);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            setNewAd(xBanner, list);
        } else {
            rBanner.setVisibility(View.GONE);
        }

    }


    /**
     * 资讯列表刷新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(InformationRefreshEvent event) {
        // Page is reset first, so the reply replaces the list.
        if ("0".equals(type)) {
            page = 1;
            getNewsData();
        }
    }


    /**
     * Example: page 2 returns 10 items, and they are added after page 1's rows. An empty list
     * keeps the current rows and only sets the refresh state.
     */
    @Override
    public void getActivityList(List<InformationListBean> list) {
        closeProgress();
        refreshFinshData(mSmartRefresh, 0);
        if (list != null) {
            if (list.size() == 0) {
                refreshFinshData(mSmartRefresh, 2);
            } else {
                refreshFinshData(mSmartRefresh, 0);
                if (page == 1) {
                    informationListAdapter.setNewData(list);
                } else {
                    informationListAdapter.addData(list);
                }
            }
        } else {
            refreshFinshData(mSmartRefresh, 0);
        }

    }


    /**
     * A position beyond the dot count leaves every dot unselected.
     */
    public void setSelectedPoint(int positions) {
        for (int i = 0; i < images.size(); i++) {
            if (i == positions) {
                images.get(i).setImageResource(R.drawable.bg_banner_study_spot);
            } else {
                images.get(i).setImageResource(R.drawable.bg_banner_study_spot_n);
            }
        }

    }


    /**
     * Adds one dot per banner entry, with the first one selected. Each dot is 9x2 dp with 5 px
     * side margins. It appends to images and linList, so callers clear both first.
     */
    private void initDoc() {
        for (int i = 0; i < bannerList.size(); i++) {
            ImageView img = new ImageView(getContext());
            img.setScaleType(ImageView.ScaleType.FIT_XY);
            if (i == 0) {
                img.setImageResource(R.drawable.bg_banner_study_spot);
            } else {
                img.setImageResource(R.drawable.bg_banner_study_spot_n);
            }
            LinearLayout.LayoutParams mLayoutParams = new LinearLayout.LayoutParams(DisplayUtils.dp2px(getContext(), 9), DisplayUtils.dp2px(getContext(), 2));
            mLayoutParams.setMargins(5, 0, 5, 0);
            linList.addView(img, mLayoutParams);
            images.add(img);

        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in initView, so a view the pager rebuilds registers again
        // and gets the sticky banner event again.
        EventBus.getDefault().unregister(this);

    }

}
