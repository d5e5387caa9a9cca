/*
 * Callback with two outcomes: loginSuccess with a UserEntity, or loginFailed with a message.
 */
package cn.talvilio.recorder.engine.callback;

import cn.talvilio.recorder.entity.UserEntity;

public interface LoginCallBack {
    void loginSuccess(UserEntity userEntity);

    void loginFailed(String msg);
}
