/*
 * Holds the toolbar and detail RecyclerView of the fragment_shop layout and provides static
 * factories that inflate that layout or bind a view already inflated from it. Each overload
 * without a component fills in DataBindingUtil's default component and delegates, so every factory
 * ends in DataBindingUtil.inflate or the base class's bind with R.layout.fragment_shop.
 */
package com.belviren.famousreader.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base binding for fragment_shop. It exposes the toolbar and the topic list, with no variables.
 */
public abstract class FragmentShopBinding extends ViewDataBinding {

    @NonNull
    public final android.support.v7.widget.RecyclerView shopRvDetail;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;

    protected FragmentShopBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.support.v7.widget.RecyclerView shopRvDetail
        , android.support.v7.widget.Toolbar toolbar
        ) {
        // The component is cast from Object here, so a non-null value of any other type throws
        // ClassCastException.
        super((android.databinding.DataBindingComponent) _bindingComponent, _root, _localFieldCount);
        this.shopRvDetail = shopRvDetail;
        this.toolbar = toolbar;
    }
    @NonNull
    public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Nullable
    @Deprecated
    public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // If attachToRoot is true the inflated tree is added to root; with a null root the
        // layout's root layout parameters are not applied.
        return (FragmentShopBinding)android.databinding.DataBindingUtil.<FragmentShopBinding>inflate(inflater, com.belviren.famousreader.R.layout.fragment_shop, root, attachToRoot, (android.databinding.DataBindingComponent) component);
    }
    @NonNull
    public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Nullable
    @Deprecated
    public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, so the caller must insert the returned root
        // view into a hierarchy.
        return (FragmentShopBinding)android.databinding.DataBindingUtil.<FragmentShopBinding>inflate(inflater, com.belviren.famousreader.R.layout.fragment_shop, null, false, (android.databinding.DataBindingComponent) component);
    }
    @NonNull
    public static FragmentShopBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Nullable
    @Deprecated
    public static FragmentShopBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be inflated from fragment_shop; the layout id goes to the base class's
        // bind and the result is cast to this type.
        return (FragmentShopBinding)bind((android.databinding.DataBindingComponent) component, view, com.belviren.famousreader.R.layout.fragment_shop);
    }
}
