/*
 * Hosts the shopping cart fragment full screen, with only a close button over it. The cart
 * fragment is added once into the frame layout, and the button finishes the activity. On
 * destruction, a ShopCartEvent is posted on the default EventBus so subscribers learn that this
 * screen closed. No data is loaded here, and failures are ignored.
 */
package com.jallanex.footepurchase.ui.shopping;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.jallanex.footepurchase.R;
import com.jallanex.footepurchase.base.BaseActivity;
import com.jallanex.footepurchase.http.NetBaseStatus;
import com.jallanex.footepurchase.ui.public_class.event.ShopCartEvent;
import com.jallanex.footepurchase.ui.shopping_cart.ShopCartFragment;
import com.jallanex.footepurchase.utile.DisplayUtils;

import org.greenrobot.eventbus.EventBus;

public class MmpActivity extends BaseActivity<MmpContract.View, MmpPresenter> implements MmpContract.View {
    @BindView(R.id.frameLayout)
    FrameLayout frameLayout;
    @BindView(R.id.im_close)
    ImageView imClose;

    private FragmentManager fragmentManager;

    @Override
    protected View setContentLayoutView() {
        return getLayoutInflater().inflate(R.layout.activity_mmp, null);
    }

    @Override
    protected void initView() {
        hideTiele();
        setTranslucentStatus(false);
        // The top padding is the status bar height plus 15 dp, so the close button sits below the
        // status bar instead of under it.
        imClose.setPadding(0, getStatusBarHeight() + DisplayUtils.dp2px(getContext(), 15), 0, 0);
        if (fragmentManager == null) {
            fragmentManager = getSupportFragmentManager();
        }
        // Adds the cart fragment under the tag "shop" unless one was already restored.
        if (fragmentManager.findFragmentByTag("shop") == null) {
            fragmentManager.beginTransaction().add(R.id.frameLayout, ShopCartFragment.getInstance(), "shop").commit();
        }
        imClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing leads to onDestroy, which posts the cart event.
                finish();
            }
        });
    }

    @Override
    protected void getNewsData() {

    }


    @Override
    public void onFail(NetBaseStatus tNetRespModel) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posted after super.onDestroy on every destruction, so it also fires when the system
        // destroys the activity, such as on a configuration change, not only after the close
        // button.
        EventBus.getDefault().post(new ShopCartEvent());
    }
}
