/*
 * Callback with three outcomes: success with a message, failure with a message, or timeOut.
 */
package cn.talvilio.recorder.engine.callback;

public interface UploadResultCallback {
    void success(String msg);

    void failure(String msg);

    void timeOut();
}
