/*
 * Pairs each theme with a fully opaque background colour and a text colour, parsed once when the
 * enum is initialised. ReadSettingManager saves the chosen constant by name, so constant names
 * must stay stable.
 */
package com.belviren.famousreader.view.widget.core;

import android.graphics.Color;

/**
 * 阅读主题：背景色与文字色
 */
public enum ReadThemeEnum {
    WHITE(Color.parseColor("#FFFFFFFF"), Color.parseColor("#FF212121")),
    PARCHMENT(Color.parseColor("#FFF5E9CF"), Color.parseColor("#FF3E2F1C")),
    GREEN(Color.parseColor("#FFCCE8CF"), Color.parseColor("#FF1B3A1F")),
    BLUE(Color.parseColor("#FFD6E4F0"), Color.parseColor("#FF102A43")),
    /**
     * NIGHT is a dark background with grey text, unlike the light backgrounds above it.
     */
    NIGHT(Color.parseColor("#FF1C1C1E"), Color.parseColor("#FF8E8E93"));

    private final int bgColor;
    private final int textColor;

    ReadThemeEnum(int bgColor, int textColor) {
        this.bgColor = bgColor;
        this.textColor = textColor;
    }

    public int getBgColor() {
        return bgColor;
    }

    public int getTextColor() {
        return textColor;
    }
}
