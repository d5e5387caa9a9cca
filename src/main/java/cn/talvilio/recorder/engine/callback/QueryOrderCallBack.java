/*
 * Callback with two outcomes: success carrying an OrderStatus, or failure with a message.
 */
package cn.talvilio.recorder.engine.callback;

import cn.talvilio.recorder.entity.OrderStatus;

public interface QueryOrderCallBack {
    void success(OrderStatus orderStatus);

    void failure(String msg);
}
