/*
 * Single-method callback that receives a boolean flag and a boxed Long time, which may be null.
 */
package cn.talvilio.recorder.engine.callback;

public interface RecodeTimeLengthenCallback {
    void lengthen(boolean isLengthen, Long time);

}
