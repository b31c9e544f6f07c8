/*
 * Shows a paginated list of comments for one goods item whose id comes from the launching intent.
 * initView wires the list, pull-to-refresh and load-more, and getNewsData sends the first request.
 * The presenter answers through getGoodsComments or onFail. All paths share the page field:
 * load-more increments it before requesting, refresh resets it to 1, and a failed later page rolls
 * it back. Each action disables the other control while it runs, and every response re-enables
 * both.
 */
package com.jallanex.footepurchase.ui.goods_details;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.jallanex.footepurchase.R;
import com.jallanex.footepurchase.base.BaseActivity;
import com.jallanex.footepurchase.http.NetBaseStatus;
import com.jallanex.footepurchase.ui.goods_details.adapter.GoodsCommentsAdapter;
import com.jallanex.footepurchase.ui.goods_details.bean.GoodsCommentsBean;
import com.jallanex.footepurchase.utile.GlideUtil;

import java.util.List;

public class GoodsCommentsActivity extends BaseActivity<GoodsCommentsContract.View, GoodsCommentsPresenter> implements GoodsCommentsContract.View {
    @BindView(R.id.im_pic)
    ImageView imPic;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.re_comment)
    RecyclerView reComment;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    private GoodsCommentsAdapter goodsCommentsAdapter;
    private String goods_id;
    /**
     * Page number sent with each request. It starts at 1 and always holds the page the latest
     * request asked for.
     */
    private int page = 1;
    /**
     * Set true after the first successful response, so the goods header (image, name, price) is
     * filled only once.
     */
    private boolean isOne = false;
    @Override
    protected View setContentLayoutView() {
        return getLayoutInflater().inflate(R.layout.activity_all_google_comments,null);
    }

    @Override
    protected void initView() {
        // goods_id may be null if the extra is absent. getNewsData then skips the first load, but
        // refresh and load-more still send it.
        goods_id = getIntent().getStringExtra("goods_id");
        setTranslucentStatus(false);
        layActionBar.setPadding(0,getStatusBarHeight(),0,0);
        goodsCommentsAdapter = new GoodsCommentsAdapter();
        View view = getLayoutInflater().inflate(R.layout.item_goods_comments, null);
        goodsCommentsAdapter.setEmptyView(view);
        reComment.setLayoutManager(new LinearLayoutManager(getContext()));
        reComment.setAdapter(goodsCommentsAdapter);
        // Pull-to-refresh is disabled during a page load, so a reset to page 1 cannot interleave
        // with the increment.
        goodsCommentsAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                page++;
                //加载评论
                swipeLayout.setEnabled(false);
                mPresenter.getGoodsComment(goods_id,page);

            }
        });
        swipeLayout.setColorSchemeResources(R.color.title_color);
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Load-more is disabled while page 1 reloads. Both response handlers turn it back
                // on.
                page = 1;
                goodsCommentsAdapter.getLoadMoreModule().setEnableLoadMore(false);
                mPresenter.getGoodsComment(goods_id,page);


            }
        });
    }

    @Override
    protected void getNewsData() {
        if(!TextUtils.isEmpty(goods_id)){
            showProgress();
            mPresenter.getGoodsComment(goods_id,page);
        }
    }

    @Override
    public void onFail(NetBaseStatus netBaseStatus) {
        closeProgress();
        // Only a failed later page is rolled back. If load-more raised page from 2 to 3 and the
        // request fails, page returns to 2, so the next scroll asks for page 3 again. A failed
        // page 1 stays at 1.
        if(page > 1){
            page--;
            goodsCommentsAdapter.getLoadMoreModule().loadMoreFail();
        }
        goodsCommentsAdapter.getLoadMoreModule().setEnableLoadMore(true);
        swipeLayout.setEnabled(true);
        swipeLayout.setRefreshing(false);

    }

    @Override
    public void getGoodsComments(GoodsCommentsBean goodsCommentsBean) {
        closeProgress();
        // The title is rewritten on every response with the server's total count.
        setTvTitle("全部评论("+goodsCommentsBean.getTotal()+")");
        if(!isOne){
            GlideUtil.displayR(getContext(),goodsCommentsBean.getGoods().getGoods_image(),imPic);
            tvName.setText(goodsCommentsBean.getGoods().getGoods_name());
            tvPrice.setText(goodsCommentsBean.getGoods().getGoods_price());
            isOne = true;
        }
        goodsCommentsAdapter.getLoadMoreModule().setEnableLoadMore(true);
        swipeLayout.setEnabled(true);
        swipeLayout.setRefreshing(false);

        List<GoodsCommentsBean.ListBean> list = goodsCommentsBean.getList();
        // Page 1 replaces the adapter data and later pages append to it. A page with fewer than 10
        // items counts as the last: 7 items ends load-more, while 10 items keeps it open. A null
        // or empty list also ends load-more; on page 1, setNewData is then skipped, so rows from
        // before a refresh remain.
        if(page == 1){
            if(list!=null&&list.size()>0) {
                goodsCommentsAdapter.setNewData(list);
                if(list.size()<10){
                    goodsCommentsAdapter.getLoadMoreModule().loadMoreEnd();
                }else{
                    goodsCommentsAdapter.getLoadMoreModule().loadMoreComplete();
                }
            }else{
                goodsCommentsAdapter.getLoadMoreModule().loadMoreEnd();
            }
        }else{
            if(list!=null&&list.size()>0){
                goodsCommentsAdapter.addData(list);
                if(list.size()<10){
                    goodsCommentsAdapter.getLoadMoreModule().loadMoreEnd();
                }else{
                    goodsCommentsAdapter.getLoadMoreModule().loadMoreComplete();
                }
            }else{
                goodsCommentsAdapter.getLoadMoreModule().loadMoreEnd();
            }
        }
    }
}
