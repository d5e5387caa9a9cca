package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/** Test code only: signs this phone's QQ/WeChat app in to an account, which the Umeng stand-in then answers with. */
public final class PhoneAccounts {
    private PhoneAccounts() {
    }

    public static void signIn(SHARE_MEDIA platform, Map<String, String> account) {
        UMShareAPI.accounts.put(platform, account);
    }

    public static void signOutAll() {
        UMShareAPI.accounts.clear();
    }
}
