/*
 * Holds the toolbar, classification RecyclerView, nested scroll wrapper and book RecyclerView of
 * the fragment_category layout, and offers static factories that inflate that layout or bind a
 * view already inflated from it. Overloads lacking a component argument supply DataBindingUtil's
 * default component and delegate, so every factory ends in DataBindingUtil.inflate or the base
 * class's bind with R.layout.fragment_category. A subclass passes the located views to the
 * protected constructor, which keeps them in final fields.
 */
package com.belviren.famousreader.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base binding for fragment_category. It exposes the toolbar, the classification list and the scrolled book grid, with no variables.
 */
public abstract class FragmentCategoryBinding extends ViewDataBinding {

    @NonNull
    public final android.support.v7.widget.RecyclerView categoryRvBook;
    @NonNull
    public final android.support.v7.widget.RecyclerView categoryRvClassification;
    @NonNull
    public final android.support.v4.widget.NestedScrollView categorySvWrapper;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;

    protected FragmentCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.support.v7.widget.RecyclerView categoryRvBook
        , android.support.v7.widget.RecyclerView categoryRvClassification
        , android.support.v4.widget.NestedScrollView categorySvWrapper
        , android.support.v7.widget.Toolbar toolbar
        ) {
        // The Object component is cast here; a non-null value of another type throws
        // ClassCastException.
        super((android.databinding.DataBindingComponent) _bindingComponent, _root, _localFieldCount);
        this.categoryRvBook = categoryRvBook;
        this.categoryRvClassification = categoryRvClassification;
        this.categorySvWrapper = categorySvWrapper;
        this.toolbar = toolbar;
    }
    @NonNull
    public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Nullable
    @Deprecated
    public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated tree joins root; a null root means the layout's
        // root layout parameters are not applied.
        return (FragmentCategoryBinding)android.databinding.DataBindingUtil.<FragmentCategoryBinding>inflate(inflater, com.belviren.famousreader.R.layout.fragment_category, root, attachToRoot, (android.databinding.DataBindingComponent) component);
    }
    @NonNull
    public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Nullable
    @Deprecated
    public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached with no parent, so the caller must add the returned root view to a
        // hierarchy itself.
        return (FragmentCategoryBinding)android.databinding.DataBindingUtil.<FragmentCategoryBinding>inflate(inflater, com.belviren.famousreader.R.layout.fragment_category, null, false, (android.databinding.DataBindingComponent) component);
    }
    @NonNull
    public static FragmentCategoryBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Nullable
    @Deprecated
    public static FragmentCategoryBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from fragment_category; the layout id goes to the base class's bind
        // and the result is cast to this type.
        return (FragmentCategoryBinding)bind((android.databinding.DataBindingComponent) component, view, com.belviren.famousreader.R.layout.fragment_category);
    }
}
