/*
 * Callback with two outcomes: success with no data, or fail with a message.
 */
package cn.talvilio.recorder.engine.callback;

public interface ResultCallBack {
    void success();

    void fail(String msg);
}
