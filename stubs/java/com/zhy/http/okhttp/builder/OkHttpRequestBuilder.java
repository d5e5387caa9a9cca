// Stand-in for okhttputils' request builder base: url and headers, then build() into a RequestCall.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.util.Map;

import okhttp3.Headers;
import okhttp3.Request;
import okhttp3.RequestBody;

public abstract class OkHttpRequestBuilder<T extends OkHttpRequestBuilder<T>> {
    protected String url;
    protected Map<String, String> headers;

    @SuppressWarnings("unchecked")
    public T url(String url) {
        this.url = url;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T headers(Map<String, String> headers) {
        this.headers = headers;
        return (T) this;
    }

    /** The body of the request, or null for a GET. */
    protected abstract RequestBody body();

    public RequestCall build() {
        Headers.Builder h = new Headers.Builder();
        // a header whose value is null is left out; values such as a device name may hold non-ASCII text
        if (headers != null) for (Map.Entry<String, String> e : headers.entrySet()) {
            if (e.getKey() != null && e.getValue() != null) h.addUnsafeNonAscii(e.getKey(), e.getValue());
        }
        RequestBody body = body();
        Request.Builder b = new Request.Builder().url(url).headers(h.build());
        return new RequestCall(body == null ? b.get().build() : b.post(body).build());
    }
}
