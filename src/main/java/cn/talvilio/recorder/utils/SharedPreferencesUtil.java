/*
 * Stores the app's settings, login details and display flags as key-value pairs in one private
 * SharedPreferences file named by TAG, reached through a lazily created singleton. Each setter
 * opens that file, writes one key and then either applies the write in the background or commits
 * it synchronously. Most getters read the key back with a fixed default that is returned when it
 * was never written. Most methods locate the file through the Context they are given, but several
 * ignore or lack a Context and go through the topmost Activity from ActivityUtils instead, so an
 * Activity must be on screen when they run. Two helpers keep string maps as JSON in a separate
 * "config" file, and Gson turns a score bean and a coupon list into single string values.
 */
package cn.talvilio.recorder.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import cn.talvilio.recorder.R;
import cn.talvilio.recorder.entity.CouponsEntity;
import cn.talvilio.recorder.entity.ScoreBean;

import com.blankj.utilcode.util.ActivityUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no data of its own; every value lives in the preferences file, so the singleton and any
 * other instance read and write the same entries. A key must always be read with the same type it
 * was written with, because SharedPreferences getters throw ClassCastException on a type mismatch;
 * for example, "vipIsValid" is an int and "vip_count_time" is a long.
 */
public class SharedPreferencesUtil {

    /**
     * Used as the preferences file name by nearly every method here, so renaming it would leave
     * all earlier saved values unreachable.
     */
    public static final String TAG = "talvilio_recorder_sf";
    /**
     * Created on the first call to getInstance and never reset afterwards.
     */
    private static SharedPreferencesUtil mSharedPreferences = null;

    /**
     * Synchronized so that two threads making the first call at the same time still end up sharing
     * a single instance.
     */
    public static synchronized SharedPreferencesUtil getInstance() {
        if (mSharedPreferences == null) {
            mSharedPreferences = new SharedPreferencesUtil();
        }
        return mSharedPreferences;
    }

    public void putUserName(Context context, String nickName) {
        // Each call looks the file up by name; Android caches the SharedPreferences object per
        // name, so repeated lookups return the same in-memory map.
        final SharedPreferences softRate = context
                .getSharedPreferences(TAG, Context.MODE_PRIVATE);
        SharedPreferences.Editor localEditor = softRate.edit();
        localEditor.putString("nickName", nickName);
        // apply updates the in-memory map at once and writes to disk in the background, so a get
        // right after this call already sees the new name.
        localEditor.apply();
    }

    public String getUserName(Context context) {
        final SharedPreferences softRate = context
                .getSharedPreferences(TAG, Context.MODE_PRIVATE);
        // Returns an empty string, not null, when no name was saved, so callers should test for
        // emptiness.
        return softRate.getString("nickName", "");

    }

    public void putUserIntro(Context context, String intro) {
        final SharedPreferences softRate = context
                .getSharedPreferences(TAG, Context.MODE_PRIVATE);
        SharedPreferences.Editor localEditor = softRate.edit();
        localEditor.putString("intro", intro);
        localEditor.apply();
    }

    public String getUserIntro(Context context) {
        final SharedPreferences softRate = context
                .getSharedPreferences(TAG, Context.MODE_PRIVATE);
        return softRate.getString("intro", "");

    }

    /**
     * Writes the "mobile" key; getUserMobile reads the same key back despite the different
     * spelling of the method names.
     */
    public void putUserMobil(Context context, String user_mobile) {
        final SharedPreferences softRate = context
                .getSharedPreferences(TAG, Context.MODE_PRIVATE);
        SharedPreferences.Editor localEditor = softRate.edit();
        localEditor.putString("mobile", user_mobile);
        localEditor.apply();
    }

    public String getUserMobile(Context context) {
        final SharedPreferences softRate = context
                .getSharedPreferences(TAG, Context.MODE_PRIVATE);
        return softRate.getString("mobile", "");

    }

    /**
     * The parameter is named user_mobile, but the value goes to the "openid" key that getWXOpenId
     * reads.
     */
    public void putWXOpenId(Context context, String user_mobile) {
        final SharedPreferences softRate = context
                .getSharedPreferences(TAG, Context.MODE_PRIVATE);
        SharedPreferences.Editor localEditor = softRate.edit();
        localEditor.putString("openid", user_mobile);
        localEditor.apply();
    }

    public String getWXOpenId(Context context) {
        final SharedPreferences softRate = context
                .getSharedPreferences(TAG, Context.MODE_PRIVATE);
        return softRate.getString("openid", "");

    }

    public void putUserAvatar(Context context, String avatar) {
        final SharedPreferences softRate = context
                .getSharedPreferences(TAG, Context.MODE_PRIVATE);
        SharedPreferences.Editor localEditor = softRate.edit();
        localEditor.putString("avatar", avatar);
        localEditor.apply();
    }

    public String getUserAvatar(Context context) {
        final SharedPreferences softRate = context
                .getSharedPreferences(TAG, Context.MODE_PRIVATE);
        return softRate.getString("avatar", "");

    }

    /**
     * Whatever is passed as avatar is stored as the "vipTime" string that getVipDuration returns;
     * it is kept as text and never parsed here.
     */
    public void putVipDuration(Context context, String avatar) {
        final SharedPreferences softRate = context
                .getSharedPreferences(TAG, Context.MODE_PRIVATE);
        SharedPreferences.Editor localEditor = softRate.edit();
        localEditor.putString("vipTime", avatar);
        localEditor.apply();
    }

