/*
 * Translates text with the Baidu translation API through a signed GET query. translate strips
 * newlines from the text, takes a salt from the current time in seconds, and gets a signature from
 * Md5SignUtils over the text and salt. It then URL-encodes the text with TxtUtil and sends the
 * request without the app-server headers. A reply containing error_code goes to failure with
 * error_msg, and any other non-empty reply is mapped to TranslateResult.
 */
package cn.talvilio.recorder.engine;

import android.content.Context;
import android.text.TextUtils;

import cn.talvilio.recorder.engine.callback.TranslateResultCallback;
import cn.talvilio.recorder.entity.TranslateResult;
import cn.talvilio.recorder.utils.TxtUtil;
import cn.talvilio.recorder.utils.md5.Md5SignUtils;

import com.alibaba.fastjson.JSON;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class TranslateEngine {
    private static Context mContext;
    private static TranslateEngine instance;

    private TranslateEngine() {
    }

    public static TranslateEngine getInstance(Context context) {
        mContext = context.getApplicationContext();
        if (instance == null) {
            instance = new TranslateEngine();
        }
        return instance;
    }

    public void translate(String query, String from, String to, TranslateResultCallback callback) {
        // The salt is the current time in whole seconds, so 12345 ms gives "12".
        String salt = String.valueOf(System.currentTimeMillis() / 1000);
        // Newlines are removed before signing and sending, so the signed text and the sent text
        // are the same.
        String src = query.replaceAll("\n", "");
        String sign = Md5SignUtils.getMD5Sign(src, salt);
        query = "q=" + TxtUtil.getUtf_8(src) + "&from=" + from + "&to=" + to + "&appid=YOUR_BAIDU_APP_ID&salt=" + salt + "&sign=" + sign;
        OkHttpUtils.get().url("https://fanyi-api.baidu.com/api/trans/vip/translate?" + query).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (callback != null) {
                    callback.failure(e.getMessage());
                }
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    if (TextUtils.isEmpty(response)) {
                        return;
                    }
                    if (callback != null) {
                        // A substring test on the raw reply picks the error branch, and that
                        // branch passes error_msg to failure.
                        if (response.contains("error_code")) {
                            String message;
                            JSONObject json = new JSONObject(response);
                            json.getInt("error_code");
                            message = json.getString("error_msg");
                            callback.failure(message);
                        } else {
                            TranslateResult translateResult = JSON.parseObject(response, TranslateResult.class);
                            callback.success(translateResult);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (callback != null) {
                        callback.failure(e.getMessage());
                    }
                }

            }
        });

    }
}
