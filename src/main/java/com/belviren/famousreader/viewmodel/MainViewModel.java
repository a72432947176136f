/*
 * Holds main-screen state in two public MutableLiveData fields that views can observe and set: the
 * index of the shown page, starting at 0, and the theme colour, read once from SPUtils when the
 * view model is created.
 */
package com.belviren.famousreader.viewmodel;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import com.blankj.utilcode.util.SPUtils;
import com.belviren.famousreader.ThemeColor;

public class MainViewModel extends ViewModel {

    /**
     * 当前显示的页面索引index
     */
    public MutableLiveData<Integer> fragmentIndicator;

    /**
     * 主题色
     */
    public MutableLiveData<Integer> themeColor;

    public MainViewModel(){
        this.fragmentIndicator = new MutableLiveData<>();
        this.fragmentIndicator.setValue(0);
        this.themeColor = new MutableLiveData<>();
        // Uses the stored THEME_COLOR when one exists, otherwise the default theme colour.
        this.themeColor.setValue(SPUtils.getInstance().getInt("THEME_COLOR", ThemeColor.DEFAULT.getColor()));
    }

}
