/*
 * Callback with two outcomes: authCodeSucessed with no data, or authCodeFailed with a message.
 */
package cn.talvilio.recorder.engine.callback;

public interface AuthCodeCallBack {
    void authCodeSucessed();

    void authCodeFailed(String msg);
}
