/*
 * Lets the user edit their avatar, nickname and sex. On load the presenter supplies the cached
 * user, which fills the avatar, the nickname hint and the sex icons. Edits are held in view state
 * and in the user bean, and the "完成" button makes the presenter read them back through getUrl,
 * getName and getSex and send them. The avatar comes from a picker result and is shown at once,
 * while the upload uses its raw path. Sex is stored only in the selected state of the two icons.
 */
package com.jallanex.footepurchase.ui.mine.personal_data;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.mediapicker.PickerConfig;
import com.example.mediapicker.entity.Media;
import com.jallanex.footepurchase.R;
import com.jallanex.footepurchase.base.BaseActivity;
import com.jallanex.footepurchase.http.NetBaseStatus;
import com.jallanex.footepurchase.ui.login.bean.UserInfoBean;
import com.jallanex.footepurchase.ui.login.dialog.DialogPic;
import com.jallanex.footepurchase.utile.GlideUtil;

import java.io.File;
import java.util.ArrayList;

public class PersonalDataActivity extends BaseActivity<PersonalDataContract.View, PersonalDataPresenter> implements PersonalDataContract.View {
    @BindView(R.id.im_head)
    ImageView imHead;
    @BindView(R.id.im_male)
    ImageView imMale;
    @BindView(R.id.im_female)
    ImageView imFemale;
    @BindView(R.id.tv_name)
    EditText tvName;
    /**
     * select holds the last picker result; path stays "" until a picture comes back, so saving
     * without picking one sends an empty url.
     */
    private ArrayList<Media> select;
    private DialogPic dialogPic;
    private String path = "";
    private UserInfoBean mUserInfoBean;

    @Override
    protected View setContentLayoutView() {
        return getLayoutInflater().inflate(R.layout.activity_personal_data, null);
    }

    @Override
    protected void initView() {
        setTranslucentStatus(false);
        // Padding the top by the status bar height keeps the action bar content below the
        // translucent status bar.
        layActionBar.setPadding(0, getStatusBarHeight(), 0, 0);
        btnRightText.setVisibility(View.VISIBLE);
        btnRightText.setTextColor(Color.WHITE);
        btnRightText.setText("完成");
        btnRightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.setUserIndex();
            }
        });
        tvName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Empty text is ignored, so clearing the field keeps the last nickname: typing
                // "Bob" and then erasing it all leaves getName returning "Bob".
                if (mUserInfoBean != null && !TextUtils.isEmpty(editable)) {
                    mUserInfoBean.setNickname(editable.toString().trim());
                }
            }
        });
    }

    @Override
    protected void getNewsData() {
        mPresenter.getUserInfo();
    }


    @OnClick({R.id.im_head, R.id.im_male, R.id.im_female})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.im_head:
                // The picture dialog is created on first use and reused afterwards.
                if (dialogPic == null) {
                    dialogPic = new DialogPic(getActivity());
                }
                dialogPic.show();
                break;
            case R.id.im_male:
                // After either tap exactly one icon is selected: the tapped icon flips and the
                // other takes the opposite state, so tapping an already selected male icon moves
                // the choice to female.
                imMale.setSelected(!imMale.isSelected());
                imFemale.setSelected(!imMale.isSelected());
                break;
            case R.id.im_female:
                imFemale.setSelected(!imFemale.isSelected());
                imMale.setSelected(!imFemale.isSelected());
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 101 is accepted with any result code, while 102 needs PickerConfig.RESULT_CODE;
        // only the first media item is used.
        if (data != null && (requestCode == 101 || (requestCode == 102 && resultCode == PickerConfig.RESULT_CODE))) {
            select = data.getParcelableArrayListExtra(PickerConfig.EXTRA_RESULT);
            if (select != null && select.size() > 0) {
                path = select.get(0).path;
                if (requestCode == 101) {
                    GlideUtil.displayAvatar(getContext(), select.get(0).path, imHead);
                } else {
                    // For 102 the file path is turned into a media content Uri before display,
                    // while path itself keeps the plain file path.
                    GlideUtil.displayAvatar(getContext(), getImageContentUri(select.get(0).path), imHead);
                }
            }
        }
    }

    public Uri getImageContentUri(String filePath) {
        Cursor cursor = getContext().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID}, MediaStore.Images.Media.DATA + "=? ",
                new String[]{filePath}, null);
        try {
            if (cursor != null && cursor.moveToFirst()) {
                int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
                Uri baseUri = Uri.parse("content://media/external/images/media");
                return Uri.withAppendedPath(baseUri, "" + id);
            } else {
                if (new File(filePath).exists()) {
                    ContentValues values = new ContentValues();
                    values.put(MediaStore.Images.Media.DATA, filePath);
                    return getContext().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                } else {
                    return null;
                }
            }
        } finally {
            // The finally block closes the cursor on every return path, including the insert and
            // null branches.
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    @Override
    public String getUrl() {
        return path;
    }

    @Override
    public String getName() {
        // Before the user bean arrives, the field text is used; afterwards the bean's nickname is
        // used, as kept current by the text watcher.
        return mUserInfoBean == null ? tvName.getText().toString().trim() : mUserInfoBean.getNickname();
    }

    @Override
    public String getSex() {
        // Returns "1" when male is selected, "2" when only female is selected, and "0" when
        // neither is.
        return imMale.isSelected() || imFemale.isSelected() ? imMale.isSelected() ? "1" : "2" : "0";
    }

    @Override
    public void getUsetIndex(UserInfoBean userInfoBean) {
        mUserInfoBean = userInfoBean;
        GlideUtil.displayAvatar(getContext(), userInfoBean.getMember_avatar(), imHead);
        // The stored nickname is shown as a hint, not as text, so the field starts empty.
        tvName.setHint(TextUtils.isEmpty(userInfoBean.getNickname()) ? "请设置名称" : userInfoBean.getNickname());
        if (userInfoBean.getMember_sex() == 1) {
            imMale.setSelected(!imMale.isSelected());
            imFemale.setSelected(!imMale.isSelected());
        } else if (userInfoBean.getMember_sex() == 2) {
            imFemale.setSelected(!imFemale.isSelected());
            imMale.setSelected(!imFemale.isSelected());
        } else {
            // Sex codes other than 1 or 2 clear both icons, which getSex then reports as "0".
            imFemale.setSelected(false);
            imMale.setSelected(false);
        }
    }

    @Override
    public void onFail(NetBaseStatus netBaseStatus) {

    }
}
