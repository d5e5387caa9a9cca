package cn.talvilio.recorder.listener;

/**
 * Told by ReloadReceiver to load its data again.
 */
public interface ReloadEvent {
    void reloadData();
}
