/*
 * Callback with two outcomes: allow, carrying an afterAction string, or refuse with no data.
 */
package cn.talvilio.recorder.engine.callback;

public interface AllowCallback {
    void allow(String afterAction);

    void refuse();
}
