/*
 * Callback with three no-argument choices: freeTryTransfer, close, and vipOpenClick.
 */
package cn.talvilio.recorder.engine.callback;

public interface FreeTryTransferCallBack {
    void freeTryTransfer();

    void close();

    void vipOpenClick();
}
