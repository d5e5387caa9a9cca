/*
 * Event identifier strings for the pages, buttons and dialogs that each comment names. Callers use
 * the string value, so renaming a field changes nothing outside the code, but changing a value
 * changes the identifier. Year and month purchase events each come in pairs: one for the click and
 * one after a successful payment.
 */
package cn.talvilio.recorder.constant;

public class UM_REPORT {
    //欢迎页
    public static final String WELCOME_PAGE = "start_guide";
    //开屏页
    public static final String SPLASH_PAGE = "start";
    //推荐购买页
    public static final String RECOMMEND_BUY_PAGE = "recommend_buy_page";
    //推荐购买页-关闭按钮
    public static final String RECOMMEND_BUY_CLOSE_BTN = "recommend_close";
    //推荐购买页-一年会员
    public static final String RECOMMEND_BUY_YEAR = "recommend_year";
    //推荐购买页支付成功后-一年会员
    public static final String RECOMMEND_BUY_SUCCESS_YEAR = "recommend_year_success";
    //推荐购买页-一个月会员
    public static final String RECOMMEND_BUY_MONTH = "recommend_month";
    //推荐购买页支付成功后-一个月会员
    public static final String RECOMMEND_BUY_SUCCESS_MONTH = "recommend_month_success";
    //优惠弹窗
    public static final String COUPON_DIALOG = "coupon";
    //立即开通优惠-按钮
    public static final String COUPON_VIP_IMMEDIATELY = "coupon_vip_immediately";
    //弹窗-开通优惠会员
    public static final String COUPON_VIP = "coupon_vip";
    //弹窗-领取优惠券按钮
    public static final String COUPON_RECEIVE_BTN = "coupon_receive";
}
