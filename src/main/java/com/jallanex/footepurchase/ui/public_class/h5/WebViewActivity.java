/*
 * Hosts a single WebView page opened through either startActivity overload, which puts the address
 * under the extra key "mUrl" for initView to read back. initView pads the action bar below a
 * translucent status bar, enables JavaScript, DOM storage, automatic images and UTF-8 text, then
 * loads the address. Each page title callback copies the current history entry's title into the
 * screen title. The paired presenter and the data and failure hooks have empty bodies, so no
 * network request runs from this screen.
 */
package com.jallanex.footepurchase.ui.public_class.h5;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
import android.webkit.WebHistoryItem;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;

import com.jallanex.footepurchase.R;
import com.jallanex.footepurchase.base.BaseActivity;
import com.jallanex.footepurchase.http.NetBaseStatus;

public class WebViewActivity extends BaseActivity<WebViewContract.View, WebViewPresenter>
        implements WebViewContract.View {

    @BindView(R.id.web_content)
    WebView mWebView;

    private String mUrl;

    /**
     * The extra key "mUrl" must stay identical to the key initView reads, or the WebView is asked
     * to load null.
     */
    public static void startActivity(Activity activity, String title, String url) {
        activity.startActivity(new Intent(activity, WebViewActivity.class)
                .putExtra("title", title)
                .putExtra("mUrl", url));
    }

    /**
     * Same as the Activity overload, for callers that hold only a Context.
     */
    public static void startActivity(Context context, String title, String url) {
        context.startActivity(new Intent(context, WebViewActivity.class)
                .putExtra("title", title)
                .putExtra("mUrl", url));
    }

    @Override
    protected View setContentLayoutView() {
        return getLayoutInflater().inflate(R.layout.activity_web, null);
    }

    @Override
    protected void initView() {
        setTranslucentStatus(true);
        // The status bar is made translucent just above, so the bar's top padding equals the
        // status bar height to keep its content from sitting underneath it.
        layActionBar.setPadding(0, getStatusBarHeight(), 0, 0);   //顶部适配

        mUrl = getIntent().getStringExtra("mUrl");

        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBlockNetworkImage(false);
        webSettings.setDomStorageEnabled(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDefaultTextEncodingName("UTF-8");

        /**  android 5.0 及以上允许加载混合内容 */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From API 21, HTTPS pages may load HTTP sub-resources; below API 21 this setting is
            // not touched.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        mWebView.setWebChromeClient(new WebChromeClient() {
            /**
             * 网页加载完成时关闭进度框
             */
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Progress reaches 100 once the page has finished loading, which is when the
                // progress dialog is closed.
                if (newProgress == 100) {
                    closeProgress();
                }
            }
        });


        mWebView.loadUrl(mUrl);
        // The title is read from the back/forward list, not from the title argument of this
        // callback.
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                //标题回调
                getWebTitle();
            }
        });
    }

    /**
     * 动态获取web标题
     */
    private void getWebTitle() {
        // The list is a snapshot copy; getCurrentItem returns null when nothing has been loaded
        // yet, so the title is then left unchanged.
        WebBackForwardList webHistoryItem = mWebView.copyBackForwardList();
        WebHistoryItem currentItem = webHistoryItem.getCurrentItem();
        if (currentItem != null) {
            tvTitle.setText(currentItem.getTitle());
        }
    }

    /**
     * No data request is made here; the page content comes entirely from the loaded address.
     */
    @Override
    protected void getNewsData() {

    }

    /**
     * Failures are ignored because this screen issues no requests through the presenter.
     */
    @Override
    public void onFail(NetBaseStatus status) {

    }
}
