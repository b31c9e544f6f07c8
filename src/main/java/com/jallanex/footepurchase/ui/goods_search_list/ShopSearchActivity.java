/*
 * Runs the product search screen, which shows a wrapping grid of past keywords, a list of popular
 * terms and a suggestion list that follows the text box. Typing posts a delayed message to
 * mHandler, which asks the presenter for matching goods; the presenter answers through
 * getGoodsSearch, which shows or hides the suggestion list. Each search path saves the keyword
 * through putStorage, opens GoodsSearchListActivity with the keyword as the "title" extra, and
 * finishes this screen: a history tag, a popular item, a suggestion, the keyboard search action or
 * the right-hand label. That label reads as cancel when the box is blank and as search otherwise,
 * and onViewClicked branches on its text.
 */
package com.jallanex.footepurchase.ui.goods_search_list;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.jallanex.footepurchase.R;
import com.jallanex.footepurchase.base.BaseActivity;
import com.jallanex.footepurchase.http.NetBaseStatus;
import com.jallanex.footepurchase.ui.goods_search_list.adapter.ShopSearchAdapter;
import com.jallanex.footepurchase.ui.goods_search_list.adapter.ShopSearchClassifyAdapter;
import com.jallanex.footepurchase.ui.goods_search_list.bean.ShopSearchBean;
import com.jallanex.footepurchase.ui.shopping.bean.SearchBean;
import com.jallanex.footepurchase.ui.shopping.pop.SearchPopAdapter;
import com.jallanex.footepurchase.utile.DisplayUtils;

import java.util.List;

/**
 * Implements the View side of the contract and hands all data loading and history storage to the
 * inherited mPresenter.
 */
public class ShopSearchActivity extends BaseActivity<ShopSearchContract.View, ShopSearchPresenter> implements ShopSearchContract.View {

