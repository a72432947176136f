/*
 * Room entity for an advertisement that is also filled by Gson from the ad endpoints' JSON. Its
 * field names therefore serve both as table columns and as server keys.
 */
package com.belviren.famousreader.repository.persistence.entity;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

/**
 * 广告：path为图片地址，url为点击打开的网页地址
 */
@Entity
public class Ad {

    @PrimaryKey
    private Long id;

    private String title;

    private String description;

    private String path;

    private String url;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
