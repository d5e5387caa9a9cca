/*
 * Answers login and first-run questions from values kept by SharedPreferencesUtil. A stored
 * session id decides whether the user is logged in, and two integer flags decide whether the
 * user-allow dialog and the guide page still need showing. isLogin adds a side effect: when no
 * session id is stored, it opens the login screen and shows a toast.
 */
package cn.talvilio.recorder.utils;

import android.content.Context;
import android.text.TextUtils;

import cn.talvilio.recorder.ui.login.LoginActivity;

public class LoginJudge {
    private static LoginJudge instance = null;

    private LoginJudge() {
    }

    /**
     * Creates the single instance on the first call and returns that same instance afterwards.
     */
    public static LoginJudge getInstance() {
        if (instance == null) {
            instance = new LoginJudge();
        }
        return instance;
    }

    /**
     * 判断是否登陆
     *
     * @param context
     * @return
     */
    public boolean isLoginStatus(Context context) {
        String userId = SharedPreferencesUtil.getInstance().getSessionId(context);
        // A null session id and an empty one both count as logged out.
        if (TextUtils.isEmpty(userId)) { //未登录，userId 为空
            return false;
        } else { //已登录，已有userId
            return true;
        }
    }

    /**
     * 判断是否登陆，未登录时跳转到登录界面
     *
     * @param context
     * @return
     */
    public boolean isLogin(Context context) {
        String userId = SharedPreferencesUtil.getInstance().getSessionId(context);
        if (TextUtils.isEmpty(userId)) { //未登录，userId 为空
            // Opens the login screen before returning false, so callers only need to stop their
            // own action on false.
            LoginActivity.actionStart(context, 0);
            TipsUtil.getInstance().showToast(context, "请先登录！");
            return false;
        } else { //已登录，已有userId
            return true;
        }
    }

    /**
     * 判断是否需要展示用户允许弹窗
     *
     * @param context
     * @return
     */
    public boolean isShowUserAllowDig(Context context) {
        int isShowUserAllow = SharedPreferencesUtil.getInstance().getIsShowUserAllow(context);
        // Only a stored 0 means the dialog is shown; any other value hides it.
        if (isShowUserAllow == 0) {
            //还未点击允许，需要展示
            return true;
        } else {
            //已经展示过，不在展示
            return false;
        }
    }

    /**
     * 判断是否展示引导页
     *
     * @param context
     * @return
     */
    public boolean isShowGuidePage(Context context) {
        int isShowGuidePage = SharedPreferencesUtil.getInstance().getIsShowGuidPage(context);
        if (0 == isShowGuidePage) {
            return true;
        } else {
            return false;
        }
    }

}
