/*
 * Callback with two no-argument outcomes: allowProtocol and refuseProtocol.
 */
package cn.talvilio.recorder.engine.callback;

/**
 * <p>用户授权协议回调</p>
 **/
public interface UserAllowCallback {
    void allowProtocol();

    void refuseProtocol();
}
