/*
 * Sends form POSTs to the backend and hands the parsed {code, message, data} envelope to a
 * BaseObserver, one public method per endpoint. Each method picks the path and turns its map into
 * a form body, or takes a ready RequestBody. It also passes the full generic type of the reply,
 * which Gson needs to build the data object. post adds the default headers, runs the call on the
 * RxJava io scheduler and delivers the result on the Android main thread.
 */
package cn.talvilio.recorder.network;

import cn.talvilio.recorder.entity.BindPhoneEntity;
import cn.talvilio.recorder.entity.CardTimeEntry;
import cn.talvilio.recorder.entity.CouponsEntity;
import cn.talvilio.recorder.entity.LoginByUserTokenEntity;
import cn.talvilio.recorder.entity.MemberEntity;
import cn.talvilio.recorder.entity.OrderEntity;
import cn.talvilio.recorder.entity.PayResultEntity;
import cn.talvilio.recorder.utils.HttpHeaderUtils;

import com.arch.demo.network_api.beans.BaseResponse;
import com.arch.demo.network_api.observer.BaseObserver;
import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 后台接口（POST http://api.example/api/...，返回 {code, message, data}），结果在主线程交给 BaseObserver
 */
public class PostApi {
    private static final String BASE_URL = "http://api.example/api/";
    private static PostApi instance;
    /**
     * One client is shared by all calls: 10 s to connect and 30 s to read.
     */
    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS).build();
    private final Gson gson = new Gson();

    private PostApi() {
    }

    /**
     * Synchronized lazy creation, so concurrent first calls still share one instance.
     */
    public static synchronized PostApi getInstance() {
        if (instance == null) {
            instance = new PostApi();
        }
        return instance;
    }

    /** 剩余时长 */
    public void getCardDruation(BaseObserver<BaseResponse<CardTimeEntry, String>> observer) {
        // The anonymous TypeToken subclass keeps the generic arguments that erasure would drop, so
        // Gson fills data as a CardTimeEntry and not as a map.
        post("pay/getCardDuration", form(null), new TypeToken<BaseResponse<CardTimeEntry, String>>() {}.getType(), observer);
    }

    /** 上传使用时长（秒） */
    public void uploadRecodeTimeUse(Map<String, ?> map, BaseObserver<BaseResponse<String, String>> observer) {
        post("pay/useCardDuration", form(map), new TypeToken<BaseResponse<String, String>>() {}.getType(), observer);
    }

    public void bindPhone(RequestBody body, BaseObserver<BaseResponse<BindPhoneEntity, String>> observer) {
        post("user/bindMobile", body, new TypeToken<BaseResponse<BindPhoneEntity, String>>() {}.getType(), observer);
    }

    public void getVerifyCodeByBindMobile(RequestBody body, BaseObserver<BaseResponse<String, String>> observer) {
        post("user/getVerifyCodeByBindMobile", body, new TypeToken<BaseResponse<String, String>>() {}.getType(), observer);
    }

    public void loginByUserToken(BaseObserver<BaseResponse<LoginByUserTokenEntity, String>> observer) {
        post("user/loginByUserToken", form(null), new TypeToken<BaseResponse<LoginByUserTokenEntity, String>>() {}.getType(), observer);
    }

    public void getPriceData(Map<String, ?> map, BaseObserver<BaseResponse<MemberEntity, String>> observer) {
        post("pay/getPrice", form(map), new TypeToken<BaseResponse<MemberEntity, String>>() {}.getType(), observer);
    }

    public void queryOrder(Map<String, ?> map, BaseObserver<BaseResponse<PayResultEntity, String>> observer) {
        post("pay/queryOrder", form(map), new TypeToken<BaseResponse<PayResultEntity, String>>() {}.getType(), observer);
    }

    public void createOrder(Map<String, ?> map, BaseObserver<BaseResponse<OrderEntity, String>> observer) {
        post("pay/createOrder", form(map), new TypeToken<BaseResponse<OrderEntity, String>>() {}.getType(), observer);
    }

    public void getCouponsInfo(Map<String, ?> map, BaseObserver<BaseResponse<CouponsEntity, String>> observer) {
        post("pay/getCoupons", form(map), new TypeToken<BaseResponse<CouponsEntity, String>>() {}.getType(), observer);
    }

    /** 导出 word，data 为文档下载地址 */
    public void exportWord(Map<String, ?> map, BaseObserver<BaseResponse<String, String>> observer) {
        post("recorder/exportWord", form(map), new TypeToken<BaseResponse<String, String>>() {}.getType(), observer);
    }

    /**
     * A null map gives an empty form. Values pass through String.valueOf, so e.g. 60 becomes "60"
     * and a null value is sent as "null".
     */
    private RequestBody form(Map<String, ?> map) {
        FormBody.Builder builder = new FormBody.Builder();
        if (map != null) {
            for (Map.Entry<String, ?> entry : map.entrySet()) {
                builder.add(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        return builder.build();
    }

    private <T> void post(String path, RequestBody body, Type type, BaseObserver<T> observer) {
        Headers.Builder headers = new Headers.Builder();
        for (Map.Entry<String, String> entry : HttpHeaderUtils.getHeadersByDefault(Utils.getApp(), null).entrySet()) {
            // Null header values are skipped because OkHttp's Headers.Builder rejects them;
            // addUnsafeNonAscii lets through values with non-ASCII characters, where add would
            // throw.
            if (entry.getValue() != null) {
                headers.addUnsafeNonAscii(entry.getKey(), entry.getValue());
            }
        }
        Request request = new Request.Builder().url(BASE_URL + path).headers(headers.build()).post(body).build();
        // fromCallable runs the blocking execute on an io thread. Any exception thrown there,
        // including the HTTP status error or a Gson parse error, reaches the observer's onError on
        // the main thread.
        Observable.fromCallable(() -> {
            // try-with-resources closes the response and its body once the string has been read.
            try (Response response = client.newCall(request).execute()) {
                if (!response.isSuccessful()) {
                    // A non-2xx status, e.g. 500, fails with "HTTP 500" before any parsing.
                    throw new IOException("HTTP " + response.code());
                }
                T result = gson.fromJson(response.body().string(), type);
                return result;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }
}
