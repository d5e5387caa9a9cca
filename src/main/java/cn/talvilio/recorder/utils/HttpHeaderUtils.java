/*
 * Builds the common request headers as a map of session, version, system, channel, timestamp and
 * device fields, plus an MD5 signature. getHeaders fills the map in a fixed order and signs it
 * partway through. getMapToString turns the fields collected so far into a sorted key=value string
 * for that signature.
 */
package cn.talvilio.recorder.utils;

import android.content.Context;

import cn.talvilio.recorder.constant.DeviceInfo;
import cn.talvilio.recorder.utils.md5.Md5SignUtils;

import com.umeng.analytics.AnalyticsConfig;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class HttpHeaderUtils {

    /**
     * 获取基本参数--默认签名
     */
    public static Map<String, String> getHeadersByDefault(Context context, String signKey) {
        return getHeaders(context, signKey);
    }


    /**
     * The signature covers only the keys put before "sign"; model, adrid and ua are added
     * afterwards and stay outside the signed string. Any exception stops the filling and returns
     * the map as built so far.
     */
    private static Map<String, String> getHeaders(Context context, String signKey) {
        Map<String, String> maps = new HashMap();
        try {
            //会话ID
            maps.put("sessionid", SharedPreferencesUtil.getInstance().getSessionId(context));
            //版本
            maps.put("version", "2.0.3");
            //系统
            maps.put("system", DeviceInfo.currentVersion);
            //渠道
            String channel = AnalyticsConfig.getChannel(context);
            // For this channel value, the channel is replaced by the value from
            // SharedPreferencesUtil.getSubPackage.
            if ("society_base".equals(channel)) {
                channel = SharedPreferencesUtil.getInstance().getSubPackage(context);
            }
            maps.put("channel", channel);
            //时间戳
            maps.put("time", String.valueOf((System.currentTimeMillis() / 1000)));
            //oaid
            maps.put("oaid", SharedPreferencesUtil.getInstance().getOaid(context));
            //签名
            maps.put("sign", Md5SignUtils.MD5_SignDefault(getMapToString(maps), signKey));
            //手机型号
            maps.put("model", DeviceInfo.phoneName);
            //Android ID
            maps.put("adrid", SharedPreferencesUtil.getInstance().getAndroidId(context));
            maps.put("ua", SharedPreferencesUtil.getInstance().getUseragent(context));



        } catch (Exception e) {
            e.printStackTrace();
        }
        return maps;
    }





    /**
     * 将集合进行排序,有序的拼接成URL
     */
    public static String getMapToString(Map<String, String> keyValue) {
        Set<String> keys = keyValue.keySet();
        String[] keyArray = (String[]) keys.toArray(new String[keys.size()]);
        // Sorting the keys makes the string independent of HashMap order. For example,
        // {version=2.0.3, channel=x} yields "channel=x&version=2.0.3".
        Arrays.sort(keyArray);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < keyArray.length; i++) {
            // "imsi" and blank values are left out, while a null value becomes the text "null" and
            // is kept.
            if ("imsi".equals(keyArray[i])) continue;
            if (String.valueOf(keyValue.get(keyArray[i])).trim().length() > 0) {
                sb.append(keyArray[i]).append("=").append(String.valueOf(keyValue.get(keyArray[i])).trim());
                if (i != keyArray.length - 1) {
                    sb.append("&");
                }
            }
        }
        return sb.toString();
    }

}