    @BindView(R.id.tv_search)
    EditText tvSearch;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.l_head)
    LinearLayout lHead;
    @BindView(R.id.im_delete)
    ImageView imDelete;
    @BindView(R.id.re_classify)
    RecyclerView reClassify;
    @BindView(R.id.re_popular)
    RecyclerView rePopular;
    @BindView(R.id.l_record)
    LinearLayout lRecord;
    private ShopSearchClassifyAdapter classifyAdapter;
    private ShopSearchAdapter shopSearchAdapter;

    @Override
    protected View setContentLayoutView() {
        return getLayoutInflater().inflate(R.layout.activity_shop_search, null);
    }

    @Override
    protected void initView() {
        hideTiele();
        setTranslucentStatus(true);
        // The status bar is translucent, so the header starts below it: the top padding is the
        // status bar height plus 5dp, and the bottom padding is 5dp.
        lHead.setPadding(0, getStatusBarHeight() + DisplayUtils.dp2px(getContext(), 5), 0, DisplayUtils.dp2px(getContext(), 5));
        classifyAdapter = new ShopSearchClassifyAdapter();
        // Rows that wrap let history tags of different lengths flow onto new lines instead of
        // scrolling sideways.
        FlexboxLayoutManager manager = new FlexboxLayoutManager(getContext());
        manager.setFlexDirection(FlexDirection.ROW);
        manager.setFlexWrap(FlexWrap.WRAP);
        manager.setAlignItems(AlignItems.STRETCH);
        reClassify.setLayoutManager(manager);
        reClassify.setAdapter(classifyAdapter);
        classifyAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // History items are plain strings, so the item itself is both the saved keyword
                // and the title passed on.
                Intent intent = new Intent(getActivity(), GoodsSearchListActivity.class);
                intent.putExtra("title", classifyAdapter.getItem(position));
                startActivity(intent);
                mPresenter.putStorage(classifyAdapter.getItem(position));
                finish();
            }
        });
        shopSearchAdapter = new ShopSearchAdapter();
        rePopular.setLayoutManager(new LinearLayoutManager(getContext()));
        rePopular.setAdapter(shopSearchAdapter);
        shopSearchAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Popular items are ShopSearchBean objects, and getName gives the keyword that is
                // saved and passed on.
                mPresenter.putStorage(shopSearchAdapter.getItem(position).getName());
                Intent intent = new Intent(getActivity(), GoodsSearchListActivity.class);
                intent.putExtra("title", shopSearchAdapter.getItem(position).getName());
                startActivity(intent);
                finish();
            }
        });
        // Must run before the text watcher is added, because the debounced search delivers its
        // results to mSearchRecy and popAdapter through getGoodsSearch.
        initSearchAdapter();
        tvSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Debounce: only the last input within the delay triggers a search
                mHandler.removeMessages(MSG_SEARCH);
                // Even an empty box posts a search with "", because the blank check only happens
                // in afterTextChanged.
                Message message = new Message();
                message.what = MSG_SEARCH;
                message.obj = s.toString();
                // The delay is 700 ms. For example, typing three letters 200 ms apart cancels two
                // pending messages, and only the full text is sent, 700 ms after the last key.
                mHandler.sendMessageDelayed(message, 700);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // A blank box reloads the stored history and shows the close icon with the cancel
                // label. Any other text shows the search icon and label, which onViewClicked later
                // reads back.
                if (TextUtils.isEmpty(s.toString().trim())) {
                    Drawable drawable = getResources().getDrawable(R.mipmap.icon_close);
                    mPresenter.getHistoryData();
                    tvType.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                    tvType.setCompoundDrawablePadding(3);
                    tvType.setText("取消");
                } else {
                    Drawable drawable = getResources().getDrawable(R.mipmap.icon_search);
                    tvType.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                    tvType.setCompoundDrawablePadding(3);
                    tvType.setText("搜索");
                }
            }
        });
        tvSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is consumed, with true returned even for a blank box
                // so the toast replaces the default action. Other actions return false and keep
                // their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (!TextUtils.isEmpty(tvSearch.getText().toString().trim())) {
                        hideInput();
                        mPresenter.putStorage(tvSearch.getText().toString().trim());
                        Intent intent = new Intent(getActivity(), GoodsSearchListActivity.class);
                        intent.putExtra("title", tvSearch.getText().toString().trim());
                        startActivity(intent);
                        finish();
                    } else {
                        Toast.makeText(getContext(), "请输入搜索内容", Toast.LENGTH_SHORT).show();
                    }
                    return true;
                }
                return false;
            }
        });
        showSoftInputFromWindow(tvSearch);
    }

    /**
     * These are looked up with findViewById in initSearchAdapter instead of through the view
     * binding.
     */
    RecyclerView mSearchRecy;
    SearchPopAdapter popAdapter;

    private void initSearchAdapter() {
        mSearchRecy = (RecyclerView) findViewById(R.id.mSearchRecy);
        popAdapter = new SearchPopAdapter();
        mSearchRecy.setLayoutManager(new LinearLayoutManager(this));
        mSearchRecy.setAdapter(popAdapter);
        popAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<SearchBean.ResultBean> data = adapter.getData();
                // A suggestion click does nothing if the box has been cleared since the
                // suggestions arrived.
                if (!TextUtils.isEmpty(tvSearch.getText().toString().trim())) {
                    hideInput();
                    mPresenter.putStorage(data.get(position).goods_name);
                    Intent intent = new Intent(getActivity(), GoodsSearchListActivity.class);
                    intent.putExtra("title", data.get(position).goods_name);
                    startActivity(intent);
                    finish();
                }
            }
        });
    }

    @Override
    protected void getNewsData() {
        // History comes back synchronously from the presenter, while hot terms arrive later
        // through the network callback into getSearch.
        mPresenter.getHistoryData();
        mPresenter.getSearchHotInfo();
    }

    @OnClick({R.id.tv_type, R.id.im_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_type:
                // The label text is the only state that tells cancel from search; afterTextChanged
                // keeps it in step with the box.
                if ("取消".equals(tvType.getText().toString().trim())) {
                    finish();
                } else {
                    if (tvSearch.getText().toString().trim().isEmpty()) {
                        Toast.makeText(getContext(), "请输入搜索内容", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    mPresenter.putStorage(tvSearch.getText().toString().trim());
                    Intent intent = new Intent(getActivity(), GoodsSearchListActivity.class);
                    intent.putExtra("title", tvSearch.getText().toString().trim());
                    startActivity(intent);
                    finish();
                }
                break;
            case R.id.im_delete:
                // Clears the saved history and empties the on-screen tags directly instead of
                // reloading them.
                mPresenter.mEmpty();
                classifyAdapter.getData().clear();
                classifyAdapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * Network failures are ignored, so every list keeps whatever it last showed.
     */
    @Override
    public void onFail(NetBaseStatus netBaseStatus) {

    }

    @Override
    public void getHistoryData(List<String> data) {
        classifyAdapter.setNewData(data);
    }

    @Override
    public void getSearch(List<ShopSearchBean> data) {
        shopSearchAdapter.setNewData(data);
    }

    @Override
    public void getGoodsSearch(List<SearchBean.ResultBean> data) {
        // A null or empty result hides the suggestion list and leaves the old items in popAdapter.
        if (data == null || data.size() == 0) {
            mSearchRecy.setVisibility(View.GONE);
        } else {
            mSearchRecy.setVisibility(View.VISIBLE);
            popAdapter.setNewData(data);
        }
    }

    private final int MSG_SEARCH = 1;
    /**
     * Created while the activity is being constructed, so messages are handled on the main thread
     * and may update views. The mPresenter null check skips searches when no presenter is set.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_SEARCH) {
                String searchValue = (String) msg.obj;
                if (mPresenter != null) {
                    mPresenter.getGoodsSearch(searchValue);
                }
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Drops any pending debounced search, so no request or view update runs after the screen
        // is destroyed.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
