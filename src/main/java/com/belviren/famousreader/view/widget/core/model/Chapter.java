/*
 * Holds one table-of-contents entry, a title and a local file path, and can check whether that
 * file is on disk.
 */
package com.belviren.famousreader.view.widget.core.model;

import java.io.File;

/**
 * 目录中的一章：标题与本地文件路径
 */
public class Chapter {
    private String title;
    private String path;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public boolean isFileExist() {
        // A null path returns false without touching the file system. Otherwise the result
        // reflects the disk at the moment of the call.
        return path != null && new File(path).exists();
    }
}
