/*
 * Callback with two no-argument outcomes, success and failure, carrying no details.
 */
package cn.talvilio.recorder.engine.callback;

public interface ReportResultCallback {
    void success();

    void failure();
}
