package com.melretia.onlinelibrary.Entities;

public class SearchAnswerEntity {
    private int id;
    private String Content;
    private String time;

    public SearchAnswerEntity(int id, String content, String time) {
        this.id = id;
        Content = content;
        this.time = time;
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
}
