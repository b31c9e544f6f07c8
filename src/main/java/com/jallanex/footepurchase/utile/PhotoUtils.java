/*
 * Saves a network image to the device's shared storage after asking for write permission.
 * savePhoto requests the permission through AndPermission. When it is granted, a background thread
 * downloads the bitmap with getBitmap and writes it with saveImageToGallery. When it is
 * permanently denied, an AlertView offers a jump to the app's settings. Toasts are posted through
 * runOnUiThread because the download and the file write run off the UI thread.
 */
package com.jallanex.footepurchase.utile;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.widget.Toast;

import com.jallanex.footepurchase.R;
import com.jallanex.footepurchase.utile.alertview.AlertView;
import com.jallanex.footepurchase.utile.alertview.OnItemClickListener;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;

public class PhotoUtils {
    public static void savePhoto(Activity mActivity, String URL_NETWORK_PIC) {
        // The permission callbacks arrive asynchronously, so this method returns before anything
        // is saved, and the result reaches the user only as a toast.
        AndPermission.with(mActivity)
                .permission("android.permission.WRITE_EXTERNAL_STORAGE")
                .onGranted(new Action() {
                    @Override
                    public void onAction(List<String> permissions) {
                        //保存图片
                        new Thread(new Runnable() {
                            public void run() {
                                //从网络加载图片
                                Bitmap bitmap_net = getBitmap(URL_NETWORK_PIC);
                                // getBitmap returns null for any failure, from a bad URL to
                                // undecodable data, and that case shows 保存失败.
                                if (bitmap_net != null) {
                                    //调用保存图片工具类，保存图片到本地文件中
                                    saveImageToGallery(mActivity, mActivity, bitmap_net);
                                } else {
                                    mActivity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            Toast.makeText(mActivity, "保存失败", Toast.LENGTH_SHORT).show();
                                        }
                                    });
                                }
                            }
                        }).start();
                    }
                })
                .onDenied(permissions -> {
                    // 权限被拒绝并且选择了`不再提示`
                    if (AndPermission.hasAlwaysDeniedPermission(mActivity, permissions)) {
                        showAlertDialog("提示", "在设置-应用-" + mActivity.getString(R.string.app_name) + "-权限中开启相机和存储权限,以正常使用" + mActivity.getString(R.string.app_name) + "各项功能", "取消", new String[]{"去设置"}, mActivity, new OnItemClickListener() {
                            @Override
                            public void onItemClick(Object o, int position){
                                // Position 0 is the only item, 去设置. Choosing cancel does nothing.
                                if (position == 0)
                                    AndPermission.permissionSetting(mActivity).execute();
                            }
                        });
                    }
                })
                .start();
    }

    public static void showAlertDialog(String title, String message, String cancel, String[] items, Activity mActivity, OnItemClickListener onItemClickListener) {
        AlertView alertDialogBuilder = new AlertView(title, message, cancel, null, items, mActivity, AlertView.Style.Alert, onItemClickListener);
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.show();
    }

    public static boolean saveImageToGallery(Activity mActivity,
                                             Context context, Bitmap bmp) {
        // 首先保存图片
        File appDir = new File(Environment.getExternalStorageDirectory()
                .getAbsolutePath()
                + File.separator + "dearxy");
        // Files go to one fixed folder under the external storage root, which is created on the
        // first save.
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        // Each file is named after the current time in milliseconds, giving a name of the form
        // <millis>.jpg.
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            // JPEG at quality 60 gives a smaller file with less detail. compress returns false if
            // the bitmap could not be written, and that result decides which toast appears.
            boolean result = bmp.compress(Bitmap.CompressFormat.JPEG, 60, fos);
            fos.flush();
            fos.close();
            // 最后通知图库更新
            Uri uri = Uri.fromFile(file);
            // The media-scan broadcast makes the gallery index the new file.
            context.sendBroadcast(new Intent(
                    Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
            if (result) {
                showToast(mActivity, context, "保存成功");
                return true;
            } else {
                showToast(mActivity, context, "保存失败");
                return false;
            }

        } catch (IOException e) {
            // An IOException from opening or writing the file shows the same failure toast and
            // returns false.
            e.printStackTrace();
            showToast(mActivity, context, "保存失败");
            return false;
        }

    }

    public static void showToast(Activity mActivity, Context context, String msg) {
        // The callers run on a worker thread, and a Toast must be shown from the UI thread, so the
        // message is posted through the Activity.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    //根据图片地址进行加载图片
    public static Bitmap getBitmap(String url) {
        Bitmap bitmap = null;
        try {
            URL imgUrl = new URL(url);
            URLConnection conn = imgUrl.openConnection();
            // getContentLength opens the connection itself, so the connect() after it changes
            // nothing. It returns -1 when the server sends no length. The cast to
            // HttpURLConnection throws for non-HTTP URLs, and the catch turns that into null.
            int length = ((HttpURLConnection) conn).getContentLength();
            conn.connect();
            InputStream is = conn.getInputStream();
            // 服务器未返回长度时使用默认缓冲区
            BufferedInputStream bis = length > 0 ? new BufferedInputStream(is, length) : new BufferedInputStream(is);
            // decodeStream returns null, without throwing, when the data is not an image, so the
            // caller sees the same null as for a network error.
            bitmap = BitmapFactory.decodeStream(bis);
            bis.close();
            is.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }


}
