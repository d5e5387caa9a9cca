/*
 * Holds an id, content and time given to the constructor; only id and content have getters, so
 * time is stored but never read here.
 */
package com.melretia.onlinelibrary.Entities;

public class RobotUnknowAnswerEntity {
    private int id;
    private String content;
    private String time;

    public RobotUnknowAnswerEntity(int id, String content, String time) {
        this.id = id;
        this.content = content;
        this.time = time;
    }

    public int getId() {
        return id;
    }

    public String getContent() {
        return content;
    }
}
