package com.melretia.onlinelibrary.Entities;

public class AutoAnswerEntity {
    private int id;
    private String content;
    private String time;
    private String appProblemReplyId;

    public AutoAnswerEntity(int id, String content, String time, String appProblemReplyId) {
        this.id = id;
        this.content = content;
        this.time = time;
        this.appProblemReplyId = appProblemReplyId;
    }

    public int getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public String getTime() {
        return time;
    }

    public String getAppProblemReplyId() {
        return appProblemReplyId;
    }
}
