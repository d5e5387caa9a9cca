/*
 * Callback with two outcomes: success carrying a PersonSave, or failure with a message string.
 */
package cn.talvilio.recorder.engine.callback;

import cn.talvilio.recorder.entity.PersonSave;

public interface PersonSaveCallback {
    void success(PersonSave personSave);

    void failure(String mag);
}
