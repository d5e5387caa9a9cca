/*
 * Holds a configuration response (code, message, a DataBean payload and pageInfo) behind one
 * static reference shared by the whole process. getInstance lazily creates an empty instance under
 * double-checked locking, and setUserModeConfig swaps that reference so that later getInstance
 * calls return the supplied object instead. DataBean carries the flags and strings. Several of its
 * getters turn stored values into booleans by comparing them with 1 or "1", so any other value,
 * including 0, 2 or null, reads as false. AppUpdateInfoBean nests a version, a description and a
 * url inside DataBean.
 */
package cn.talvilio.recorder.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ConfigInfo implements Serializable {

    private int code;
    private String message;
    /**
     * Starts as null and nothing here fills it, so getData returns null until setData or
     * deserialization supplies a DataBean.
     */
    private DataBean data;
    private String pageInfo;

    /**
     * Volatile so that a thread reading it outside the lock in getInstance sees a fully
     * constructed object and not a half-published one.
     */
    private static volatile ConfigInfo userModeConfig = null;

    /**
     * Private so that code outside this class cannot call new ConfigInfo(). The default instance
     * comes from getInstance.
     */
    private ConfigInfo() {

    }

    /**
     * The first null check skips the lock once an instance exists. The second check, inside the
     * lock, stops two threads that both saw null from each creating an instance. The result is
     * whatever setUserModeConfig stored last, which may be a different object from the one created
     * here.
     */
    public static ConfigInfo getInstance() {
        if (userModeConfig == null) {
            synchronized (ConfigInfo.class) {
                if (userModeConfig == null)
                    userModeConfig = new ConfigInfo();
            }
        }
        return userModeConfig;
    }

    /**
     * An instance method that writes the static field. Calling it on any ConfigInfo therefore
     * changes what getInstance returns for every caller. Passing null makes the next getInstance
     * call build a fresh empty instance.
     */
    public void setUserModeConfig(ConfigInfo userModeConfig) {
        ConfigInfo.userModeConfig = userModeConfig;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getPageInfo() {
        return pageInfo;
    }

    public void setPageInfo(String pageInfo) {
        this.pageInfo = pageInfo;
    }

    /**
     * The payload of the response. int flags such as isShowCouple1 to isShowCouple4, isShowGiude
     * and isJump are exposed as booleans, while most String flags (isShowVip, isShowAd,
     * isShowCoupon and others) are returned raw. Callers must compare those string values
     * themselves.
     */
    public static class DataBean implements Serializable {
        /**
         * Both filing fields start as empty strings rather than null, so their getters return ""
         * until a value is set. Only an explicit null from a setter would change that.
         */
        @SerializedName("filingVersionName")
        @Expose
        private String filingVersionName = "";

        @SerializedName("filingVersionCode")
        @Expose
        private String filingVersionCode = "";

        public String getFilingVersionName() {
            return filingVersionName;
        }

        public void setFilingVersionName(String filingVersionName) {
            this.filingVersionName = filingVersionName;
        }

        public String getFilingVersionCode() {
            return filingVersionCode;
        }

        public void setFilingVersionCode(String filingVersionCode) {
            this.filingVersionCode = filingVersionCode;
        }

        private String vipPageText;
        /**
         * 是否绑定手机号 0 不绑定 1 绑定
         */
        @Expose
        @SerializedName("isBindMobile")
        private int isBindMobile;
        /**
         * These String flags have plain getters and are never converted here, so a value such as
         * "1" or "0" reaches the caller as text.
         */
        private String isShowVip;
        private String serviceWechat;
        private String gdtAppId;
        private String isShowCoupon;
        private AppUpdateInfoBean appUpdateInfo;
        private String couponId;
        private String serviceMobile;
        private String homeVipBtnText;
        private String isShowAd;
        private String couponMoney;
        private String isShowFreeConvertText;
        private String toutiaoAppId;
        private String isShowFreeTime;
        private String isNewShowCoupon;
        private String isShowRecommendPage;
        private String sharePageLink;
        /**
         * Returned as a raw int by getVipIsValid. It is not turned into a boolean, unlike
         * isShowCouple1 to isShowCouple4.
         */
        private int vipIsValid;
        private String adForUnlock;
        private String vipUseTime;
        private String turnTextIsShowAd;
        private String vipTime;
        @SerializedName("isGuest")
        @Expose
        private int isGuest;

        // 展示红点
        @SerializedName("isShowVipLogin")
        @Expose
        private int isShowVipLogin;

        // 展示WIFI引导
        @SerializedName("isShowGiude")
        @Expose
        private int isShowGiude;
        /*是否绑定微信*/
        @SerializedName("isBindWx")
        @Expose
        private int isBindWx;
        /*是否绑定QQ*/
        @SerializedName("isBindQq")
        @Expose
        private int isBindQq;
        /**
         * 是否展示app的第1个广告 0 不展示 1 展示
         */
        @SerializedName("isShowCouple1")
        @Expose
        private int isShowCouple1;
        /**
         * 是否展示app的第2个广告 0 不展示 1 展示
         */
        @SerializedName("isShowCouple2")
        @Expose
        private int isShowCouple2;
        /**
         * 是否展示app的第3个广告 0 不展示 1 展示
         */
        @SerializedName("isShowCouple3")
        @Expose
        private int isShowCouple3;
        /**
         * 是否展示app的第4个广告 0 不展示 1 展示
         */
        @SerializedName("isShowCouple4")
        @Expose
        private int isShowCouple4;

        @SerializedName("isJump")
        @Expose
        private int isJump;

        /**
         * Defaults to "1", so getIsAdConfirm returns true until a setter or deserialization stores
         * another value.
         */
        private String isAdConfirm = "1";
        private int isLogin;
        /**
         * pc提供下载的url
         */
        private String pcUrl;

        /**
         * isGuest, isBindMobile, isBindWx, isBindQq, isShowVipLogin and isLogin are returned as
         * raw ints. The caller decides what 0 and 1 mean for each.
         */
        public int getIsGuest() {
            return isGuest;
        }

        public void setIsGuest(int isGuest) {
            this.isGuest = isGuest;
        }

        public int getIsBindMobile() {
            return isBindMobile;
        }

        public void setIsBindMobile(int isBindMobile) {
            this.isBindMobile = isBindMobile;
        }

        public int getIsBindWx() {
            return isBindWx;
        }

        public void setIsBindWx(int isBindWx) {
            this.isBindWx = isBindWx;
        }

        public int getIsBindQq() {
            return isBindQq;
        }

        public void setIsBindQq(int isBindQq) {
            this.isBindQq = isBindQq;
        }

        public int getIsShowVipLogin() {
            return isShowVipLogin;
        }

        public void setIsShowVipLogin(int isShowVipLogin) {
            this.isShowVipLogin = isShowVipLogin;
        }

        /**
         * True only when the stored value is exactly 1. For example, 1 gives true, while 0, 2 or
         * -1 give false. The same rule holds for isShowCouple2, isShowCouple3 and isShowCouple4.
         */
        public boolean getIsShowCouple1() {
            return isShowCouple1 == 1;
        }

        public boolean getIsShowCouple2() {
            return isShowCouple2 == 1;
        }

        public boolean getIsShowCouple3() {
            return isShowCouple3 == 1;
        }

        public boolean getIsShowCouple4() {
            return isShowCouple4 == 1;
        }

        public void setIsShowCouple1(int isShowCouple1) {
            this.isShowCouple1 = isShowCouple1;
        }

        public void setIsShowCouple2(int isShowCouple2) {
            this.isShowCouple2 = isShowCouple2;
        }

        public void setIsShowCouple3(int isShowCouple3) {
            this.isShowCouple3 = isShowCouple3;
        }

        public void setIsShowCouple4(int isShowCouple4) {
            this.isShowCouple4 = isShowCouple4;
        }

        public void setVipPageText(String vipPageText) {
            this.vipPageText = vipPageText;
        }

        public void setVipUseTime(String vipUseTime) {
            this.vipUseTime = vipUseTime;
        }

        public String getVipPageText() {
            return vipPageText;
        }

        public String getVipUseTime() {
            return vipUseTime;
        }

        public String getPcUrl() {
            return pcUrl;
        }

        public void setPcUrl(String pcUrl) {
            this.pcUrl = pcUrl;
        }

        /**
         * Calls equals on the literal, so a null isAdConfirm gives false instead of throwing. The
         * default "1" gives true, and "0" or "true" give false.
         */
        public boolean getIsAdConfirm() {
            return "1".equals(isAdConfirm);
        }

        public void setIsAdConfirm(String isAdConfirm) {
            this.isAdConfirm = isAdConfirm;
        }


        /**
         * Returns a boolean, not the stored string: true only when sharePageLink is "1", and false
         * for null. No getter exposes the raw text.
         */
        public boolean getSharePageLink() {
            return "1".equals(sharePageLink);
        }

        public void setSharePageLink(String sharePageLink) {
            this.sharePageLink = sharePageLink;
        }

        /**
         * Returns null when no update info has been set. Callers must check before reading the
         * version or url.
         */
        public AppUpdateInfoBean getAppUpdateInfo() {
            return appUpdateInfo;
        }

        public void setAppUpdateInfo(AppUpdateInfoBean appUpdateInfo) {
            this.appUpdateInfo = appUpdateInfo;
        }

        public int getIsLogin() {
            return isLogin;
        }

        public void setIsLogin(int isLogin) {
            this.isLogin = isLogin;
        }

        public String getIsShowAd() {
            return isShowAd;
        }

        public void setIsShowAd(String isShowAd) {
            this.isShowAd = isShowAd;
        }

        public String getVipTime() {
            return vipTime;
        }

        public void setVipTime(String vipTime) {
            this.vipTime = vipTime;
        }

        public String getCouponMoney() {
            return couponMoney;
        }

        public void setCouponMoney(String couponMoney) {
            this.couponMoney = couponMoney;
        }

        public int getVipIsValid() {
            return vipIsValid;
        }

        public void setVipIsValid(int vipIsValid) {
            this.vipIsValid = vipIsValid;
        }

        public String getIsShowCoupon() {
            return isShowCoupon;
        }

        public void setIsShowCoupon(String isShowCoupon) {
            this.isShowCoupon = isShowCoupon;
        }

        public String getServiceWechat() {
            return serviceWechat;
        }

        public void setServiceWechat(String serviceWechat) {
            this.serviceWechat = serviceWechat;
        }

        public String getServiceMobile() {
            return serviceMobile;
        }

        public void setServiceMobile(String serviceMobile) {
            this.serviceMobile = serviceMobile;
        }

        public String getAdForUnlock() {
            return adForUnlock;
        }

        public void setAdForUnlock(String adForUnlock) {
            this.adForUnlock = adForUnlock;
        }

        public String getToutiaoAppId() {
            return toutiaoAppId;
        }

        public void setToutiaoAppId(String toutiaoAppId) {
            this.toutiaoAppId = toutiaoAppId;
        }

        public String getGdtAppId() {
            return gdtAppId;
        }

        public void setGdtAppId(String gdtAppId) {
            this.gdtAppId = gdtAppId;
        }

        public String getCouponId() {
            return couponId;
        }

        public void setCouponId(String couponId) {
            this.couponId = couponId;
        }

        public String getIsShowVip() {
            return isShowVip;
        }

        public void setIsShowVip(String isShowVip) {
            this.isShowVip = isShowVip;
        }

        public String getTurnTextIsShowAd() {
            return turnTextIsShowAd;
        }

        public void setTurnTextIsShowAd(String turnTextIsShowAd) {
            this.turnTextIsShowAd = turnTextIsShowAd;
        }

        public String getIsShowFreeConvertText() {
            return isShowFreeConvertText;
        }

        public void setIsShowFreeConvertText(String isShowFreeConvertText) {
            this.isShowFreeConvertText = isShowFreeConvertText;
        }

        public String getIsShowFreeTime() {
            return isShowFreeTime;
        }

        public void setIsShowFreeTime(String isShowFreeTime) {
            this.isShowFreeTime = isShowFreeTime;
        }

        public String getIsNewShowCoupon() {
            return isNewShowCoupon;
        }

        public void setIsNewShowCoupon(String isNewShowCoupon) {
            this.isNewShowCoupon = isNewShowCoupon;
        }

        public String getIsShowRecommendPage() {
            return isShowRecommendPage;
        }

        public void setIsShowRecommendPage(String isShowRecommendPage) {
            this.isShowRecommendPage = isShowRecommendPage;
        }

        public String getHomeVipBtnText() {
            return homeVipBtnText;
        }

        public void setHomeVipBtnText(String homeVipBtnText) {
            this.homeVipBtnText = homeVipBtnText;
        }

        /**
         * Returns a boxed Boolean, but the value is never null, because it is built from the
         * comparison. isShowGiude equal to 1 gives true, and anything else gives false.
         */
        public Boolean getIsShowGiude() {
            return isShowGiude == 1;
        }

        public void setIsShowGiude(int isShowGiude) {
            this.isShowGiude = isShowGiude;
        }

        /**
         * True only when isJump is exactly 1, so the default 0 gives false.
         */
        public boolean getIsJump() {
            return isJump == 1;
        }

        public void setIsJump(int isJump) {
            this.isJump = isJump;
        }

        /**
         * A plain holder for update details. Its setters accept any string, including null, with
         * no format check on the version or url.
         */
        public static class AppUpdateInfoBean implements Serializable {

            private String version;
            private String desc;
            private String url;

            public String getVersion() {
                return version;
            }

            public void setVersion(String version) {
                this.version = version;
            }

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
