/*
 * Shows one message. initView reads the message_id extra and sets up the WebView, getNewsData asks
 * MessageDetailsPresenter for that id, and the presenter calls getMessageDetails back with the
 * parsed bean to fill the avatar, sender, time and body.
 */
package com.jallanex.footepurchase.ui.shopping.message;

import android.os.Build;
import android.text.Html;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jallanex.footepurchase.R;
import com.jallanex.footepurchase.base.BaseActivity;
import com.jallanex.footepurchase.http.NetBaseStatus;
import com.jallanex.footepurchase.ui.shopping.bean.MessageDetailsBean;
import com.jallanex.footepurchase.utile.GlideUtil;

public class MessageDetailsActivity extends BaseActivity<MessageDetailsContract.View, MessageDetailsPresenter> implements MessageDetailsContract.View {
    @BindView(R.id.im_pic)
    ImageView imPic;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;

    @BindView(R.id.web_content)
    WebView mWebview;
    /**
     * Read from the launching intent, where MyMessageActivity puts it as a string.
     */
    private String message_id;

    @Override
    protected View setContentLayoutView() {
        return getLayoutInflater().inflate(R.layout.activity_message_details, null);
    }

    @Override
    protected void initView() {
        setTranslucentStatus(false);
        // The top padding equals the status bar height, so the bar's content starts below the
        // status bar.
        layActionBar.setPadding(0, getStatusBarHeight(), 0, 0);
        message_id = getIntent().getStringExtra("message_id");
        mWebview.getSettings().setJavaScriptEnabled(false);

        mWebview.getSettings().setDomStorageEnabled(true);
        mWebview.getSettings().setBlockNetworkImage(false);
        mWebview.getSettings().setLoadsImagesAutomatically(true); //支持自动加载图片
        mWebview.getSettings().setDefaultTextEncodingName("UTF-8");//设置字符编码
        //允许加载混合内容
        if (Build.VERSION.SDK_INT >= 21) {
            mWebview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
    }

    @Override
    protected void getNewsData() {
        mPresenter.getMsgDetail(message_id);
    }

    @Override
    public void onFail(NetBaseStatus status) {

    }

    @Override
    public void getMessageDetails(MessageDetailsBean bean) {
        GlideUtil.display(getContext(), bean.getAvatar(), imPic);
        tvTime.setText(bean.getMessage_time());
        tvName.setText(bean.getFrom_member_name());
        // Html.fromHtml renders the body's markup as styled text, and toString keeps only its
        // characters. That text is then loaded with a null base URL, so the page has no origin
        // against which to resolve relative links.
        mWebview.loadDataWithBaseURL(null, Html.fromHtml(bean.getMessage_body()).toString(), "text/html", "UTF-8", null);
    }

}
