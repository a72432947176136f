/*
 * Declares the abstract binding for activity_main, with one final view field and static inflate
 * and bind entry points. The non-deprecated overloads forward to the deprecated ones using
 * DataBindingUtil's default component. Those overloads pass R.layout.activity_main, the id that
 * DataBinderMapper.getDataBinder maps to ActivityMainBindingImpl, and cast the result back to this
 * type.
 */
package com.belviren.famousreader.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base binding for activity_main. It exposes the bottom navigation, with no variables.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {

    @NonNull
    public final android.support.design.widget.BottomNavigationView navigation;

    /**
     * The component arrives as Object and is cast, so anything other than a DataBindingComponent
     * or null fails with ClassCastException. The navigation view is stored exactly as passed.
     */
    protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.support.design.widget.BottomNavigationView navigation
        ) {
        super((android.databinding.DataBindingComponent) _bindingComponent, _root, _localFieldCount);
        this.navigation = navigation;
    }
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component so callers need not pass one; the deprecated overload does
        // the work.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Nullable
    @Deprecated
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityMainBinding)android.databinding.DataBindingUtil.<ActivityMainBinding>inflate(inflater, com.belviren.famousreader.R.layout.activity_main, root, attachToRoot, (android.databinding.DataBindingComponent) component);
    }
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Nullable
    @Deprecated
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with a null parent and attachToRoot false, so the returned root is detached and
        // the caller must add it to a hierarchy itself.
        return (ActivityMainBinding)android.databinding.DataBindingUtil.<ActivityMainBinding>inflate(inflater, com.belviren.famousreader.R.layout.activity_main, null, false, (android.databinding.DataBindingComponent) component);
    }
    @NonNull
    public static ActivityMainBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Nullable
    @Deprecated
    public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityMainBinding)bind((android.databinding.DataBindingComponent) component, view, com.belviren.famousreader.R.layout.activity_main);
    }
}
