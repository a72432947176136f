/*
 * Holds the toolbar and web view of the activity_web_url layout and offers static factories that
 * either inflate that layout or bind a view already inflated from it. Each overload without a
 * component argument passes DataBindingUtil's default component to its counterpart, so every
 * factory ends in DataBindingUtil.inflate or the base class's bind with R.layout.activity_web_url.
 */
package com.belviren.famousreader.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base binding for activity_web_url. It exposes the toolbar and the web view, with no variables.
 */
public abstract class ActivityWebUrlBinding extends ViewDataBinding {

    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    @NonNull
    public final android.webkit.WebView urlView;

    protected ActivityWebUrlBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.support.v7.widget.Toolbar toolbar
        , android.webkit.WebView urlView
        ) {
        // The component comes in as Object and is cast here, so a non-null argument of any other
        // type fails with ClassCastException.
        super((android.databinding.DataBindingComponent) _bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.urlView = urlView;
    }
    @NonNull
    public static ActivityWebUrlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Nullable
    @Deprecated
    public static ActivityWebUrlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated tree is added to root; a null root also means the
        // layout's own root layout parameters are not applied.
        return (ActivityWebUrlBinding)android.databinding.DataBindingUtil.<ActivityWebUrlBinding>inflate(inflater, com.belviren.famousreader.R.layout.activity_web_url, root, attachToRoot, (android.databinding.DataBindingComponent) component);
    }
    @NonNull
    public static ActivityWebUrlBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Nullable
    @Deprecated
    public static ActivityWebUrlBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, so the caller must place the returned root
        // view in a hierarchy.
        return (ActivityWebUrlBinding)android.databinding.DataBindingUtil.<ActivityWebUrlBinding>inflate(inflater, com.belviren.famousreader.R.layout.activity_web_url, null, false, (android.databinding.DataBindingComponent) component);
    }
    @NonNull
    public static ActivityWebUrlBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Nullable
    @Deprecated
    public static ActivityWebUrlBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from activity_web_url; the layout id goes to the base class's bind
        // and its result is cast to this type.
        return (ActivityWebUrlBinding)bind((android.databinding.DataBindingComponent) component, view, com.belviren.famousreader.R.layout.activity_web_url);
    }
}
