/*
 * Exposes the item_theme layout's root LinearLayout, its colour ImageView and its name TextView as
 * public final fields. It provides static factories that inflate the layout or bind an existing
 * view through DataBindingUtil with R.layout.item_theme, defaulting to
 * DataBindingUtil.getDefaultComponent() when no component is given. The constructor only stores
 * the views; ItemThemeBindingImpl finds them and passes them in.
 */
package com.belviren.famousreader.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belviren.famousreader.R;

public abstract class ItemThemeBinding extends ViewDataBinding {

    /**
     * This field is the layout root itself, which the subclass takes from slot 0.
     */
    public final LinearLayout bookItemLinearLayout;

    public final ImageView themeIvColor;

    public final TextView themeTvName;

    protected ItemThemeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout bookItemLinearLayout, ImageView themeIvColor, TextView themeTvName) {
        super((android.databinding.DataBindingComponent) _bindingComponent, _root, _localFieldCount);
        this.bookItemLinearLayout = bookItemLinearLayout;
        this.themeIvColor = themeIvColor;
        this.themeTvName = themeTvName;
    }

    public static ItemThemeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemThemeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast holds only if DataBindingUtil maps R.layout.item_theme to an ItemThemeBinding
        // subclass.
        return (ItemThemeBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.item_theme, root, attachToRoot, (android.databinding.DataBindingComponent) component);
    }
    public static ItemThemeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemThemeBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates with no parent and no attaching, leaving the row free to be added by the
        // caller.
        return (ItemThemeBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.item_theme, null, false, (android.databinding.DataBindingComponent) component);
    }
    public static ItemThemeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemThemeBinding bind(View view, Object component) {
        // The explicit layout id ties the returned binding to item_theme whatever view is passed.
        return (ItemThemeBinding)bind((android.databinding.DataBindingComponent) component, view, R.layout.item_theme);
    }
}
