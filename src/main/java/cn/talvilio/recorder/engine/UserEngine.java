/*
 * Sends the account requests (avatar upload, SMS verify code, mobile login, sign-out, account
 * closing and profile edits) through OkHttpUtils and reports each result to a caller-supplied
 * callback. Every request first builds headers with HttpHeaderUtils.getHeadersByDefault from the
 * shared static context. The header builder gets the same query string that is appended to the
 * URL, or null when the request has none. Each response is read as a JSON envelope whose integer
 * code 0 means success; any other code is reported as the code joined to the message. On success,
 * login stores the returned user through ConfigUtils, both sign-out requests wipe the stored
 * preferences, and a profile edit copies the returned fields back into preferences.
 */
package cn.talvilio.recorder.engine;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import cn.talvilio.recorder.engine.callback.AuthCodeCallBack;
import cn.talvilio.recorder.engine.callback.AvatarCallBack;
import cn.talvilio.recorder.engine.callback.LoginCallBack;
import cn.talvilio.recorder.engine.callback.ModifyInfoCallback;
import cn.talvilio.recorder.engine.callback.ResultCallBack;
import cn.talvilio.recorder.entity.Avatar;
import cn.talvilio.recorder.entity.UserEntity;
import cn.talvilio.recorder.entity.UserInfoUpdate;
import cn.talvilio.recorder.utils.ConfigUtils;
import cn.talvilio.recorder.utils.HttpHeaderUtils;
import cn.talvilio.recorder.utils.LogUtils;
import cn.talvilio.recorder.utils.SharedPreferencesUtil;

import com.alibaba.fastjson.JSON;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONException;
import org.json.JSONObject;

public class UserEngine {

    /**
     * Single shared instance, created lazily by getInstance.
     */
    private static UserEngine instance;
    /**
     * Static and overwritten on every getInstance call, so all requests, including those already
     * in flight, use whichever context was passed most recently.
     */
    private static Context mContext;

    private UserEngine() {
    }

    /**
     * Replaces the stored context on every call, even when the instance already exists, and
     * creates the instance only on first use.
     */
    public static UserEngine getInstance(Context mContext) {
        UserEngine.mContext = mContext;
        if (instance == null) {
            instance = new UserEngine();
        }
        return instance;
    }

    /**
     * 文件 上传
     */
    public void uploadFile(File file, final AvatarCallBack avatarCallBack) {
        // Passes null because this request carries no query parameters; the requests that do carry
        // parameters pass that exact string here.
        Map<String, String> headers = HttpHeaderUtils.getHeadersByDefault(mContext, null);

        String url = "http://api.example/api/user/updateAvatar";
        // Multipart POST that puts the file under the form field "avatar", using the file's own
        // name as the upload filename.
        OkHttpUtils.post()
                .headers(headers)
                .addFile("avatar", file.getName(), file)//
                .url(url)
                .build()//
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Every callback call in this class is guarded, so a caller may pass a
                        // null callback and still have the request sent.
                        if (avatarCallBack != null) {
                            avatarCallBack.onError(e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (TextUtils.isEmpty(response)) {
                            return;
                        }
                        LogUtils.e("tag 头像--返回" + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // getInt and getString throw JSONException when the key is missing or
                            // has the wrong type; the outer catch below turns that into onError.
                            int code = jsonObject.getInt("code");
                            String message = jsonObject.getString("message");
                            if (code == 0) {
                                try {
                                    // The body is parsed a second time with fastjson into the
                                    // Avatar model; a failure here has its own catch, so it is
                                    // reported through onError rather than reaching the outer
                                    // handler.
                                    Avatar avatar = JSON.parseObject(response, Avatar.class);
                                    if (avatarCallBack != null) {
                                        avatarCallBack.onFinish(avatar);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    if (avatarCallBack != null) {
                                        avatarCallBack.onError(e.getMessage());
                                    }
                                }
                            } else {
                                if (avatarCallBack != null) {
                                    // The error text is the code followed directly by the message,
                                    // with no separator; for example, code 1001 with message
                                    // "expired" gives "1001expired".
                                    avatarCallBack.onError(code + message);
                                }
                            }

                        } catch (Exception e) {
                            System.err.print("像上传出错。。。。。。。。。");
                            e.printStackTrace();
                            if (avatarCallBack != null) {
                                avatarCallBack.onError(e.getMessage());
                            }
                        }

                    }
                });
    }


