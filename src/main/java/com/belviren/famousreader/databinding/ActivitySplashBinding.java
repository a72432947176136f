/*
 * Defines the abstract binding for the splash layout, which exposes a single ImageView named image
 * and declares no model variable. The static inflate and bind factories pass layout
 * activity_splash to DataBindingUtil. The non-deprecated overloads fill in the default binding
 * component and forward to the deprecated ones.
 */
package com.belviren.famousreader.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class ActivitySplashBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView image;

    /**
     * The image view comes from the subclass's bindings array. _localFieldCount is handed to the
     * base class unchanged.
     */
    protected ActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView image
        ) {
        super((android.databinding.DataBindingComponent) _bindingComponent, _root, _localFieldCount);
        this.image = image;
    }
    /**
     * Delegates with the default component.
     */
    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Nullable
    @Deprecated
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates activity_splash and casts the binding DataBindingUtil creates for it.
        return (ActivitySplashBinding)android.databinding.DataBindingUtil.<ActivitySplashBinding>inflate(inflater, com.belviren.famousreader.R.layout.activity_splash, root, attachToRoot, (android.databinding.DataBindingComponent) component);
    }
    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so no container supplies layout parameters.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Nullable
    @Deprecated
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivitySplashBinding)android.databinding.DataBindingUtil.<ActivitySplashBinding>inflate(inflater, com.belviren.famousreader.R.layout.activity_splash, null, false, (android.databinding.DataBindingComponent) component);
    }
    @NonNull
    public static ActivitySplashBinding bind(@NonNull View view) {
        // Binds an already inflated activity_splash view with the default component.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Nullable
    @Deprecated
    public static ActivitySplashBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id selects which binding class the base class creates for the view.
        return (ActivitySplashBinding)bind((android.databinding.DataBindingComponent) component, view, com.belviren.famousreader.R.layout.activity_splash);
    }
}
