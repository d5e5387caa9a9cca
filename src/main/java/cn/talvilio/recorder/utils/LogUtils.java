package cn.talvilio.recorder.utils;

/**
 * The app's log calls (d, e, i, ...) under this package: the same as the chat module's LogUtils.
 */
public class LogUtils extends com.melretia.onlinelibrary.Utils.LogUtils {
}
