/*
 * Logs the user in with QQ or WeChat by forwarding the third-party login data to the app server.
 * Both methods serialize their input to a JSON body through map2String and post it with the
 * default headers from HttpHeaderUtils. On code 0 they map the whole reply to UserEntity, store
 * its data through ConfigUtils, and only then call success. Non-zero codes and JSON parse errors
 * end in failure. getInstance keeps one instance and overwrites the static application context on
 * every call.
 */
package cn.talvilio.recorder.engine;

import android.content.Context;
import android.text.TextUtils;

import cn.talvilio.recorder.engine.callback.LoginByQQCallBack;
import cn.talvilio.recorder.engine.callback.LoginByWechatCallBack;
import cn.talvilio.recorder.entity.UserEntity;
import cn.talvilio.recorder.utils.ConfigUtils;
import cn.talvilio.recorder.utils.HttpHeaderUtils;
import cn.talvilio.recorder.utils.LogUtils;

import com.alibaba.fastjson.JSON;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONException;
import org.json.JSONObject;

public class ThirdLoginEngine {
    private static Context mContext;
    private static ThirdLoginEngine instance;

    private ThirdLoginEngine() {
    }

    public static ThirdLoginEngine getInstance(Context context) {
        mContext = context.getApplicationContext();
        if (instance == null) {
            instance = new ThirdLoginEngine();
        }
        return instance;
    }

    /**
     * fastjson turns the map into a JSON object string, so a map holding code "abc" becomes
     * {"code":"abc"}.
     */
    private String map2String(Map<String, Object> maps) {
        return JSON.toJSONString(maps);
    }

    /**
     * qq登录
     */
    public void loginByQQ(Map<String, Object> infoMap, LoginByQQCallBack callBack) {
        // infoMap is sent as the JSON body exactly as given, and this method adds no fields to it.
        String params = map2String(infoMap);
        Map<String, String> headers = HttpHeaderUtils.getHeadersByDefault(mContext, null);
        OkHttpUtils.postString().headers(headers).content(params).mediaType(MediaType.parse("application/json;charset=UTF-8"))
                .url("https://app-server.example/api/user/loginByQq")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (callBack != null) {
                    callBack.failure(e.getMessage());
                }
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject json = new JSONObject(response);
                    int resCode = json.getInt("code");
                    String message = json.getString("message");
                    if (resCode == 0) {
                        UserEntity userEntity = JSON.parseObject(response, UserEntity.class);
                        // The user data is saved with the application context before the callback
                        // runs, so the save is already done when success is called.
                        ConfigUtils.getInstance().saveUserInfo(userEntity.getData(), mContext);
                        if (callBack != null) {
                            callBack.success(userEntity);
                        }
                    } else {
                        // The failure text joins the code and the message, so 401 with "denied"
                        // gives "401denied".
                        callBack.failure(resCode + message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (callBack != null) {
                        callBack.failure(e.getMessage());
                    }
                }
            }
        });

    }

    /**
     * 微信登录
     */
    public void loginByWXCode(String code, LoginByWechatCallBack callBack) {
        Map<String, Object> infoMap = new HashMap<>();
        // The WeChat authorization code is the only field in the body.
        infoMap.put("code", code);
        String params = map2String(infoMap);
        Map<String, String> headers = HttpHeaderUtils.getHeadersByDefault(mContext, null);
        OkHttpUtils.postString().headers(headers).content(params).mediaType(MediaType.parse("application/json;charset=UTF-8"))
                .url("https://app-server.example/api/user/loginByWx")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.d("wx-loginbaseResp:--response="+e.getMessage());
                if (callBack != null) {
                    callBack.failure(e.getMessage());
                }
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    if (TextUtils.isEmpty("http://app-server.example/api/user/loginByWx")) {
                        return;
                    }
                    LogUtils.d("wx-loginbaseResp:--微信-自己服务器请求返回--数据=" + response);
                    JSONObject json = new JSONObject(response);
                    int resCode = json.getInt("code");
                    String message = json.getString("message");
                    if (resCode == 0) {
                        // The success path matches the QQ one: map the reply, save the user data,
                        // then notify the caller.
                        UserEntity userEntity = JSON.parseObject(response, UserEntity.class);
                        ConfigUtils.getInstance().saveUserInfo(userEntity.getData(), mContext);
                        if (callBack != null) {
                            callBack.success(userEntity);
                        }
                    } else {
                        callBack.failure(resCode + message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (callBack != null) {
                        callBack.failure(e.getMessage());
                    }
                }
            }
        });
    }
}
