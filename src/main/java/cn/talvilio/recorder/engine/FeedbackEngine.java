/*
 * Sends user feedback to the app server as a form post. getInstance keeps one instance and
 * overwrites the static application context that HttpHeaderUtils uses for the default headers.
 * feedback maps its arguments to form fields. A code of 0 is reported as success, and any other
 * code, a network error or a JSON parse error is reported as failure with a message.
 */
package cn.talvilio.recorder.engine;

import android.content.Context;

import cn.talvilio.recorder.engine.callback.FeedBackCallBack;
import cn.talvilio.recorder.utils.HttpHeaderUtils;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class FeedbackEngine {
    private static Context mContext;
    private static FeedbackEngine instance;

    private FeedbackEngine() {
    }

    public static FeedbackEngine getInstance(Context context) {
        mContext = context.getApplicationContext();
        if (instance == null) {
            instance = new FeedbackEngine();
        }
        return instance;
    }

    public void feedback(int type, String data, int sceneId, String contact, FeedBackCallBack feedBackCallBack) {
        Map<String, String> maps = new HashMap<>();
        // Numeric arguments are sent as decimal strings. sceneId is sent under the field name
        // contentId, and contact under contacts.
        maps.put("type", "" + type);
        maps.put("data", data);
        maps.put("contacts", contact);
        maps.put("contentId", "" + sceneId);
        Map<String, String> headers = HttpHeaderUtils.getHeadersByDefault(mContext, null);
        OkHttpUtils.post().headers(headers)
                .params(maps).url("http://app-server.example/api/user/feedback")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (feedBackCallBack != null) {
                    feedBackCallBack.failure(e.getMessage());
                }
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    // There is no empty-body check here, so an empty reply fails JSON parsing and
                    // reaches failure through the catch.
                    JSONObject json = new JSONObject(response);
                    int resCode = json.getInt("code");
                    String message = json.getString("message");
                    if (feedBackCallBack != null) {
                        if (resCode == 0) {
                            feedBackCallBack.success();
                        } else {
                            feedBackCallBack.failure(resCode + message);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (feedBackCallBack != null) {
                        feedBackCallBack.failure(e.getMessage());
                    }
                }
            }
        });

    }
}
