/*
 * Form screen for creating or editing a shipping address; a "json" extra switches it to edit mode
 * and prefills the fields and region names. Tapping the region field the first time only fetches
 * the area tree from the server. The handler then hands it to a worker thread that flattens it
 * into three index-aligned lists for a three-level picker, and a later tap shows that picker. The
 * picker's choice sets opt1tx, opt2tx and opt3tx. Save delegates to the presenter, which reads
 * every value back through the View getters.
 */
package com.jallanex.footepurchase.ui.mine.address;

import android.content.res.AssetManager;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.nanchen.compresshelper.StringUtil;
import com.jallanex.footepurchase.R;
import com.jallanex.footepurchase.base.BaseActivity;
import com.jallanex.footepurchase.http.NetBaseStatus;
import com.jallanex.footepurchase.http.RequestManagerImpl;
import com.jallanex.footepurchase.model.HttpHelp;
import com.jallanex.footepurchase.ui.mine.bean.AddressBean;
import com.jallanex.footepurchase.ui.mine.bean.JsonBean;
import com.jallanex.footepurchase.ui.public_class.bean.AreaBean;
import com.suke.widget.SwitchButton;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class AddToAddressActivity extends BaseActivity<AddToAddressContract.View, AddToAddressPresenter> implements AddToAddressContract.View {
    @BindView(R.id.ed_name)
    EditText edName;
    @BindView(R.id.ed_number)
    EditText edNumber;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ed_address)
    EditText edAddress;
    @BindView(R.id.switch_button)
    SwitchButton switchButton;
    @BindView(R.id.tv_Preservation)
    TextView tvPreservation;

    /**
     * Parallel picker data: options2Items.get(p) holds the cities of province p, and
     * options3Items.get(p).get(c) holds the districts of city c of that province.
     */
    private List<String> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    /**
     * Selected region names, empty until picked or loaded from the edited address; the presenter
     * refuses to save while any of them is empty.
     */
    private String opt3tx = "";
    private String opt2tx = "";
    private String opt1tx = "";

    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;
    /**
     * Static, so once set it stays true for later instances of this screen in the same process.
     */
    private static boolean isLoaded = false;
    /**
     * At most one parsing thread per activity, because the handler only starts one while this is
     * null.
     */
    private Thread thread;
    List<AreaBean> areaListBean;
    private AddressBean addressBean;

    @Override
    protected View setContentLayoutView() {
        return getLayoutInflater().inflate(R.layout.activity_add_to_address, null);
    }

    @Override
    protected void initView() {
        setTranslucentStatus(false);
        layActionBar.setPadding(0, getStatusBarHeight(), 0, 0);

        if (getIntent().hasExtra("json")) {
            setTvTitle("修改收货地址");
            addressBean = AddressBean.objectFromData(getIntent().getStringExtra("json"));
            Log.i("TAG", "addressBean.getPro_name()--" + addressBean.getPro_name());
            edName.setText(addressBean.getAddress_realname());
            edNumber.setText(addressBean.getAddress_mob_phone());
            tvAddress.setText(addressBean.getArea_info());
            edAddress.setText(addressBean.getAddress_detail());
            opt1tx = addressBean.getPro_name();
            opt2tx = addressBean.getCity_name();
            opt3tx = addressBean.getArea_name();
            // Only the string "1" turns the switch on; any other value, including null, leaves it
            // off.
            switchButton.setChecked("1".equals(addressBean.getAddress_is_default()));
        } else {
            setTvTitle("新增收货地址");
        }


        tvAddress.setOnClickListener(view -> {
            hideInput();
            // While no provinces are loaded, a tap starts a fetch and returns, and the user must
            // tap again after parsing finishes to see the picker. A tap during loading starts
            // another fetch.
            if (options1Items.isEmpty()) {
                getNewsData();
                return;
            }
            showPickerView();
        });
        tvPreservation.setOnClickListener(view -> {
            // Validation and submission are done by the presenter, not here.
            mPresenter.addAddress();

        });
    }


    private void getAreaList() {
        // Request code 101; success parses the bean list and sends MSG_LOAD_DATA so the flattening
        // runs off the main thread. Failure only hides the progress, so options1Items stays empty
        // and the next tap retries.
        new HttpHelp(this).getAreaList(101, new RequestManagerImpl() {
            @Override
            public void onSuccess(String json, String msg, int requestCode) {
                closeProgress();
                areaListBean = AreaBean.ArrayFromData(json);
                mHandler.sendEmptyMessage(MSG_LOAD_DATA);
            }

            @Override
            public void onFail(NetBaseStatus status, int requestCode) {
                closeProgress();
            }
        });
    }

    private void showPickerView() {// 弹出选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                opt1tx = options1Items.size() > 0 ? options1Items.get(options1) : "";// 省
                opt2tx = options2Items.size() > 0
                        && options2Items.get(options1).size() > 0
                        ? options2Items.get(options1).get(options2) : "";//市
                opt3tx = options2Items.size() > 0
                        && options3Items.get(options1).size() > 0
                        && options3Items.get(options1).get(options2).size() > 0
                        ? options3Items.get(options1).get(options2).get(options3) : "";// 区

                // This combined text is only for display; the three names are kept separately for
                // the presenter.
                tvAddress.setText(opt1tx + " - " + opt2tx + " - " + opt3tx);
            }
        })
                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText("城市选择")
                .setSubCalSize(18)
                .setTitleSize(20)
                .build();

        // The picker relies on the three lists being aligned index by index, as built in
        // initJsonData.
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }

    @Override
    protected void getNewsData() {
        showProgress();
        getAreaList();
    }

    /**
     * Runs on the worker thread. It builds new local lists instead of mutating the fields, so the
     * main thread never reads a half-filled list.
     */
    private void initJsonData() {//解析数据
        ArrayList<AreaBean> jsonBean = new ArrayList<>();// 数据源list
        // Copies areaListBean into a local list before iterating.
        jsonBean.addAll(areaListBean);


        List<String> newOptions1 = new ArrayList<>();
        ArrayList<ArrayList<String>> newOptions2 = new ArrayList<>();
        ArrayList<ArrayList<ArrayList<String>>> newOptions3 = new ArrayList<>();
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            newOptions1.add(jsonBean.get(i).getArea_name());//添加省份

            ArrayList<String> cityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> counties = new ArrayList<>();//该省所有的县列表（第三极）

            for (int c = 0; c < jsonBean.get(i).getCities().size(); c++) {//遍历该省份的所有城市
                cityList.add(jsonBean.get(i).getCities().get(c).getArea_name());//添加城市

                ArrayList<String> countyList = new ArrayList<>();//该城市的所有县区列表
                List<AreaBean.CitiesBean.CountiesBean> counties1 = jsonBean.get(i).getCities().get(c).getCounties();

                for (int ci = 0; ci < counties1.size(); ci++) {
                    if (counties1 != null && counties1.size() > 0) {
                        // A null or empty district name is added as "", keeping countyList the
                        // same length as counties1 so picker indices still match.
                        countyList.add(StringUtil.isEmpty(counties1.get(ci).getArea_name()) ? "" : counties1.get(ci).getArea_name());
                    }
                }
                counties.add(countyList);//添加该城市的县区数据

            }

            newOptions2.add(cityList);//添加城市数据
            newOptions3.add(counties);//添加地区数据
        }

        // The swap runs on the handler's thread, the same one the click listener and picker use.
        // MSG_LOAD_SUCCESS is queued after this post, so it is handled after the lists are
        // replaced.
        mHandler.post(() -> {
            options1Items = newOptions1;
            options2Items = newOptions2;
            options3Items = newOptions3;
        });
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
    }


    /**
     * Created without a Looper argument, so it binds to the thread constructing the activity,
     * which is the main thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    // Once created, thread is never cleared, so a second MSG_LOAD_DATA on this
                    // instance does not parse again.
                    if (thread == null) {//如果已创建就不再重新创建子线程了

                        thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                initJsonData();//耗时操作，如放在主线程会出现卡顿什么的很不舒服
                            }
                        });
                        thread.start();
                    }
                    break;

                case MSG_LOAD_SUCCESS:
                    isLoaded = true;
                    break;

                case MSG_LOAD_FAILED:
                    break;
            }
        }
    };


    /**
     * Converts each JSON array element to a JsonBean with Gson. On any exception it sends
     * MSG_LOAD_FAILED, which the handler takes no action on, and returns the entries parsed so
     * far.
     */
    public ArrayList<JsonBean> parseData(String result) {//Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
        }
        return detail;
    }

    /**
     * Reads an assets file line by line and joins the lines with no separators. After an
     * IOException it returns whatever was read, possibly "".
     */
    public String getJson(String fileName) {
        StringBuilder stringBuilder = new StringBuilder();
        AssetManager assetManager = getContext().getAssets();//获得assets资源管理器（assets中的文件无法直接访问，可以使用AssetManager访问）
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                assetManager.open(fileName)))) {//使用IO流读取json文件内容
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

    @Override
    public String getName() {
        return edName.getText().toString().trim();
    }

    @Override
    public String getPhone() {
        return edNumber.getText().toString().trim();
    }

    @Override
    public String getPro() {
        return opt1tx;
    }

    @Override
    public String getCity() {
        return opt2tx;
    }

    @Override
    public String getArea() {
        return opt3tx;
    }

    @Override
    public String getAddress() {
        return edAddress.getText().toString().trim();
    }

    @Override
    public String getIsDefault() {
        // The presenter forwards this "1"/"0" string as the default flag.
        return switchButton.isChecked() ? "1" : "0";
    }

    @Override
    public String getAddressId() {
        // Returns "" in add mode or when the edited address has no id.
        return addressBean != null && !TextUtils.isEmpty(addressBean.getAddress_id()) ? addressBean.getAddress_id() : "";
    }

    @Override
    public void onFail(NetBaseStatus status) {

    }

}
