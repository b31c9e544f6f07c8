// Part of the replacement for the MediaPicker module: takes one photo with the system camera into the app's
// own pictures folder (handed to the camera through androidx FileProvider, authority
// "<package>.mediapicker.fileprovider", paths in res/xml/mediapicker_file_paths.xml) and answers with the
// "select_result" extra (one Media). When no photo was taken it answers with an empty Intent.
package com.example.mediapicker;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.example.mediapicker.entity.Media;

import java.io.File;
import java.util.ArrayList;

public class TakePhotoActivity extends Activity {
    private static final int REQUEST_CAMERA = 1;
    private static final String KEY_PHOTO_PATH = "photo_path";

    private String mPhotoPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // back from the camera after this activity was recreated
            mPhotoPath = savedInstanceState.getString(KEY_PHOTO_PATH);
            return;
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (intent.resolveActivity(getPackageManager()) == null) {
            Toast.makeText(this, "没有可用的相机", Toast.LENGTH_SHORT).show();
            finishWithoutPhoto();
            return;
        }
        File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        File photo = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        mPhotoPath = photo.getAbsolutePath();
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".mediapicker.fileprovider", photo);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(KEY_PHOTO_PATH, mPhotoPath);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CAMERA) {
            return;
        }
        File photo = mPhotoPath == null ? null : new File(mPhotoPath);
        if (resultCode == RESULT_OK && photo != null && photo.length() > 0) {
            ArrayList<Media> select = new ArrayList<>();
            select.add(new Media(photo.getAbsolutePath(), photo.getName(), photo.length()));
            Intent result = new Intent();
            result.putParcelableArrayListExtra(PickerConfig.EXTRA_RESULT, select);
            setResult(RESULT_OK, result);
            finish();
        } else {
            if (photo != null) {
                photo.delete();
            }
            finishWithoutPhoto();
        }
    }

    private void finishWithoutPhoto() {
        setResult(RESULT_CANCELED, new Intent());
        finish();
    }
}