    public String getVipDuration(Context context) {
        final SharedPreferences softRate = context
                .getSharedPreferences(TAG, Context.MODE_PRIVATE);
        return softRate.getString("vipTime", "");

    }

    /**
     * Stores the raw int, and getIsVipValid counts only the value 1 as valid. For example, 0, 2
     * and -1 all read as not valid.
     */
    public void putVipValid(Context context, int valid) {
        final SharedPreferences softRate = context
                .getSharedPreferences(TAG, Context.MODE_PRIVATE);
        SharedPreferences.Editor localEditor = softRate.edit();
        localEditor.putInt("vipIsValid", valid);
        localEditor.apply();
    }

    public Boolean getIsVipValid() {
        // Comparing against 1 means the default of -1 (never written) gives false. Example: a
        // fresh install returns -1, and -1 == 1 is false.
        return getVipValid() == 1;
    }

    public int getVipValid() {
        // Goes through the topmost Activity because no Context is passed in, so it needs an
        // Activity on screen at the moment of the call.
        Activity topActivity = ActivityUtils.getTopActivity();
        return getVipValid(topActivity);
    }

    public int getVipValid(Context context) {
        final SharedPreferences softRate = context
                .getSharedPreferences(TAG, Context.MODE_PRIVATE);
        // The default of -1 lets callers tell "never written" apart from an explicit 0.
        return softRate.getInt("vipIsValid", -1);

    }

    public void putUserId(Context context, int id) {
        final SharedPreferences softRate = context.getSharedPreferences(TAG, Context.MODE_PRIVATE);
        SharedPreferences.Editor localEditor = softRate.edit();
        localEditor.putInt("userId", id);
        localEditor.apply();
    }

    public int getUserId(Context context) {
        final SharedPreferences softRate = context
                .getSharedPreferences(TAG, Context.MODE_PRIVATE);
        // Returns 0 when no user id has been saved, so 0 is the "no user" value for callers that
        // check it.
        return softRate.getInt("userId", 0);

    }

    /**
     * 保存SessionId（写入栈顶Activity的SharedPreferences，传入的context未使用）
     *
     * @param context
     * @param mvs
     */
    public void putSessionId(Context context, String mvs) {
            // Any Activity resolves the same named file as an application Context would, so the
            // session id written here is the one getSessionId reads back.
            Activity topActivity = ActivityUtils.getTopActivity();
            final SharedPreferences softRate = topActivity.getSharedPreferences(TAG, Context.MODE_PRIVATE);
            SharedPreferences.Editor localEditor = softRate.edit();
            localEditor.putString("sessionId", mvs);
            localEditor.apply();

    }

    /**
     * 获取 SessionId
     *
     * @param context
     * @return
     */
    public String getSessionId(Context context) {
        // Like putSessionId, it needs an Activity on top when called, and it returns "" when no
        // session id was stored.
        Activity topActivity = ActivityUtils.getTopActivity();
        final SharedPreferences softRate = topActivity.getSharedPreferences(TAG, Context.MODE_PRIVATE);
        return softRate.getString("sessionId", "");

    }


    /**
     * 用户是否已经勾选了隐私政策
     *
     * @param isShowUserAllow
     */
    public void setIsShowUserAllow(Context context, int isShowUserAllow) {
        // Stores an int flag under "isShowUserAllow"; getIsShowUserAllow returns 0 until something
        // is written.
        final SharedPreferences softRate = context.getSharedPreferences(TAG, Context.MODE_PRIVATE);
        SharedPreferences.Editor localEditor = softRate.edit();
        localEditor.putInt("isShowUserAllow", isShowUserAllow);
        localEditor.apply();
    }

    /**
     * 是否已经展示过用户协议相关
     */
    public int getIsShowUserAllow(Context context) {
        final SharedPreferences softRate = context.getSharedPreferences(TAG, Context.MODE_PRIVATE);
        return softRate.getInt("isShowUserAllow", 0);
    }

    /**
     * 用户是否展示了引导页，默认为0
     */
    public void setIsShowGuidPage(Context context, int isShowGuidPage) {
        // The key is spelled "isShowGuidePage" while the methods say "GuidPage"; the setter and
        // the getter both use the same key, so they stay paired.
        final SharedPreferences softRate = context.getSharedPreferences(TAG, Context.MODE_PRIVATE);
        SharedPreferences.Editor localEditor = softRate.edit();
        localEditor.putInt("isShowGuidePage", isShowGuidPage);
        localEditor.apply();
    }

    public int getIsShowGuidPage(Context context) {
        final SharedPreferences softRate = context.getSharedPreferences(TAG, Context.MODE_PRIVATE);
        return softRate.getInt("isShowGuidePage", 0);
    }


    public boolean getIsShowGiude(Context context) {
        // Uses the boolean key "isShowGiude", which is separate from the int "isShowGuidePage"
        // flag; the two values are never kept in step by this class.
        final SharedPreferences softRate = context.getSharedPreferences(TAG, Context.MODE_PRIVATE);
        return softRate.getBoolean("isShowGiude", false);
    }

