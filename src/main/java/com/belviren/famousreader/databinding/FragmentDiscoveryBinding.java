/*
 * Holds the toolbar and ad RecyclerView of the fragment_discovery layout and provides static
 * factories that inflate that layout or bind a view already inflated from it. Overloads without a
 * component supply DataBindingUtil's default component to their counterparts, so every factory
 * ends in DataBindingUtil.inflate or the base class's bind with R.layout.fragment_discovery.
 */
package com.belviren.famousreader.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base binding for fragment_discovery. It exposes the toolbar and the ad list, with no variables.
 */
public abstract class FragmentDiscoveryBinding extends ViewDataBinding {

    @NonNull
    public final android.support.v7.widget.RecyclerView discoveryRvAd;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;

    protected FragmentDiscoveryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.support.v7.widget.RecyclerView discoveryRvAd
        , android.support.v7.widget.Toolbar toolbar
        ) {
        // The component is cast from Object here, so any non-null argument of another type throws
        // ClassCastException.
        super((android.databinding.DataBindingComponent) _bindingComponent, _root, _localFieldCount);
        this.discoveryRvAd = discoveryRvAd;
        this.toolbar = toolbar;
    }
    @NonNull
    public static FragmentDiscoveryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Nullable
    @Deprecated
    public static FragmentDiscoveryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the inflated tree to root; a null root leaves the layout's root
        // layout parameters unapplied.
        return (FragmentDiscoveryBinding)android.databinding.DataBindingUtil.<FragmentDiscoveryBinding>inflate(inflater, com.belviren.famousreader.R.layout.fragment_discovery, root, attachToRoot, (android.databinding.DataBindingComponent) component);
    }
    @NonNull
    public static FragmentDiscoveryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Nullable
    @Deprecated
    public static FragmentDiscoveryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The result is detached and parentless, so the caller must add its root view to a
        // hierarchy.
        return (FragmentDiscoveryBinding)android.databinding.DataBindingUtil.<FragmentDiscoveryBinding>inflate(inflater, com.belviren.famousreader.R.layout.fragment_discovery, null, false, (android.databinding.DataBindingComponent) component);
    }
    @NonNull
    public static FragmentDiscoveryBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Nullable
    @Deprecated
    public static FragmentDiscoveryBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects a view inflated from fragment_discovery; the layout id is passed to the base
        // class's bind and the result cast to this type.
        return (FragmentDiscoveryBinding)bind((android.databinding.DataBindingComponent) component, view, com.belviren.famousreader.R.layout.fragment_discovery);
    }
}
