package cn.talvilio.recorder.utils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * SOURCE retention drops this at compile time; the constants are MIME types for share intents.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface ShareContentType {
    String TEXT = "text/plain";
    String IMAGE = "image/*";
    String AUDIO = "audio/*";
    String VIDEO = "video/*";
    String FILE = "*/*";
}
