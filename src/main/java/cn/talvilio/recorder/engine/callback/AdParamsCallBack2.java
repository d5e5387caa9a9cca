/*
 * Single-method callback that receives five string settings in one call.
 */
package cn.talvilio.recorder.engine.callback;

/**
 * 功能:用户二次确认设置广告回调
 **/
public interface AdParamsCallBack2 {
    void adParams(String toutiao, String gdt, String kuaishou, String trigger, String vip);
}
