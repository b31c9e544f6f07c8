/*
 * Shows the user's saved addresses in a list and lets them add, edit, delete or make one the
 * default. When the launching intent carries an "is_select" extra, it instead returns the tapped
 * address to the caller as JSON with result code 201. initView wires the list and click listeners
 * and registers with EventBus, and getNewsData asks the presenter for the list. The presenter
 * answers through getAddressList, delSuccess or onFail. mPosition carries the row being deleted
 * from the click to delSuccess, and any AddressEvent posted on the bus reloads the list.
 */
package com.jallanex.footepurchase.ui.mine.address;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.jallanex.footepurchase.R;
import com.jallanex.footepurchase.base.BaseActivity;
import com.jallanex.footepurchase.http.NetBaseStatus;
import com.jallanex.footepurchase.ui.mine.adapter.AddressAdapter;
import com.jallanex.footepurchase.ui.mine.bean.AddressBean;
import com.jallanex.footepurchase.ui.public_class.event.AddressEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddressActivity extends BaseActivity<AddressContract.View, AddressPresenter> implements AddressContract.View {
    @BindView(R.id.re_address)
    RecyclerView reAddress;
    @BindView(R.id.tv_add)
    TextView tvAdd;

    private AddressAdapter addressAdapter;

    @Override
    protected View setContentLayoutView() {
        return getLayoutInflater().inflate(R.layout.activity_address, null);
    }

    @Override
    protected void initView() {
        // EventBus throws if the same subscriber registers twice, so the check keeps a repeated
        // initView from failing.
        if (!EventBus.getDefault().isRegistered(AddressActivity.this)){
            EventBus.getDefault().register(AddressActivity.this);
        }
        setTranslucentStatus(false);
        layActionBar.setPadding(0,getStatusBarHeight(),0,0);
        // Only the presence of the extra matters; its value is never read, so any value turns on
        // select mode.
        is_select = getIntent().hasExtra("is_select");
        addressAdapter = new AddressAdapter();
        reAddress.setLayoutManager(new LinearLayoutManager(getContext()));
        reAddress.setAdapter(addressAdapter);

        addressAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // When isCanClick reports false, the tap is dropped before any branch runs.
                if (!isCanClick())
                    return;
                if (R.id.tv_edit == view.getId()){
                    Intent intent = new Intent(getActivity(), AddToAddressActivity.class);
                    // The editor receives the whole row as JSON under the "json" key, not just its
                    // id.
                    intent.putExtra("json",new Gson().toJson(addressAdapter.getItem(position)));
                    startActivity(intent);
                }else if (R.id.tv_delete == view.getId()){
                    // The row index is kept until the server confirms, because delSuccess removes
                    // by this index. A second delete tapped before the first reply overwrites it.
                    mPosition = position;
                    mPresenter.addressDel(addressAdapter.getItem(position).getAddress_id());
                }else if (R.id.im_default == view.getId()){
                    // In select mode the default icon acts like a row tap and hands the address
                    // back instead of changing the default.
                    if (is_select) {
                        AddressBean addressBean = addressAdapter.getItem(position);
                        Intent intent = new Intent();
                        intent.putExtra("address_info", new Gson().toJson(addressBean));
                        setResult(201, intent);
                        finish();
                    }else {
                        // The progress shown here is closed by onFail, or by getAddressList after
                        // the presenter reloads the list on success.
                        showProgress();
                        mPresenter.putAddressIsDefault(addressAdapter.getItem(position).getAddress_id());
                    }
                }
            }
        });
        tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), AddToAddressActivity.class);
                startActivity(intent);
            }
        });
        addressAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (is_select) {
                    AddressBean addressBean = addressAdapter.getItem(position);
                    Intent intent = new Intent();
                    intent.putExtra("address_info", new Gson().toJson(addressBean));
                    setResult(201, intent);
                    finish();
                }
            }
        });
    }
    /**
     * Stays -1 until a delete is tapped; delSuccess relies on it having been set first.
     */
    private int mPosition = -1;
    @Override
    protected void getNewsData() {
        showProgress();
        mPresenter.getAddressList();
    }
    /**
     * Set in initView from the launching intent; false means the normal management mode.
     */
    private boolean is_select = false;

    @Override
    public void onFail(NetBaseStatus netBaseStatus) {
        // A failure only hides the progress indicator and leaves the current rows as they are.
        closeProgress();
    }

    @Override
    public void getAddressList(List<AddressBean> addressList) {
        closeProgress();
        // Replaces the whole adapter list, so rows from an earlier load are dropped.
        addressAdapter.setNewData(addressList);
    }

    @Override
    public void delSuccess() {
        // Removes the row from the adapter's backing list first, then tells the view. The range
        // refresh rebinds the following rows so their positions stay current for the click
        // listeners. For example, in a list of 3 with index 1 deleted, the count becomes 2 and
        // rows are rebound from index 1.
        addressAdapter.getData().remove(mPosition);
        addressAdapter.notifyItemRemoved(mPosition);
        addressAdapter.notifyItemRangeChanged(mPosition, addressAdapter.getItemCount());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(AddressEvent event){
        mPresenter.getAddressList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in initView so the bus stops delivering to a destroyed
        // screen.
        EventBus.getDefault().unregister(AddressActivity.this);
    }
}
