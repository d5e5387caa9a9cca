/*
 * Sends the app-configuration and VIP purchase requests: loading the config, re-logging in by
 * token, fetching prices, creating an order and querying an order's status. It follows the same
 * pattern as the account requests: a singleton holding the last-passed context, headers from
 * HttpHeaderUtils, and a JSON envelope where code 0 means success and other codes are reported as
 * the code followed by the message. getConfig chains into loginByUserToken when the config's
 * isLogin is 0, and it delivers its result only after that second request answers. vipOrder picks
 * one of three success callbacks from the keys present in the returned data.
 */
package cn.talvilio.recorder.engine;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import cn.talvilio.recorder.engine.callback.ConfigInfoCallBack;
import cn.talvilio.recorder.engine.callback.QueryOrderCallBack;
import cn.talvilio.recorder.engine.callback.VipOrderCallBack;
import cn.talvilio.recorder.engine.callback.VipPriceCallBack;
import cn.talvilio.recorder.entity.ConfigInfo;
import cn.talvilio.recorder.entity.OrderStatus;
import cn.talvilio.recorder.entity.UserEntity;
import cn.talvilio.recorder.entity.VipOrderInfo;
import cn.talvilio.recorder.entity.VipPriceInfo;
import cn.talvilio.recorder.entity.WXInfo;
import cn.talvilio.recorder.entity.WxAPPInfo;
import cn.talvilio.recorder.utils.ConfigUtils;
import cn.talvilio.recorder.utils.HttpHeaderUtils;
import cn.talvilio.recorder.utils.LogUtils;
import cn.talvilio.recorder.utils.SharedPreferencesUtil;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONException;
import org.json.JSONObject;

public class VipEngine {

    /**
     * Lazily created shared instance.
     */
    private static VipEngine instance;
    /**
     * Replaced on every getInstance call; the config, price and order requests read it when they
     * build headers.
     */
    private static Context mContext;

    private VipEngine() {
    }

    public static VipEngine getInstance(Context mContext) {
        // Stores the context on each call and creates the instance only the first time.
        VipEngine.mContext = mContext;
        if (instance == null) {
            instance = new VipEngine();
        }
        return instance;
    }

    /**
     * 获取用户数据（配置信息）
     */

