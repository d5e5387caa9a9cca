/*
 * Registers a RefreshCallback through setRefreshCallback; setNotify is a separate no-argument
 * trigger.
 */
package cn.talvilio.recorder.engine.callback;

public interface NotifyRefresh {
    void setRefreshCallback(RefreshCallback refreshCallback);

    void setNotify();
}
