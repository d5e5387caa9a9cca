// Stand-in for Umeng share's UMWeb: a link with title and description, as ShareAction hands it to the system.
package com.umeng.socialize.media;

public class UMWeb {
    private final String url;
    private String title, description;

    public UMWeb(String url) { this.url = url; }

    public void setTitle(String title) { this.title = title; }
    public void setThumb(UMImage thumb) { }
    public void setDescription(String description) { this.description = description; }

    public String getUrl() { return url; }
    public String getTitle() { return title; }
    public String getDescription() { return description; }
}
