// Replacement for OkGo 3.x's com.lzy.okgo.callback.BitmapCallback: the reply body decoded into a Bitmap.
package com.lzy.okgo.callback;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import okhttp3.ResponseBody;

public abstract class BitmapCallback extends AbsCallback<Bitmap> {

    @Override
    public Bitmap convertResponse(okhttp3.Response response) throws Throwable {
        ResponseBody body = response.body();
        if (body == null) return null;
        byte[] bytes = body.bytes();
        response.close();
        // Decodes the image at full size; OkGo's default BitmapConvert scales it down to fit 1000
        // by 1000.
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        if (bitmap == null) {
            throw new IllegalStateException("reply is not an image");
        }
        return bitmap;
    }
}
