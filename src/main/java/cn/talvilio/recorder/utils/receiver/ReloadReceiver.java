/*
 * Calls reloadData on the supplied ReloadEvent whenever a broadcast with the action
 * talvilio.recorder.reload arrives; ReloadReceiverRegister creates and registers it.
 */
package cn.talvilio.recorder.utils.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.talvilio.recorder.listener.ReloadEvent;

/**
 * @Description: 界面刷新接受
 */
public class ReloadReceiver extends BroadcastReceiver {

    private ReloadEvent event;

    public ReloadReceiver(ReloadEvent event) {
        this.event = event;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Comparing from the literal side means an intent with a null action simply fails the
        // match.
        if ("talvilio.recorder.reload".equals(intent.getAction())) {
            if (null == event) {
                return;
            }
            event.reloadData();
        }
    }
}
