/*
 * Shows orders as five tabs over a ViewPager, where each page is an OrderListFragment given one
 * order_state value. initView builds the fragments and tab titles from a list of name and state
 * pairs, links the tabs to the pager, then opens the page chosen by the order_type intent extra. A
 * page listener keeps mPosition equal to the order_state of the page in view. The search box posts
 * an OrderSearchEvent on the EventBus with the trimmed query and that state, for any subscriber to
 * act on. The close button finishes the activity.
 */
package com.jallanex.footepurchase.ui.mine.order;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.jallanex.footepurchase.R;
import com.jallanex.footepurchase.base.BaseActivity;
import com.jallanex.footepurchase.http.NetBaseStatus;
import com.jallanex.footepurchase.ui.mine.bean.OrderStateBean;
import com.jallanex.footepurchase.ui.public_class.adapter.ViewPagerAdapter;
import com.jallanex.footepurchase.ui.public_class.event.OrderSearchEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class OrderActivity extends BaseActivity<OrderContract.View, OrderPresenter> implements OrderContract.View {

   @BindView(R.id.tabLayout)
   TabLayout tabLayout;
   @BindView(R.id.vp)
   ViewPager vp;
   private ViewPagerAdapter viewPagerAdapter;

   /**
    * fragmentsList, titles and titleLst share indexes: entry i of each is filled in the same loop
    * pass, so tab i shows titles[i] and hosts the fragment for titleLst[i]'s order_state.
    */
   private ArrayList<Fragment> fragmentsList = new ArrayList<>();
   private List<OrderStateBean> titleLst = new ArrayList<>();
   private List<String> titles = new ArrayList<>();
   /**
    * mPosition holds the order_state of the selected page. It starts at "0", the first page, since
    * opening on that page fires no onPageSelected.
    */
   private String order_type,mPosition="0";
    @Override
    protected View setContentLayoutView() {
        return getLayoutInflater().inflate(R.layout.activity_order, null);
    }

    @Override
    protected void getNewsData() {

    }

    @Override
    protected void initView() {
        hideTiele();
        setTranslucentStatus(true);
        // With a translucent status bar the header would sit under it, so top padding equal to the
        // status bar height pushes it down.
        rHeadLayout.setPadding(0, getStatusBarHeight(), 0, 0);
        order_type=getIntent().getStringExtra("order_type");

        // These order_state strings must match the ones onPageSelected assigns for the same
        // positions, or searches would carry the wrong state.
        titleLst.add(new OrderStateBean("全部","0"));
        titleLst.add(new OrderStateBean("待付款","10"));
        titleLst.add(new OrderStateBean("待发货","20"));
        titleLst.add(new OrderStateBean("待收货","30"));
        titleLst.add(new OrderStateBean("待评价","40"));
        for (int i = 0; i < titleLst.size(); i++) {
            titles.add(titleLst.get(i).getName());

            OrderListFragment orderListFragment=new OrderListFragment();
            Bundle bundle=new Bundle();
            // A page gets its state only through this argument, under the key order_state.
            bundle.putString("order_state",titleLst.get(i).getOrder_state());
            orderListFragment.setArguments(bundle);
            fragmentsList.add(orderListFragment);
        }
        //加载fragment和title
        viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), 1, fragmentsList);
        viewPagerAdapter.setTitles(titles);
        tabLayout.setSelected(true);
        vp.setAdapter(viewPagerAdapter);
        tabLayout.setupWithViewPager(vp);


        // This listener is added before the jump on order_type, so jumping to pages 1 to 4 still
        // updates mPosition.
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // Positions outside 0 to 4 leave mPosition unchanged.
                switch (position){
                    case 0:mPosition="0";break;
                    case 1:mPosition="10";break;
                    case 2:mPosition="20";break;
                    case 3:mPosition="30";break;
                    case 4:mPosition="40";break;

                }
                Log.e("XXX","选择位置："+position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        //添加tablayout监听
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            // This listener is added after setupWithViewPager, so it only sees selections made
            // afterwards, such as the jump on order_type below.
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                //选中某项，将该项的TextView设置为大字体
                TextView tab_title = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.itme_tablayout_title, null);
                tab_title.setTextSize(16);
                tab_title.setText(tab.getText());
                //指定该tab的新布局
                tab.setCustomView(tab_title);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                //清除未选中item的自定义布局，设置最开始的默认文字样式
                tab.setCustomView(null);
            }
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });


        // The switch needs a non-null order_type. "1" to "5" open pages 0 to 4, and any other
        // value stays on page 0 with mPosition at "0". Moving without animation still fires
        // onPageSelected when the page changes.
        switch (order_type){
            case "1": vp.setCurrentItem(0,false); break;
            case "2": vp.setCurrentItem(1,false);
                break;
            case "3": vp.setCurrentItem(2,false);
                break;
            case "4": vp.setCurrentItem(3,false);
                break;
            case "5": vp.setCurrentItem(4,false);
                break;
        }


        edSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled. It returns true even for an empty
                // query, so no further handling follows, while other actions return false for
                // default processing.
                if(actionId== EditorInfo.IME_ACTION_SEARCH){
                    if (!TextUtils.isEmpty(edSearch.getText().toString().trim())){
                        // For example, searching "abc" on the third tab sends the query "abc" with
                        // state "20".
                        EventBus.getDefault().post(new OrderSearchEvent(edSearch.getText().toString().trim(),mPosition));
                    }else {
                        Toast.makeText(getContext(),"请输入要搜索的内容",Toast.LENGTH_SHORT).show();
                    }

                    return true;
                }
                return false;
            }
        });
    }


    @Override
    public void onFail(NetBaseStatus status) {

    }

    /**
     * OrderActivity_ViewBinding assigns these views, and initView reads rHeadLayout and edSearch,
     * so binding has to be done before initView runs.
     */
    @BindView(R.id.im_close)
    ImageView imClose;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.r_head_layout)
    FrameLayout rHeadLayout;
    @BindView(R.id.ed_search)
    EditText edSearch;

    @OnClick(R.id.im_close)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.im_close:
                finish();
                break;
        }
    }
}
