/*
 * Single-method callback that receives one type string, typeName.
 */
package cn.talvilio.recorder.engine.callback;

public interface ShareTypeCallback {
    void typeName(String type);
}
