/*
 * Provides a lazily created single instance and declares no other state or behavior.
 */
package cn.talvilio.recorder.utils;

public class MetaUtil {

    private static MetaUtil instance = null;
    private MetaUtil() {

    }
    public static MetaUtil getInstance() {
        if (instance == null) {
            instance = new MetaUtil();
        }
        return instance;
    }
}
