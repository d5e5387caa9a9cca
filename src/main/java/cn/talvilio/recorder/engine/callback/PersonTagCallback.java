/*
 * Callback with two outcomes: success carrying a PersonTag, or failure with a message.
 */
package cn.talvilio.recorder.engine.callback;

import cn.talvilio.recorder.entity.PersonTag;

public interface PersonTagCallback {
    void success(PersonTag personTag);

    void failure(String msg);
}
