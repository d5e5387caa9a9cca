/*
 * Small helpers for delayed visibility changes, membership gates and time formatting. The two
 * delayed helpers post the visibility change to a new Handler on the calling thread's looper. The
 * membership checks read the isShowVip and isVipValid flags from SharedPreferencesUtil. When a
 * check fails and the caller allows it, they open VipActivity or TimeCardActivity on the current
 * top activity. ms2HMS turns a millisecond count into zero-padded hours, minutes and seconds.
 */
package cn.talvilio.recorder.utils

import android.os.Handler
import android.text.TextUtils
import android.view.View
import cn.talvilio.recorder.ui.payment.TimeCardActivity
import cn.talvilio.recorder.ui.payment.VipActivity
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils

/*
* 将可见性设置为VISIBLE
* */
fun View?.delayedVisible(delayMillis: Long = 3000) {
    // The receiver is captured as nullable, so a null view makes the posted task do nothing.
    Handler().postDelayed({
        this?.visibility = View.VISIBLE
    }, delayMillis)
}

/*
* 将可见性设置为GONE
* */
fun View?.delayedGONE(delayMillis: Long = 3000) {
    Handler().postDelayed({
        this?.visibility = View.GONE
    }, delayMillis)
}

fun checkUserVip(isShowVip: Boolean = true): Boolean {
    return checkUserVip(isShowVip, "")
}

/*检查会员 公共方法
* isShowVip 如果未开VIP是否跳转充值中心
* */
fun checkUserVip(isShowVip: Boolean = true, vipMobAgent: String = ""): Boolean {
    // Fails only when membership gating is switched on and the stored membership is not valid;
    // with gating off, every caller passes.
    if (SharedPreferencesUtil.getInstance().isShowVip &&
        !SharedPreferencesUtil.getInstance().isVipValid
    ) {
        if (isShowVip) {
            ActivityUtils.startActivity(ActivityUtils.getTopActivity(), VipActivity::class.java)
        }
        return false
    }
    return true
}

/*检查会员并处理时长 * 检查vip时长 和处理时长
* isShowVip 如果未开VIP是否跳转充值中心
* */
fun checkUserVipTime(isShowVip: Boolean = true, fileTime: Long = 0): Boolean {
    // Order of checks: gating off passes; a missing duration record fails without any prompt;
    // enough duration for fileTime passes; a valid member then passes on isMonthVip, otherwise
    // gets the time-card screen; a non-member is sent to VipActivity.
    if (SharedPreferencesUtil.getInstance().isShowVip) {
        var userDuration = DataRepository.userDurationEntity
        if (userDuration != null) {
            if (userDuration.isAvailable(fileTime)){
                return true
            }
            if (SharedPreferencesUtil.getInstance().isVipValid){
                if (userDuration.isMonthVip(fileTime)) {
                    return true
                }
                if (isShowVip){
                    ToastUtils.showLong("您当前可用时长不足")
                    TimeCardActivity.actionStart(ActivityUtils.getTopActivity())
                }
            }
            else{
                if (isShowVip) {
                    ActivityUtils.startActivity(ActivityUtils.getTopActivity(), VipActivity::class.java)
                }
            }
            return false
        }
        return false
    }
    return true
}

/*检查用户登陆 和用户是否可用
* isShowLogin 和 isShowVip 目前未使用
* */
fun checkUserLoginAndVip(isShowLogin: Boolean = true, isShowVip: Boolean = true): Boolean {
    // A null or empty session id counts as logged out and fails before any membership flag is
    // read.
    val userId = SharedPreferencesUtil.getInstance().getSessionId(null)
    if (TextUtils.isEmpty(userId)) {
        return false
    }
    return !SharedPreferencesUtil.getInstance().isShowVip ||
        SharedPreferencesUtil.getInstance().isVipValid
}

fun ms2HMS(_ms: Long, unit: String? = null): String? {
    var ms = _ms
    var HH: String?
    var MM: String?
    var SS: String?
    ms /= 1000
    // Example: 3,723,500 ms becomes 3723 s, so hour 1, minute 2, second 3, giving 01时02分03秒, or
    // 01:02:03: with unit ":". Hours are padded but never capped, so 100 hours prints as 100.
    val hour = ms / 3600
    val minute = ms % 3600 / 60
    val second = ms % 60
    HH = hour.toString() + ""
    if (hour < 10) {
        HH = "0$HH"
    }
    MM = minute.toString() + ""
    if (minute < 10) {
        MM = "0$MM"
    }
    SS = second.toString() + ""
    if (second < 10) {
        SS = "0$SS"
    }
    return if (unit == null) {
        "${HH}时${MM}分${SS}秒"
    } else {
        "${HH}${unit}${MM}${unit}${SS}${unit}"
    }
}
