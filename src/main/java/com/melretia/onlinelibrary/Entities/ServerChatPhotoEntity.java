/*
 * Record of a chat photo: id, path, time and userType are set once in the constructor. Getters
 * expose id, path and userType; time has none.
 */
package com.melretia.onlinelibrary.Entities;

public class ServerChatPhotoEntity {
    private int id;
    private String path;
    private String time;
    private int userType;

    public ServerChatPhotoEntity(int id, String path, String time, int userType) {
        this.id = id;
        this.path = path;
        this.time = time;
        this.userType = userType;
    }

    public int getId() {
        return id;
    }

    public String getPath() {
        return path;
    }

    public int getUserType() {
        return userType;
    }
}
