/*
 * Callback with two no-argument outcomes: reAllow and reRefuse.
 */
package cn.talvilio.recorder.engine.callback;

public interface UserAllowReTipsCallback {
    void reAllow();

    void reRefuse();
}
