package com.melretia.onlinelibrary.Entities;

public class UserRequestEntity {
  private int id;
  private String content;
  private String time;
  private String usrAvartar;

  public UserRequestEntity(int id, String content, String time, String usrAvartar) {
    this.id = id;
    this.content = content;
    this.time = time;
    this.usrAvartar = usrAvartar;
  }

  public String getUsrAvartar() {
    return usrAvartar;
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
}
