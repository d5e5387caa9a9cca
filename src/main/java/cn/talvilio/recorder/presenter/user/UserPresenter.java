/*
 * Implements the user contract by turning each call into a network request and routing the result
 * to one attached view. Each of the five constructors stores one view and calls its setPresenter
 * with this presenter, leaving the other four view fields null, so every call into a view is
 * guarded by a null check. Most requests go through the PostApi singleton with a BaseObserver that
 * usually unwraps BaseResponse.getData on success and forwards the ErrorMessage on failure. Token
 * login instead posts with OkHttpUtils and parses the raw JSON in visitorLoginSuccess. The view
 * references are the presenter's only state, and start does nothing.
 */
package cn.talvilio.recorder.presenter.user;

import android.content.Context;
import android.text.TextUtils;

import cn.talvilio.recorder.entity.BindPhoneEntity;
import cn.talvilio.recorder.entity.CouponsEntity;
import cn.talvilio.recorder.entity.LoginByUserTokenEntity;
import cn.talvilio.recorder.entity.MemberEntity;
import cn.talvilio.recorder.entity.OrderEntity;
import cn.talvilio.recorder.entity.PayResultEntity;
import cn.talvilio.recorder.entity.UserEntity;
import cn.talvilio.recorder.eventbus.Eve;
import cn.talvilio.recorder.eventbus.EveBusUtil;
import cn.talvilio.recorder.network.PostApi;
import cn.talvilio.recorder.utils.BeanUtils;
import cn.talvilio.recorder.utils.ConfigUtils;
import cn.talvilio.recorder.utils.HttpHeaderUtils;
import cn.talvilio.recorder.utils.LogUtils;
import cn.talvilio.recorder.utils.TipsUtil;

