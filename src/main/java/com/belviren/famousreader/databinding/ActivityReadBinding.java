/*
 * Declares the abstract binding for activity_read: one public final field per view, each filled
 * once by the constructor, plus static inflate and bind helpers that pass R.layout.activity_read.
 * ActivityReadBindingImpl gathers the 25 views into slots ordered by the layout and hands them to
 * this constructor, whose order differs. Adding a view therefore needs a field, a parameter and an
 * assignment here, and a slot and an argument in the Impl.
 */
package com.belviren.famousreader.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belviren.famousreader.R;

/**
 * Base binding for activity_read: the page view, its menus and the catalogue drawer, no variables.
 */
public abstract class ActivityReadBinding extends ViewDataBinding {
    /**
     * Filled from slot 1, the first id in the layout's table.
     */
    public final com.belviren.famousreader.view.widget.core.PageView pvReadPage;
    public final android.support.design.widget.AppBarLayout readAblTopMenu;
    /**
     * The drawer at the root of the layout, filled from slot 0 rather than from an id lookup.
     */
    public final android.support.v4.widget.DrawerLayout readDlSlide;
    public final android.widget.LinearLayout readLlBottomMenu;
    public final android.support.v7.widget.RecyclerView readRvCatalog;
    public final android.widget.CheckBox readSettingCbBrightnessAuto;
    public final android.widget.CheckBox readSettingCbFontDefault;
    public final android.widget.LinearLayout readSettingLlMenu;
    public final android.widget.RadioButton readSettingRbCover;
    public final android.widget.RadioButton readSettingRbNone;
    public final android.widget.RadioButton readSettingRbScroll;
    public final android.widget.RadioButton readSettingRbSimulation;
    public final android.widget.RadioButton readSettingRbSlide;
    public final android.widget.RadioGroup readSettingRgPageMode;
    public final android.support.v7.widget.RecyclerView readSettingRvBg;
    public final android.widget.SeekBar readSettingSbBrightness;
    public final android.widget.TextView readSettingTvFontMinus;
    public final android.widget.TextView readSettingTvFontPlus;
    public final android.widget.TextView readSettingTvFontSize;
    public final android.widget.TextView readTvCatalog;
    public final android.widget.TextView readTvNextChapter;
    public final android.widget.TextView readTvNightMode;
    public final android.widget.TextView readTvPreChapter;
    public final android.widget.TextView readTvSetting;
    public final android.widget.TextView tvToolbarTitle;

    /**
     * Parameters follow the alphabetical order of the field names, not the layout order.
     * ActivityReadBindingImpl must pass its slots in this order, for example slot 0 third and slot
     * 24 fifth.
     */
    protected ActivityReadBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , com.belviren.famousreader.view.widget.core.PageView pvReadPage
        , android.support.design.widget.AppBarLayout readAblTopMenu
        , android.support.v4.widget.DrawerLayout readDlSlide
        , android.widget.LinearLayout readLlBottomMenu
        , android.support.v7.widget.RecyclerView readRvCatalog
        , android.widget.CheckBox readSettingCbBrightnessAuto
        , android.widget.CheckBox readSettingCbFontDefault
        , android.widget.LinearLayout readSettingLlMenu
        , android.widget.RadioButton readSettingRbCover
        , android.widget.RadioButton readSettingRbNone
        , android.widget.RadioButton readSettingRbScroll
        , android.widget.RadioButton readSettingRbSimulation
        , android.widget.RadioButton readSettingRbSlide
        , android.widget.RadioGroup readSettingRgPageMode
        , android.support.v7.widget.RecyclerView readSettingRvBg
        , android.widget.SeekBar readSettingSbBrightness
        , android.widget.TextView readSettingTvFontMinus
        , android.widget.TextView readSettingTvFontPlus
        , android.widget.TextView readSettingTvFontSize
        , android.widget.TextView readTvCatalog
        , android.widget.TextView readTvNextChapter
        , android.widget.TextView readTvNightMode
        , android.widget.TextView readTvPreChapter
        , android.widget.TextView readTvSetting
        , android.widget.TextView tvToolbarTitle) {
        // The super call must come first; each final field below is then assigned exactly once.
        super(_bindingComponent, _root, _localFieldCount);
        this.pvReadPage = pvReadPage;
        this.readAblTopMenu = readAblTopMenu;
        this.readDlSlide = readDlSlide;
        this.readLlBottomMenu = readLlBottomMenu;
        this.readRvCatalog = readRvCatalog;
        this.readSettingCbBrightnessAuto = readSettingCbBrightnessAuto;
        this.readSettingCbFontDefault = readSettingCbFontDefault;
        this.readSettingLlMenu = readSettingLlMenu;
        this.readSettingRbCover = readSettingRbCover;
        this.readSettingRbNone = readSettingRbNone;
        this.readSettingRbScroll = readSettingRbScroll;
        this.readSettingRbSimulation = readSettingRbSimulation;
        this.readSettingRbSlide = readSettingRbSlide;
        this.readSettingRgPageMode = readSettingRgPageMode;
        this.readSettingRvBg = readSettingRvBg;
        this.readSettingSbBrightness = readSettingSbBrightness;
        this.readSettingTvFontMinus = readSettingTvFontMinus;
        this.readSettingTvFontPlus = readSettingTvFontPlus;
        this.readSettingTvFontSize = readSettingTvFontSize;
        this.readTvCatalog = readTvCatalog;
        this.readTvNextChapter = readTvNextChapter;
        this.readTvNightMode = readTvNightMode;
        this.readTvPreChapter = readTvPreChapter;
        this.readTvSetting = readTvSetting;
        this.tvToolbarTitle = tvToolbarTitle;
    }

    public static ActivityReadBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The generic DataBindingUtil.inflate is inferred to return ActivityReadBinding, so a
        // binding of any other class would throw ClassCastException at this return.
        return DataBindingUtil.inflate(inflater, R.layout.activity_read, root, attachToRoot);
    }

    public static ActivityReadBinding bind(View view) {
        // Binds an existing view with the default component, passing the id that DataBinderMapper
        // turns into ActivityReadBindingImpl.
        return (ActivityReadBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_read);
    }
}
