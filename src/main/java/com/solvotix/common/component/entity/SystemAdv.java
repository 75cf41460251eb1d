/*
 * Read-only holder for one notice: id, title and body text, plus an image URL and a link URL.
 * Without setters, the values come only from deserialization.
 */
package com.solvotix.common.component.entity;

/**
 * A system advert or notice (/msgInfo/getSystemNotice).
 */
public class SystemAdv {

    private long id;
    private String title;
    private String content;
    private String picUrl;
    private String linkUrl;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }
}
