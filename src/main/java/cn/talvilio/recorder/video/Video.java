package cn.talvilio.recorder.video;

/**
 * A video on the device as VideoProvider reads it from MediaStore; duration in ms.
 */
public class Video {
    private final String title, displayName, path;
    private final long duration;

    public Video(String title, String displayName, String path, long duration) {
        this.title = title;
        this.displayName = displayName;
        this.path = path;
        this.duration = duration;
    }

    public String getTitle() {
        return title;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getPath() {
        return path;
    }

    public long getDuration() {
        return duration;
    }
}
