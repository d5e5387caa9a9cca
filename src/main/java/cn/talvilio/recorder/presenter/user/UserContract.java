/*
 * Groups the view interfaces and the one presenter interface for the user account, payment, coupon
 * and export screens. Each view extends BaseView typed by UserContract.Presenter, so it receives
 * that presenter through setPresenter and server errors through setErrorMessage. The single
 * Presenter interface lists every request. UserPresenter sends each request and reports the result
 * back to whichever of these views it was built with.
 */
package cn.talvilio.recorder.presenter.user;

import android.content.Context;

import cn.talvilio.recorder.entity.BindPhoneEntity;
import cn.talvilio.recorder.entity.CouponsEntity;
import cn.talvilio.recorder.entity.MemberEntity;
import cn.talvilio.recorder.entity.OrderEntity;
import cn.talvilio.recorder.entity.PayResultEntity;
import cn.talvilio.recorder.entity.UserEntity;
import cn.talvilio.recorder.presenter.BasePresenter;
import cn.talvilio.recorder.presenter.BaseView;

import com.arch.demo.network_api.errorhandler.ErrorMessage;

public interface UserContract {

    interface ExportDocumentView extends BaseView<Presenter>{
        /**
         * fromType and fileType are the values given to exportDocument, handed back unchanged with
         * the server's result.
         */
        void setExportWord(String word,String fromType,String fileType);
    }

    interface InfoMationView extends BaseView<Presenter> {
        void setUserInfo(UserEntity userEntity);
    }

    interface BindPhoneView extends BaseView<Presenter> {
        void setBindPhone(BindPhoneEntity bindPhoneEntity);
    }

    interface VisitorLoginView extends BaseView<Presenter> {
        /**
         * type and loginFlag carry the loginFlag given to loginByUserToken, passed through
         * unchanged.
         */
        void visitorLoginSuccess(UserEntity userEntity, int type);
        void visitorLoginFailure(ErrorMessage message, int loginFlag);
    }

    interface PaymentView extends BaseView<Presenter> {
        void setDataPrice(MemberEntity memberEntity);
        void orderData(OrderEntity orderEntity,String jsonType);
        void resultData(PayResultEntity payResultEntity);
    }

    interface CouponView extends BaseView<Presenter> {
        void setDataCoupon(CouponsEntity couponsEntity);
    }



    interface Presenter extends BasePresenter {
        void bindPhone(String mobile, String verifyCode);
        void getVerifyCodeByBindMobile(String mobile, Context context);
        void loginByUserToken0();
        void loginByUserToken(Context context, int loginFlag);
        void getPriceMessage(String scheme,int isBindCoupon);
        void queryOrder(String order_no);
        void createOrder(int payPriceId, int payWayId, int couponId, int couponId2);
        void getCouponsInfo(String scheme);
        void exportDocument(String txt,String fromType,String fileType);
    }
}
