/*
 * Lists the selectable theme colours, each an opaque ARGB int paired with a display name.
 */
package com.belviren.famousreader;

/**
 * 主题色：存入 THEME_COLOR 的颜色值与其名称
 */
public enum ThemeColor {
    /**
     * With alpha 0xFF the top bit is set, so every colour here is a negative int.
     */
    DEFAULT(0xFF00F384, "默认绿"),
    RED(0xFFF44336, "中国红"),
    PINK(0xFFE91E63, "少女粉"),
    PURPLE(0xFF9C27B0, "典雅紫"),
    BLUE(0xFF2196F3, "天空蓝"),
    ORANGE(0xFFFF9800, "活力橙");

    private final int color;
    private final String label;

    ThemeColor(int color, String label) {
        this.color = color;
        this.label = label;
    }

    public int getColor() {
        return color;
    }

    public String getLabel() {
        return label;
    }
}
