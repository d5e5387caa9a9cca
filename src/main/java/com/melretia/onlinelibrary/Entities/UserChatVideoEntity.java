package com.melretia.onlinelibrary.Entities;

public class UserChatVideoEntity {
  private int id;
  private String path;
  private String time;
  private String usrAvartar;

  public UserChatVideoEntity(int id, String path, String time, String usrAvartar) {
    this.id = id;
    this.path = path;
    this.time = time;
    this.usrAvartar = usrAvartar;
  }

  public String getUsrAvartar() {
    return usrAvartar;
  }

  public int getId() {
    return id;
  }

  public String getPath() {
    return path;
  }

  public String getTime() {
    return time;
  }
}
