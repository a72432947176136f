/*
 * Lists the page-turn styles. ReadSettingManager persists the chosen one by name and defaults to
 * COVER.
 */
package com.belviren.famousreader.view.widget.core.animation;

/**
 * 翻页动画：无、仿真、覆盖、滑动、滚动
 */
public enum AnimModeEnum {
    NONE,
    SIMULATION,
    COVER,
    SLIDE,
    SCROLL
}
