/*
 * Decides whether the coupon window should be shown, using the stored VIP switch, login state, VIP
 * validity and a time comparison. getInstance stores its context in a static field on every call.
 * As a result, isShowCoupon always uses the context from the most recent getInstance call.
 */
package cn.talvilio.recorder.utils;

import android.content.Context;

/**
 * 是否展示优惠卷
 */
public class CouponWindowUtil
{
    private static CouponWindowUtil instance;
    private static Context mContext;

    public static CouponWindowUtil getInstance(Context context)
    {
        mContext = context;
        if (instance == null)
        {
            instance = new CouponWindowUtil();
        }
        return instance;
    }

    /**
     * 优惠券是否显示
     */
    public boolean isShowCoupon()
    {
        //vip开关是否打开
        int isShowVip = SharedPreferencesUtil.getInstance().getIsShowVip(mContext);
        // A VIP switch of 0, as stored by ConfigUtils, hides the coupon whatever the login state.
        if(isShowVip == 0){
            return false;
        }

        boolean loginStatus = LoginJudge.getInstance().isLoginStatus(mContext);
        boolean vipIsValid = VipIsValidUtil.getInstance(mContext).vipIsValid();
        //登陆成功，非vip显示对话框
        if (loginStatus)
        {
            if (vipIsValid)
            {
                return false;
            }else
            {
               // For a logged-in user without valid VIP, the result is exactly what compareTime
               // returns.
               boolean isShow = TimeUtil.getInstance().compareTime(mContext);
               if (isShow){
                   return true;
               }else
               {
                   return false;
               }
            }

        }
        // When the user is not logged in and the VIP switch is not 0, the coupon is shown.
        return true;
    }
}
