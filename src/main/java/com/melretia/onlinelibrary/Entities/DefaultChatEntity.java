package com.melretia.onlinelibrary.Entities;

public class DefaultChatEntity {
    private int id;
    private String title;
    private String weChat;
    private String userPhone;
    private String time;

    public DefaultChatEntity(int id, String title, String weChat, String userPhone, String time) {
        this.id = id;
        this.title = title;
        this.weChat = weChat;
        this.userPhone = userPhone;
        this.time = time;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getWeChat() {
        return weChat;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public String getTime() {
        return time;
    }
}
