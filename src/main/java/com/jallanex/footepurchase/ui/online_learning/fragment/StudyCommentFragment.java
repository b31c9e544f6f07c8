/*
 * Shows a course's comment tab: title, price, counters, a short comment list, recommended goods
 * and an entry to the full comments screen. It is filled only through EventBus. The sticky details
 * event stores the details and fills the views and both lists, and the add event refreshes the
 * collection and like counts. initView registers the fragment and wires the lists and clicks, and
 * onDestroy unregisters it.
 */
package com.jallanex.footepurchase.ui.online_learning.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jallanex.footepurchase.R;
import com.jallanex.footepurchase.base.BaseFragment;
import com.jallanex.footepurchase.http.NetBaseStatus;
import com.jallanex.footepurchase.ui.goods_details.GoodsDetailsActivity;
import com.jallanex.footepurchase.ui.online_learning.adapter.StudyDetailsAdapter;
import com.jallanex.footepurchase.ui.online_learning.bean.StudyDetailsBean;
import com.jallanex.footepurchase.ui.public_class.adapter.StarClassCommentAdapter;
import com.jallanex.footepurchase.ui.public_class.event.StudyDetailsAddEvent;
import com.jallanex.footepurchase.ui.public_class.event.StudyDetailsEvent;
import com.jallanex.footepurchase.ui.public_class.study_comments.StudyCommentsActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StudyCommentFragment extends BaseFragment<StudyCommentContract.View, StudyCommentPresenter> implements StudyCommentContract.View {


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
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.re_comment)
    RecyclerView reComment;
    @BindView(R.id.re_recommend)
    RecyclerView reRecommend;

    private StarClassCommentAdapter starAdapter;
    private StudyDetailsAdapter studyDetailsAdapter;
    /**
     * The last details from the sticky event. The comment entry reads them and does nothing while
     * they are null.
     */
    private StudyDetailsBean details;

    public static StudyCommentFragment getInstance() {
        StudyCommentFragment studyCommentFragment = new StudyCommentFragment();
        return studyCommentFragment;
    }

    @Override
    protected void initView() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        //评论列表
        starAdapter = new StarClassCommentAdapter();
        // Returning false from canScrollVertically stops the comment list from scrolling
        // vertically on its own.
        LinearLayoutManager managerT = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        reComment.setLayoutManager(managerT);
        reComment.setAdapter(starAdapter);

        //为您推荐
        studyDetailsAdapter = new StudyDetailsAdapter();
        // A one-row horizontal layout for recommendations. A tapped item opens goods details with
        // its goods_id.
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
        tvComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null == details) {
                    return;
                }
                Intent intent = new Intent(getContext(), StudyCommentsActivity.class);
                // Every extra is sent as a string built by concatenation with "", so a null title
                // arrives as the text "null" rather than as an absent extra.
                intent.putExtra("l_id", details.getL_id() + "");
                intent.putExtra("l_img", "" + details.getL_img());
                intent.putExtra("l_price", "" + details.getL_price());
                intent.putExtra("l_addtime", details.getL_addtime() + "");
                intent.putExtra("l_title", "" + details.getL_title());
                startActivity(intent);
            }
        });
    }

    // Queued, so details that were there before this page registered arrive after initView.
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN_ORDERED)
    public void onMainEventBus(final StudyDetailsEvent studyDetails) {
        // Stored before the null check, so a null details also clears the saved value and disables
        // the comment entry until the next event.
        details = studyDetails.getDetails();
        if (null != details) {
            tvName.setText(details.getL_title());
            tvCollectionC.setText(details.getCollection_num() + "");
            tvCustomerManagement.setText(details.getL_look() + "");
            tvGood.setText(details.getZan_num() + "");

            // Only the exact string "0.00" shows as free. Other prices get a "¥ " prefix, e.g.
            // "9.90" shows as "¥ 9.90".
            if ("0.00".equals(details.getL_price())) {
                tvCost.setText("免费");
            } else {
                tvCost.setText("¥ " + details.getL_price());
            }

            // Both lists are replaced with the event's data: recommendations from getL_rec and
            // comments from getL_com.
            studyDetailsAdapter.setNewData(details.getL_rec());
            starAdapter.setNewData(details.getL_com());
        }


    }

    /**
     * Not sticky, so only counter changes posted while the fragment is registered arrive here. The
     * details and lists stay as last set.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(final StudyDetailsAddEvent addEvent) {
        tvCollectionC.setText(addEvent.getCollection_num() + "");
        tvGood.setText(addEvent.getZan_num() + "");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView. Without it the bus would keep delivering events
        // to a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_study_comment;
    }

    @Override
    protected void getNewsData() {

    }

    @Override
    public void onFail(NetBaseStatus mBaseStatus) {

    }
}
