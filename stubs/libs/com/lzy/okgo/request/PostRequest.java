// Replacement for OkGo 3.x's com.lzy.okgo.request.PostRequest: a POST whose body is multipart/form-data when
// a file is among the params, otherwise application/x-www-form-urlencoded (UTF-8), as OkGo does.
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

import java.io.File;
import java.net.FileNameMap;
import java.net.URLConnection;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PostRequest<T> extends Request<T, PostRequest<T>> {

    public PostRequest(String url) {
        super(url);
    }

    public PostRequest<T> params(String key, File file) {
        params.put(key, file);
        return this;
    }

    @Override
    protected okhttp3.Request.Builder generateRequest() {
        RequestBody body;
        // Only a file makes the body multipart; OkGo also offers isMultipart(true) to force it
        // without files.
        if (params.fileParamsMap.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (String key : params.urlParamsMap.keySet()) {
                for (String value : params.urlParamsMap.get(key)) {
                    form.add(key, value);
                }
            }
            body = form.build();
        } else {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (String key : params.urlParamsMap.keySet()) {
                for (String value : params.urlParamsMap.get(key)) {
                    multipart.addFormDataPart(key, value);
                }
            }
            for (String key : params.fileParamsMap.keySet()) {
                List<File> files = params.fileParamsMap.get(key);
                for (File file : files) {
                    RequestBody fileBody = RequestBody.create(guessMimeType(file.getName()), file);
                    multipart.addFormDataPart(key, file.getName(), fileBody);
                }
            }
            body = multipart.build();
        }
        // The body goes out unwrapped; OkGo wraps it in a ProgressRequestBody that reports upload
        // progress to the callback.
        return new okhttp3.Request.Builder().url(url).post(body);
    }

    private static MediaType guessMimeType(String fileName) {
        FileNameMap fileNameMap = URLConnection.getFileNameMap();
        String contentType = fileNameMap.getContentTypeFor(fileName.replace("#", ""));
        if (contentType == null) contentType = "application/octet-stream";
        return MediaType.parse(contentType);
    }
}
