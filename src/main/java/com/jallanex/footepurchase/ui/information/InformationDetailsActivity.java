/*
 * Shows one article and lets the user comment on it. initView sets up the lists, the WebView and
 * the keyboard and scroll listeners, and reads the "activity_id" extra. getNewsData shows a
 * progress indicator and asks the presenter to load the article. The presenter hands the parsed
 * bean back through getInFor, which fills the header, body, counters and both lists. The stored
 * bean gates sharing and opening the full comment list, and comments are posted from a bottom
 * popup whose send button calls the presenter.
 */
package com.jallanex.footepurchase.ui.information;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jallanex.footepurchase.R;
import com.jallanex.footepurchase.base.BaseActivity;
import com.jallanex.footepurchase.http.NetBaseStatus;
import com.jallanex.footepurchase.ui.goods_details.GoodsDetailsActivity;
import com.jallanex.footepurchase.ui.information.adapter.InForCommentAdapter;
import com.jallanex.footepurchase.ui.login.LoginActivity;
import com.jallanex.footepurchase.ui.public_class.adapter.InformationDetailsAdapter;
import com.jallanex.footepurchase.ui.public_class.bean.InformationDetailsBean;
import com.jallanex.footepurchase.ui.public_class.dialog.ShareDialog;
import com.jallanex.footepurchase.ui.public_class.zi_xun_comments.AllCommentsActivity;
import com.jallanex.footepurchase.utile.GlideUtil;
import com.jallanex.footepurchase.utile.SoftKeyBoardListener;
import com.jallanex.footepurchase.view.CountScrollView;
import com.jallanex.footepurchase.view.LollipopFixedWebView;

/**
 * Serves as the contract view for InformationDetailsPresenter, which reads the article id through
 * getActivityID; that returns null until initView has read the extra.
 */
