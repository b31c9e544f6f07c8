/*
 * Home screen that hosts five tab fragments in one FrameLayout and switches tabs by hiding all of
 * them and showing one in a single transaction. The shop tab is added at start-up and the others
 * are created on their first tap, each under a fixed tag so it can be found again after
 * recreation. onStart follows a one-shot link target held in RuntimeHelper, onNewIntent maps a
 * jump_id extra to a tab, and the shopping cart tab first asks the presenter for a logged-in user.
 * Back must be pressed twice within two seconds to close the screen.
 */
package com.jallanex.footepurchase.ui.main;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.nanchen.compresshelper.StringUtil;
import com.jallanex.footepurchase.R;
import com.jallanex.footepurchase.RuntimeHelper;
import com.jallanex.footepurchase.base.BaseActivity;
import com.jallanex.footepurchase.http.NetBaseStatus;
import com.jallanex.footepurchase.ui.goods_details.GoodsDetailsActivity;
import com.jallanex.footepurchase.ui.information.InformationDetailsActivity;
import com.jallanex.footepurchase.ui.information.InformationFragment;
import com.jallanex.footepurchase.ui.login.LoginActivity;
import com.jallanex.footepurchase.ui.mine.MineFragment;
import com.jallanex.footepurchase.ui.online_learning.StudyDetailsActivity;
import com.jallanex.footepurchase.ui.online_learning.StudyFragment;
import com.jallanex.footepurchase.ui.public_class.event.InformationRefreshEvent;
import com.jallanex.footepurchase.ui.shopping.ShopFragment;
import com.jallanex.footepurchase.ui.shopping_cart.ShopCartFragment;
import com.m7.imkfsdk.utils.PermissionUtils;
import com.tencent.bugly.beta.Beta;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

public class MainActivity extends BaseActivity<MainContract.View, MainPresenter> implements MainContract.View {

    @BindView(R.id.frameLayout)
    FrameLayout frameLayout;
    @BindView(R.id.iv_shop)
    ImageView ivShop;
    @BindView(R.id.tv_shop)
    TextView tvShop;
    @BindView(R.id.l_shop)
    LinearLayout lShop;
    @BindView(R.id.iv_information)
    ImageView ivInformation;
    @BindView(R.id.tv_information)
    TextView tvInformation;
    @BindView(R.id.l_information)
    LinearLayout lInformation;
    @BindView(R.id.iv_study)
    ImageView ivStudy;
    @BindView(R.id.tv_study)
    TextView tvStudy;
    @BindView(R.id.l_study)
    LinearLayout lStudy;
    @BindView(R.id.iv_shop_cart)
    ImageView ivShopCart;
    @BindView(R.id.tv_shop_cart)
    TextView tvShopCart;
    @BindView(R.id.l_shop_cart)
    LinearLayout lShopCart;
    @BindView(R.id.iv_mine)
    ImageView ivMine;
    @BindView(R.id.tv_mine)
    TextView tvMine;
    @BindView(R.id.l_mine)
    LinearLayout lMine;
    @BindView(R.id.ll)
    ConstraintLayout ll;
    private FragmentManager fragmentManager;


    /**
     * Tab fragments; null means that tab has not been created yet, which is how onViewClicked
     * chooses between add and show.
     */
    private Fragment shop;
    private Fragment information;
    private Fragment study;
    private Fragment shop_cart;
    private Fragment mine;


    @Override
    protected View setContentLayoutView() {
        return getLayoutInflater().inflate(R.layout.activity_main, null);
    }

    @Override
    protected void getNewsData() {

    }

    @Override
    protected void initView() {
        hideTiele();
        setTranslucentStatus(false);

        if (fragmentManager == null) {
            fragmentManager = getSupportFragmentManager();
        }
        // Tabs restored after a configuration change are reused, not added again.
        shop = fragmentManager.findFragmentByTag("shop");
        information = fragmentManager.findFragmentByTag("information");
        study = fragmentManager.findFragmentByTag("study");
        shop_cart = fragmentManager.findFragmentByTag("shop_cart");
        mine = fragmentManager.findFragmentByTag("mine");
        // First launch: only the shop tab is created and committed, and its icon is marked
        // selected; the other tabs wait for a tap.
        if (shop == null) {
            shop = ShopFragment.getInstance();
            fragmentManager.beginTransaction().add(R.id.frameLayout, shop, "shop").commit();
            ivShop.setSelected(true);
            ivShop.setSelected(true);
        } else {
            hideAllFragment(fragmentManager.beginTransaction());
            fragmentManager.beginTransaction().show(shop);
        }


        // Asks Bugly's upgrade module to check for a newer build each time the view is
        // initialised.
        Beta.checkUpgrade();
    }


