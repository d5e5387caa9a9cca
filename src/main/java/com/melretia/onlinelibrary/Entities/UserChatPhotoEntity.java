package com.melretia.onlinelibrary.Entities;

public class UserChatPhotoEntity {
  private int id;
  private String path;
  private String time;
  private String userAvartar;

  public UserChatPhotoEntity(int id, String path, String time, String userAvartar) {
    this.id = id;
    this.path = path;
    this.time = time;
    this.userAvartar = userAvartar;
  }

  public String getUserAvartar() {
    return userAvartar;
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
