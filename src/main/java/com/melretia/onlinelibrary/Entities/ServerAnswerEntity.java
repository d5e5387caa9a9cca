package com.melretia.onlinelibrary.Entities;

public class ServerAnswerEntity {
    private int id;
    private int userType;
    private String Content;
    private String time;

    public ServerAnswerEntity(int id, String content, String time, int userType) {
        this.id = id;
        Content = content;
        this.time = time;
        this.userType = userType;
    }

    public int getId() {
        return id;
    }

    public String getContent() {
        return Content;
    }

    public String getTime() {
        return time;
    }

    public int getUserType() {
        return userType;
    }
}
