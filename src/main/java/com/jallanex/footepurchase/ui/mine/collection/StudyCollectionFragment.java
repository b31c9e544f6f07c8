/*
 * Shows favorited courses in a RecyclerView, opens a course's details or order page on tap, and
 * deletes ticked courses through StudyCollectionPresenter. getNewsData and pull-to-refresh both
 * call getFavoritesClassList, and getData puts the result into the adapter. The select flag lives
 * on each StudyCollectionBean: the iv_select child click flips it and the delete button reads it.
 * The host activity calls setAdministration to show or hide the delete button and the adapter's
 * choice mode.
 */
package com.jallanex.footepurchase.ui.mine.collection;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jallanex.footepurchase.R;
import com.jallanex.footepurchase.base.BaseFragment;
import com.jallanex.footepurchase.http.NetBaseStatus;
import com.jallanex.footepurchase.ui.mine.adapter.StudyCollectionAdapter;
import com.jallanex.footepurchase.ui.mine.bean.StudyCollectionBean;
import com.jallanex.footepurchase.ui.online_learning.StudyDetailsActivity;
import com.jallanex.footepurchase.ui.online_learning.StudyPlacingOrderActivity;
import com.jallanex.footepurchase.utile.ClickUtil;

import java.util.List;

public class StudyCollectionFragment extends BaseFragment<StudyCollectionContract.View, StudyCollectionPresenter> implements StudyCollectionContract.View{

    @BindView(R.id.re_course)
    RecyclerView reCourse;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;

    private StudyCollectionAdapter studyCollectionAdapter ;
    @Override
    protected void initView() {
        studyCollectionAdapter = new StudyCollectionAdapter();
        reCourse.setLayoutManager(new LinearLayoutManager(getContext()));
        reCourse.setAdapter(studyCollectionAdapter);

        studyCollectionAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Navigation runs only when ClickUtil.isFastClick() returns true; any tap it
                // rejects does nothing.
                if (ClickUtil.isFastClick()) {
                    Intent intent = new Intent(getActivity(), StudyDetailsActivity.class);
                    // Passes the course's l_id to the details screen under the "study_id" key.
                    intent.putExtra("study_id",studyCollectionAdapter.getItem(position).getL_id());
                    startActivity(intent);
                }
            }
        });
        studyCollectionAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tv_sign_up) {
                    if (ClickUtil.isFastClick()) {
                        // Opens the order page only when the price is not exactly "0.00" and
                        // is_buy is not 1. For example, "19.90" with is_buy 0 opens the order
                        // page, while "0.00", or is_buy 1, opens details. The test compares
                        // strings, so any other spelling of zero counts as a paid course.
                        if (!"0.00".equals(studyCollectionAdapter.getItem(position).getL_price())&&studyCollectionAdapter.getItem(position).getIs_buy()!=1) {
                            Intent intent1 = new Intent(getActivity(), StudyPlacingOrderActivity.class);
                            intent1.putExtra("study_id",studyCollectionAdapter.getItem(position).getL_id());
                            startActivity(intent1);
                        }else {
                            Intent intent = new Intent(getActivity(), StudyDetailsActivity.class);
                            intent.putExtra("study_id",studyCollectionAdapter.getItem(position).getL_id());
                            startActivity(intent);
                        }
                    }
                }else if(view.getId()==R.id.iv_select){
                    // Flips the item's select flag and redraws the whole list.
                    studyCollectionAdapter.getItem(position).setSelec(!studyCollectionAdapter.getItem(position).isSelec());
                    studyCollectionAdapter.notifyDataSetChanged();
                }
            }
        });

        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Joins the l_id values of ticked courses. For example, 3 and 7 give "3,7" after
                // the last comma is trimmed; an empty result means nothing was ticked.
                String ids = "";
                for (StudyCollectionBean bean:studyCollectionAdapter.getData()
                ) {
                    if(bean.isSelec()){
                        ids+=bean.getL_id()+",";
                    }
                }
                if (ids.endsWith(",")) {
                    ids = ids.substring(0, ids.length() - 1);
                }
                if(TextUtils.isEmpty(ids)){
                    Toast.makeText(getActivity(),"请选择你要删除的课程",Toast.LENGTH_SHORT).show();
                    return;
                }
                // Unlike the goods page, no progress dialog is shown before the delete request.
                mPresenter.putRemoveLearnClass(ids);
            }
        });

        swipeLayout.setColorSchemeResources(R.color.title_color);
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPresenter.getFavoritesClassList();
            }
        });
    }

    @Override
    protected void getNewsData() {
        // Loads without a progress dialog; only the refresh spinner reflects loading state here.
        mPresenter.getFavoritesClassList();
    }

    @Override
    public void onFail(NetBaseStatus netBaseStatus) {
        // A failure only stops the refresh spinner and re-enables pull-to-refresh.
        swipeLayout.setEnabled(true);
        swipeLayout.setRefreshing(false);
    }

    @Override
    public void getData(List<StudyCollectionBean> list) {
        swipeLayout.setEnabled(true);
        swipeLayout.setRefreshing(false);
        studyCollectionAdapter.setNewData(list);
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_study_collection;
    }

    /**
     * Needs initView to have run, since it uses studyCollectionAdapter and tvDelete.
     */
    public void setAdministration(boolean isAdmin) {
        studyCollectionAdapter.setChoice(isAdmin);
        tvDelete.setVisibility(isAdmin?View.VISIBLE:View.GONE);
    }
}
