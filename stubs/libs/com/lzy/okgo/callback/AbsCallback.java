// Replacement for OkGo 3.x's com.lzy.okgo.callback.AbsCallback: converts the OkHttp reply off the main thread;
// onSuccess/onError/onFinish are then called on the main thread.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;

public abstract class AbsCallback<T> {

    /** Reads the body of a successful reply (runs on OkHttp's thread). */
    public abstract T convertResponse(okhttp3.Response response) throws Throwable;

    public abstract void onSuccess(Response<T> response);

    public void onError(Response<T> response) {
        if (response.getException() != null) {
            response.getException().printStackTrace();
        }
    }

    public void onFinish() {
    }
}
