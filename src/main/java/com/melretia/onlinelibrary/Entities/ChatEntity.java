package com.melretia.onlinelibrary.Entities;

public class ChatEntity {
    private int id;
    private int appId;
    private int userId;
    private String umsUserId;
    private int userType;
    private String content;
    private int contentType;
    private int status;
    private int type;
    private String createTime;
    private String appProblemReplyId;

    public int getId() {
        return id;
    }

    public int getAppId() {
        return appId;
    }

    public int getUserId() {
        return userId;
    }

    public String getUmsUserId() {
        return umsUserId;
    }

    public int getUserType() {
        return userType;
    }

    public String getContent() {
        return content;
    }

    public int getContentType() {
        return contentType;
    }

    public int getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getAppProblemReplyId() {
        return appProblemReplyId;
    }
}
