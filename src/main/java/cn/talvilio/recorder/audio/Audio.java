package cn.talvilio.recorder.audio;

/**
 * A local audio file found by AudioProvider; duration in ms, size in bytes, format its suffix.
 * Id, album, artist and MIME type are not kept: nothing reads them.
 */
public class Audio {
    private final String title, path, displayName, durationStr, format;
    private final long duration, size;

    public Audio(int id, String title, String album, String artist, String path, String displayName,
                 String mimeType, long duration, String durationStr, String format, long size) {
        this.title = title;
        this.path = path;
        this.displayName = displayName;
        this.duration = duration;
        this.durationStr = durationStr;
        this.format = format;
        this.size = size;
    }

    public String getTitle() {
        return title;
    }

    public String getPath() {
        return path;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getDurationStr() {
        return durationStr;
    }

    public String getFormat() {
        return format;
    }

    public long getDuration() {
        return duration;
    }

    public long getSize() {
        return size;
    }
}
