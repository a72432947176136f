/*
 * Holds one laid-out page of a chapter: its position, its title and its text lines. The first
 * titleLines entries of lines are title lines, and the rest are body text.
 */
package com.belviren.famousreader.view.widget.core.model;

import java.util.List;

/**
 * 章节中的一页：位置、标题与排好的行，前titleLines行是标题
 */
public class Page {
    private int position;
    private String title;
    private List<String> lines;
    /**
     * Counts title lines from the start of lines, and is 0 when the page has no title.
     */
    private int titleLines;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<String> getLines() {
        return lines;
    }

    public void setLines(List<String> lines) {
        this.lines = lines;
    }

    public int getTitleLines() {
        return titleLines;
    }

    public void setTitleLines(int titleLines) {
        this.titleLines = titleLines;
    }
}
