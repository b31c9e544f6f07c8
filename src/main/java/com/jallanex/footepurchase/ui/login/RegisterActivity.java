/*
 * Shows the store-registration form and acts as the View of RegisterPresenter: every tap goes
 * through onViewClicked, and the presenter reads the form through the trimmed getters and drives
 * the progress popup and the SMS countdown through showPopup, closePopup and startDown.
 * getNewsData fetches the region tree, which initAreaData flattens into three index-aligned lists
 * for a three-level options picker. The picker's choice becomes the text of tvShopRegion. Pictures
 * come through DialogPic and return in onActivityResult, where picType, set by the last picture
 * tap, decides whether the path becomes the licence or the shop front.
 */
package com.jallanex.footepurchase.ui.login;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.example.mediapicker.PickerConfig;
import com.example.mediapicker.entity.Media;
import com.jallanex.footepurchase.R;
import com.jallanex.footepurchase.base.BaseActivity;
import com.jallanex.footepurchase.http.NetBaseStatus;
import com.jallanex.footepurchase.http.RequestManagerImpl;
import com.jallanex.footepurchase.model.HttpHelp;
import com.jallanex.footepurchase.ui.login.dialog.DialogPic;
import com.jallanex.footepurchase.ui.public_class.bean.AreaBean;
import com.jallanex.footepurchase.ui.public_class.h5.WebViewActivity;
import com.jallanex.footepurchase.utile.CountDownUtil;
import com.jallanex.footepurchase.utile.GlideUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Registration of a store: account, phone with SMS code, password twice, the store (name, region,
 * address, shopkeeper), a business licence and a shop-front picture, and the agreement tick.
 * RegisterPresenter checks the form and sends it.
 */
public class RegisterActivity extends BaseActivity<RegisterContract.View, RegisterPresenter> implements RegisterContract.View {
    @BindView(R.id.im_sign_out)
    ImageView imSignOut;
    @BindView(R.id.ed_invitation)
    EditText edInvitation;
    @BindView(R.id.ed_name)
    EditText edName;
    @BindView(R.id.ed_number)
    EditText edNumber;
    @BindView(R.id.ed_code)
    EditText edCode;
    @BindView(R.id.tv_out_code)
    TextView tvOutCode;
    @BindView(R.id.ed_pass)
    EditText edPass;
    @BindView(R.id.ed_pass_again)
    EditText edPassAgain;
    @BindView(R.id.ed_shop_name)
    EditText edShopName;
    @BindView(R.id.tv_shop_region)
    TextView tvShopRegion;
    @BindView(R.id.ed_shop_address)
    EditText edShopAddress;
    @BindView(R.id.ed_shopkeeper_name)
    EditText edShopkeeperName;
    @BindView(R.id.im_license)
    ImageView imLicense;
    @BindView(R.id.im_facade)
    ImageView imFacade;
    @BindView(R.id.im_agreement)
    ImageView imAgreement;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;
    @BindView(R.id.tv_register)
    TextView tvRegister;

    /**
     * Shows the countdown on tvOutCode. It is made in initView, started by startDown and cancelled
     * in onDestroy.
     */
    private CountDownUtil countDownUtil;
    /**
     * Created on the first picture tap and reused for later taps.
     */
    private DialogPic dialogPic;
    /**
     * Which picture the picker result is for: 1 the licence, 2 the shop front.
     */
    private int picType;
    /**
     * Local paths of the chosen pictures. They stay "" until onActivityResult stores one.
     */
    private String license = "";
    private String facade = "";

    // 省、市、区三级选择的数据
    private final List<String> options1Items = new ArrayList<>();
    /**
     * options2Items.get(i) holds the cities of province i, and options3Items.get(i).get(j) holds
     * the counties of city j in that province; onOptionsSelect depends on this alignment to turn
     * three indices into names.
     */
    private final List<List<String>> options2Items = new ArrayList<>();
    private final List<List<List<String>>> options3Items = new ArrayList<>();

    @Override
    protected View setContentLayoutView() {
        return getLayoutInflater().inflate(R.layout.activity_register, null);
    }

    @Override
    protected void initView() {
        hideTiele();
        setTranslucentStatus(true);
        // The countdown is given tvOutCode, the same view whose tap requests the code.
        countDownUtil = new CountDownUtil(tvOutCode);
    }

