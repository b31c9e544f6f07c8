// Replacement for OkGo 3.x's com.lzy.okgo.request.base.Request: url, tag,
// params, and execute(), which enqueues the call on OkHttp and hands the outcome to the callback on the
// main thread (an outcome whose call was cancelled before that is dropped).
package com.lzy.okgo.request.base;

import android.os.Handler;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Call;
import okhttp3.Callback;

public abstract class Request<T, R extends Request> {
    /** Calls whose reply is posted to the main thread but not yet handed on; OkGo.cancelTag cancels them too. */
    public static final Set<Call> DELIVERING = Collections.newSetFromMap(new ConcurrentHashMap<Call, Boolean>());

    protected String url;
    protected Object tag;
    protected HttpParams params = new HttpParams();

    public Request(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R params(HttpParams params) {
        this.params.put(params);
        return (R) this;
    }

    /** Builds the OkHttp request (method, url, body); the tag is set by execute. */
    protected abstract okhttp3.Request.Builder generateRequest();

    public void execute(final AbsCallback<T> callback) {
        okhttp3.Request request = generateRequest().tag(tag).build();
        final Handler delivery = OkGo.getInstance().getDelivery();
        OkGo.getInstance().getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliverError(delivery, call, callback, e, -1);
            }

            @Override
            public void onResponse(final Call call, okhttp3.Response response) {
                int code = response.code();
                if (code == 404 || code >= 500) {
                    response.close();
                    deliverError(delivery, call, callback, new IOException("HTTP " + code + " " + response.message()), code);
                    return;
                }
                final T body;
                try {
                    body = callback.convertResponse(response);
                } catch (Throwable t) {
                    deliverError(delivery, call, callback, t, code);
                    return;
                }
                final Response<T> success = Response.success(body, code);
                DELIVERING.add(call);
                delivery.post(new Runnable() {
                    @Override
                    public void run() {
                        DELIVERING.remove(call);
                        if (call.isCanceled()) {
                            return;
                        }
                        callback.onSuccess(success);
                        callback.onFinish();
                    }
                });
            }
        });
    }

    private void deliverError(Handler delivery, final Call call, final AbsCallback<T> callback, Throwable t, int code) {
        final Response<T> error = Response.error(t, code);
        delivery.post(new Runnable() {
            @Override
            public void run() {
                if (call.isCanceled()) {
                    return;
                }
                callback.onError(error);
                callback.onFinish();
            }
        });
    }
}
