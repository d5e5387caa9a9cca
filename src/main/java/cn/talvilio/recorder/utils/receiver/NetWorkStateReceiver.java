/*
 * Forwards connectivity-change broadcasts to the NetEvent given at construction, passing the
 * status code computed by NetUtil; other actions are ignored.
 */
package cn.talvilio.recorder.utils.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import cn.talvilio.recorder.listener.NetEvent;

/**
 * @Description: 网络监听接受
 */
public class NetWorkStateReceiver extends BroadcastReceiver {

    private NetEvent netEvent;

    public NetWorkStateReceiver(NetEvent event) {
        netEvent = event;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any exception, including the NullPointerException from a broadcast with no action, is
        // printed and swallowed, so onReceive does not propagate it.
        try {
            String action = intent.getAction();
            if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {

                int netWorkState = NetUtil.getInstance().getNetworkStatus(context);

                if (null == netEvent) {
                    return;
                }
                netEvent.onNetChange(netWorkState);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
