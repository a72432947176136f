package com.belviren.famousreader.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * Base binding for activity_about, the about screen: the app's name and version. No variables.
 */
public abstract class ActivityAboutBinding extends ViewDataBinding {

    public final android.widget.TextView aboutTvName;
    public final android.widget.TextView aboutTvVersion;

    protected ActivityAboutBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView aboutTvName
        , android.widget.TextView aboutTvVersion
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.aboutTvName = aboutTvName;
        this.aboutTvVersion = aboutTvVersion;
    }
}