import com.alibaba.fastjson.JSON;
import com.arch.demo.network_api.beans.BaseResponse;
import com.arch.demo.network_api.errorhandler.ErrorMessage;
import com.arch.demo.network_api.observer.BaseObserver;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class UserPresenter implements UserContract.Presenter {

    /**
     * Only the field matching the constructor used is non-null, so a presenter built for one view
     * sends no results to the others.
     */
    private UserContract.BindPhoneView mBindPhoneView;
    private UserContract.VisitorLoginView mVisitorLoginView;
    private UserContract.PaymentView mPaymentView;
    private UserContract.CouponView mCouponView;
    private UserContract.ExportDocumentView mExportDocumentView;

    /**
     * Stores the view as returned by BeanUtils.checkNotNull and then hands this presenter to the
     * view so the view can call back into it; the other four constructors follow the same pattern.
     */
    public UserPresenter(UserContract.BindPhoneView bindPhoneView) {
        mBindPhoneView = BeanUtils.checkNotNull(bindPhoneView);
        mBindPhoneView.setPresenter(this);
    }

    public UserPresenter(UserContract.VisitorLoginView visitorLoginView) {
        mVisitorLoginView = BeanUtils.checkNotNull(visitorLoginView);
        mVisitorLoginView.setPresenter(this);
    }

    public UserPresenter(UserContract.PaymentView paymentView) {
        mPaymentView = BeanUtils.checkNotNull(paymentView);
        mPaymentView.setPresenter(this);
    }

    public UserPresenter(UserContract.CouponView couponView) {
        mCouponView = BeanUtils.checkNotNull(couponView);
        mCouponView.setPresenter(this);
    }

    public UserPresenter(UserContract.ExportDocumentView exportDocumentView) {
        mExportDocumentView = BeanUtils.checkNotNull(exportDocumentView);
        mExportDocumentView.setPresenter(this);
    }

    @Override
    public void bindPhone(String mobile, String verifyCode) {
        // The two fields are serialized with Gson into a JSON object and sent as an
        // application/json body.
        Map<String, String> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("verifyCode", verifyCode);
        String json = new Gson().toJson(map);
        RequestBody requestBody =
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        // The bind result goes to the bind-phone view; when the presenter was built with any other
        // view, that field is null and the response is dropped.
        PostApi.getInstance().bindPhone(requestBody, new BaseObserver<BaseResponse<BindPhoneEntity, String>>() {
            @Override
            public void onSuccess(BaseResponse<BindPhoneEntity, String> response) {
                if (mBindPhoneView != null) {
                    mBindPhoneView.setBindPhone(response.getData());
                }
            }

            @Override
            public void onError(ErrorMessage obj) {
                if (mBindPhoneView != null) {
                    mBindPhoneView.setErrorMessage(obj);
                }
            }
        });
    }

    @Override
    public void getVerifyCodeByBindMobile(String mobile, Context context) {
        Map<String, String> map = new HashMap<>();
        map.put("mobile", mobile);
        String json = new Gson().toJson(map);
        RequestBody requestBody =
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        // Success only shows a toast on the given context, while errors share the bind-phone
        // view's error path.
        PostApi.getInstance().getVerifyCodeByBindMobile(requestBody, new BaseObserver<BaseResponse<String, String>>() {

            @Override
            public void onSuccess(BaseResponse<String, String> response) {
                TipsUtil.getInstance().showToast(context, "发送成功");
            }

            @Override
            public void onError(ErrorMessage obj) {
                if (mBindPhoneView != null) {
                    mBindPhoneView.setErrorMessage(obj);
                }
            }
        });
    }

    @Override
    public void loginByUserToken0() {

        PostApi.getInstance().loginByUserToken(
                new BaseObserver<BaseResponse<LoginByUserTokenEntity, String>>() {
                    @Override
                    public void onSuccess(BaseResponse<LoginByUserTokenEntity, String> response) {

                    }

                    @Override
                    public void onError(ErrorMessage obj) {

                    }
                });
    }

    @Override
    public void loginByUserToken(Context context, int loginFlag) {
        // The body is an empty string, and the headers come from HttpHeaderUtils with the given
        // context and a null second argument.
        String jsonBody = "";
        Map<String, String> headers = HttpHeaderUtils.getHeadersByDefault(context, null);
        OkHttpUtils
                .postString()
                .headers(headers)
                .content(jsonBody)
                .mediaType(MediaType.parse("application/json;charset=UTF-8"))
                .url("https://api.example/api/user/loginByUserToken")
                .build()
                .execute(new StringCallback() {
                    // Transport failures go to setErrorMessage with code -1 and the exception
                    // message, not to visitorLoginFailure, so loginFlag is not reported on this
                    // path.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (mVisitorLoginView != null) {
                            mVisitorLoginView.setErrorMessage(new ErrorMessage(-1, e.getMessage()));
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The raw body is parsed here rather than by a BaseObserver, so a non-zero
                        // code in the JSON still arrives in onResponse and is sorted out by
                        // visitorLoginSuccess.
                        visitorLoginSuccess(response,context, loginFlag);
                    }
                });
    }

    /**
     * Code 0 means success: the user data is saved, a sticky event with value 1 is posted, and
     * then the view is told. Any other code goes to visitorLoginFailure with the server's code and
     * message. Malformed JSON, or a missing "code" or "message" key, is printed and then reported
     * to visitorLoginFailure with code -1.
     */
    private void visitorLoginSuccess(String response, Context context, int loginFlag) {
        // loginFlag is logged and then passed unchanged to whichever view callback runs.
        try {
            LogUtils.d("loginByVisitor--->loginFlag->"+loginFlag);
            JSONObject jsonObject = new JSONObject(response);
            int code = jsonObject.getInt("code");
            String message = jsonObject.getString("message");

            if (code == 0) {
                // The full body is parsed a second time, with fastjson, into UserEntity, whose
                // getData holds the user data that gets saved.
                UserEntity userEntity = JSON.parseObject(response, UserEntity.class);
                ConfigUtils.getInstance().saveUserInfo(userEntity.getData(), context);
                // Saving and the sticky event happen even when no view is attached, because they
                // sit outside the null check.
                EveBusUtil.sendStickyEvent(new Eve<>(1));
                if (mVisitorLoginView != null) {
                    mVisitorLoginView.visitorLoginSuccess(userEntity, loginFlag);
                }
            } else {
                if (mVisitorLoginView != null) {
                    // Example: a body with code 1001 and message "expired" yields
                    // ErrorMessage(1001, "expired") with the same loginFlag.
                    mVisitorLoginView.visitorLoginFailure(new ErrorMessage(code, message), loginFlag);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            if (mVisitorLoginView != null) {
                mVisitorLoginView.visitorLoginFailure(new ErrorMessage(-1, e.getMessage()), loginFlag);
            }
        }
    }

    @Override
    public void getPriceMessage(String scheme, int isBindCoupon) {
        // Optional parameters are left out rather than sent empty. For example,
        // getPriceMessage("", 1) sends only isBindCoupon=1, and getPriceMessage(null, 0) sends an
        // empty map.
        Map<String, Object> map = new HashMap<>();
        if (!TextUtils.isEmpty(scheme)) map.put("scheme", scheme);
        if (isBindCoupon != 0) map.put("isBindCoupon", isBindCoupon);

        // Price data reaches the view only when the presenter was built with a PaymentView,
        // through setDataPrice.
        PostApi.getInstance().getPriceData(map, new BaseObserver<BaseResponse<MemberEntity, String>>() {
            @Override
            public void onSuccess(BaseResponse<MemberEntity, String> response) {
                if (mPaymentView != null) {
                    mPaymentView.setDataPrice(response.getData());
                }
            }

            @Override
            public void onError(ErrorMessage obj) {
                if (mPaymentView != null) {
                    mPaymentView.setErrorMessage(obj);
                }

            }
        });
    }

    @Override
    public void queryOrder(String order_no) {
        Map<String, Object> map = new HashMap<>();
        // The order number is sent under the key orderNo, and the payment status comes back
        // through resultData on the payment view.
        map.put("orderNo", order_no);

        PostApi.getInstance().queryOrder(map, new BaseObserver<BaseResponse<PayResultEntity, String>>() {
            @Override
            public void onSuccess(BaseResponse<PayResultEntity, String> response) {
                if (mPaymentView != null) {
                    mPaymentView.resultData(response.getData());
                }
            }

            @Override
            public void onError(ErrorMessage obj) {
                if (mPaymentView != null) {
                    mPaymentView.setErrorMessage(obj);
                }

            }
        });
    }

    @Override
    public void createOrder(int payPriceId, int payWayId, int couponId, int couponId2) {
        // payPriceId and payWayId are always sent, while a coupon id of 0 means none and is left
        // out; for example, createOrder(3, 2, 0, 7) sends payPriceId=3, payWayId=2 and
        // couponId2=7.
        Map<String, Object> map = new HashMap<>();
        map.put("payPriceId", payPriceId);
        map.put("payWayId", payWayId);
        if (couponId != 0) map.put("couponId", couponId);
        if (couponId2 != 0) map.put("couponId2", couponId2);

        PostApi.getInstance().createOrder(map, new BaseObserver<BaseResponse<OrderEntity, String>>() {
            @Override
            public void onSuccess(BaseResponse<OrderEntity, String> response) {
                OrderEntity orderEntity = response.getData();
                // The channel label from getJsonType travels with the order. An empty label means
                // the order was empty, or it had neither a payUrl nor a payParam.
                String jsonType = getJsonType(orderEntity);
                if (mPaymentView != null) {
                    mPaymentView.orderData(orderEntity,jsonType);
                }
            }

            @Override
            public void onError(ErrorMessage obj) {
                if (mPaymentView != null) {
                    mPaymentView.setErrorMessage(obj);
                }

            }
        });
    }

    @Override
    public void getCouponsInfo(String scheme) {
        Map<String, Object> map = new HashMap<>();
        // priceType is fixed at 1, and scheme is put into the map without the emptiness check that
        // getPriceMessage applies.
        map.put("priceType", 1);
        map.put("scheme", scheme);
        PostApi.getInstance().getCouponsInfo(map, new BaseObserver<BaseResponse<CouponsEntity, String>>() {
            @Override
            public void onSuccess(BaseResponse<CouponsEntity, String> response) {
                if (mCouponView != null) {
                    mCouponView.setDataCoupon(response.getData());
                }
            }

            @Override
            public void onError(ErrorMessage obj) {
                if (mCouponView != null) {
                    mCouponView.setErrorMessage(obj);
                }

            }
        });
    }

    @Override
    public void exportDocument(String txt, String fromType, String fileType) {
        // Only the text goes into the request map, under key txt. fromType and fileType are not
        // sent; they are handed back to the view along with the returned string.
        HashMap<String,String> map = new HashMap<String,String>();
        map.put("txt",txt);
        FormBody.Builder builder = new FormBody.Builder();
        for(String key:map.keySet()){
            builder.add(key,map.get(key));
        }
        builder.build();

        PostApi.getInstance().exportWord(map, new BaseObserver<BaseResponse<String, String>>() {
            @Override
            public void onSuccess(BaseResponse<String, String> response) {
                LogUtils.d("export----onSuccess()--"+String.valueOf(response.getData()));
                if (mExportDocumentView != null) {
                    mExportDocumentView.setExportWord(response.getData(),fromType,fileType);
                }
            }

            @Override
            public void onError(ErrorMessage obj) {
                LogUtils.d("export----onError()--"+obj.getCode()+obj.getMessage());
                if (mExportDocumentView != null) {
                    mExportDocumentView.setErrorMessage(obj);
                }
            }
        });
    }


    // Picks the payment channel of an order: H5 page, WeChat mini program or WeChat app
    private String getJsonType(OrderEntity orderEntity) {
        // The checks run in priority order, so an order with both a payUrl and a payParam is
        // reported as h5_pay.
        if (BeanUtils.isEmpty(orderEntity)) {
            return "";
        }
        if (!TextUtils.isEmpty(orderEntity.getPayUrl())) {
            return "h5_pay";
        }
        if (!BeanUtils.isEmpty(orderEntity.getPayParam())) {
            // Within payParam, a non-empty openAppId selects wechat_mini; otherwise the result is
            // wechat_app, even when openAppId is null.
            if (!TextUtils.isEmpty(orderEntity.getPayParam().getOpenAppId())) {
                return "wechat_mini";
            }
            return "wechat_app";
        }
        // An empty string means no known channel, the same result as for an empty order.
        return "";
    }

    /**
     * Nothing is loaded at start, so each request is triggered by its view.
     */
    @Override
    public void start() {

    }
}
