/*
 * Declares the abstract binding for activity_preference, with static inflate and bind helpers.
 * Both pass R.layout.activity_preference, which DataBinderMapper maps to
 * ActivityPreferenceBindingImpl.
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
 * Base binding for activity_preference. The layout has no ids and no variables.
 */
public abstract class ActivityPreferenceBinding extends ViewDataBinding {

    protected ActivityPreferenceBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static ActivityPreferenceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // This DataBindingUtil overload takes no component and uses the default one, as bind below
        // does explicitly.
        return DataBindingUtil.inflate(inflater, R.layout.activity_preference, root, attachToRoot);
    }

    public static ActivityPreferenceBinding bind(View view) {
        // ViewDataBinding.bind returns the base type, hence the cast.
        return (ActivityPreferenceBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_preference);
    }
}
