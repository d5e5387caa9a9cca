/*
 * Callback with two no-argument choices: vipOpenClick and close.
 */
package cn.talvilio.recorder.engine.callback;

public interface VipClickCallBack {
    void vipOpenClick();

    void close();
}
