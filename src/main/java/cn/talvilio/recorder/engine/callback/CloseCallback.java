/*
 * Single-method callback, closeActivity, that takes no arguments and returns nothing.
 */
package cn.talvilio.recorder.engine.callback;

public interface CloseCallback {
    void closeActivity();
}
