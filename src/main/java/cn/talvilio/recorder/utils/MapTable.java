package cn.talvilio.recorder.utils;

import android.webkit.MimeTypeMap;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * MIME type of a file from its extension, for share intents.
 */
public class MapTable {
    private static final Map<String, String> MIME = new HashMap<>();

    static {
        String[][] table = {{"mp3", "audio/mpeg"}, {"wav", "audio/x-wav"}, {"m4a", "audio/mp4"},
                {"aac", "audio/aac"}, {"amr", "audio/amr"}, {"flac", "audio/flac"}, {"ogg", "audio/ogg"},
                {"wma", "audio/x-ms-wma"}, {"mp4", "video/mp4"}, {"txt", "text/plain"},
                {"doc", "application/msword"}, {"pdf", "application/pdf"},
                {"docx", "application/vnd.openxmlformats-officedocument.wordprocessingml.document"}};
        // Filled once at class load; after that the map is only read.
        for (String[] pair : table) MIME.put(pair[0], pair[1]);
    }

    /**
     * "*&#47;*" when the extension is missing or unknown.
     */
    public static String getMIMEType(String filePath) {
        int dot = filePath == null ? -1 : filePath.lastIndexOf('.');
        if (dot < 0 || dot == filePath.length() - 1) return "*/*";
        // Lower-cased with Locale.ROOT, so "A.MP3" matches mp3 whatever the device language.
        String ext = filePath.substring(dot + 1).toLowerCase(Locale.ROOT);
        String type = MIME.get(ext);
        // Extensions outside the table, e.g. png, are looked up in the system map.
        if (type == null) type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        return type == null ? "*/*" : type;
    }
}
