/*
 * Record of an id, a title and a time, set once by the constructor and read through its three
 * getters.
 */
package com.melretia.onlinelibrary.Entities;

public class StateChatEntity {
    private int id;
    private String title;
    private String time;

    public StateChatEntity(int id, String title, String time) {
        this.id = id;
        this.title = title;
        this.time = time;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getTime() {
        return time;
    }
}