    @Override
    protected void onStart() {
        super.onStart();
        // jumpType selects the target screen and paramId supplies its id; both are static fields
        // set elsewhere. Example: jumpType "article" with paramId "7" opens
        // InformationDetailsActivity with activity_id "7". An unknown type or an empty id opens
        // nothing.
        if (!StringUtil.isEmpty(RuntimeHelper.jumpType)) {
            if (RuntimeHelper.jumpType.equals("details")) {
                if (!StringUtil.isEmpty(RuntimeHelper.paramId)) {
                    Intent intent = new Intent(getContext(), GoodsDetailsActivity.class);
                    intent.putExtra("goods_id", RuntimeHelper.paramId);
                    startActivity(intent);
                }
            } else if (RuntimeHelper.jumpType.equals("article")) {
                if (!StringUtil.isEmpty(RuntimeHelper.paramId)) {
                    Intent intent = new Intent(getActivity(), InformationDetailsActivity.class);
                    intent.putExtra("activity_id", RuntimeHelper.paramId);
                    startActivity(intent);
                }
            } else if (RuntimeHelper.jumpType.equals("learn")) {
                if (!StringUtil.isEmpty(RuntimeHelper.paramId)) {
                    Intent intent = new Intent(getActivity(), StudyDetailsActivity.class);
                    intent.putExtra("study_id", RuntimeHelper.paramId);
                    startActivity(intent);
                }
            }
        }
        // Both are cleared whether or not a screen was opened, so the same target is not opened
        // again on the next onStart.
        RuntimeHelper.paramId = "";
        RuntimeHelper.jumpType = "";
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Values "1" to "5" pick the tabs in bottom-bar order by reusing the click handler; any
        // other value leaves the current tab unchanged.
        if (intent.hasExtra("jump_id")) {
            String jump_id = intent.getStringExtra("jump_id");
            switch (jump_id) {
                case "1":
                    onViewClicked(lShop);
                    break;
                case "2":
                    onViewClicked(lInformation);
                    break;
                case "3":
                    onViewClicked(lStudy);
                    break;
                case "4":
                    onViewClicked(lShopCart);
                    break;
                case "5":
                    onViewClicked(lMine);
                    break;
            }
        }
    }

    @OnClick({R.id.l_shop, R.id.l_information, R.id.l_study, R.id.l_shop_cart, R.id.l_mine})
    public void onViewClicked(View view) {
        // All tabs are hidden and one is shown in the same transaction, so only that fragment is
        // visible after the commit.
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        hideAllFragment(fragmentTransaction);
        switch (view.getId()) {
            case R.id.l_shop:
                fragmentTransaction.show(shop);
                ivShop.setSelected(true);
                ivInformation.setSelected(false);
                ivStudy.setSelected(false);
                ivShopCart.setSelected(false);
                ivMine.setSelected(false);
                break;
            case R.id.l_information:
                if (information == null) {
                    information = InformationFragment.getInstance();
                    // This tag must match the one looked up in initView, so a recreated Activity
                    // reuses this fragment instead of adding a second one.
                    fragmentTransaction.add(R.id.frameLayout, information, "information");
                } else {
                    // Posted as sticky, so InformationFragment still receives the refresh if it
                    // registers with EventBus after the post.
                    EventBus.getDefault().postSticky(new InformationRefreshEvent());
                    fragmentTransaction.show(information);
                }
                ivShop.setSelected(false);
                ivInformation.setSelected(true);
                ivStudy.setSelected(false);
                ivShopCart.setSelected(false);
                ivMine.setSelected(false);
                break;
            case R.id.l_study:
                if (study == null) {
                    study = StudyFragment.getInstance();
                    fragmentTransaction.add(R.id.frameLayout, study, "study");
                } else {
                    fragmentTransaction.show(study);
                }
                ivShop.setSelected(false);
                ivInformation.setSelected(false);
                ivStudy.setSelected(true);
                ivShopCart.setSelected(false);
                ivMine.setSelected(false);
                break;
            case R.id.l_shop_cart:
                // No user means not logged in: LoginActivity opens and the method returns before
                // commit, so the pending hides are dropped and the current tab stays visible.
                if (mPresenter.getUser() == null) {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                    return;
                }
                if (shop_cart == null) {
                    shop_cart = ShopCartFragment.getInstance();
                    fragmentTransaction.add(R.id.frameLayout, shop_cart, "shop_cart");
                } else {
                    fragmentTransaction.show(shop_cart);
                }
                ivShop.setSelected(false);
                ivInformation.setSelected(false);
                ivStudy.setSelected(false);
                ivShopCart.setSelected(true);
                ivMine.setSelected(false);
                break;
            case R.id.l_mine:
                if (mine == null) {
                    mine = MineFragment.getInstance();
                    fragmentTransaction.add(R.id.frameLayout, mine, "mine");
                } else {
                    fragmentTransaction.show(mine);
                }
                ivShop.setSelected(false);
                ivInformation.setSelected(false);
                ivStudy.setSelected(false);
                ivShopCart.setSelected(false);
                ivMine.setSelected(true);
                break;
        }
        fragmentTransaction.commit();
    }


    /**
     * Adds a hide for each tab that exists; the caller owns the transaction and must commit it.
     */
    public void hideAllFragment(FragmentTransaction fragmentTransaction) {
        if (shop != null) {
            fragmentTransaction.hide(shop);
        }
        if (information != null) {
            fragmentTransaction.hide(information);
        }
        if (study != null) {
            fragmentTransaction.hide(study);
        }
        if (shop_cart != null) {
            fragmentTransaction.hide(shop_cart);
        }
        if (mine != null) {
            fragmentTransaction.hide(mine);
        }

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result to PermissionUtils, so permission requests made through it receive
        // their callbacks.
        PermissionUtils.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    public void onFail(NetBaseStatus netResult) {
    }


    /**
     * Static, so the flag is shared by all instances and outlives this one until the timer resets
     * it.
     */
    private static boolean mBackKeyPressed = false;//记录是否有首次按键
    @Override
    public void onBackPressed() {
        if (!mBackKeyPressed) {
            Toast.makeText(MainActivity.this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
            mBackKeyPressed = true;
            final Timer timer = new Timer();
            // The timer thread clears the flag after 2000 ms. A second press before then finishes
            // the Activity; a press after it shows the toast and starts the cycle again.
            timer.schedule(new TimerTask() {//延时两秒后擦除第一次按键记录
                @Override
                public void run() {
                    mBackKeyPressed = false;
                    timer.cancel();
                }
            }, 2000);
        } else {
            finish();
        }
    }
}
