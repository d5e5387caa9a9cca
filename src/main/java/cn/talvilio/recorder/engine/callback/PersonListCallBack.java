/*
 * Callback with two outcomes: success carrying a PersonLiseInfo, or failure with a message.
 */
package cn.talvilio.recorder.engine.callback;

import cn.talvilio.recorder.entity.PersonLiseInfo;

public interface PersonListCallBack {
    void success(PersonLiseInfo personLiseInfo);

    void failure(String msg);
}