    public void setIsShowGiude(Context context, boolean isShowGiude) {
        final SharedPreferences softRate = context.getSharedPreferences(TAG, Context.MODE_PRIVATE);
        SharedPreferences.Editor localEditor = softRate.edit();
        localEditor.putBoolean("isShowGiude", isShowGiude);
        localEditor.apply();
    }

    //判断是否显示会员过期登录提示弹窗（值为1时显示）
    public boolean getIsShowVipLogin() {
        // Uses the topmost Activity rather than a Context. A missing key gives 0, which compares
        // as false.
        final SharedPreferences softRate = ActivityUtils.getTopActivity().getSharedPreferences(TAG, Context.MODE_PRIVATE);

        return softRate.getInt("isShowVipLogin", 0) == 1;
    }

    public void setIsShowVipLogin(int isShowVipLogin) {
        // Only storing exactly 1 makes getIsShowVipLogin return true; any other int reads as
        // false.
        final SharedPreferences softRate = ActivityUtils.getTopActivity().getSharedPreferences(TAG, Context.MODE_PRIVATE);
        SharedPreferences.Editor localEditor = softRate.edit();
        localEditor.putInt("isShowVipLogin", isShowVipLogin);
        localEditor.apply();
    }

    public boolean getIsJump(Context context) {
        final SharedPreferences softRate = context.getSharedPreferences(TAG, Context.MODE_PRIVATE);
        // Returns false until setIsJump stores true.
        return softRate.getBoolean("isJump", false);
    }

    public void setIsJump(Context context, boolean isJump) {
        final SharedPreferences softRate = context.getSharedPreferences(TAG, Context.MODE_PRIVATE);
        SharedPreferences.Editor localEditor = softRate.edit();
        localEditor.putBoolean("isJump", isJump);
        localEditor.apply();
    }

    public void setIsFirstInstall(Context context, int isFirstInstall) {
        final SharedPreferences softRate = context.getSharedPreferences(TAG, Context.MODE_PRIVATE);
        SharedPreferences.Editor localEditor = softRate.edit();
        localEditor.putInt("isFirstInstall", isFirstInstall);
        localEditor.apply();
    }

    public int getIsFirstInstall(Context context) {
        final SharedPreferences softRate = context.getSharedPreferences(TAG, Context.MODE_PRIVATE);
        // Returns 0 on a fresh install, before setIsFirstInstall has stored any value.
        return softRate.getInt("isFirstInstall", 0);
    }


    public void setIsFirstLogin(Context context, int isFirstLogin) {
        final SharedPreferences softRate = context.getSharedPreferences(TAG, Context.MODE_PRIVATE);
        SharedPreferences.Editor localEditor = softRate.edit();
        // Stored under the key "isFirst", which getIsFirstLogin reads back with a default of 0.
        localEditor.putInt("isFirst", isFirstLogin);
        localEditor.apply();
    }

    public int getIsFirstLogin(Context context) {
        final SharedPreferences softRate = context.getSharedPreferences(TAG, Context.MODE_PRIVATE);
        return softRate.getInt("isFirst", 0);
    }

    public void setWxAppId(Context context, String wxAppId) {
        final SharedPreferences softRate = context.getSharedPreferences(TAG, Context.MODE_PRIVATE);
        SharedPreferences.Editor localEditor = softRate.edit();
        localEditor.putString("wxAppId", wxAppId);
        localEditor.apply();
    }

    public String getWxAppId(Context context) {
        final SharedPreferences softRate = context.getSharedPreferences(TAG, Context.MODE_PRIVATE);
        // Returns "" when no app id has been saved.
        return softRate.getString("wxAppId", "");
    }


    public void setIsShowVip(Context context, int isVip) {
        final SharedPreferences softRate = context.getSharedPreferences(TAG, Context.MODE_PRIVATE);
        SharedPreferences.Editor localEditor = softRate.edit();
        localEditor.putInt("isShowVip", isVip);
        // commit writes to disk synchronously on the calling thread and returns a success flag,
        // which is not checked here; setIsShowAd, setIsShareVip, setIsAdUnlock and several string
        // setters below do the same.
        localEditor.commit();
    }

    public Boolean getIsShowVip() {
        // Passing null works because the int overload never reads its Context; it looks the file
        // up through the topmost Activity. For example, a stored value of 1 gives true and the
        // default 0 gives false.
        return getIsShowVip(null) == 1;
    }

    public int getIsShowVip(Context context) {
        // The file is reached through the topmost Activity, not the context argument, so an
        // Activity must be on screen even when a Context is passed.
        final SharedPreferences softRate = ActivityUtils.getTopActivity().getSharedPreferences(TAG, Context.MODE_PRIVATE);
        return softRate.getInt("isShowVip", 0);
    }


    public void setIsShowAd(Context context, int isShowAd) {
        final SharedPreferences softRate = context.getSharedPreferences(TAG, Context.MODE_PRIVATE);
        SharedPreferences.Editor localEditor = softRate.edit();
        localEditor.putInt("isShowAd", isShowAd);
        // Written with commit, so the new value is already on disk when this method returns.
        localEditor.commit();
    }

    public int getIsShowAd(Context context) {
        final SharedPreferences softRate = context.getSharedPreferences(TAG, Context.MODE_PRIVATE);
        return softRate.getInt("isShowAd", 0);
    }

