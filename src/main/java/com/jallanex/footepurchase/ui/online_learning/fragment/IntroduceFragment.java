/*
 * Shows a course's introduction tab: title, price, counters, a rich description in a WebView and a
 * horizontal list of recommended goods. The data arrives only through EventBus. The sticky details
 * event fills every view, and a later add event refreshes the collection and like counters.
 * initView registers the fragment and sets up the list and the WebView, and onDestroy unregisters
 * it. Two click targets expand or collapse the summary text and release the WebView's height.
 */
package com.jallanex.footepurchase.ui.online_learning.fragment;

import android.content.Intent;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jallanex.footepurchase.R;
import com.jallanex.footepurchase.base.BaseFragment;
import com.jallanex.footepurchase.http.NetBaseStatus;
import com.jallanex.footepurchase.ui.goods_details.GoodsDetailsActivity;
import com.jallanex.footepurchase.ui.online_learning.adapter.StudyDetailsAdapter;
import com.jallanex.footepurchase.ui.online_learning.bean.StudyDetailsBean;
import com.jallanex.footepurchase.ui.public_class.event.StudyDetailsAddEvent;
import com.jallanex.footepurchase.ui.public_class.event.StudyDetailsEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IntroduceFragment extends BaseFragment<IntroduceContract.View, IntroducePresenter> implements IntroduceContract.View {
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_cost)
    TextView tvCost;
    @BindView(R.id.tv_collection_c)
    TextView tvCollectionC;
    @BindView(R.id.tv_customer_management)
    TextView tvCustomerManagement;
    @BindView(R.id.tv_good)
    TextView tvGood;
    @BindView(R.id.web_content)
    WebView mWebview;
    @BindView(R.id.tv_conteen)
    TextView tvConteen;
    @BindView(R.id.tv_view_more)
    TextView tvViewMore;
    @BindView(R.id.re_recommend)
    RecyclerView reRecommend;
    @BindView(R.id.tv_more)
    TextView tvMore;
    /**
     * Created in initView and reused by each details event, which replaces its items.
     */
    private StudyDetailsAdapter studyDetailsAdapter;

    public static IntroduceFragment getInstance() {
        IntroduceFragment introduceFragment = new IntroduceFragment();
        return introduceFragment;
    }

    @Override
    protected void initView() {
        // The check keeps a repeated initView from registering twice, which EventBus would reject
        // with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        //为您推荐
        studyDetailsAdapter = new StudyDetailsAdapter();
        // A single-row staggered grid that scrolls horizontally lays the recommendations side by
        // side. Tapping one opens the goods details screen with that item's goods_id.
        reRecommend.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL));
        reRecommend.setAdapter(studyDetailsAdapter);
        studyDetailsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //商品详情
                Intent intent = new Intent(getContext(), GoodsDetailsActivity.class);
                intent.putExtra("goods_id", studyDetailsAdapter.getItem(position).getGoods_id());
                startActivity(intent);
            }
        });
        //支持js
        mWebview.getSettings().setJavaScriptEnabled(true);
        mWebview.getSettings().setDomStorageEnabled(true);
        //不阻止加载网络图片
        mWebview.getSettings().setBlockNetworkImage(false);
        mWebview.getSettings().setLoadsImagesAutomatically(true);
        mWebview.getSettings().setDefaultTextEncodingName("UTF-8");
        // Mixed-content mode exists only from Lollipop on, so older devices keep their default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mWebview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

    }


    @OnClick({R.id.tv_view_more, R.id.tv_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_view_more:
                // The selected state of the toggle records whether the summary is expanded.
                // Example: the first tap on an unselected toggle lifts the line limit and marks it
                // selected, and the next tap restores three lines with an end ellipsis and clears
                // it.
                if (!(tvViewMore.isSelected())){
                    //展开
                    tvConteen.setEllipsize(null);
                    tvConteen.setSingleLine(false);
                    tvViewMore.setText("收起");
                    tvViewMore.setSelected(!tvViewMore.isSelected());
                }else {
                    //收起
                    tvConteen.setEllipsize(TextUtils.TruncateAt.END);
                    tvConteen.setLines(3);
                    tvViewMore.setText("点击查看更多");
                    tvViewMore.setSelected(!tvViewMore.isSelected());
                }
                break;
            case R.id.tv_more:
                tvMore.setVisibility(View.GONE);
                // Hides the more link and sets the height in the WebView's layout params to
                // WRAP_CONTENT.
                LinearLayout.LayoutParams GroupLayoutParams = (LinearLayout.LayoutParams) mWebview.getLayoutParams();
                GroupLayoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                break;
        }
    }

    /**
     * Runs on the main thread because it writes to views; a null details leaves the tab unchanged.
     * Queued, so details that were there before this page registered arrive after initView.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN_ORDERED)
    public void onMainEventBus(final StudyDetailsEvent studyDetails) {
        StudyDetailsBean detailsBean = studyDetails.getDetails();
        if (null != detailsBean) {
            tvName.setText(detailsBean.getL_title());
            tvCollectionC.setText(detailsBean.getCollection_num()+"");
            tvCustomerManagement.setText(detailsBean.getL_look()+"");
            tvGood.setText(detailsBean.getZan_num()+"");

            // Only the exact string "0.00" counts as free. Any other price, e.g. "19.90", is shown
            // as "¥ 19.90".
            if ("0.00".equals(detailsBean.getL_price())){
                tvCost.setText("免费");
            }else {
                tvCost.setText("¥ "+detailsBean.getL_price());
            }
            String contentStr = detailsBean.getL_content();
            // The description's tags are entity-escaped, so the width style is inserted into the
            // escaped form, and Html.fromHtml(...).toString() then turns the entities back into
            // markup. Example: "&lt;img src=a&gt;" becomes "<img
            // style="max-width:100%;height:auto" src=a>", which keeps images within the WebView's
            // width.
            contentStr = contentStr.replace("&lt;img", "&lt;img style=\"max-width:100%;height:auto\"");
            mWebview.loadDataWithBaseURL(null, Html.fromHtml(contentStr).toString(), "text/html", "UTF-8", null);

            // Replaces the recommendation list rather than appending to it.
            studyDetailsAdapter.setNewData(detailsBean.getL_rec());
        }

    }
    /**
     * Not sticky, so only changes posted while this fragment is registered update the counters,
     * and only these two counters are touched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(final StudyDetailsAddEvent addEvent) {
        tvCollectionC.setText(addEvent.getCollection_num()+"");
        tvGood.setText(addEvent.getZan_num()+"");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_introduce;
    }

    @Override
    protected void getNewsData() {

    }

    @Override
    public void onFail(NetBaseStatus mBaseStatus) {

    }
}
