/*
 * Holds the toolbar, book RecyclerView and tip LinearLayout of the fragment_bookshelf layout and
 * offers static factories that inflate that layout or bind a view already inflated from it.
 * Overloads without a component pass DataBindingUtil's default component to their counterparts, so
 * every factory ends in DataBindingUtil.inflate or the base class's bind with
 * R.layout.fragment_bookshelf. The protected constructor stores the views a subclass supplies in
 * final fields.
 */
package com.belviren.famousreader.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base binding for fragment_bookshelf. It exposes the toolbar, the book grid and the empty tip, with no variables.
 */
public abstract class FragmentBookshelfBinding extends ViewDataBinding {

    @NonNull
    public final android.support.v7.widget.RecyclerView bookshelfRvBook;
    @NonNull
    public final android.widget.LinearLayout tipWrapper;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;

    protected FragmentBookshelfBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.support.v7.widget.RecyclerView bookshelfRvBook
        , android.widget.LinearLayout tipWrapper
        , android.support.v7.widget.Toolbar toolbar
        ) {
        // The component is cast from Object here, so passing any non-null object of another type
        // throws ClassCastException.
        super((android.databinding.DataBindingComponent) _bindingComponent, _root, _localFieldCount);
        this.bookshelfRvBook = bookshelfRvBook;
        this.tipWrapper = tipWrapper;
        this.toolbar = toolbar;
    }
    @NonNull
    public static FragmentBookshelfBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Nullable
    @Deprecated
    public static FragmentBookshelfBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the inflated tree to root; with a null root the layout's root
        // layout parameters are dropped.
        return (FragmentBookshelfBinding)android.databinding.DataBindingUtil.<FragmentBookshelfBinding>inflate(inflater, com.belviren.famousreader.R.layout.fragment_bookshelf, root, attachToRoot, (android.databinding.DataBindingComponent) component);
    }
    @NonNull
    public static FragmentBookshelfBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Nullable
    @Deprecated
    public static FragmentBookshelfBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The result has no parent, so the caller must add its root view to a hierarchy.
        return (FragmentBookshelfBinding)android.databinding.DataBindingUtil.<FragmentBookshelfBinding>inflate(inflater, com.belviren.famousreader.R.layout.fragment_bookshelf, null, false, (android.databinding.DataBindingComponent) component);
    }
    @NonNull
    public static FragmentBookshelfBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Nullable
    @Deprecated
    public static FragmentBookshelfBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects a view inflated from fragment_bookshelf; the layout id is handed to the base
        // class's bind and the result cast to this type.
        return (FragmentBookshelfBinding)bind((android.databinding.DataBindingComponent) component, view, com.belviren.famousreader.R.layout.fragment_bookshelf);
    }
}
