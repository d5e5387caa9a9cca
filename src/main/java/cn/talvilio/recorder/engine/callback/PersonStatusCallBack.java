/*
 * Callback with two outcomes: success carrying a PersonStatus, or fail with a message.
 */
package cn.talvilio.recorder.engine.callback;

import cn.talvilio.recorder.entity.PersonStatus;

public interface PersonStatusCallBack {
    void success(PersonStatus personStatus);

    void fail(String msg);
}
