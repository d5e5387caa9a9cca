/*
 * Single-method callback, refresh, that takes no arguments; NotifyRefresh accepts it through
 * setRefreshCallback.
 */
package cn.talvilio.recorder.engine.callback;

public interface RefreshCallback {

    void refresh();
}
