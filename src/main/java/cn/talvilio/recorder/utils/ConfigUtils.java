/*
 * Copies server responses into stored preferences through SharedPreferencesUtil. After login it
 * saves the session, user id, VIP flag and profile fields, from either of two entity shapes. From
 * the config response it saves feature switches, coupon data, contact details and links. Most
 * switches arrive as strings: "1" is stored as 1 and any other value as 0. Other classes read
 * these stored values later, for example CouponWindowUtil reads the VIP switch written by
 * initVipConfig.
 */
package cn.talvilio.recorder.utils;

import android.content.Context;
import android.text.TextUtils;

import cn.talvilio.recorder.entity.ConfigInfo;
import cn.talvilio.recorder.entity.LoginByUserTokenEntity;
import cn.talvilio.recorder.entity.UserEntity;

import java.util.HashMap;
import java.util.Map;

/**
 * 配置工具类
 */
public class ConfigUtils
{

    /**
     * Created lazily in getInstance and reused afterwards; the class holds no other state.
     */
    private static ConfigUtils instance;

    private void ConfigUtils()
    {
    }

    public static ConfigUtils getInstance()
    {
        if (instance == null)
        {
            instance = new ConfigUtils();
        }
        return instance;
    }

    /**
     * 登录后保存用户信息
     */
    public void saveUserInfo(LoginByUserTokenEntity loginByUserTokenEntity, Context context)
    {

        // A null entity writes nothing, so values stored by an earlier login stay in place.
        if (loginByUserTokenEntity == null)
        {
            return;
        }
        SharedPreferencesUtil.getInstance().putSessionId(context, loginByUserTokenEntity.getSessionid());
        // The session id, user id and VIP flag are written first, followed by the profile fields
        // taken from the same user bean.
        SharedPreferencesUtil.getInstance().putUserId(context, loginByUserTokenEntity.getUser().getId());
        //是否是vip
        SharedPreferencesUtil.getInstance().putVipValid(context, loginByUserTokenEntity.getVipIsValid());

        LoginByUserTokenEntity.UserBean userBean = loginByUserTokenEntity.getUser();
        SharedPreferencesUtil.getInstance().putUserAvatar(context, userBean.getAvatar());
        SharedPreferencesUtil.getInstance().putUserName(context, userBean.getNickName());
        SharedPreferencesUtil.getInstance().putUserIntro(context, userBean.getIntro());
        SharedPreferencesUtil.getInstance().putUserMobil(context, userBean.getMobile());
        // The user's VIP time is stored through putVipDuration.
        SharedPreferencesUtil.getInstance().putVipDuration(context, userBean.getVipTime());


    }

    /**
     * 登陆后保存用户信息
     */
    public void saveUserInfo(UserEntity.DataBean dataBean, Context context)
    {
        if (dataBean == null)
        {
            return;
        }
        SharedPreferencesUtil.getInstance().putSessionId(context, dataBean.getSessionid());
        SharedPreferencesUtil.getInstance().putUserId(context, dataBean.getUser().getId());
        //是否是vip
        SharedPreferencesUtil.getInstance().putVipValid(context, dataBean.getVipIsValid());

        UserEntity.DataBean.UserBean userBean = dataBean.getUser();
        SharedPreferencesUtil.getInstance().putUserAvatar(context, userBean.getAvatar());
        SharedPreferencesUtil.getInstance().putUserName(context, userBean.getNickName());
        SharedPreferencesUtil.getInstance().putUserIntro(context, userBean.getIntro());
        SharedPreferencesUtil.getInstance().putUserMobil(context, userBean.getMobile());
        SharedPreferencesUtil.getInstance().putVipDuration(context, userBean.getVipTime());

        String wxOpenid = userBean.getWxOpenid();
        // This is the last step, so returning here skips nothing else. When the new login has no
        // openid, any openid stored earlier is kept.
        if (TextUtils.isEmpty(wxOpenid))
        {
            return;
        }
        SharedPreferencesUtil.getInstance().putWXOpenId(context,wxOpenid);

    }

    /**
     * 处理配置接口
     */
    public void dealConfig(ConfigInfo configInfo, Context context)
    {
        // configInfo itself is dereferenced. Only a null data object turns the whole method into a
        // no-op.
        ConfigInfo.DataBean data = configInfo.getData();
        if (data == null)
        {
            return;
        }
        // Each helper applies its own empty-value rule. initVipConfig and initAdConfig keep the
        // old values when their main flag is empty, while initDiscount always resets before
        // writing.
        initVipConfig(data.getIsShowVip(), context);
        initAdConfig(data.getIsShowAd(), data.getTurnTextIsShowAd(), data.getIsShowFreeTime(), data.getIsShowFreeConvertText(), context);
        initDiscount(context, data.getCouponId(), data.getCouponMoney(), data.getIsShowCoupon());
        initContact(data.getServiceWechat(), data.getServiceMobile(), context);

        // Unlike the VIP and ad switches, a missing value here is not skipped: null or any value
        // other than "1" stores 0.
        if ("1".equals(data.getIsShowRecommendPage()))
        {
            SharedPreferencesUtil.getInstance().setIsShowRecommendPage(context, 1);
        } else
        {
            SharedPreferencesUtil.getInstance().setIsShowRecommendPage(context, 0);
        }
        String homeVipBtnText = data.getHomeVipBtnText();
        // The button text and the PC URL are stored as received, which may be null.
        SharedPreferencesUtil.getInstance().setHomeVipBtnTxt(context, homeVipBtnText);

        boolean isSharePageLink = data.getSharePageLink();
        SharedPreferencesUtil.getInstance().setIsSharePageLink(context,isSharePageLink);

        String pcUrl = data.getPcUrl();
        SharedPreferencesUtil.getInstance().setPcUrl(context,pcUrl);


    }

