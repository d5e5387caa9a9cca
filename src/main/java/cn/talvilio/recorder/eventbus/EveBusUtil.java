package cn.talvilio.recorder.eventbus;

import org.greenrobot.eventbus.EventBus;

/**
 * Thin wrapper over the default EventBus. Sticky events also reach the plain subscribers of
 * BaseActivity/BaseFragment.
 */
public class EveBusUtil {

    public static void register(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) EventBus.getDefault().register(subscriber);
    }

    public static void unregister(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }

    public static void sendEvent(Eve event) {
        EventBus.getDefault().post(event);
    }

    public static void sendStickyEvent(Eve event) {
        EventBus.getDefault().postSticky(event);
    }
}
