/*
 * Holds the three views of the item_ad layout, namely a RoundCornerImageView for the ad image and
 * TextViews for the title and description. It also supplies static inflate and bind factories. All
 * factories go through DataBindingUtil with R.layout.item_ad, and the overloads without a
 * component use the default component. The constructor only stores the views; ItemAdBindingImpl
 * finds them by id and passes them in.
 */
package com.belviren.famousreader.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.liuzhuang.rcimageview.RoundCornerImageView;
import com.belviren.famousreader.R;

public abstract class ItemAdBinding extends ViewDataBinding {

    public final RoundCornerImageView discoveryIvAdImg;

    public final TextView discoveryTvDescription;

    public final TextView discoveryTvTitle;

    /**
     * Parameters run image, description, title, which is not the order of the slots. The subclass
     * reads slots 1, 3 and 2 to match.
     */
    protected ItemAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RoundCornerImageView discoveryIvAdImg, TextView discoveryTvDescription,
        TextView discoveryTvTitle) {
        super((android.databinding.DataBindingComponent) _bindingComponent, _root, _localFieldCount);
        this.discoveryIvAdImg = discoveryIvAdImg;
        this.discoveryTvDescription = discoveryTvDescription;
        this.discoveryTvTitle = discoveryTvTitle;
    }

    public static ItemAdBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemAdBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Passing the parent with attachToRoot false gives the row the parent's layout params
        // without adding it to the parent.
        return (ItemAdBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.item_ad, root, attachToRoot, (android.databinding.DataBindingComponent) component);
    }
    public static ItemAdBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemAdBinding inflate(LayoutInflater inflater, Object component) {
        // With no parent, the inflated row gets no container layout params.
        return (ItemAdBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.item_ad, null, false, (android.databinding.DataBindingComponent) component);
    }
    public static ItemAdBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemAdBinding bind(View view, Object component) {
        // The layout id is passed explicitly, so the view must be the root of an inflated item_ad
        // hierarchy.
        return (ItemAdBinding)bind((android.databinding.DataBindingComponent) component, view, R.layout.item_ad);
    }
}
