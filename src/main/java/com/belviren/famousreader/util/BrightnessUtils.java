/*
 * Reads the system brightness. It also applies a brightness to the top activity's window and saves
 * it to the reader settings so the value can be restored later.
 */
package com.belviren.famousreader.util;

import com.blankj.utilcode.util.ActivityUtils;
import com.belviren.famousreader.view.widget.core.ReadSettingManager;

/**
 * 屏幕亮度（0-255）
 */
public class BrightnessUtils {

    /**
     * 系统当前亮度
     */
    public static int getBrightness() {
        return com.blankj.utilcode.util.BrightnessUtils.getBrightness();
    }

    /**
     * 设置当前界面窗口的亮度并保存
     */
    public static void setBrightness(int brightness) {
        // Only that window's brightness changes, not the system setting, so other screens keep the
        // system value.
        com.blankj.utilcode.util.BrightnessUtils.setWindowBrightness(ActivityUtils.getTopActivity().getWindow(), brightness);
        ReadSettingManager.setBrightness(brightness);
    }
}
