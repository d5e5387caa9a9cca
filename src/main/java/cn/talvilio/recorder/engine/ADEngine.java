/*
 * Client for the app server's ad endpoints: it fetches an ad for a position, unlocks VIP after an
 * ad, and reports that an ad was shown. getInstance keeps one shared instance and overwrites the
 * static application context on every call, and each request takes its default headers from
 * HttpHeaderUtils with that context. Replies are JSON with an integer code and a message. Code 0
 * means success, any other code reaches the callback as the code followed by the message, and an
 * empty body ends the request with no callback.
 */
package cn.talvilio.recorder.engine;

import android.content.Context;
import android.text.TextUtils;

import cn.talvilio.recorder.engine.callback.AdCallBack;
import cn.talvilio.recorder.engine.callback.AdUnlockVipCallBack;
import cn.talvilio.recorder.entity.ADInfo;
import cn.talvilio.recorder.entity.AdUnlockInfo;
import cn.talvilio.recorder.utils.HttpHeaderUtils;
import cn.talvilio.recorder.utils.LogUtils;

import com.alibaba.fastjson.JSON;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 广告相关接口请求类
 *
 */

public class ADEngine {
    private static Context mContext;
    private static ADEngine instance;

    private ADEngine() {
    }

    public static ADEngine getInstance(Context context) {
        // Only the application context is kept in this static field, so no Activity is held by it.
        mContext = context.getApplicationContext();
        if (instance == null) {
            instance = new ADEngine();
        }
        return instance;
    }

    public void unlockVip(int logId, AdUnlockVipCallBack unlockVipCallBack) {
        // The query is built once and used both in the URL and for the header computation; logId
        // 42 gives "adLogId=42".
        String query = "adLogId=" + logId;
        Map<String, String> params = HttpHeaderUtils.getHeadersByDefault(mContext, query);
        String url = "http://app-server.example/api/ad/unlockVip?" + query;
        OkHttpUtils.get().headers(params).url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (unlockVipCallBack != null) {
                    unlockVipCallBack.failure(e.getMessage());
                }
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    if (TextUtils.isEmpty(response)) {
                        return;
                    }
                    JSONObject json = new JSONObject(response);
                    int resCode = json.getInt("code");
                    String message = json.getString("message");
                    if (unlockVipCallBack != null) {
                        if (resCode == 0) {
                            // The whole response, not just a data field, is mapped onto
                            // AdUnlockInfo.
                            AdUnlockInfo adUnlockInfo = JSON.parseObject(response, AdUnlockInfo.class);
                            unlockVipCallBack.success(adUnlockInfo);
                        } else {
                            // Adding an int to a string joins the code and the message directly,
                            // so code 3 with message "expired" gives "3expired".
                            unlockVipCallBack.failure(resCode + message);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    unlockVipCallBack.failure(e.getMessage());
                }

            }
        });
    }

    public void getAd(String url, AdCallBack adCallBack) {
        Map<String, String> headers = HttpHeaderUtils.getHeadersByDefault(mContext, null);
        // The url argument is a path segment appended to the ad view endpoint, not a full address.
        String adUrl = "http://app-server.example/api/ad/view/" + url;
        LogUtils.e("tag--获取广告地址=" + url);
        OkHttpUtils.get().headers(headers).url(adUrl).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (adCallBack != null) {
                    adCallBack.failure(e.getMessage());
                }
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    if (TextUtils.isEmpty(response)) {
                        return;
                    }
                    LogUtils.e("tag--广告数据返回=" + response);
                    JSONObject json = new JSONObject(response);
                    int resCode = json.getInt("code");
                    String message = json.getString("message");
                    if (adCallBack != null) {
                        if (resCode == 0) {
                            // A success reply with an empty data array is reported through none()
                            // instead of success. A missing data key throws and ends in the catch
                            // as a failure.
                            JSONArray array = json.getJSONArray("data");
                            if (array.length() == 0) {
                                adCallBack.none();
                            } else {
                                ADInfo adInfo = JSON.parseObject(response, ADInfo.class);
                                adCallBack.success(adInfo);
                            }
                        } else {
                            adCallBack.failure(resCode + message);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    adCallBack.failure(e.getMessage());
                }

            }
        });

    }

    /**
     * The logId string is sent unchanged as the request body with a JSON media type, and the
     * outcome only reaches the log.
     */
    public void reportAd(String logId) {
        Map<String, String> headers = HttpHeaderUtils.getHeadersByDefault(mContext, null);
        LogUtils.e("上报:logId-->" + logId);
        OkHttpUtils.postString().headers(headers).content(logId).
                mediaType(MediaType.parse("application/json;charset=UTF-8")).url("http://app-server.example/api/ad/report").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    if (TextUtils.isEmpty(response)) {
                        return;
                    }
                    JSONObject json = new JSONObject(response);
                    int resCode = json.getInt("code");
                    String message = json.getString("message");
                    if (resCode == 0) {
                        LogUtils.e("上报:展示-成功-->" + message);
                    } else {
                        LogUtils.e("上报:展示-失败-->" + resCode + message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }
}
