// Replacement for OkGo 3.x's com.lzy.okgo.request.GetRequest: a GET with the params in the query string.
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

import java.util.List;

import okhttp3.HttpUrl;

public class GetRequest<T> extends Request<T, GetRequest<T>> {

    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected okhttp3.Request.Builder generateRequest() {
        HttpUrl.Builder urlBuilder = HttpUrl.get(url).newBuilder();
        for (String key : params.urlParamsMap.keySet()) {
            List<String> values = params.urlParamsMap.get(key);
            for (String value : values) {
                urlBuilder.addQueryParameter(key, value);
            }
        }
        // No headers are set; OkGo's requests also carry its common headers and the headers set on
        // the request.
        return new okhttp3.Request.Builder().url(urlBuilder.build()).get();
    }
}
