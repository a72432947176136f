/*
 * Persists reader preferences in the default SPUtils store, one key per setting, through static
 * getters and setters. Nothing is cached, so every getter reads the store on each call and a
 * setter's value is seen by the next get. Enum settings are stored by name() and read back with
 * valueOf. Renaming or removing a constant therefore makes valueOf throw IllegalArgumentException
 * for a value saved under the old name.
 */
package com.belviren.famousreader.view.widget.core;

import com.blankj.utilcode.util.SPUtils;
import com.belviren.famousreader.view.widget.core.animation.AnimModeEnum;

/**
 * 阅读设置，保存在SharedPreferences中
 */
public class ReadSettingManager {
    private static final String READ_ANIM_MODE = "read_anim_mode";
    private static final String READ_THEME = "read_theme";
    private static final String READ_TEXT_SIZE = "read_text_size";
    private static final String READ_BRIGHTNESS = "read_brightness";
    private static final String READ_BRIGHTNESS_AUTO = "read_brightness_auto";
    private static final String READ_NIGHT_MODE = "read_night_mode";
    //默认字体大小，单位px
    public static final int DEFAULT_TEXT_SIZE = 42;

    public static AnimModeEnum getAnimMode() {
        // An unset key falls back to COVER.
        return AnimModeEnum.valueOf(SPUtils.getInstance().getString(READ_ANIM_MODE, AnimModeEnum.COVER.name()));
    }

    public static void setAnimMode(AnimModeEnum animMode) {
        SPUtils.getInstance().put(READ_ANIM_MODE, animMode.name());
    }

    public static ReadThemeEnum getReadTheme() {
        return ReadThemeEnum.valueOf(SPUtils.getInstance().getString(READ_THEME, ReadThemeEnum.WHITE.name()));
    }

    public static void setReadTheme(ReadThemeEnum readTheme) {
        SPUtils.getInstance().put(READ_THEME, readTheme.name());
    }

    public static int getTextSize() {
        // An unset key falls back to DEFAULT_TEXT_SIZE.
        return SPUtils.getInstance().getInt(READ_TEXT_SIZE, DEFAULT_TEXT_SIZE);
    }

    public static void setTextSize(int textSize) {
        SPUtils.getInstance().put(READ_TEXT_SIZE, textSize);
    }

    public static boolean isDefaultTextSize() {
        // True both when nothing is stored and when 42 was stored explicitly.
        return getTextSize() == DEFAULT_TEXT_SIZE;
    }

    public static int getBrightness() {
        // Defaults to 128 when never set.
        return SPUtils.getInstance().getInt(READ_BRIGHTNESS, 128);
    }

    public static void setBrightness(int brightness) {
        SPUtils.getInstance().put(READ_BRIGHTNESS, brightness);
    }

    public static boolean isBrightnessAuto() {
        // Auto brightness is on until explicitly turned off.
        return SPUtils.getInstance().getBoolean(READ_BRIGHTNESS_AUTO, true);
    }

    public static void setAutoBrightness(boolean autoBrightness) {
        SPUtils.getInstance().put(READ_BRIGHTNESS_AUTO, autoBrightness);
    }

    public static boolean isNightMode() {
        return SPUtils.getInstance().getBoolean(READ_NIGHT_MODE, false);
    }

    public static void setNightMode(boolean nightMode) {
        SPUtils.getInstance().put(READ_NIGHT_MODE, nightMode);
    }
}
