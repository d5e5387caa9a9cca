/*
 * Callback with three no-argument choices: toCutPage, toPcPage, and ignore.
 */
package cn.talvilio.recorder.engine.callback;

public interface SizeLimitedCallBack {
    void toCutPage();

    void toPcPage();

    void ignore();
}
