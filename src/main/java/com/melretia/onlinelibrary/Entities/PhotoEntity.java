package com.melretia.onlinelibrary.Entities;

import java.io.Serializable;

/**
 * One page of the photo preview: type 1 shows imgUrl, any other type shows the drawable imgResId.
 */
public class PhotoEntity implements Serializable {
    private String imgUrl;
    private int imgResId;
    private int type;

    public PhotoEntity(String imgUrl, int type) {
        this.imgUrl = imgUrl;
        this.type = type;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getImgResId() {
        return imgResId;
    }

    public int getType() {
        return type;
    }
}
