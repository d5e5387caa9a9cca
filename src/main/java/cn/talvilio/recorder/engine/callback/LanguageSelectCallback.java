/*
 * Single-method callback that receives an int type plus origin and target strings.
 */
package cn.talvilio.recorder.engine.callback;

public interface LanguageSelectCallback {

    void languageCategory(int type, String sOrigin, String sTarget);
}
