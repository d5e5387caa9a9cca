/*
 * Callback with two outcomes: success carrying a UserEntity, or failure with a message.
 */
package cn.talvilio.recorder.engine.callback;

import cn.talvilio.recorder.entity.UserEntity;

public interface LoginByWechatCallBack {
    void success(UserEntity userEntity);

    void failure(String msg);
}
