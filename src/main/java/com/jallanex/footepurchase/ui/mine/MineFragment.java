/*
 * Shows the account page: a profile header, order-status badges, recent study and browsed-goods
 * lists, and shortcut rows to other screens. getNewsData branches on login state. When logged in
 * it asks the presenter for the profile; when logged out it resets the header, hides the badges
 * and clears both lists. The MineContract.View callbacks fill the views and keep the profile in
 * mUserInfoBean for the customer-service and invite-code clicks. EventBus events for user, goods
 * and order changes trigger reloads; the fragment registers in initView and unregisters in
 * onDestroy.
 */
package com.jallanex.footepurchase.ui.mine;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.m7.imkfsdk.KfStartHelper;
import com.m7.imkfsdk.utils.PermissionUtils;
import com.jallanex.footepurchase.R;
import com.jallanex.footepurchase.base.BaseFragment;
import com.jallanex.footepurchase.http.NetBaseStatus;
import com.jallanex.footepurchase.ui.goods_details.GoodsDetailsActivity;
import com.jallanex.footepurchase.ui.login.LoginActivity;
import com.jallanex.footepurchase.ui.login.bean.UserInfoBean;
import com.jallanex.footepurchase.ui.mine.achievement.AchievementActivity;
import com.jallanex.footepurchase.ui.mine.adapter.MineGoodsAdapter;
import com.jallanex.footepurchase.ui.mine.adapter.MineStudyAdapter;
import com.jallanex.footepurchase.ui.mine.bean.IndexOrderBean;
import com.jallanex.footepurchase.ui.mine.bean.MineGoodsBean;
import com.jallanex.footepurchase.ui.mine.bean.MineStudyBean;
import com.jallanex.footepurchase.ui.mine.collection.CollectionActivity;
import com.jallanex.footepurchase.ui.mine.coupon.CouponActivity;
import com.jallanex.footepurchase.ui.mine.my_points.MyPointsActivity;
import com.jallanex.footepurchase.ui.mine.my_study.MyStudyActivity;
import com.jallanex.footepurchase.ui.mine.order.OrderActivity;
import com.jallanex.footepurchase.ui.mine.return_goods.ReturnGoodsActivity;
import com.jallanex.footepurchase.ui.mine.set.SetUpActivity;
import com.jallanex.footepurchase.ui.online_learning.StudyDetailsActivity;
import com.jallanex.footepurchase.ui.public_class.event.GoodsRefreshEvent;
import com.jallanex.footepurchase.ui.public_class.event.OrderRefreshEvent;
import com.jallanex.footepurchase.ui.public_class.event.UserRefreshEvent;
import com.jallanex.footepurchase.ui.public_class.h5.WebViewActivity;
import com.jallanex.footepurchase.utile.GlideUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description: 我的
 */
public class MineFragment extends BaseFragment<MineContract.View, MinePresenter> implements MineContract.View {

