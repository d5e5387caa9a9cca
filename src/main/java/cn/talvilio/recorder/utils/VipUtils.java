/*
 * Reports VIP only when both the show-VIP switch and the stored validity flag equal 1, reading the
 * flag rather than the expiry time.
 */
package cn.talvilio.recorder.utils;

import android.content.Context;

public class VipUtils {

    /***
     * vip 审核开关
     * vip 是否有效
     * @param context
     * @return
     */
    public static boolean isVip(Context context) {
        if (SharedPreferencesUtil.getInstance().getIsShowVip(context) == 1 && SharedPreferencesUtil.getInstance().getVipValid(context) == 1) {
            return true;
        }
        return false;
    }
}
