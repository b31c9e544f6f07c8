// Replacement for the MediaPicker module's com.example.mediapicker.utils.ImagePrickerUtil (spelling is the
// module's): starts the camera (request 101) or the album picker (request 102); both answer with the
// "select_result" extra, an ArrayList of Media.
package com.example.mediapicker.utils;

import android.app.Activity;
import android.content.Intent;

import com.example.mediapicker.PickerActivity;
import com.example.mediapicker.PickerConfig;
import com.example.mediapicker.TakePhotoActivity;

public class ImagePrickerUtil {
    public static final int REQUEST_CODE_PHOTOGRAPH = 101;
    public static final int REQUEST_CODE_ALBUM = 102;

    /** Takes one photo with the camera. */
    public static void Photograph(Activity activity) {
        activity.startActivityForResult(new Intent(activity, TakePhotoActivity.class), REQUEST_CODE_PHOTOGRAPH);
    }

    /**
     * Picks up to maxCount pictures from the album.
     *
     * @param maxSize    largest file in bytes (0 or less: any)
     * @param selectMode PickerConfig.PICKER_IMAGE
     */
    public static void AlbumSelection(Activity activity, int maxCount, long maxSize, int selectMode) {
        Intent intent = new Intent(activity, PickerActivity.class);
        intent.putExtra(PickerConfig.SELECT_MODE, selectMode);
        intent.putExtra(PickerConfig.MAX_SELECT_SIZE, maxSize);
        intent.putExtra(PickerConfig.MAX_SELECT_COUNT, maxCount);
        activity.startActivityForResult(intent, REQUEST_CODE_ALBUM);
    }
}