    public void setIsShowAdUnlockWin(Context context, int isAdUnlockWin) {
        final SharedPreferences softRate = context.getSharedPreferences(TAG, Context.MODE_PRIVATE);
        SharedPreferences.Editor localEditor = softRate.edit();
        // The method is named after an unlock window, but the key is "turnTextIsShowAd"; its
        // getter reads the same key.
        localEditor.putInt("turnTextIsShowAd", isAdUnlockWin);
        localEditor.apply();
    }

    public int getIsShowAdUnlockWin(Context context) {
        final SharedPreferences softRate = context.getSharedPreferences(TAG, Context.MODE_PRIVATE);
        return softRate.getInt("turnTextIsShowAd", 0);
    }
    //判断是否显示限时福利  0不显示  1显示

    public int getIsShowDurationCard(Context context) {
        // The methods say "DurationCard" while the key is "isShowFreeTime"; both the getter and
        // the setter use that key.
        final SharedPreferences softRate = context.getSharedPreferences(TAG, Context.MODE_PRIVATE);
        return softRate.getInt("isShowFreeTime", 0);
    }

    public void setIsShowDurationCard(Context context, int isShowDurationCard) {
        final SharedPreferences softRate = context.getSharedPreferences(TAG, Context.MODE_PRIVATE);
        SharedPreferences.Editor localEditor = softRate.edit();
        localEditor.putInt("isShowFreeTime", isShowDurationCard);
        localEditor.apply();
    }

    public int getIsShowFreeConvertText(Context context) {
        final SharedPreferences softRate = context.getSharedPreferences(TAG, Context.MODE_PRIVATE);
        // Returns 0 until setIsShowFreeConvertText stores another value.
        return softRate.getInt("isShowFreeConvertText", 0);
    }

    public void setIsShowFreeConvertText(Context context, int isShowFreeConvertText) {
        final SharedPreferences softRate = context.getSharedPreferences(TAG, Context.MODE_PRIVATE);
        SharedPreferences.Editor localEditor = softRate.edit();
        localEditor.putInt("isShowFreeConvertText", isShowFreeConvertText);
        localEditor.apply();
    }

    public void setIsShareVip(Context context, int isShareVip) {
        final SharedPreferences softRate = context.getSharedPreferences(TAG, Context.MODE_PRIVATE);
        SharedPreferences.Editor localEditor = softRate.edit();
        localEditor.putInt("isShareVip", isShareVip);
        localEditor.commit();
    }

    public int getIsShareVip(Context context) {
        final SharedPreferences softRate = context.getSharedPreferences(TAG, Context.MODE_PRIVATE);
        // Unlike most int flags here, the default is 1, so this reads as 1 until a different value
        // is saved.
        return softRate.getInt("isShareVip", 1);
    }

    public void setIsAdUnlock(Context context, int isAdUnlock) {
        final SharedPreferences softRate = context.getSharedPreferences(TAG, Context.MODE_PRIVATE);
        SharedPreferences.Editor localEditor = softRate.edit();
        localEditor.putInt("isAdUnlock", isAdUnlock);
        localEditor.commit();
    }

    public int getIsAdUnlock(Context context) {
        final SharedPreferences softRate = context.getSharedPreferences(TAG, Context.MODE_PRIVATE);
        // Returns 0 until setIsAdUnlock commits a value.
        return softRate.getInt("isAdUnlock", 0);
    }

    public void setAndroidId(Context context, String ANDROID_ID) {
        final SharedPreferences softRate = context.getSharedPreferences(TAG, Context.MODE_PRIVATE);
        SharedPreferences.Editor localEditor = softRate.edit();
        localEditor.putString("ANDROID_ID", ANDROID_ID);
        // The id is committed synchronously, so it is on disk before this method returns;
        // getAndroidId returns "" when nothing was saved.
        localEditor.commit();
    }

    public String getAndroidId(Context context) {
        final SharedPreferences softRate = context.getSharedPreferences(TAG, Context.MODE_PRIVATE);
        return softRate.getString("ANDROID_ID", "");
    }


    public void setUseragent(Context context, String USER_AGENT) {
        final SharedPreferences softRate = context.getSharedPreferences(TAG, Context.MODE_PRIVATE);
        SharedPreferences.Editor localEditor = softRate.edit();
        localEditor.putString("USER_AGENT", USER_AGENT);
        // Committed synchronously; getUseragent returns "" until this has been called.
        localEditor.commit();
    }

    public String getUseragent(Context context) {
        final SharedPreferences softRate = context.getSharedPreferences(TAG, Context.MODE_PRIVATE);
        return softRate.getString("USER_AGENT", "");
    }

    public void putTime(Context context, String time) {
        final SharedPreferences softRate = context
                .getSharedPreferences(TAG, Context.MODE_PRIVATE);
        SharedPreferences.Editor localEditor = softRate.edit();
        // The time is stored as an opaque string and is never parsed in this class, so its format
        // depends on the caller.
        localEditor.putString("time", time);
        localEditor.commit();
    }

    public String getTime(Context context) {
        final SharedPreferences softRate = context
                .getSharedPreferences(TAG, Context.MODE_PRIVATE);
        return softRate.getString("time", "");

    }