    /**
     * dealConfig does not call this method, so callers must invoke it themselves to store the four
     * coupon display flags. It writes without a context.
     */
    public void initCoupon(ConfigInfo configInfo)
    {
        ConfigInfo.DataBean data = configInfo.getData();
        SharedPreferencesUtil.getInstance().setShowCouple1(data.getIsShowCouple1());
        SharedPreferencesUtil.getInstance().setShowCouple2(data.getIsShowCouple2());
        SharedPreferencesUtil.getInstance().setShowCouple3(data.getIsShowCouple3());
        SharedPreferencesUtil.getInstance().setShowCouple4(data.getIsShowCouple4());
    }

    private void initContact(String serviceWechat, String serviceTel, Context context)
    {
        SharedPreferencesUtil.getInstance().setWechat(context, serviceWechat);
        SharedPreferencesUtil.getInstance().setTel(context, serviceTel);
    }

    private void initDiscount(Context context, String couponId, String couponMoney, String isShowCoupon)
    {
        //初始化抵扣状态
        Map<String, String> stringMap = new HashMap<>();
        // The map is reset to defaults first, so a config without a valid coupon clears any coupon
        // stored before.
        stringMap.put("discount_id", "");
        stringMap.put("discount_money", "");
        stringMap.put("is_show_coupon", "0");
        SharedPreferencesUtil.getInstance().putHashMapData(context, "discount_sf", stringMap);
        //只有id是正常的时候才设置优惠券，否则不设置
        if (TextUtils.isEmpty(couponId) || "0".equals(couponId))
        {
            return;
        }
        // The second map is written under the same "discount_sf" name as the default map.
        Map<String, String> stringMap2 = new HashMap<>();
        stringMap2.put("discount_id", couponId);
        stringMap2.put("discount_money", couponMoney);
        stringMap2.put("is_show_coupon", isShowCoupon);
        SharedPreferencesUtil.getInstance().putHashMapData(context, "discount_sf", stringMap2);
    }

    private void initVipConfig(String isShowVip, Context context)
    {
        // An empty value leaves the stored VIP switch unchanged, whereas "0" explicitly stores 0.
        if (TextUtils.isEmpty(isShowVip))
        {
            return;
        }
        if ("1".equals(isShowVip))
        {
            SharedPreferencesUtil.getInstance().setIsShowVip(context, 1);
        } else
        {
            SharedPreferencesUtil.getInstance().setIsShowVip(context, 0);
        }
    }

    private void initAdConfig(String isShowAd, String turnTextIsShowAd, String isShowFreeTime, String isShowFreeConvertText, Context context)
    {
        // An empty isShowAd skips all four ad-related flags. For example, isShowAd "" with
        // isShowFreeTime "1" stores nothing.
        if (TextUtils.isEmpty(isShowAd))
        {
            return;
        }
        //是否展示广告
        if ("1".equals(isShowAd))
        {
            SharedPreferencesUtil.getInstance().setIsShowAd(context, 1);
        } else
        {
            SharedPreferencesUtil.getInstance().setIsShowAd(context, 0);
        }
        //文字转语音，是否展示广告解锁条
        if ("1".equals(turnTextIsShowAd))
        {
            SharedPreferencesUtil.getInstance().setIsShowAdUnlockWin(context, 1);
        } else
        {
            SharedPreferencesUtil.getInstance().setIsShowAdUnlockWin(context, 0);
        }

        //录音、通话录音、转文字：是否展示升级成时长卡
        if ("1".equals(isShowFreeTime))
        {
            SharedPreferencesUtil.getInstance().setIsShowDurationCard(context, 1);
        } else
        {
            SharedPreferencesUtil.getInstance().setIsShowDurationCard(context, 0);
        }
        //转文字：是否展示升级成文字卡
        if ("1".equals(isShowFreeConvertText))
        {
            SharedPreferencesUtil.getInstance().setIsShowFreeConvertText(context, 1);
        } else
        {
            SharedPreferencesUtil.getInstance().setIsShowFreeConvertText(context, 0);
        }
    }
}
