/*
 * Requests the recognition result for an uploaded recording by its file id. getInstance keeps one
 * instance and overwrites the static application context used for the default headers. recognize
 * posts fileId as a form field, and a reply with code 0 is mapped to RecognizeResult and passed to
 * success. A non-zero code, unreadable JSON or a mapping error each go to failure, and an empty
 * body returns with no callback.
 */
package cn.talvilio.recorder.engine;

import android.content.Context;
import android.text.TextUtils;

import cn.talvilio.recorder.engine.callback.RecognizeCallback;
import cn.talvilio.recorder.entity.RecognizeResult;
import cn.talvilio.recorder.utils.HttpHeaderUtils;
import cn.talvilio.recorder.utils.LogUtils;

import com.alibaba.fastjson.JSON;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONObject;

public class AudioRecognizeEngine {
    private static Context mContext;
    private static AudioRecognizeEngine instance;

    private AudioRecognizeEngine() {
    }

    public static AudioRecognizeEngine getInstance(Context context) {
        mContext = context.getApplicationContext();
        if (instance == null) {
            instance = new AudioRecognizeEngine();
        }
        return instance;
    }

    public void recognize(String fileId, RecognizeCallback callback) {
        Map<String, String> maps = new HashMap<>();
        // The file id is sent as a form parameter named fileId, not in the URL.
        maps.put("fileId", fileId);
        Map<String, String> headers = HttpHeaderUtils.getHeadersByDefault(mContext, null);
        LogUtils.e("文件识别请求地址：http://app-server.example/api/recorder/query|fileId=" + fileId);
        OkHttpUtils.post().headers(headers)
                .params(maps).url("http://app-server.example/api/recorder/query")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (callback != null) {
                    callback.failure(e.getMessage());
                }
            }

            @Override
            public void onResponse(String response, int id) {
                if (TextUtils.isEmpty(response)) {
                    return;
                }
                LogUtils.e("文件识别结果--返回" + response);
                try {
                    JSONObject json = new JSONObject(response);
                    int resCode = json.getInt("code");
                    String message = json.getString("message");
                    if (resCode == 0) {
                        // This inner try keeps a RecognizeResult mapping error apart from parse
                        // errors of the envelope. Both end in failure with the exception message.
                        try {
                            RecognizeResult result = JSON.parseObject(response, RecognizeResult.class);
                            if (callback != null) {
                                callback.success(result);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (callback != null) {
                                callback.failure(e.getMessage());
                            }
                        }

                    } else {
                        if (callback != null) {
                            LogUtils.e("文件识别结果--返回" + resCode + message);
                            // The failure text is the code followed by the message, so 7 with
                            // "busy" gives "7busy".
                            callback.failure(resCode + message);
                        }
                    }

                } catch (Exception e) {

                    LogUtils.e("文件识别结果--返回" + response);
                    e.printStackTrace();
                    if (callback != null) {
                        callback.failure(e.getMessage());
                    }
                }
            }
        });
    }

}
