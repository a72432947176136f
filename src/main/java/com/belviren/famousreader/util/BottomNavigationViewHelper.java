/*
 * Static helper that switches a bottom navigation bar to fixed items that always show their
 * labels, using two setters on the design library view.
 */
package com.belviren.famousreader.util;

import android.support.design.bottomnavigation.LabelVisibilityMode;
import android.support.design.widget.BottomNavigationView;

/**
 * 底部导航栏帮助类
 */
public class BottomNavigationViewHelper {

    /**
     * 关闭多于3个item时的位移效果：每个item都显示标题，选中时不平移
     */
    public static void disableShiftMode(BottomNavigationView view) {
        view.setLabelVisibilityMode(LabelVisibilityMode.LABEL_VISIBILITY_LABELED);
        view.setItemHorizontalTranslationEnabled(false);
    }
}
