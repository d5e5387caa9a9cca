package cn.talvilio.recorder.utils.receiver;

import android.content.Context;
import android.content.IntentFilter;

import cn.talvilio.recorder.listener.ReloadEvent;

/**
 * @Description: 刷新通知注册管理类
 */
public class ReloadReceiverRegister {

    private static ReloadReceiverRegister instance;
    private ReloadReceiver receiver;

    private ReloadReceiverRegister() {
    }

    public static ReloadReceiverRegister getInstance() {
        if (instance == null) {
            instance = new ReloadReceiverRegister();
        }
        return instance;
    }

    /**
     * 需要传入当前的界面刷新事件回调
     *
     * @param context 上下文
     * @param event   刷新回调
     */
    public void registerNetWorkReceiver(Context context, ReloadEvent event) {
        // The receiver is built once per registration; later calls before unregistering keep the
        // first event callback and ignore the event passed in.
        if (receiver == null) {
            receiver = new ReloadReceiver(event);
        }
        //注册广播接收器
        IntentFilter filter = new IntentFilter();
        filter.addAction("talvilio.recorder.reload");
        // Every call registers the same receiver instance again.
        context.registerReceiver(receiver, filter);
    }

    /**
     * 解除注册
     * onDestory中调用
     *
     * @param context 上下文
     */
    public void unregisterReceiver(Context context) {
        // The receiver reference is cleared after unregistering, so a later register call builds a new one.
        if (null != receiver) {
            context.unregisterReceiver(receiver);
            receiver = null;
        }
    }
}
