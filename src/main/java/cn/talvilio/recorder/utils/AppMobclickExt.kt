/*
 * Sends custom analytics events through MobclickAgent with a parameter map that carries a JSON
 * snapshot of the session id, Android id, membership flag and channel. The snapshot is built the
 * first time an event needs the default map and is then reused. Later events therefore report user
 * values as they were at that first event. Events sent without an explicit context use the current
 * top activity.
 */
package cn.talvilio.recorder.utils

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import cn.talvilio.recorder.App
import com.blankj.utilcode.util.ActivityUtils
import com.google.gson.Gson
import com.umeng.analytics.AnalyticsConfig
import com.umeng.analytics.MobclickAgent

object AppMobclickExt {
    /**
     * Shared by every event that uses the default map; once it holds the info entry, it is never
     * rebuilt here.
     */
    private val eventMap: MutableMap<String, Any> = LinkedHashMap()
    private const val TAG = "recorder_";
    private val userMap: Map<String, Any>
        get() {

            // May be null when no activity is on top; it is passed as-is into the preference
            // getters.
            val activity: Activity? = ActivityUtils.getTopActivity()
            val resultMap: MutableMap<String, Any> = HashMap()
            val userId: String =
                SharedPreferencesUtil.getInstance().getSessionId(activity)
            // The session id key is left out when empty, while the other three keys are always
            // written.
            if (!TextUtils.isEmpty(userId)) {
                resultMap[TAG + "sessionid"] = userId
            }
            resultMap[TAG + "androidId"] =
                SharedPreferencesUtil.getInstance().getAndroidId(activity)
            resultMap[TAG + "isVip"] =
                SharedPreferencesUtil.getInstance().getVipValid(activity)
            val channel: String = AnalyticsConfig.getChannel(App.instance)
            resultMap[TAG + "channel"] = channel
            return resultMap
        }

    // 用户信息只在首次使用时写入事件参数
    private val eventMapTemp: MutableMap<String, Any> get() {
        if (eventMap.isEmpty()) {
            eventMap["info"] = Gson().toJson(userMap)
        }
        return eventMap
    }

    fun onEvent(eventId: String) {
        // Drops the event when no activity is on top, since that activity is the context sent.
        if (ActivityUtils.getTopActivity() == null) return
        onEvent(ActivityUtils.getTopActivity(), eventId, eventMapTemp)
    }

    fun onEvent(context: Context, eventId: String) {
        onEvent(context, eventId, eventMapTemp)
    }

    /**
     * 自定义事件
     *
     * @param eventId   自定义事件ID
     * @param customMap 该事件包含的参数
     */
    fun onEvent(context: Context, eventId: String, customMap: MutableMap<String, Any>) {
        MobclickAgent.onEventObject(context, eventId, customMap)
    }
}