    /**
     * ButterKnife assigns each of these fields from the view with the given id when binding runs,
     * so they are null until then and every method below expects binding to have happened.
     */
    @BindView(R.id.im_service)
    ImageView imService;
    @BindView(R.id.im_set)
    ImageView imSet;
    @BindView(R.id.re_study)
    RecyclerView reStudy;
    @BindView(R.id.re_goods)
    RecyclerView reGoods;
    @BindView(R.id.im_head)
    ImageView imHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.l_invitation)
    LinearLayout lInvitation;
    @BindView(R.id.l_achievement)
    LinearLayout lAchievement;
    @BindView(R.id.tv_Invitation)
    TextView tvInvitation;
    @BindView(R.id.tv_obligation)
    TextView tvObligation;
    @BindView(R.id.tv_delivery)
    TextView tvDelivery;
    @BindView(R.id.tv_receiving)
    TextView tvReceiving;
    @BindView(R.id.tv_evaluate)
    TextView tvEvaluate;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.r_agreement)
    RelativeLayout rAgreement;
    @BindView(R.id.l_obligation)
    LinearLayout lObligation;
    @BindView(R.id.l_delivery)
    LinearLayout lDelivery;
    @BindView(R.id.l_receiving)
    LinearLayout lReceiving;
    @BindView(R.id.l_evaluate)
    LinearLayout lEvaluate;
    @BindView(R.id.l_my_study)
    RelativeLayout lMyStudy;
    @BindView(R.id.l_coupon)
    LinearLayout lCoupon;
    @BindView(R.id.l_integral)
    LinearLayout lIntegral;
    @BindView(R.id.l_service)
    LinearLayout lService;
    @BindView(R.id.l_settled_in)
    LinearLayout lSettledIn;
    @BindView(R.id.tv_all_order)
    TextView tvAllOrder;
    /**
     * Bound as a LinearLayout; a tap on it is handled in onViewClicked and opens
     * CollectionActivity.
     */
    @BindView(R.id.tv_collection)
    LinearLayout tvCollection;
    /**
     * Both adapters are created in initView, so getNewsData and the list callbacks must not run
     * before initView, or they would dereference null.
     */
    private MineStudyAdapter mineStudyAdapter;
    private MineGoodsAdapter mineGoodsAdapter;

    /**
     * Returns a fresh fragment with no arguments on every call; nothing is cached or shared
     * between instances.
     */
    public static MineFragment getInstance() {
        return new MineFragment();
    }

    @Override
    protected void initView() {
        // EventBus throws if the same subscriber registers twice, so the check keeps a second
        // initView call from crashing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Top padding equal to the status bar height pushes the service and settings icons below
        // the status bar area.
        imService.setPadding(0, getStatusBarHeight(), 0, 0);
        imSet.setPadding(0, getStatusBarHeight(), 0, 0);
        swipeLayout.setColorSchemeResources(R.color.title_color);
        // Pull-to-refresh reruns getNewsData. The spinner is turned off again only in getUserIndex
        // or onFail, so a request that ends in neither leaves it spinning.
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getNewsData();
            }
        });

        //学习专区
        mineStudyAdapter = new MineStudyAdapter();
        // Vertical scrolling is switched off for this list, so the list itself never scrolls.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        reStudy.setLayoutManager(layoutManager);
        reStudy.setAdapter(mineStudyAdapter);
        mineStudyAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, android.view.View view, int i) {
                Intent intent = new Intent(getActivity(), StudyDetailsActivity.class);
                // The tapped position i indexes the adapter's current data, and that item's
                // getL_id() is passed to the details screen under the key "study_id".
                intent.putExtra("study_id", mineStudyAdapter.getItem(i).getL_id());
                startActivity(intent);
            }
        });

        //商品浏览
        mineGoodsAdapter = new MineGoodsAdapter();
        // Same non-scrolling setup as the study list, applied to the browsed-goods list.
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        reGoods.setLayoutManager(layoutManager1);
        reGoods.setAdapter(mineGoodsAdapter);
        mineGoodsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, android.view.View view, int i) {
                Intent intent = new Intent(getContext(), GoodsDetailsActivity.class);
                // The goods id of the tapped row is sent as "goods_id"; the row is read from
                // mineGoodsAdapter at position i.
                intent.putExtra("goods_id", mineGoodsAdapter.getItem(i).getGoods_id());
                startActivity(intent);
            }
        });

        // Opens the agreement page in WebViewActivity with a fixed title and address. This row is
        // shown only in the logged-in branch of getNewsData.
        rAgreement.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                WebViewActivity.startActivity(getContext(), "协议及声明", "http://app.shop.example/home/document/index/code/groupbuy.html");
            }
        });


    }

    @Override
    protected void getNewsData() {
        // In the logged-in branch only the profile request starts here. The header, the invite row
        // and the achievement row are filled later by the getUserIndex callback.
        if (mPresenter.isLogin()) {//登录
            mPresenter.getUserIndex();
            // Pull-to-refresh is allowed only while logged in; the else branch disables it, so a
            // logged-out user cannot trigger a reload by pulling.
            swipeLayout.setEnabled(true);
            rAgreement.setVisibility(View.VISIBLE);
        } else {
            // Logged out, every per-user element returns to its placeholder state: the default
            // avatar, hidden invite and achievement rows, hidden order badges and a hidden
            // agreement row.
            tvName.setText("登陆/注册");
            swipeLayout.setEnabled(false);
            lInvitation.setVisibility(View.GONE);
            GlideUtil.displayAvatar(getContext(), R.mipmap.icon_default_picture, imHead);
            lAchievement.setVisibility(View.GONE);
            tvObligation.setVisibility(View.GONE);
            tvDelivery.setVisibility(View.GONE);
            tvReceiving.setVisibility(View.GONE);
            tvEvaluate.setVisibility(View.GONE);
            rAgreement.setVisibility(View.GONE);
            // 退出登录后不再显示上一个用户的学习和浏览记录
            mineStudyAdapter.setNewData(null);
            mineGoodsAdapter.setNewData(null);

        }
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_mine;
    }

    /**
     * The last profile delivered to getUserIndex. It stays null until that callback runs and is
     * read by the customer-service and invitation clicks.
     */
    private UserInfoBean mUserInfoBean;

    /**
     * Every listed view routes to this one handler, and the switch chooses the action by the
     * clicked view's id.
     */
    @OnClick({R.id.im_service, R.id.im_set, R.id.l_achievement, R.id.l_integral,
            R.id.l_coupon, R.id.l_my_study, R.id.l_service, R.id.tv_collection, R.id.l_settled_in,
            R.id.l_invitation, R.id.tv_all_order, R.id.l_obligation, R.id.l_delivery, R.id.l_receiving, R.id.l_evaluate,
            2131231799})
    public void onViewClicked(android.view.View view) {
        // Any tap while logged out opens LoginActivity and returns, so no case below runs without
        // a login.
        if (!mPresenter.isLogin()) {
            Intent intent = new Intent(getContext(), LoginActivity.class);
            getContext().startActivity(intent);
            return;

        }
        // The switch runs only when isCanClick() returns true; otherwise the tap is ignored.
        if (isCanClick()) {
            switch (view.getId()) {
                case R.id.im_set:
                    startActivity(new Intent(getActivity(), SetUpActivity.class));
                    break;
                case R.id.im_service:
                    // Reads mUserInfoBean, which is set only in getUserIndex(). A missing bean or an
                    // empty access id stops here with a toast before any permission handling.
                    if (mUserInfoBean == null || TextUtils.isEmpty(mUserInfoBean.getPlateform_service().getAccessId())) {
                        Toast.makeText(getContext(), "暂无客服", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // From API 23 on, the chat start depends on PermissionUtils. If
                    // hasAlwaysDeniedPermission reports true for the storage and phone-state
                    // permissions, they are requested first and the chat starts only on grant.
                    // Otherwise the chat starts at once.
                    if (Build.VERSION.SDK_INT >= 23) {//动态权限处理
                        if (PermissionUtils.hasAlwaysDeniedPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                            PermissionUtils.requestPermissions(getContext(), 17, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                            Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE},
                                    new PermissionUtils.OnPermissionListener() {
                                        @Override
                                        public void onPermissionGranted() {
                                            // initSdkChat gets the access id, user name, user id
                                            // and service number, all read from mUserInfoBean,
                                            // which the earlier check has already confirmed is
                                            // set.
                                            new KfStartHelper(getActivity()).
                                                    initSdkChat(
                                                            mUserInfoBean.getPlateform_service().getAccessId()
                                                            , mUserInfoBean.getUsername(),
                                                            mUserInfoBean.getUserid(),
                                                            mUserInfoBean.getPlateform_service().getNum()
                                                    );

                                        }

                                        @Override
                                        public void onPermissionDenied(String[] deniedPermissions) {
                                            // On denial only a toast is shown and no chat session
                                            // is started.
                                            Toast.makeText(getActivity(), R.string.notpermession, Toast.LENGTH_SHORT).show();
                                        }
                                    });
                        } else {
                            new KfStartHelper(getActivity()).
                                    initSdkChat(
                                            mUserInfoBean.getPlateform_service().getAccessId()
                                            , mUserInfoBean.getUsername(),
                                            mUserInfoBean.getUserid(),
                                            mUserInfoBean.getPlateform_service().getNum()
                                    );
                        }

                    }
                    break;
                case R.id.l_achievement:
                    // Achievement access is decided by the presenter's stored user, not
                    // mUserInfoBean: level 2 opens AchievementActivity and any other level shows a
                    // no-permission toast. getUserIndex uses the same level test to show or hide
                    // this row.
                    if (mPresenter.getUser().getLevel() == 2) {
                        startActivity(new Intent(getActivity(), AchievementActivity.class));
                    } else {
                        Toast.makeText(getContext(), "暂无权限", Toast.LENGTH_SHORT).show();

                    }
                    break;
                case R.id.l_integral:
                    startActivity(new Intent(getActivity(), MyPointsActivity.class));
                    break;
                case R.id.l_coupon:
                    startActivity(new Intent(getActivity(), CouponActivity.class));
                    break;
                case R.id.l_my_study:
                    startActivity(new Intent(getActivity(), MyStudyActivity.class));
                    break;
                case R.id.l_service:
                    startActivity(new Intent(getActivity(), ReturnGoodsActivity.class));
                    break;
                case R.id.tv_collection:
                    startActivity(new Intent(getActivity(), CollectionActivity.class));
                    break;
                case R.id.l_settled_in://入驻
                    // The settle-in row opens no screen here; it only asks the presenter to submit
                    // the apply request.
                    mPresenter.putSaveApply();
                    break;
                case R.id.tv_all_order:
                    // The order rows share one OrderActivity and differ only in the "order_type"
                    // extra. All orders is "1" and the four status rows use "2" to "5" in layout
                    // order, so tapping the delivery row sends "3".
                    startActivity(new Intent(getActivity(), OrderActivity.class).putExtra("order_type", "1"));
                    break;
                case R.id.l_obligation:
                    startActivity(new Intent(getActivity(), OrderActivity.class).putExtra("order_type", "2"));
                    break;
                case R.id.l_delivery:
                    startActivity(new Intent(getActivity(), OrderActivity.class).putExtra("order_type", "3"));
                    break;
                case R.id.l_receiving:
                    startActivity(new Intent(getActivity(), OrderActivity.class).putExtra("order_type", "4"));
                    break;
                case R.id.l_evaluate:
                    startActivity(new Intent(getActivity(), OrderActivity.class).putExtra("order_type", "5"));
                    break;
                case R.id.l_invitation:
                    // Copies the invite code from mUserInfoBean, and copy's boolean result picks
                    // the success or failure toast.
                    Toast.makeText(getContext(), copy(mUserInfoBean.getInviter_code()) ? "复制成功" : "复制失败", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    }

    @Override
    public void onFail(NetBaseStatus netBaseStatus) {
        // A failed request only stops the refresh spinner; whatever data is already on screen
        // stays as it was.
        swipeLayout.setRefreshing(false);
    }

    @Override
    public void getUserIndex(UserInfoBean userInfoBean) {
        // Re-enables pull-to-refresh and ends the running refresh before updating the header, so a
        // successful reload always clears the spinner.
        swipeLayout.setEnabled(true);
        swipeLayout.setRefreshing(false);
        // Stored before the header is filled, so later service and invitation taps use this latest
        // profile.
        mUserInfoBean = userInfoBean;
        // An empty avatar address falls back to the bundled default image, the same one the
        // logged-out branch shows.
        if (!TextUtils.isEmpty(userInfoBean.getMember_avatar())) {
            GlideUtil.displayAvatar(getContext(), userInfoBean.getMember_avatar(), imHead);
        } else {
            GlideUtil.displayAvatar(getContext(), R.mipmap.icon_default_picture, imHead);
        }
        tvName.setText(userInfoBean.getUsername());
        lInvitation.setVisibility(View.VISIBLE);
        // Puts the code and a tap-to-copy hint on two lines, so a code "AB12" shows as "AB12",
        // then the hint on the next line.
        tvInvitation.setText(userInfoBean.getInviter_code() + "\n点击复制邀请码");
        if (mPresenter.getUser().getLevel() == 2) {
            lAchievement.setVisibility(View.VISIBLE);
        } else {
            lAchievement.setVisibility(View.GONE);
        }
    }

    @Override
    public void getMineStudy(List<MineStudyBean> studyBeans) {
        // Replaces the whole study list with the new data rather than appending to it.
        mineStudyAdapter.setNewData(studyBeans);
    }

    @Override
    public void getMineGoods(List<MineGoodsBean> goodsBeans) {
        // Replaces the browsed-goods rows with the new list in the same way.
        mineGoodsAdapter.setNewData(goodsBeans);
    }

    @Override
    public void getIndexOrder(IndexOrderBean orderBeans) {

        // Each badge follows the same rule: a count of 0 hides it, and any other count shows it
        // with the number as text. For example, getOrder_dfk() returning 3 shows tvObligation with
        // "3".
        if (orderBeans.getOrder_dfk() == 0) {
            tvObligation.setVisibility(View.GONE);
        } else {
            tvObligation.setVisibility(View.VISIBLE);
            // Concatenating with "" turns the count into a string; a bare int passed to setText
            // would be read as a string resource id.
            tvObligation.setText(orderBeans.getOrder_dfk() + "");
        }
        if (orderBeans.getOrder_dfh() == 0) {
            tvDelivery.setVisibility(View.GONE);
        } else {
            tvDelivery.setVisibility(View.VISIBLE);
            tvDelivery.setText(orderBeans.getOrder_dfh() + "");
        }
        if (orderBeans.getOrder_dsh() == 0) {
            tvReceiving.setVisibility(View.GONE);
        } else {
            tvReceiving.setVisibility(View.VISIBLE);
            tvReceiving.setText(orderBeans.getOrder_dsh() + "");
        }
        if (orderBeans.getOrder_dpj() == 0) {
            tvEvaluate.setVisibility(View.GONE);
        } else {
            tvEvaluate.setVisibility(View.VISIBLE);
            tvEvaluate.setText(orderBeans.getOrder_dpj() + "");
        }

    }

    /**
     * Runs on the main thread so getNewsData can touch views. A user change reloads the header
     * along the same login-dependent path as pull-to-refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserRefreshEvent(UserRefreshEvent event) {
        getNewsData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGoodsRefreshEvent(GoodsRefreshEvent event) {
        // A goods change reloads only the browsed-goods data and leaves the profile and order
        // counts alone.
        mPresenter.getGoodsSbrowse();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderRefreshEvent(OrderRefreshEvent event) {
        // An order change refreshes only the order counts shown as badges.
        mPresenter.getIndexOrder();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters after the base teardown, so the event handlers above no longer reach this
        // fragment after it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