    /**
     * 获取短信验证码
     */
    public void getVerifyCode(String mobil, final AuthCodeCallBack codeCallBack) {

        // The same string goes to the header builder and onto the URL, so both see identical
        // parameters; change both together.
        String para = "mobile=" + mobil;
        Map<String, String> headers = HttpHeaderUtils.getHeadersByDefault(mContext, para);

        String url = "http://api.example/api/user/getVerifyCode?" + para;
        LogUtils.e("登录---获取验证码--地址--" + url);
        OkHttpUtils
                .get()
                .headers(headers)
                .url(url)
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (codeCallBack != null) {
                            codeCallBack.authCodeFailed(e.getMessage());
                            LogUtils.e("登录---获取验证码--错误--" + e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.e("登录---获取验证码--返回--" + response);
                        // Parsing happens only when a callback is present, because nothing else
                        // here uses the response.
                        if (codeCallBack != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                int code = jsonObject.getInt("code");
                                if (code == 0) {
                                    codeCallBack.authCodeSucessed();
                                } else {
                                    // The message is read only on the failure path, so a success
                                    // body without "message" still succeeds here, unlike the other
                                    // requests.
                                    String message = jsonObject.getString("message");
                                    codeCallBack.authCodeFailed(code + message);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                codeCallBack.authCodeFailed(e.getMessage());
                            }
                        }
                    }
                });

    }

    /**
     * 手机号码登录
     */
    public void login(String phoneNumber, String securityCode, final LoginCallBack loginCallBack) {

        //  拼接参数
        String paramsBuilder = "mobile=" + phoneNumber +
                "&verifyCode=" + securityCode;
        // The headers are built from the full "mobile=…&verifyCode=…" string, which is also the
        // query string of the URL below.
        Map<String, String> headers = HttpHeaderUtils.getHeadersByDefault(mContext, paramsBuilder);
        //  拼接URL
        String url = "https://api.example/api/user/loginByMobile?" + paramsBuilder;

        OkHttpUtils
                .get()
                .headers(headers)
                .url(url)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (loginCallBack != null) {
                            loginCallBack.loginFailed(e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("tag", "用户信息返回---" + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            int code = jsonObject.getInt("code");
                            String message = jsonObject.getString("message");
                            if (code == 0) {
                                // The whole body is mapped with fastjson into UserEntity; only its
                                // data part is persisted.
                                UserEntity userEntity = JSON.parseObject(response, UserEntity.class);
                                // 讲信息存储到本地

                                ConfigUtils.getInstance().saveUserInfo(userEntity.getData(), mContext);

                                if (loginCallBack != null) {
                                    loginCallBack.loginSuccess(userEntity);
                                }
                            } else if (loginCallBack != null) {
                                // Reached only for a non-zero code; when the callback is null, a
                                // failure is dropped silently.
                                loginCallBack.loginFailed(code + message);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            if (loginCallBack != null) {
                                loginCallBack.loginFailed(e.getMessage());
                            }
                        }
                    }
                });
    }


    /**
     * 退出登录
     */
    public void exit(final ResultCallBack resultCallBack) {
        Map<String, String> headers = HttpHeaderUtils.getHeadersByDefault(mContext, null);

        // Sign-out sends no parameters; it differs from account closing only by the missing
        // isCloseAccount flag.
        String url = "http://api.example/api/user/logout";
        OkHttpUtils
                .get()
                .headers(headers)
                .url(url)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (resultCallBack != null) {
                            resultCallBack.fail(e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            LogUtils.e("tag 退出登录--返回-->" + response);
                            JSONObject jsonObject = new JSONObject(response);
                            int code = jsonObject.getInt("code");
                            String message = jsonObject.getString("message");
                            if (resultCallBack != null) {
                                // Local data is reset before success runs, so the listener already
                                // sees cleared preferences.
                                if (code == 0) {
                                    clearUserInfo();
                                    resultCallBack.success();
                                } else {
                                    resultCallBack.fail(code + message);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            if (resultCallBack != null) {
                                resultCallBack.fail(e.getMessage());
                            }
                        }

                    }
                });

    }

    /**
     * 注销登录
     */
    public void logout(final ResultCallBack resultCallBack) {
        // Same endpoint as the sign-out request, with the flag "isCloseAccount=1" added; the flag
        // also goes into the headers.
        String para = "isCloseAccount=1";

        Map<String, String> headers = HttpHeaderUtils.getHeadersByDefault(mContext, para);

        String url = "http://api.example/api/user/logout?" + para;
        LogUtils.d("注销登录--地址-->" + url);
        OkHttpUtils
                .get()
                .headers(headers)
                .url(url)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (resultCallBack != null) {
                            resultCallBack.fail(e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            if (TextUtils.isEmpty(response)) {
                                return;
                            }
                            LogUtils.d("注销登录--返回-->" + response);
                            JSONObject jsonObject = new JSONObject(response);
                            int code = jsonObject.getInt("code");
                            String message = jsonObject.getString("message");
                            if (resultCallBack != null) {
                                if (code == 0) {
                                    // Same success handling as sign-out: clear the stored user
                                    // data first, then report success.
                                    clearUserInfo();
                                    resultCallBack.success();
                                } else {
                                    resultCallBack.fail(code + message);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            if (resultCallBack != null) {
                                resultCallBack.fail(e.getMessage());
                            }
                        }

                    }
                });
    }

    /**
     * 清除用户数据
     */
    private void clearUserInfo() {

        // Overwrites each stored session, identity, profile and VIP field with an empty string or
        // zero.
        SharedPreferencesUtil.getInstance().putSessionId(mContext, "");
        SharedPreferencesUtil.getInstance().putUserId(mContext, 0);
        SharedPreferencesUtil.getInstance().putUserMobil(mContext, "");
        SharedPreferencesUtil.getInstance().putUserName(mContext, "");
        SharedPreferencesUtil.getInstance().putUserIntro(mContext, "");

        SharedPreferencesUtil.getInstance().putVipValid(mContext, 0);
        SharedPreferencesUtil.getInstance().putVipDuration(mContext, "");
        SharedPreferencesUtil.getInstance().putUserAvatar(mContext, "");
        SharedPreferencesUtil.getInstance().setIsShareVip(mContext, 0);
    }

    /**
     * 用户信息修改json
     */
    private String setUserUpdateContent(String nickName, String intro) {
        // For example, nickName "Tom" and intro "hi" become a JSON object with those two keys; the
        // key order follows HashMap iteration and is not fixed.
        Map<String, String> userUpdateContent = new HashMap<>();
        userUpdateContent.put("nickName", nickName);
        userUpdateContent.put("intro", intro);

        return JSON.toJSONString(userUpdateContent);
    }


    public void updateInfo(String nickName, String intro, final ModifyInfoCallback modifyInfoCallback) {
        // The JSON body is built first; the headers then get null because the fields travel in the
        // body, not in a query string.
        String contentStr = setUserUpdateContent(nickName, intro);
        Map<String, String> headers = HttpHeaderUtils.getHeadersByDefault(mContext, null);

        String url = "http://api.example/api/user/updateInfo";
        // Posts the raw JSON string with a UTF-8 JSON media type instead of form fields.
        OkHttpUtils
                .postString()
                .headers(headers)
                .content(contentStr)
                .mediaType(MediaType.parse("application/json;charset=UTF-8"))
                .url(url)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (modifyInfoCallback != null) {
                            modifyInfoCallback.modifyFail(e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {

                            JSONObject jsonObject = new JSONObject(response);
                            int code = jsonObject.getInt("code");
                            String message = jsonObject.getString("message");

                            if (modifyInfoCallback != null) {
                                if (code == 0) {

                                    // Preferences are updated before modifySuccess runs, so
                                    // screens refreshed from that callback can read the new
                                    // values.
                                    UserInfoUpdate userInfoUpdate = JSON.parseObject(response, UserInfoUpdate.class);
                                    updateUserInfo(userInfoUpdate.getData());
                                    //修改成功 本地数据也需要修改
                                    modifyInfoCallback.modifySuccess(userInfoUpdate);

                                } else {
                                    modifyInfoCallback.modifyFail(code + message);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            if (modifyInfoCallback != null) {
                                modifyInfoCallback.modifyFail(e.getMessage());
                            }
                        }

                    }
                });
    }

    /**
     * 更新本地数据
     */
    private void updateUserInfo(UserInfoUpdate.DataBean userInfo) {
        // A response without data leaves preferences untouched, but the caller still receives
        // modifySuccess.
        if (userInfo == null) {
            return;
        }
        // Only the avatar, name, intro, mobile and VIP time are copied; the session id, user id
        // and VIP validity stay as they were.
        SharedPreferencesUtil.getInstance().putUserAvatar(mContext, userInfo.getAvatar());
        SharedPreferencesUtil.getInstance().putUserName(mContext, userInfo.getNickName());
        SharedPreferencesUtil.getInstance().putUserIntro(mContext, userInfo.getIntro());
        SharedPreferencesUtil.getInstance().putUserMobil(mContext, userInfo.getMobile());
        SharedPreferencesUtil.getInstance().putVipDuration(mContext, userInfo.getVipTime());
    }

}
