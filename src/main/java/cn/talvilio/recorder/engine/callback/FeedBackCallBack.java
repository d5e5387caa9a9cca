/*
 * Callback with two outcomes: success with no data, or failure with a message.
 */
package cn.talvilio.recorder.engine.callback;

public interface FeedBackCallBack {
    void success();

    void failure(String msg);
}
