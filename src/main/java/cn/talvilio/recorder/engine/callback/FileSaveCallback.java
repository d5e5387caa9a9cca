/*
 * Callback with four notifications: saveSuccess with no data, recodeSuccess with a RecodeFile,
 * saveFileName with a name string, and cancel.
 */
package cn.talvilio.recorder.engine.callback;

import cn.talvilio.recorder.entity.RecodeFile;

public interface FileSaveCallback {

    void saveSuccess();

    void recodeSuccess(RecodeFile recodeFile);

    void saveFileName(String fileName);

    void cancel();
}
