/*
 * Callback with two outcomes: modifySuccess with a UserInfoUpdate, or modifyFail with a message.
 */
package cn.talvilio.recorder.engine.callback;

import cn.talvilio.recorder.entity.UserInfoUpdate;

public interface ModifyInfoCallback {

    void modifySuccess(UserInfoUpdate userInfoUpdate);
    void modifyFail(String msg);
}
