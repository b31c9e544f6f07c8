/*
 * Collects an after-sales request for one order: the user picks one of three request kinds, types
 * a reason, and attaches up to six pictures from the camera or the album, then the data goes to
 * the presenter's putReturnedGoods as a string map. The chosen kind lives in types, and the three
 * marker views show which row is active. Picture paths build up in list, which also feeds the grid
 * adapter, so onActivityResult appends to it and then refreshes the grid. initView must run before
 * any click, because it reads order_id and wires the grid. The presenter callbacks
 * getReturnGoodsAddress and onFail do nothing in this screen.
 */
package com.jallanex.footepurchase.ui.mine.order;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.mediapicker.PickerConfig;
import com.example.mediapicker.entity.Media;
import com.example.mediapicker.utils.ImagePrickerUtil;
import com.jallanex.footepurchase.R;
import com.jallanex.footepurchase.base.BaseActivity;
import com.jallanex.footepurchase.http.NetBaseStatus;
import com.jallanex.footepurchase.ui.mine.order.bean.GetReturnGoodsAddressBean;
import com.jallanex.footepurchase.ui.public_class.adapter.PictureSetAddAdapter;
import com.jallanex.footepurchase.view.NoScrollGridView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 提交退货
 */
public class ReturnGoodsPutActivity extends BaseActivity<ReturnGoodsContract.View, ReturnGoodsPresenter> implements ReturnGoodsContract.View {
    @BindView(R.id.im_close)
    ImageView imClose;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.r_head_layout)
    FrameLayout rHeadLayout;
    @BindView(R.id.v_refund)
    View vRefund;
    @BindView(R.id.l_refund)
    LinearLayout lRefund;
    @BindView(R.id.v_all)
    View vAll;
    @BindView(R.id.l_all)
    LinearLayout lAll;
    @BindView(R.id.v_repair)
    View vRepair;
    @BindView(R.id.l_repair)
    LinearLayout lRepair;
    @BindView(R.id.image_list)
    NoScrollGridView imageList;
    @BindView(R.id.tv_Submission)
    TextView tvSubmission;
    @BindView(R.id.ed_content)
    EditText edContent;
    /**
     * Request kind sent under the key "types". It starts as "1", the value the refund row sets,
     * and the other two rows change it to "2" or "3".
     */
    private String types = "1";
    private Dialog mDialog;
    private PictureSetAddAdapter addAdapter;
    /**
     * Paths of attached pictures in the order they were added. A path's position decides which of
     * the keys imga to imgf it is sent under.
     */
    private List<String> list = new ArrayList<>();
    /**
     * Latest batch of media returned by the picker. It is only read inside onActivityResult.
     */
    private ArrayList<Media> select;
    /**
     * Read from the "order_id" intent extra and sent unchanged. It is null if the extra is
     * missing.
     */
    private String order_id;

    @Override
    protected View setContentLayoutView() {
        return getLayoutInflater().inflate(R.layout.activity_return_goods, null);
    }

    @Override
    protected void initView() {
        hideTiele();
        setTranslucentStatus(true);
        // Top padding equal to the status bar height keeps the header clear of the translucent
        // status bar set just above.
        rHeadLayout.setPadding(0, getStatusBarHeight(), 0, 0);
        order_id = getIntent().getStringExtra("order_id");
        // Only the exact value "0" hides the refund-and-return row. Any other value, or a missing
        // extra, leaves it shown.
        if ("0".equals(getIntent().getStringExtra("is_thh"))) {
            lAll.setVisibility(View.GONE);
        }
        // Six is the same picture limit that the click handler subtracts from and that the submit
        // mapping has keys for.
        addAdapter = new PictureSetAddAdapter(getContext(), 6);
        imageList.setAdapter(addAdapter);
        addAdapter.setList(list);
        imageList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Only a tap at a position at or past the number of pictures opens the picker, and
                // a tap on an existing picture does nothing. For example, with 2 pictures a tap at
                // position 2 opens the dialog with room for 4 more.
                if (list.size() <= i) {
                    DialogPic(6 - list.size());
                }
            }
        });
        imClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //关闭
                finish();
            }
        });
    }


    @Override
    protected void getNewsData() {

    }

    @Override
    public void onFail(NetBaseStatus status) {

    }

    @Override
    public void getReturnGoodsAddress(GetReturnGoodsAddressBean.ResultBean bean) {

    }

    /**
     * The three row clicks only record the kind and move the visible marker. Nothing is sent until
     * tv_Submission is tapped.
     */
    @OnClick({R.id.l_refund, R.id.l_all, R.id.l_repair, R.id.tv_Submission})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.l_refund:
                types = "1";
                vRefund.setVisibility(View.VISIBLE);
                vAll.setVisibility(View.INVISIBLE);
                vRepair.setVisibility(View.INVISIBLE);
                //退款
                break;
            case R.id.l_all:
                types = "2";
                vRefund.setVisibility(View.INVISIBLE);
                vAll.setVisibility(View.VISIBLE);
                vRepair.setVisibility(View.INVISIBLE);
                //退款退货
                break;
            case R.id.l_repair:
                types = "3";
                vRefund.setVisibility(View.INVISIBLE);
                vAll.setVisibility(View.INVISIBLE);
                vRepair.setVisibility(View.VISIBLE);
                //维修
                break;
            case R.id.tv_Submission:
                // A reason that is empty after trimming blocks submission with a toast, and no
                // request is built.
                if (TextUtils.isEmpty(edContent.getText().toString().trim())) {
                    Toast.makeText(getContext(), "请输入售后原因", Toast.LENGTH_SHORT).show();
                    return;
                }
                Map<String, String> map = new HashMap<>();
                map.put("order_id", order_id);
                map.put("types", types);
                map.put("buyer_message", edContent.getText().toString().trim());
                // The cases fall through on purpose. Entry starts at the case for the current
                // count, and each case adds its key and runs on into the next, so n pictures fill
                // the first n keys. For example, 3 pictures give imgc=list[2], imgb=list[1] and
                // imga=list[0]. With no pictures no case matches and no image keys are sent.
                switch (list.size()) {
                    case 6:
                        map.put("imgf", list.get(5));
                    case 5:
                        map.put("imge", list.get(4));
                    case 4:
                        map.put("imgd", list.get(3));
                    case 3:
                        map.put("imgc", list.get(2));
                    case 2:
                        map.put("imgb", list.get(1));
                    case 1:
                        map.put("imga", list.get(0));
                        break;
                }
                mPresenter.putReturnedGoods(map);
                break;
        }
    }

    /**
     * Shows a bottom sheet with close, camera and album actions. count is the number of pictures
     * still allowed, and only the album action passes it on.
     */
    public void DialogPic(final int count) {
        mDialog = new Dialog(getContext(), R.style.ActionSheetDialogStyle);
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.dialog_pic_gain, null);
        mDialog.setContentView(inflate);
        Window dialogWindow = mDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The animation style and full width make the dialog act as a sheet that slides in at the
        // bottom of the screen.
        lp.windowAnimations = R.style.PopUpBottomAnimation;
        //设置宽度
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
        mDialog.show();
        TextView tv_close = (TextView) inflate.findViewById(R.id.tv_close);
        TextView photo_select = (TextView) inflate.findViewById(R.id.photo_select);
        TextView pat_pic = (TextView) inflate.findViewById(R.id.pat_pic);
        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //关闭
                mDialog.dismiss();

            }
        });
        pat_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //拍摄
                mDialog.dismiss();
                // The camera call takes no count, so it does not depend on how many slots remain.
                ImagePrickerUtil.Photograph(getActivity());
            }
        });
        photo_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
                // count is forwarded to the album picker together with the other fixed arguments.
                ImagePrickerUtil.AlbumSelection(getActivity(), count, -1L, 100);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 101 is accepted with any result code, while 102 is accepted only with
        // PickerConfig.RESULT_CODE. Both read their paths from EXTRA_RESULT, and a null Intent is
        // ignored.
        if (data != null && (requestCode == 101 || (requestCode == 102 && resultCode == PickerConfig.RESULT_CODE))) {
            select = data.getParcelableArrayListExtra(PickerConfig.EXTRA_RESULT);
            if (select != null && select.size() > 0) {
                // New paths are appended, so pictures already attached stay. The grid is refreshed
                // only when at least one path arrived.
                for (Media media : select) {
                    list.add(media.path);
                }
                addAdapter.notifyDataSetChanged();
            }
        }
    }
}
