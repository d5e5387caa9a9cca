// Stand-in for okhttputils' RequestCall: runs the request on OkHttp's own threads and hands the outcome to the
// callback on the Android main thread (id is always 0).
package com.zhy.http.okhttp.request;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class RequestCall {
    private final Request request;

    public RequestCall(Request request) {
        this.request = request;
    }

    /**
     * Unlike okhttputils, this does not replace a null callback with a do-nothing default, so the
     * first use of a null callback throws.
     */
    public <T> void execute(final Callback<T> callback) {
        final Call call = OkHttpUtils.getOkHttpClient().newCall(request);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                OkHttpUtils.getDelivery().post(() -> callback.onError(c, e, 0));
            }

            @Override
            public void onResponse(Call c, Response response) {
                try (Response r = response) {
                    if (!r.isSuccessful()) throw new IOException("request failed, response's code is : " + r.code());
                    T result = callback.parseNetworkResponse(r, 0);
                    OkHttpUtils.getDelivery().post(() -> callback.onResponse(result, 0));
                } catch (Exception e) {
                    OkHttpUtils.getDelivery().post(() -> callback.onError(c, e, 0));
                }
            }
        });
    }
}