public class InformationDetailsActivity extends BaseActivity<InformationDetailsContract.View, InformationDetailsPresenter> implements InformationDetailsContract.View {
    /**
     * Article id taken from the launching intent's "activity_id" extra and sent with both the load
     * request and the comment request.
     */
    private String activity_id;
    @BindView(R.id.im_top)
    ImageView imTop;
    @BindView(R.id.im_finish)
    ImageView imFinish;
    @BindView(R.id.tv_class_name)
    TextView tvClassName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.im_share)
    ImageView imShare;
    @BindView(R.id.tv_content)
    LollipopFixedWebView mWebView;
    @BindView(R.id.re_recommend)
    RecyclerView reRecommend;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.re_comment)
    RecyclerView reComment;
    @BindView(R.id.sc_top)
    CountScrollView scTop;
    @BindView(R.id.im_close)
    ImageView imClose;
    @BindView(R.id.l_head)
    FrameLayout lHead;
    @BindView(R.id.ed_comment)
    EditText edComment;
    @BindView(R.id.tv_announce)
    TextView tvAnnounce;
    /**
     * ll, view, edComment1 and tvAnnounce1 point into popupView and are looked up again on every
     * showPopupcomment call; edComment and tvAnnounce are views with the same ids bound from the
     * activity layout.
     */
    private LinearLayout ll;
    private RelativeLayout view;
    @BindView(R.id.l_comment)
    LinearLayout lComment;
    private EditText edComment1;
    private TextView tvAnnounce1;
    @BindView(R.id.tv_editor)
    TextView tvEditor;
    /**
     * Inflated on the first popup and then reused, so text typed into edComment1 stays between
     * openings unless it is sent.
     */
    private View popupView = null;
    @BindView(R.id.tv_browse)
    TextView tvBrowse;
    @BindView(R.id.tv_comments)
    TextView tvComments;
    @BindView(R.id.im_foot_share)
    TextView imFootShare;                  //底部分享

    @BindView(R.id.l_function)
    LinearLayout lFunction;    //底部功能区域
    private PopupWindow popupWindow;   //发表回复的窗口
    private InformationDetailsAdapter detailsAdapter;   //推荐咨询的列表
    private InForCommentAdapter inForCommentAdapter;  //评论列表

    /**
     * Null until getInFor runs; while it is null, the share and all-comments clicks do nothing.
     */
    private InformationDetailsBean informationDetailsBean;

    @Override
    protected View setContentLayoutView() {
        return this.getLayoutInflater().inflate(R.layout.activity_information_details, null);
    }

    @Override
    protected void initView() {
        hideTiele();
        setTranslucentStatus(true);
        // Pads the header by the status bar height so that content under the translucent status
        // bar is pushed below it.
        lHead.setPadding(0, getStatusBarHeight(), 0, 0);
        activity_id = getIntent().getStringExtra("activity_id");
        detailsAdapter = new InformationDetailsAdapter();
        // Each recommended item opens GoodsDetailsActivity, passing that item's goods_id under
        // "goods_id".
        detailsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getContext(), GoodsDetailsActivity.class);
                intent.putExtra("goods_id", ((InformationDetailsBean.RecommendListBean) detailsAdapter.getItem(position)).getGoods_id());
                startActivity(intent);
            }
        });
        // A one-row staggered grid laid out horizontally, so the recommendations scroll sideways.
        reRecommend.setLayoutManager(new StaggeredGridLayoutManager(1, OrientationHelper.HORIZONTAL));
        reRecommend.setAdapter(detailsAdapter);
        inForCommentAdapter = new InForCommentAdapter();
        // Vertical scrolling is turned off so the comment list lays out all its rows and moves
        // with the outer scTop instead of scrolling on its own.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        reComment.setLayoutManager(linearLayoutManager);
        reComment.setAdapter(inForCommentAdapter);

        // When the keyboard closes, the bottom function bar comes back and the inline comment row
        // lComment is hidden; nothing is done when the keyboard shows.
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {

            }

            @Override
            public void keyBoardHide(int height) {
                lFunction.setVisibility(View.VISIBLE);
                lComment.setVisibility(View.GONE);
            }
        });

        // Turns on JavaScript, DOM storage and automatic image loading for the article body; mixed
        // content is allowed only on API 21 and above, where setMixedContentMode exists.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setBlockNetworkImage(false);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setLoadsImagesAutomatically(true);
        mWebView.getSettings().setDefaultTextEncodingName("UTF-8");
        if (Build.VERSION.SDK_INT >= 21) {
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // The progress started in getNewsData closes only when the page reaches 100, so it
                // stays up until the article body has rendered, not just until the data arrives.
                if (newProgress == 100) {
                    closeProgress();
                }
            }
        });
        /**
         * 根据滚动距离显示或隐藏头部
         */
        scTop.setScrollViewListener(new CountScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(CountScrollView scrollView, int x, int y, int oldx, int oldy) {
                int height = lHead.getHeight();
                Log.i("XXX", "y-" + y);
                // The threshold is the status bar height plus 120 px. For example, with a 72 px
                // status bar the header appears once y passes 192 and hides again at 192 or less.
                if (y > (getStatusBarHeight() + 120)) {
                    lHead.setVisibility(View.VISIBLE);
                } else {
                    lHead.setVisibility(View.GONE);
                }
            }

        });

    }

    @Override
    protected void getNewsData() {
        showProgress();
        // The result comes back asynchronously, through getInFor on success or onClose on failure.
        mPresenter.getArticleShow();
    }

    public void showSoftInputFromWindow() {
        // Delayed 300 ms because showPopupcomment calls this before it shows the popup; the wait
        // gives the popup time to be on screen so edComment1 can take focus.
        getWindow().getDecorView().postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) getSystemService(
                        Context.INPUT_METHOD_SERVICE);
                // If the input method service is unavailable, both the focus request and the
                // keyboard are skipped.
                if (imm != null) {
                    edComment1.requestFocus();
                    imm.showSoftInput(edComment1, 0);
                }
            }
        }, 300);
    }

    //评论区域
    private void showPopupcomment() {
        if (popupView == null) {
            popupView = LayoutInflater.from(this).inflate(R.layout.dia_comment_popupwindow, null);
        }
        view = (RelativeLayout) popupView.findViewById(R.id.rl_input_container);
        ll = (LinearLayout) popupView.findViewById(R.id.l_comment);
        edComment1 = (EditText) popupView.findViewById(R.id.ed_comment);
        tvAnnounce1 = (TextView) popupView.findViewById(R.id.tv_announce);
        tvAnnounce1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Blank or whitespace-only input shows a toast and sends nothing. Otherwise the
                // trimmed text is sent, the field is cleared, the keyboard is hidden and the popup
                // is dismissed.
                if (edComment1.getText().toString().trim().isEmpty()) {
                    Toast.makeText(getContext(), "请输入要评论的内容", Toast.LENGTH_SHORT).show();
                    return;
                }
                showProgress();
                // On success the presenter reloads the article, and the WebView reaching full
                // progress then closes this progress indicator.
                mPresenter.putArticleCommentAdd(edComment1.getText().toString().trim());
                edComment1.getText().clear();

                InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(edComment1.getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
                popupWindow.dismiss();
            }
        });
        // 拦截点击，避免点到输入区域时关闭弹窗
        ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        showSoftInputFromWindow();
        // The window is created once as non-focusable; the setFocusable(true) call below makes it
        // focusable so the EditText can receive keyboard input.
        if (popupWindow == null) {
            popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        }
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x0000));
        // A touch outside the popup dismisses it; returning false still lets the window handle
        // every touch in its usual way.
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    popupWindow.dismiss();
                }
                return false;
            }
        });
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE); // adjust_resize,键盘弹出时调整布局
        // Anchored to the bottom of the screen with no offset.
        popupWindow.showAtLocation(popupView, Gravity.BOTTOM, 0, 0);
        popupWindow.update();
        // Any dismissal, whether by sending, an outside touch or a tap on the container, hides the
        // keyboard.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

                InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(edComment1.getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
            }
        });
        // A tap on rl_input_container closes the popup and the keyboard; taps on the inner
        // l_comment row are absorbed by ll's empty listener.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(edComment1.getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
                popupWindow.dismiss();
            }
        });
    }

    @OnClick({R.id.im_finish, R.id.im_share,     //分享
            R.id.tv_comment, R.id.im_close, R.id.tv_announce, R.id.tv_editor, R.id.im_foot_share})
    public void onViewClicked(View view) {
        Intent intent;
        // Sharing and the all-comments screen need the loaded bean, and the write-comment button
        // needs a logged-in user.
        switch (view.getId()) {
            //关闭页面
            case R.id.im_finish:
            case R.id.im_close:
                finish();
                break;
            //分享
            case R.id.im_share:
            case R.id.im_foot_share:
                if (informationDetailsBean == null) {
                    break;
                }
                ShareDialog shareDialog = new ShareDialog(getActivity());
                // The share passes the article URL, the title, an empty description and the cover
                // image.
                shareDialog.setData("WX_APP_ID_PLACEHOLDER", informationDetailsBean.getShare_url(), informationDetailsBean.getArticle_title(),
                        "", informationDetailsBean.getArticle_pic());
                shareDialog.show();
                break;
            case R.id.tv_comment:
                if (informationDetailsBean == null) {
                    break;
                }
                // Opens the full comment list with type "1" and the article's id, cover, class
                // name, title and time.
                intent = new Intent(getActivity(), AllCommentsActivity.class);
                intent.putExtra("type", "1");
                intent.putExtra("article_id", informationDetailsBean.getArticle_id());
                intent.putExtra("article_pic", informationDetailsBean.getArticle_pic());
                intent.putExtra("class_name", informationDetailsBean.getClass_name());
                intent.putExtra("article_title", informationDetailsBean.getArticle_title());
                intent.putExtra("article_time", informationDetailsBean.getArticle_time());
                startActivity(intent);
                break;
            case R.id.tv_editor:
                // With no stored user, the login screen opens and the popup is not shown; once
                // back on this screen, the user has to tap again to comment.
                if (mPresenter.getUser() == null) {
                    Intent intent1 = new Intent(getContext(), LoginActivity.class);
                    startActivity(intent1);
                    return;
                }
                showPopupcomment();
                break;
        }
    }


    @Override
    public String getActivityID() {
        return activity_id;
    }

    @Override
    public void onClose() {
        closeProgress();
    }

    @Override
    public void getInFor(InformationDetailsBean informationDetailsBean) {
        // Stored first so the share and comment handlers can use it once the views are filled.
        this.informationDetailsBean = informationDetailsBean;
        GlideUtil.display(getContext(), informationDetailsBean.getArticle_pic(), imTop);
        tvClassName.setText(informationDetailsBean.getClass_name());
        tvTime.setText(informationDetailsBean.getArticle_time());
        tvTitle.setText(informationDetailsBean.getArticle_title());
        // The content arrives entity-escaped. The replace adds a max-width style to each escaped
        // "&lt;img", and Html.fromHtml then decodes the entities back into markup. For example,
        // "&lt;img src=a&gt;" becomes "<img style=\"max-width:100%;height:auto\" src=a>", so
        // images scale to the WebView width.
        String bodyHTML =
                informationDetailsBean.getArticle_content().replace("&lt;img", "&lt;img style=\"max-width:100%;height:auto\"");
        mWebView.loadDataWithBaseURL(null, Html.fromHtml(bodyHTML).toString(), "text/html", "UTF-8", null);
        tvBrowse.setText(informationDetailsBean.getLook_list());
        tvComments.setText(informationDetailsBean.getComment());
        // setNewData replaces both lists, so the reload after a comment shows the updated
        // comments.
        detailsAdapter.setNewData(informationDetailsBean.getRecommend_list());
        inForCommentAdapter.setNewData(informationDetailsBean.getComment_list());
    }

    /**
     * Left empty; the presenter's own onFail closes the progress and shows the message.
     */
    @Override
    public void onFail(NetBaseStatus netBaseStatus) {

    }
}