    public void getConfig(final ConfigInfoCallBack configInfoCallBack) {
        String url = "http://api.example/api/app/getConfig";
        LogUtils.e("tag-- getConfig request URl = " + url);


        // No query parameters, so null is passed to the header builder.
        Map<String, String> headers = HttpHeaderUtils.getHeadersByDefault(mContext, null);
        OkHttpUtils
                .get()
                .headers(headers)
                .url(url)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (configInfoCallBack != null) {
                            configInfoCallBack.failure(e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            if (TextUtils.isEmpty(response)) {
                                return;
                            }
                            LogUtils.e("tag-- getConfig返回：" + response);
                            JSONObject jsonObject = new JSONObject(response);

                            int code = jsonObject.getInt("code");
                            String msg = jsonObject.getString("message");

                            if (configInfoCallBack != null) {
                                if (code == 0) {
                                    // The full body is mapped into ConfigInfo; its data part
                                    // decides whether a token login must run first.
                                    final ConfigInfo configInfo = JSON.parseObject(response, ConfigInfo.class);

                                    final ConfigInfo.DataBean data = configInfo.getData();
                                    int isLogin = data.getIsLogin();
                                    // An isLogin of 0 triggers loginByUserToken, and completion is
                                    // deferred into its callback; any other value completes
                                    // immediately in the else branch.
                                    if (isLogin==0){
                                        // The inner response, jsonObject and code shadow the outer
                                        // ones, so inside this callback they refer to the
                                        // token-login reply.
                                        loginByUserToken(new StringCallback() {
                                            @Override
                                            public void onError(Call call, Exception e, int id) {
                                                 configInfoCallBack.failure(id+e.toString());
                                            }

                                            @Override
                                            public void onResponse(String response, int id) {
                                                try {
                                                    JSONObject jsonObject = new JSONObject(response);
                                                    int code = jsonObject.getInt("code");
                                                    String message = jsonObject.getString("message");
                                                    if (code == 0) {
                                                        // Uses the top activity from ActivityUtils as the
                                                        // context for saving, not the stored mContext.
                                                        UserEntity userEntity = JSON.parseObject(response, UserEntity.class);
                                                        // 讲信息存储到本地
                                                        ConfigUtils.getInstance().saveUserInfo(userEntity.getData(), ActivityUtils.getTopActivity());

                                                    }else {

                                                        configInfoCallBack.failure(code+message);
                                                    }
                                                } catch (JSONException e) {

                                                    configInfoCallBack.failure(code+msg);
                                                }

                                                // The same three completion steps as the else
                                                // branch: store isShowVipLogin, keep configInfo in
                                                // the ConfigInfo holder, then report success.
                                                SharedPreferencesUtil.getInstance().setIsShowVipLogin(data.getIsShowVipLogin());
                                                ConfigInfo.getInstance().setUserModeConfig(configInfo);
                                                configInfoCallBack.success(configInfo);
                                            }
                                        });

                                    }else {

                                        SharedPreferencesUtil.getInstance().setIsShowVipLogin(data.getIsShowVipLogin());
                                        ConfigInfo.getInstance().setUserModeConfig(configInfo);
                                        configInfoCallBack.success(configInfo);
                                    }


                                } else {
                                    configInfoCallBack.failure(code + msg);
                                }
                            }
                        } catch (JSONException e) {
                            // Any JSON error in the config envelope gets this fixed user-facing
                            // text instead of the exception message.
                            configInfoCallBack.failure("数据异常，请重新启动!");
                        }


                    }
                });
    }


    /**
     * Posts an empty JSON body and hands the raw reply to the caller's StringCallback, so the
     * caller must parse the envelope itself. Headers come from the top activity rather than the
     * stored context.
     */
    public void loginByUserToken(StringCallback callback){

        String url = "http://api.example/api/user/loginByUserToken";

        Map<String, String> headers = HttpHeaderUtils.getHeadersByDefault(ActivityUtils.getTopActivity(), null);
        OkHttpUtils
                .postString()
                .headers(headers)
                .content("")
                .mediaType(MediaType.parse("application/json;charset=UTF-8"))
                .url(url)
                .build()//
                .execute(callback);
    }

    /**
     * 获取VIP价格列表
     */
    public void getVipPrice(final VipPriceCallBack vipPriceCallBack) {

        Map<String, String> headers = HttpHeaderUtils.getHeadersByDefault(mContext, null);
        String url = "http://api.example/api/pay/getPrice";

        // A GET without parameters; a successful reply is mapped whole into VipPriceInfo.
        OkHttpUtils
                .get()
                .headers(headers)
                .url(url)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (vipPriceCallBack != null) {
                            vipPriceCallBack.failure(e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            if (TextUtils.isEmpty(response)) {
                                return;
                            }
                            JSONObject jsonObject = new JSONObject(response);
                            int code = jsonObject.getInt("code");
                            String message = jsonObject.getString("message");
                            if (vipPriceCallBack != null) {
                                if (code == 0) {
                                    VipPriceInfo vipPriceInfo = JSON.parseObject(response, VipPriceInfo.class);
                                    vipPriceCallBack.success(vipPriceInfo);
                                } else {
                                    vipPriceCallBack.failure(code + message);
                                }
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });

    }

    /**
     * 创建订单
     */

    public void vipOrder(int priceItemID, final int payWayID, int couponId, final VipOrderCallBack vipOrderCallBack) {

        // For example, price item 3, pay way 1 and coupon 0 give
        // "payPriceId=3&payWayId=1&couponId=0", which is used for the headers and the URL alike.
        String para = "payPriceId=" + priceItemID +
                "&payWayId=" + payWayID +
                "&couponId=" + couponId;
        Map<String, String> headers = HttpHeaderUtils.getHeadersByDefault(mContext, para);

        String url = "http://api.example/api/pay/createOrder?" + para;
        OkHttpUtils
                .get()
                .headers(headers)
                .url(url)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (vipOrderCallBack != null) {
                            vipOrderCallBack.failure(e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("tag", "购买--->返回" + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            int code = jsonObject.getInt("code");
                            String message = jsonObject.getString("message");
                            if (code == 0) {
                                // Only the data object's keys are inspected here; the chosen model
                                // is then parsed from the full body.
                                JSONObject dataJsonObject = jsonObject.getJSONObject("data");

                                // payUrl is checked first, so a data object holding both payUrl
                                // and openAppId takes the H5 path; a data object with neither key
                                // takes the app path.
                                if (dataJsonObject.has("payUrl")) {  //  H5返回 和小程序返回结构不同

                                    VipOrderInfo vipOrderInfo = JSON.parseObject(response, VipOrderInfo.class);
                                    // payWayID is final so that the anonymous callback can capture
                                    // it and pass it back with every success variant.
                                    vipOrderCallBack.successH5(vipOrderInfo, payWayID);
                                } else if (dataJsonObject.has("openAppId"))   //小程序返回
                                {
                                    WXInfo wxInfo = JSON.parseObject(response, WXInfo.class);
                                    vipOrderCallBack.successMini(wxInfo, payWayID);

                                } else {    // app返回

                                    WxAPPInfo wxAPPInfo = JSON.parseObject(response, WxAPPInfo.class);
                                    vipOrderCallBack.successAPP(wxAPPInfo, payWayID);
                                }


                            } else {
                                vipOrderCallBack.failure(code + message);
                            }
                        } catch (JSONException e) {
                            // Parse errors report a fixed text rather than the exception message.
                            vipOrderCallBack.failure("Json解析异常");
                            e.printStackTrace();
                        }
                    }
                });
    }


    /**
     * 根据订单号获取订单状态
     */

    public void queryOrder(String orderNo, final QueryOrderCallBack queryOrderCallBack) {
        // The order number is used unencoded in both the header string and the query.
        String para = "orderNo=" + orderNo;
        Map<String, String> headers = HttpHeaderUtils.getHeadersByDefault(mContext, para);

        String url = "http://api.example/api/pay/queryOrder?" + para;

        OkHttpUtils
                .get()
                .headers(headers)
                .url(url)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (queryOrderCallBack != null) {
                            queryOrderCallBack.failure(e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            if (TextUtils.isEmpty(response)) {
                                return;
                            }
                            JSONObject jsonObject = new JSONObject(response);
                            int code = jsonObject.getInt("code");
                            String message = jsonObject.getString("message");
                            if (queryOrderCallBack != null) {
                                if (code == 0) {
                                    // A successful reply is mapped whole into OrderStatus and
                                    // handed to the caller.
                                    OrderStatus orderStatus = JSON.parseObject(response, OrderStatus.class);
                                    queryOrderCallBack.success(orderStatus);
                                } else {
                                    queryOrderCallBack.failure(code + message);
                                }
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

}