    public void putDurationCardTime(Context context, String vipTime) {
        final SharedPreferences softRate = context
                .getSharedPreferences(TAG, Context.MODE_PRIVATE);
        SharedPreferences.Editor localEditor = softRate.edit();
        // The parameter is named vipTime, but the value goes to "duration_card_time", which
        // getDurationCardTime reads.
        localEditor.putString("duration_card_time", vipTime);
        localEditor.commit();
    }

    public String getDurationCardTime(Context context) {
        final SharedPreferences softRate = context
                .getSharedPreferences(TAG, Context.MODE_PRIVATE);
        return softRate.getString("duration_card_time", "");

    }

    public void setNewsUrl(Context context, String newUrl) {
        final SharedPreferences softRate = context
                .getSharedPreferences(TAG, Context.MODE_PRIVATE);
        SharedPreferences.Editor localEditor = softRate.edit();
        localEditor.putString("newUrl", newUrl);
        // Committed synchronously under "newUrl"; getNewsUrl returns "" when nothing was saved.
        localEditor.commit();
    }

    public String getNewsUrl(Context context) {
        final SharedPreferences softRate = context
                .getSharedPreferences(TAG, Context.MODE_PRIVATE);
        return softRate.getString("newUrl", "");

    }

    /***
     * 获取是否使用
     * 工具的剪切音频
     */
    public int getToolCut(Context context) {
        // Returns 0 until setToolCut stores another value; the setter's comment describes 0 and 1.
        SharedPreferences sharedPreferences = context.getSharedPreferences(TAG, Context.MODE_PRIVATE);
        return sharedPreferences.getInt("tool_cut_audio", 0);
    }

