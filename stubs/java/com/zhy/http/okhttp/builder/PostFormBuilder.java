// Stand-in for okhttputils' PostFormBuilder: a form POST, multipart when files are added.
package com.zhy.http.okhttp.builder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PostFormBuilder extends OkHttpRequestBuilder<PostFormBuilder> {
    private Map<String, String> params;
    private final List<Object[]> files = new ArrayList<>();

    public PostFormBuilder params(Map<String, String> params) {
        this.params = params;
        return this;
    }

    public PostFormBuilder addFile(String name, String filename, File file) {
        files.add(new Object[]{name, filename, file});
        return this;
    }

    @Override
    protected RequestBody body() {
        if (files.isEmpty()) {
            FormBody.Builder b = new FormBody.Builder();
            if (params != null) for (Map.Entry<String, String> e : params.entrySet()) {
                if (e.getValue() != null) b.add(e.getKey(), e.getValue());
            }
            return b.build();
        }
        MultipartBody.Builder b = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (params != null) for (Map.Entry<String, String> e : params.entrySet()) {
            if (e.getValue() != null) b.addFormDataPart(e.getKey(), e.getValue());
        }
        for (Object[] f : files) {
            // Every file is sent as application/octet-stream, whereas okhttputils guesses each
            // file's type from its name.
            b.addFormDataPart((String) f[0], (String) f[1],
                    RequestBody.create((File) f[2], MediaType.parse("application/octet-stream")));
        }
        return b.build();
    }
}
