/*
 * Callback with two outcomes: success carrying a RecognizeResult, or failure with a message.
 */
package cn.talvilio.recorder.engine.callback;

import cn.talvilio.recorder.entity.RecognizeResult;

public interface RecognizeCallback {
    void success(RecognizeResult result);

    void failure(String msg);
}
