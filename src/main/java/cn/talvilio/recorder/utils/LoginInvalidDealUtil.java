/*
 * Turns an error string from a server callback into feedback for the user. A not-logged-in message
 * opens the login screen, a known code shows a fixed toast, and anything else is shown as it is.
 */
package cn.talvilio.recorder.utils;

import android.content.Context;
import android.text.TextUtils;

import cn.talvilio.recorder.ui.login.LoginActivity;

public class LoginInvalidDealUtil {

    private static LoginInvalidDealUtil instance;

    private LoginInvalidDealUtil() {

    }

    public static LoginInvalidDealUtil getInstance() {
        if (instance == null) {
            instance = new LoginInvalidDealUtil();
        }

        return instance;
    }


    /**
     * 会话过期回调处理机制
     *
     * @param error
     */
    public void dealLoginInvalidCallback(Context mContext, String error) {

        //防止回调结果为空
        if (TextUtils.isEmpty(error)) {
            return;
        }

        //根据会话过期回调的具体内容，跳转到对应页面
        if (error.contains("1010用户未登录")) {
            //说明用户未登录
            TipsUtil.getInstance().showToast(mContext,"您未登录，请登录后再操作！");
            LoginActivity.actionStart(mContext,0);
        } else if (error.contains("4003")) {
            TipsUtil.getInstance().showToast(mContext,"你已经参加该过活动了！");
        } else {
            //其他情况直接更新UI
            TipsUtil.getInstance().showToast(mContext,error);
        }
    }
}
