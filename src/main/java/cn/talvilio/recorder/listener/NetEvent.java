package cn.talvilio.recorder.listener;

/**
 * Told by NetWorkStateReceiver when the connection changes (NetUtil state values).
 */
public interface NetEvent {
    void onNetChange(int netType);
}