    /**
     * Loads the region list for the picker.
     */
    @Override
    protected void getNewsData() {
        // On success the parsed list replaces any earlier region lists. On failure the lists stay
        // empty, so the next tap on the region field starts the load again.
        new HttpHelp(this).getAreaList(101, new RequestManagerImpl() {
            @Override
            public void onSuccess(String json, String msg, int requestCode) {
                initAreaData(AreaBean.ArrayFromData(json));
            }

            @Override
            public void onFail(NetBaseStatus status, int requestCode) {
                Toast.makeText(getActivity(), "地区列表加载失败，请点击店面地区重试", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Rebuilds the three lists from scratch; clearing first keeps a reload from appending a second
     * copy. Example: one province with two cities, holding three and zero counties, gives
     * options1Items size 1, options2Items.get(0) size 2, and options3Items.get(0) with inner sizes
     * 3 and 0.
     */
    private void initAreaData(List<AreaBean> areaList) {
        options1Items.clear();
        options2Items.clear();
        options3Items.clear();
        for (AreaBean province : areaList) {
            options1Items.add(province.getArea_name());
            List<String> cityList = new ArrayList<>();
            List<List<String>> countyLists = new ArrayList<>();
            for (AreaBean.CitiesBean city : province.getCities()) {
                cityList.add(city.getArea_name());
                List<String> countyList = new ArrayList<>();
                for (AreaBean.CitiesBean.CountiesBean county : city.getCounties()) {
                    countyList.add(county.getArea_name());
                }
                countyLists.add(countyList);
            }
            options2Items.add(cityList);
            options3Items.add(countyLists);
        }
    }

    private void showPickerView() {// 弹出地区选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Each level falls back to "" when its list is empty. For province P and city C
                // with no counties, the text is "P C " with a trailing space, which getShopRegion
                // trims to "P C".
                String opt1tx = options1Items.size() > 0 ? options1Items.get(options1) : "";// 省
                String opt2tx = options2Items.size() > 0 && options2Items.get(options1).size() > 0
                        ? options2Items.get(options1).get(options2) : "";//市
                String opt3tx = options3Items.size() > 0 && options3Items.get(options1).size() > 0
                        && options3Items.get(options1).get(options2).size() > 0
                        ? options3Items.get(options1).get(options2).get(options3) : "";// 区
                tvShopRegion.setText(opt1tx + " " + opt2tx + " " + opt3tx);
            }
        })
                .setTitleText("店面地区")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .setSubmitText("确定")
                .setCancelText("取消")
                .build();
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }

    @OnClick({R.id.im_sign_out, R.id.tv_out_code, R.id.tv_shop_region, R.id.im_license, R.id.im_facade,
            R.id.im_agreement, R.id.tv_agreement, R.id.tv_register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.im_sign_out:
                finish();
                break;
            case R.id.tv_out_code:
                mPresenter.getCode();
                break;
            case R.id.tv_shop_region:
                hideInput();
                // With no regions loaded, the tap only starts a new load and no picker opens; the
                // user must tap again once the data has arrived.
                if (options1Items.isEmpty()) {
                    getNewsData();
                    break;
                }
                showPickerView();
                break;
            case R.id.im_license:
                // picType is recorded before the dialog opens so onActivityResult knows which
                // image view and path the result belongs to.
                picType = 1;
                showDialogPic();
                break;
            case R.id.im_facade:
                picType = 2;
                showDialogPic();
                break;
            case R.id.im_agreement:
                // The image's selected state is the agreement flag itself; getIsAgreement reads it
                // back.
                imAgreement.setSelected(!imAgreement.isSelected());
                break;
            case R.id.tv_agreement:
                WebViewActivity.startActivity(getActivity(), "用户注册协议", "http://app.example/home/document/index/code/open_store.html");
                break;
            case R.id.tv_register:
                mPresenter.putRegister();
                break;
        }
    }

    private void showDialogPic() {
        if (dialogPic == null) {
            dialogPic = new DialogPic(getActivity());
        }
        dialogPic.show();
    }

    /**
     * 101 is the camera, 102 the album (with result code 19901026). The first picture goes to the
     * field chosen by picType.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Camera results are accepted whatever the result code, album results only with the
        // picker's result code; both carry the media list under EXTRA_RESULT. Only the first item
        // is used, and while picType is still 0 the result is dropped.
        if (data != null && (requestCode == 101 || (requestCode == 102 && resultCode == PickerConfig.RESULT_CODE))) {
            ArrayList<Media> select = data.getParcelableArrayListExtra(PickerConfig.EXTRA_RESULT);
            if (select != null && select.size() > 0) {
                String path = select.get(0).path;
                if (picType == 1) {
                    license = path;
                    GlideUtil.display(getContext(), path, imLicense);
                } else if (picType == 2) {
                    facade = path;
                    GlideUtil.display(getContext(), path, imFacade);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any countdown started by startDown along with the screen.
        countDownUtil.cancelCountDown();
    }

    @Override
    public void onFail(NetBaseStatus status) {
        // A failed request only closes the progress popup here.
        closeProgress();
    }

    @Override
    public String getNumber() {
        // The text getters trim leading and trailing spaces, so a field holding only spaces reads
        // as "", and a password with edge spaces is returned without them.
        return edNumber.getText().toString().trim();
    }

    @Override
    public String getInvitation() {
        return edInvitation.getText().toString().trim();
    }

    @Override
    public String getName() {
        return edName.getText().toString().trim();
    }

    @Override
    public String getCode() {
        return edCode.getText().toString().trim();
    }

    @Override
    public String getPass() {
        return edPass.getText().toString().trim();
    }

    @Override
    public String getPassAgain() {
        return edPassAgain.getText().toString().trim();
    }

    @Override
    public String getShopName() {
        return edShopName.getText().toString().trim();
    }

    @Override
    public String getShopRegion() {
        return tvShopRegion.getText().toString().trim();
    }

    @Override
    public String getShopAddress() {
        return edShopAddress.getText().toString().trim();
    }

    @Override
    public String getShopkeeperName() {
        return edShopkeeperName.getText().toString().trim();
    }

    @Override
    public String getLicense() {
        return license;
    }

    @Override
    public String getFacade() {
        return facade;
    }

    @Override
    public boolean getIsAgreement() {
        return imAgreement.isSelected();
    }

    @Override
    public void showPopup() {
        showProgress();
    }

    @Override
    public void closePopup() {
        closeProgress();
    }

    @Override
    public void startDown() {
        countDownUtil.startCountDown();
    }
}
