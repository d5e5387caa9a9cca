/*
 * Callback with three no-argument outcomes: success, failure, and closePage.
 */
package cn.talvilio.recorder.engine.callback;

public interface PaymentResultCallback {
    void success();

    void failure();

    void closePage();
}
