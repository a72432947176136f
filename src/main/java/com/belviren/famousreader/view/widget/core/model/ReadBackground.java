/*
 * Pairs one ReadThemeEnum background with a flag telling whether it is the selected entry in the
 * reading settings screen; plain accessors with no checks, so readTheme stays null until set.
 */
package com.belviren.famousreader.view.widget.core.model;

import com.belviren.famousreader.view.widget.core.ReadThemeEnum;

/**
 * 阅读设置界面中的背景主题
 */
public class ReadBackground {
    /**
     * 背景主题
     */
    private ReadThemeEnum readTheme;
    /**
     * 是否被选中
     */
    private boolean selected;

    public ReadThemeEnum getReadTheme() {
        return readTheme;
    }

    public void setReadTheme(ReadThemeEnum readTheme) {
        this.readTheme = readTheme;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
