/*
 * Defines the abstract binding for the theme layout. It exposes a RecyclerView named themeRvColor
 * and a Toolbar, and declares no model variable. The static inflate and bind factories pass layout
 * activity_theme to DataBindingUtil. The non-deprecated overloads supply the default binding
 * component and forward to the deprecated ones.
 */
package com.belviren.famousreader.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class ActivityThemeBinding extends ViewDataBinding {

    @NonNull
    public final android.support.v7.widget.RecyclerView themeRvColor;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;

    /**
     * Both views are assigned once from the subclass's bindings array, so the parameter order must
     * match that call.
     */
    protected ActivityThemeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.support.v7.widget.RecyclerView themeRvColor
        , android.support.v7.widget.Toolbar toolbar
        ) {
        super((android.databinding.DataBindingComponent) _bindingComponent, _root, _localFieldCount);
        this.themeRvColor = themeRvColor;
        this.toolbar = toolbar;
    }
    /**
     * Delegates with the default component.
     */
    @NonNull
    public static ActivityThemeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Nullable
    @Deprecated
    public static ActivityThemeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates activity_theme and casts the binding DataBindingUtil creates for it. With
        // attachToRoot false, root supplies only layout parameters.
        return (ActivityThemeBinding)android.databinding.DataBindingUtil.<ActivityThemeBinding>inflate(inflater, com.belviren.famousreader.R.layout.activity_theme, root, attachToRoot, (android.databinding.DataBindingComponent) component);
    }
    @NonNull
    public static ActivityThemeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so no container supplies layout parameters.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Nullable
    @Deprecated
    public static ActivityThemeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityThemeBinding)android.databinding.DataBindingUtil.<ActivityThemeBinding>inflate(inflater, com.belviren.famousreader.R.layout.activity_theme, null, false, (android.databinding.DataBindingComponent) component);
    }
    @NonNull
    public static ActivityThemeBinding bind(@NonNull View view) {
        // Binds an already inflated activity_theme view with the default component.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Nullable
    @Deprecated
    public static ActivityThemeBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id selects which binding class the base class creates for the view.
        return (ActivityThemeBinding)bind((android.databinding.DataBindingComponent) component, view, com.belviren.famousreader.R.layout.activity_theme);
    }
}
