/*
 * Callback with three outcomes: success with an ADInfo, failure with a message, or none.
 */
package cn.talvilio.recorder.engine.callback;

import cn.talvilio.recorder.entity.ADInfo;

public interface AdCallBack {
    void success(ADInfo adInfo);

    void failure(String msg);

    void none();
}