    /**
     * 工具的剪切音频
     *
     * @param context
     * @param isToolCut : 0 是未使用  1是使用了
     */
    public void setToolCut(Context context, int isToolCut) {
        SharedPreferences sp = context.getSharedPreferences(TAG, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt("tool_cut_audio", isToolCut);
        // Applied in the background under "tool_cut_audio".
        editor.apply();
    }

    /**
     * Turns the whole map into one JSONObject wrapped in a one-element JSONArray and saves it as a
     * string under tag in the "config" file, replacing any earlier value. Example:
     * {"a":"1","b":"2"} is saved as [{"a":"1","b":"2"}]. A null value removes that key from the
     * JSONObject, so it will not come back from getHashMapData.
     */
    public void putHashMapData(Context context, String tag, Map<String, String> map) {
        //创建JSONArray数组来装HashMap成员
        JSONArray jsonArray = new JSONArray();
        //创建迭代器，遍历HashMap集合
        Iterator<Map.Entry<String, String>> set = map.entrySet().iterator();
        //初始化JSONObject对象
        JSONObject jsonObject = new JSONObject();
        //迭代HashMap
        while (set.hasNext()) {
            // The JSONException is caught per entry, so one rejected key is skipped and the loop
            // goes on with the remaining entries.
            Map.Entry<String, String> mapItem = set.next();
            try {
                //将HashMap的键和值通过JSONObject建立映射关系
                jsonObject.put(mapItem.getKey(), mapItem.getValue());
            } catch (JSONException e) {
                // A rejected entry is only printed and then dropped; the caller is not told that
                // it was left out.
                e.printStackTrace();
            }
        }
        //再把JSONObject对象存入JSONArray数组中
        jsonArray.put(jsonObject);
        // Uses the "config" file instead of TAG, so tags passed here cannot clash with the keys
        // used by the other methods.
        SharedPreferences preferences = context.getSharedPreferences("config", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        //将JSONArray数组存入SharedPreferences中
        editor.putString(tag, jsonArray.toString());
        // Applied in the background, so an immediate getHashMapData call in the same process
        // already sees the new JSON.
        editor.apply();
    }

    /**
     * Rebuilds the map written by putHashMapData. A missing tag gives "", and new JSONArray("")
     * throws, so the result is an empty map, never null. Example: [{"a":"1"}] gives {a=1}. If a
     * stored array held several objects, a key found in a later object would replace the same key
     * from an earlier one.
     */
    public Map<String, String> getHashMapData(Context context, String tag) {
        Map<String, String> map = new HashMap<String, String>();
        SharedPreferences preferences = context.getSharedPreferences("config", Context.MODE_PRIVATE);
        //获取键为tag，默认值为""，如果没有取到数据，默认值为“”
        String result = preferences.getString(tag, "");
        // A parse error partway through still returns whatever entries were added before it.
        try {
            //初始化JSONArray对象，并赋值
            JSONArray jsonArray = new JSONArray(result);
            //遍历JSONArray中的每个元素，按说我们存入的只有一个元素，所以遍历没有意义，除非重复存入键名相同的元素，可能会覆盖value
            for (int i = 0; i < jsonArray.length(); i++) {
                // getJSONObject throws if an element is not an object, which ends reading at that
                // point.
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                //取出jsonObject的所有键名并逐个遍历
                JSONArray names = jsonObject.names();
                // names() returns null for an empty object such as [{}], so this check skips it
                // and no exception is thrown.
                if (names != null) {
                    for (int j = 0; j < names.length(); j++) {
                        String name = names.getString(j);
                        // getString turns non-string JSON values into text, so a stored number 5
                        // comes back as "5".
                        String vlaue = jsonObject.getString(name);
                        //将键和值存入了HashMap中
                        map.put(name, vlaue);
                    }
                }
            }
        } catch (JSONException e) {
            //数据为空或格式错误时，返回已读取到的内容
        }
        //返回HashMap值
        return map;

    }

    public long getVipCountTime(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(TAG, Context.MODE_PRIVATE);
        // Returns 0 when nothing was saved; the value is a long, so it has to be written with
        // setVipCountTime and not with putInt.
        return sharedPreferences.getLong("vip_count_time", 0);
    }

    public void setVipCountTime(Context context, long time) {
        SharedPreferences sp = context.getSharedPreferences(TAG, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putLong("vip_count_time", time);
        editor.apply();
    }

    public boolean getIsFreeTryChance(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(TAG, Context.MODE_PRIVATE);
        // Reads true until setIsFreeTryChance stores false, so a fresh install counts as having
        // the chance.
        return sharedPreferences.getBoolean("free_try_change", true);
    }

    public void setIsFreeTryChance(Context context, boolean isFree) {
        SharedPreferences sp = context.getSharedPreferences(TAG, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("free_try_change", isFree);
        editor.apply();
    }

    public void setWechat(Context context, String wechat) {
        SharedPreferences sp = context.getSharedPreferences(TAG, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("wechat", wechat);
        // Applied in the background under "wechat"; getWechat returns "" when nothing was saved.
        editor.apply();
    }

    public String getWechat(Context context) {
        SharedPreferences sp = context.getSharedPreferences(TAG, Context.MODE_PRIVATE);
        return sp.getString("wechat", "");
    }

    public void setTel(Context context, String tel) {
        SharedPreferences sp = context.getSharedPreferences(TAG, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // The number is stored under "tel_no", the key that getTel reads.
        editor.putString("tel_no", tel);
        editor.apply();
    }

    public String getTel(Context context) {
        SharedPreferences sp = context.getSharedPreferences(TAG, Context.MODE_PRIVATE);
        return sp.getString("tel_no", "");
    }

    public int getIsShowR2TRealTimeTips(Context context) {
        SharedPreferences sp = context.getSharedPreferences(TAG, Context.MODE_PRIVATE);
        return sp.getInt("isShowR2TRealTImeTips", 0);
    }

    public void setIsShowR2TRealTimeTips(Context context, int isShowR2TRealTimeTips) {
        SharedPreferences sp = context.getSharedPreferences(TAG, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt("isShowR2TRealTImeTips", isShowR2TRealTimeTips);
        editor.apply();
    }

    public int getIsShowF2TTips(Context context) {
        SharedPreferences sp = context.getSharedPreferences(TAG, Context.MODE_PRIVATE);
        // Returns 0 until setIsShowF2TTips stores another value.
        return sp.getInt("isShowF2TTips", 0);
    }

    public void setIsShowF2TTips(Context context, int isShow) {
        SharedPreferences sp = context.getSharedPreferences(TAG, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt("isShowF2TTips", isShow);
        editor.apply();
    }

    public void setScoreBean(Context context, ScoreBean bean) {
        SharedPreferences sp = context.getSharedPreferences(TAG, Context.MODE_PRIVATE);
        // Gson turns the whole bean into a single JSON string, so each call replaces the previous
        // bean completely.
        String jsonData = new Gson().toJson(bean);
        // The key is the text of the string resource praise_data, looked up through the context,
        // so changing that resource's text moves the data to a new key.
        sp.edit().putString(context.getString(R.string.praise_data), jsonData).apply();
    }

    public ScoreBean getScoreBean(Context context) {
        SharedPreferences sp = context.getSharedPreferences(TAG, Context.MODE_PRIVATE);
        String jsonData = sp.getString(context.getString(R.string.praise_data), "");
        // Returns null when nothing was saved, so callers must handle a missing bean.
        if (TextUtils.isEmpty(jsonData)) {
            return null;
        }
        // Builds a new ScoreBean from the stored JSON; Gson throws if the stored string is not
        // valid JSON.
        return new Gson().fromJson(jsonData, ScoreBean.class);
    }

    public void setOaid(Context context, String oaid) {
        SharedPreferences sp = context.getSharedPreferences(TAG, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("oaid", oaid);
        // Applied in the background under "oaid"; getOaid returns "" when nothing was saved.
        editor.apply();
    }

    public String getOaid(Context context) {
        SharedPreferences sp = context.getSharedPreferences(TAG, Context.MODE_PRIVATE);
        return sp.getString("oaid", "");
    }

    public void setIsShowRecommendPage(Context context, int isShow) {
        SharedPreferences sp = context.getSharedPreferences(TAG, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt("isShowRecommendPage", isShow);
        editor.apply();
    }

    public int getIsShowRecommendPage(Context context) {
        SharedPreferences sp = context.getSharedPreferences(TAG, Context.MODE_PRIVATE);
        // Returns 0 until setIsShowRecommendPage stores another value.
        return sp.getInt("isShowRecommendPage", 0);
    }


    public void setHomeVipBtnTxt(Context context, String text) {
        SharedPreferences sp = context.getSharedPreferences(TAG, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("homeVipBtnText", text);
        editor.apply();
    }

    public String getHomeVipBtnTxt(Context context) {
        SharedPreferences sp = context.getSharedPreferences(TAG, Context.MODE_PRIVATE);
        // Returns "" when no button text was saved, so callers can fall back to a built-in label.
        return sp.getString("homeVipBtnText", "");
    }

    public void setSubPackage(Context context, String subPackage) {
        SharedPreferences sp = context.getSharedPreferences(TAG, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("subPackage", subPackage);
        editor.apply();
    }

    public String getSubPackage(Context context) {
        SharedPreferences sp = context.getSharedPreferences(TAG, Context.MODE_PRIVATE);
        // Returns "" until setSubPackage has saved a value.
        return sp.getString("subPackage", "");
    }


    public void setIsShowAdDownloadConfirm(Context context, boolean isShow) {
        SharedPreferences sp = context.getSharedPreferences(TAG, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("isShowAdDownloadConfirm", isShow);
        editor.apply();
    }

    public boolean getIsShowAdDownloadConfirm(Context context) {
        SharedPreferences sp = context.getSharedPreferences(TAG, Context.MODE_PRIVATE);
        // Defaults to true, so the confirmation reads as enabled until it is turned off
        // explicitly.
        return sp.getBoolean("isShowAdDownloadConfirm", true);
    }

    public void setIsShowSuccess(Context context, boolean isShow) {
        SharedPreferences sp = context.getSharedPreferences(TAG, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("showSuccess", isShow);
        editor.apply();
    }

    public boolean getIsShowSuccess(Context context) {
        SharedPreferences sp = context.getSharedPreferences(TAG, Context.MODE_PRIVATE);
        // Defaults to false, unlike the ad settings below it.
        return sp.getBoolean("showSuccess", false);
    }

    public void setAdFeedbackSetting(Context context, boolean isOpen) {
        SharedPreferences sp = context.getSharedPreferences(TAG, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("ad_feedback", isOpen);
        editor.apply();
    }

    public boolean getAdFeedbackSetting(Context context) {
        SharedPreferences sp = context.getSharedPreferences(TAG, Context.MODE_PRIVATE);
        // Each of the three ad settings (feedback, personal and area) defaults to true, so it
        // reads as on until setAdFeedbackSetting or its siblings store false.
        return sp.getBoolean("ad_feedback", true);
    }

    public void setAdPersonalSetting(Context context, boolean isOpen) {
        SharedPreferences sp = context.getSharedPreferences(TAG, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("ad_personal", isOpen);
        editor.apply();
    }

    public boolean getAdPersonalSetting(Context context) {
        SharedPreferences sp = context.getSharedPreferences(TAG, Context.MODE_PRIVATE);
        // Reads true until setAdPersonalSetting stores false.
        return sp.getBoolean("ad_personal", true);
    }

    public void setAdAreaSetting(Context context, boolean isOpen) {
        SharedPreferences sp = context.getSharedPreferences(TAG, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("ad_area", isOpen);
        editor.apply();
    }

    public boolean getAdAreaSetting(Context context) {
        SharedPreferences sp = context.getSharedPreferences(TAG, Context.MODE_PRIVATE);
        // Reads true until setAdAreaSetting stores false.
        return sp.getBoolean("ad_area", true);
    }


    public void setIsSharePageLink(Context context, boolean isSharePageLink) {
        SharedPreferences sp = context.getSharedPreferences(TAG, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("sharePageLink", isSharePageLink);
        editor.apply();
    }

    public boolean getIsSharePageLink(Context context) {
        SharedPreferences sp = context.getSharedPreferences(TAG, Context.MODE_PRIVATE);
        // Reads false until setIsSharePageLink stores true.
        return sp.getBoolean("sharePageLink", false);
    }


    public void setIsRequestPermissionLastTime(Context context, long currentTimeMillis) {
        SharedPreferences sp = context.getSharedPreferences(TAG, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // Saves a timestamp in milliseconds under the plain key "permission";
        // getIsRequestPermissionLastTime returns 0L when none was saved.
        editor.putLong("permission", currentTimeMillis);
        editor.apply();
    }

    public long getIsRequestPermissionLastTime(Context context) {
        SharedPreferences sp = context.getSharedPreferences(TAG, Context.MODE_PRIVATE);
        // Never having requested gives 0L, so a check such as System.currentTimeMillis() minus
        // this value sees a very large gap and treats the last request as long ago.
        return sp.getLong("permission", 0L);
    }


    public void setPcUrl(Context context, String pcUrlAddress) {
        SharedPreferences sp = context.getSharedPreferences(TAG, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("pc_url_address", pcUrlAddress);
        editor.apply();
    }

    public String getPcUrl(Context context) {
        SharedPreferences sp = context.getSharedPreferences(TAG, Context.MODE_PRIVATE);
        // Returns "" when no address was saved.
        return sp.getString("pc_url_address", "");
    }


    public Boolean isShowCouple1() {
        // This and the coupon flag methods below all go through the topmost Activity and default
        // to false, so they need an Activity on screen.
        final SharedPreferences softRate = ActivityUtils.getTopActivity().getSharedPreferences(TAG, Context.MODE_PRIVATE);
        return softRate.getBoolean("isShowCouple1", false);
    }

    public void setShowCouple1(Boolean isShowCouple1) {
        final SharedPreferences softRate = ActivityUtils.getTopActivity().getSharedPreferences(TAG, Context.MODE_PRIVATE);
        SharedPreferences.Editor localEditor = softRate.edit();
        // The Boolean argument is unboxed into putBoolean's primitive parameter, so passing null
        // throws a NullPointerException; the same holds for every coupon setter below.
        localEditor.putBoolean("isShowCouple1", isShowCouple1);
        localEditor.apply();
    }

    public Boolean isShowCouple2() {
        final SharedPreferences softRate = ActivityUtils.getTopActivity().getSharedPreferences(TAG, Context.MODE_PRIVATE);
        // Reads false until setShowCouple2 stores true.
        return softRate.getBoolean("isShowCouple2", false);
    }

    public void setShowCouple2(Boolean isShowCouple2) {
        final SharedPreferences softRate = ActivityUtils.getTopActivity().getSharedPreferences(TAG, Context.MODE_PRIVATE);
        SharedPreferences.Editor localEditor = softRate.edit();
        localEditor.putBoolean("isShowCouple2", isShowCouple2);
        localEditor.apply();
    }

    public Boolean isShowCouple3() {
        final SharedPreferences softRate = ActivityUtils.getTopActivity().getSharedPreferences(TAG, Context.MODE_PRIVATE);
        // Reads false until setShowCouple3 stores true.
        return softRate.getBoolean("isShowCouple3", false);
    }

    public void setShowCouple3(Boolean isShowCouple3) {
        final SharedPreferences softRate = ActivityUtils.getTopActivity().getSharedPreferences(TAG, Context.MODE_PRIVATE);
        SharedPreferences.Editor localEditor = softRate.edit();
        localEditor.putBoolean("isShowCouple3", isShowCouple3);
        localEditor.apply();
    }

    public Boolean isShowCouple4() {
        final SharedPreferences softRate = ActivityUtils.getTopActivity().getSharedPreferences(TAG, Context.MODE_PRIVATE);
        // Reads false until setShowCouple4 stores true.
        return softRate.getBoolean("isShowCouple4", false);
    }


    public void setShowCouple4(Boolean isShowCouple4) {
        final SharedPreferences softRate = ActivityUtils.getTopActivity().getSharedPreferences(TAG, Context.MODE_PRIVATE);
        SharedPreferences.Editor localEditor = softRate.edit();
        localEditor.putBoolean("isShowCouple4", isShowCouple4);
        localEditor.apply();
    }

    public Boolean isCouple3Close() {
        final SharedPreferences softRate = ActivityUtils.getTopActivity().getSharedPreferences(TAG, Context.MODE_PRIVATE);
        // A closed flag separate from isShowCouple3; the two are never changed together here.
        return softRate.getBoolean("isCouple3Close", false);
    }

    public void setCouple3Close(Boolean isCouple3Close) {
        final SharedPreferences softRate = ActivityUtils.getTopActivity().getSharedPreferences(TAG, Context.MODE_PRIVATE);
        SharedPreferences.Editor localEditor = softRate.edit();
        localEditor.putBoolean("isCouple3Close", isCouple3Close);
        localEditor.apply();
    }

    public Boolean isCouple4Close() {
        final SharedPreferences softRate = ActivityUtils.getTopActivity().getSharedPreferences(TAG, Context.MODE_PRIVATE);
        // A closed flag separate from isShowCouple4, and it also defaults to false.
        return softRate.getBoolean("isCouple4Close", false);
    }

    public void setCouple4Close(Boolean isCouple4Close) {
        final SharedPreferences softRate = ActivityUtils.getTopActivity().getSharedPreferences(TAG, Context.MODE_PRIVATE);
        SharedPreferences.Editor localEditor = softRate.edit();
        localEditor.putBoolean("isCouple4Close", isCouple4Close);
        localEditor.apply();
    }


    public List<CouponsEntity.PayCouponsBean> getCoupleType() {
        final SharedPreferences softRate = ActivityUtils.getTopActivity()
                .getSharedPreferences(TAG, Context.MODE_PRIVATE);
        // The list is stored as a single JSON string written by setCoupleType.
        String coupleType = softRate.getString("couple_type", "");
        if (TextUtils.isEmpty(coupleType)) {
            // Returns null, not an empty list, when nothing was saved.
            return null;
        }
        // The TypeToken keeps the generic element type, which is erased at run time, so Gson
        // builds PayCouponsBean objects rather than generic maps.
        Type itemType = new TypeToken<List<CouponsEntity.PayCouponsBean>>() {
        }.getType();
        List<CouponsEntity.PayCouponsBean> type = new Gson().fromJson(coupleType, itemType);
        return type;
    }

    public void setCoupleType(List<CouponsEntity.PayCouponsBean> coupleType) {
        final SharedPreferences softRate = ActivityUtils.getTopActivity().getSharedPreferences(TAG, Context.MODE_PRIVATE);
        SharedPreferences.Editor localEditor = softRate.edit();
        // The whole list goes into one JSON string, so each call replaces the stored list
        // completely.
        String json = new Gson().toJson(coupleType);
        localEditor.putString("couple_type", json);
        localEditor.apply();
    }

    public boolean checkUserVip() {
        // True when the VIP switch is not 1 or the VIP-valid flag is 1, and both values are read
        // through the topmost Activity. Examples: isShowVip 0 gives true whatever the VIP state;
        // isShowVip 1 with vipIsValid never written (-1) gives false; 1 and 1 gives true. Because
        // of the short-circuit ||, the VIP-valid flag is read only when isShowVip is 1.
        return   getIsShowVip(null) != 1 || getVipValid() == 1;
    }
}
