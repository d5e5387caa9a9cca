/*
 * Callback with two no-argument outcomes, success and failure, carrying no details.
 */
package cn.talvilio.recorder.engine.callback;

public interface LoginResultCallback {
    void success();

    void failure();
}
