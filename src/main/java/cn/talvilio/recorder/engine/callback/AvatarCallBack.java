/*
 * Callback with two outcomes: onFinish with an Avatar, or onError with a message.
 */
package cn.talvilio.recorder.engine.callback;

import cn.talvilio.recorder.entity.Avatar;

public interface AvatarCallBack {
    void onFinish(Avatar avatar);
    void onError(String msg);
}
