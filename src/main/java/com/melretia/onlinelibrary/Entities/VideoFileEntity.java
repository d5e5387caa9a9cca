package com.melretia.onlinelibrary.Entities;

/**
 * Answer of api/customer/getVideoFileUrl: where the uploaded video is served.
 */
public class VideoFileEntity {
    private String videoFileUrl;

    public String getVideoFileUrl() {
        return videoFileUrl;
    }
}
