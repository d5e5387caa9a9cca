/*
 * Keeps the VIP expiry time and validity flag in SharedPreferencesUtil and answers whether the
 * user counts as VIP. getVipInfo asks VipEngine for the config and, for a logged-in user, stores
 * the values through saveVipInfo. vipIsValid later reads only the stored time and compares it
 * through TimeUtil. isVipStatus combines these behind the show-VIP switch. The instance is a lazy
 * singleton whose static Context is replaced on every getInstance call.
 */
package cn.talvilio.recorder.utils;

import android.content.Context;
import android.text.TextUtils;

import cn.talvilio.recorder.engine.VipEngine;
import cn.talvilio.recorder.engine.callback.ConfigInfoCallBack;
import cn.talvilio.recorder.entity.ConfigInfo;

public class VipIsValidUtil {
    private static Context mContext;
    private static VipIsValidUtil instance;

    private VipIsValidUtil() {

    }

    public static VipIsValidUtil getInstance(Context context) {
        mContext = context;
        if (instance == null) {
            instance = new VipIsValidUtil();
        }
        return instance;
    }

    public void saveVipInfo(String vipTime, int vipIsValid) {
        SharedPreferencesUtil.getInstance().putVipDuration(mContext, vipTime);
        SharedPreferencesUtil.getInstance().putVipValid(mContext, vipIsValid);
    }

    public boolean vipIsValid() {
        String vipTime = SharedPreferencesUtil.getInstance().getVipDuration(mContext);

        // No stored time means not VIP; the stored validity flag is not consulted here.
        if (TextUtils.isEmpty(vipTime)) return false;

        if (TimeUtil.getInstance().compareVipIsValid(vipTime)) {
            return true;
        } else {
            return false;
        }

    }

    public void getVipInfo() {
        VipEngine.getInstance(mContext).getConfig(new ConfigInfoCallBack() {
            @Override
            public void success(ConfigInfo configInfo) {
                if (configInfo == null) {
                    return;
                }
                int isLogin = configInfo.getData().getIsLogin();
                // Values are saved only when isLogin is 1; otherwise the stored ones stay as they
                // were.
                if (1 == isLogin) {
                    int vipIsValid = configInfo.getData().getVipIsValid();
                    String vipTime = configInfo.getData().getVipTime();
                    saveVipInfo(vipTime, vipIsValid);
                }
            }

            @Override
            public void failure(String message) {
                // Failure shows the message and leaves the stored values alone.
                TipsUtil.getInstance().showToast(mContext, message);
            }
        });
    }

    public boolean isVipStatus() {
        if (1 == SharedPreferencesUtil.getInstance().getIsShowVip(mContext)) {
            // The refresh result is saved only when its callback runs, so the check below reads
            // whatever time is stored at this moment.
            getInstance(mContext).getVipInfo();
            boolean hasVip = getInstance(mContext).vipIsValid();
            if (hasVip) {
               return true;
            } else {
                return false;
            }
        } else {
            // When the switch is not 1, every user is treated as VIP.
            return true;
        }
    }

}
