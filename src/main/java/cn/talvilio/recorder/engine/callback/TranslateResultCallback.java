/*
 * Callback with two outcomes: success carrying a TranslateResult, or failure with a message.
 */
package cn.talvilio.recorder.engine.callback;

import cn.talvilio.recorder.entity.TranslateResult;

public interface TranslateResultCallback {
    void success(TranslateResult result);

    void failure(String msg);
}
