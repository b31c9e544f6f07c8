/*
 * Shows the account screen, where tapping the password text view opens ChangePasswordActivity. The
 * base activity calls the layout, setup and data hooks, and the binding class routes the click to
 * onViewClicked.
 */
package com.jallanex.footepurchase.ui.mine.account;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jallanex.footepurchase.R;
import com.jallanex.footepurchase.base.BaseActivity;
import com.jallanex.footepurchase.http.NetBaseStatus;

public class AccountActivity extends BaseActivity<AccountContract.View, AccountPresenter> implements AccountContract.View {

    @BindView(R.id.tv_pass)
    TextView tvPass;

    @Override
    protected View setContentLayoutView() {
        return getLayoutInflater().inflate(R.layout.activity_account, null);
    }

    @Override
    protected void initView() {
        setTranslucentStatus(false);
        // Pushes the action bar down by the status-bar height so its content is not covered once
        // the status bar is made translucent.
        layActionBar.setPadding(0, getStatusBarHeight(), 0, 0);
    }

    @Override
    protected void getNewsData() {

    }

    @Override
    public void onFail(NetBaseStatus msg) {

    }


    @OnClick(R.id.tv_pass)
    public void onViewClicked() {
        startActivity(new Intent(getActivity(), ChangePasswordActivity.class));
    }
}
