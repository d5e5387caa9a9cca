/*
 * Callback with two outcomes: success carrying a ConfigInfo, or failure with a message.
 */
package cn.talvilio.recorder.engine.callback;

import cn.talvilio.recorder.entity.ConfigInfo;

public interface ConfigInfoCallBack {
    void success(ConfigInfo configInfo);

    void failure(String msg);
}
