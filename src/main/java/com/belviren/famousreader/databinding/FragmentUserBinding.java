/*
 * Exposes the views of the fragment_user layout as public final fields: the account, theme,
 * comment, feedback and about rows, their icons, the username and theme texts, the toolbar and the
 * logout button. It also offers static factories that either inflate that layout or bind an
 * existing view. Every factory reaches DataBindingUtil with R.layout.fragment_user, and the
 * overloads without a component pass DataBindingUtil.getDefaultComponent(). The constructor only
 * stores the views it is given, so finding them is left to the subclass, which maps the inflated
 * hierarchy first.
 */
package com.belviren.famousreader.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belviren.famousreader.R;

public abstract class FragmentUserBinding extends ViewDataBinding {

    public final RelativeLayout aboutWrapper;

    public final RelativeLayout accountWrapper;

    public final RelativeLayout commentWrapper;

    public final RelativeLayout commentYszc;

    public final RelativeLayout feedbackWrapper;

    /**
     * This is the layout's root container; FragmentUserBindingImpl passes slot 0 of its bindings
     * array here.
     */
    public final LinearLayout fragment5LinearLayout;

    public final ImageView iconAvatar;

    public final ImageView iconChat;

    public final ImageView iconCircle;

    public final ImageView iconInfo;

    public final ImageView iconPuzzlePiece;

    public final ImageView iconYszc;

    public final RelativeLayout themeColorWrapper;

    public final Toolbar toolbar;

    public final Button userBtnLogout;

    public final ImageView userIvTheme;

    public final TextView userTvUsername;

    public final TextView zhutitext;

    protected FragmentUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RelativeLayout aboutWrapper, RelativeLayout accountWrapper, RelativeLayout commentWrapper,
        RelativeLayout commentYszc, RelativeLayout feedbackWrapper,
        LinearLayout fragment5LinearLayout, ImageView iconAvatar, ImageView iconChat,
        ImageView iconCircle, ImageView iconInfo, ImageView iconPuzzlePiece, ImageView iconYszc,
        RelativeLayout themeColorWrapper, Toolbar toolbar, Button userBtnLogout,
        ImageView userIvTheme, TextView userTvUsername, TextView zhutitext) {
        // The component is cast to DataBindingComponent, so passing any other non-null type throws
        // ClassCastException before any field is set.
        super((android.databinding.DataBindingComponent) _bindingComponent, _root, _localFieldCount);
        this.aboutWrapper = aboutWrapper;
        this.accountWrapper = accountWrapper;
        this.commentWrapper = commentWrapper;
        this.commentYszc = commentYszc;
        this.feedbackWrapper = feedbackWrapper;
        this.fragment5LinearLayout = fragment5LinearLayout;
        this.iconAvatar = iconAvatar;
        this.iconChat = iconChat;
        this.iconCircle = iconCircle;
        this.iconInfo = iconInfo;
        this.iconPuzzlePiece = iconPuzzlePiece;
        this.iconYszc = iconYszc;
        this.themeColorWrapper = themeColorWrapper;
        this.toolbar = toolbar;
        this.userBtnLogout = userBtnLogout;
        this.userIvTheme = userIvTheme;
        this.userTvUsername = userTvUsername;
        this.zhutitext = zhutitext;
    }

    /**
     * The parent supplies layout params, and when attachToRoot is true the inflated hierarchy is
     * also added to it.
     */
    public static FragmentUserBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentUserBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast succeeds only if DataBindingUtil maps R.layout.fragment_user to a
        // FragmentUserBinding subclass.
        return (FragmentUserBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_user, root, attachToRoot, (android.databinding.DataBindingComponent) component);
    }
    /**
     * Inflates without a parent, so the root has no layout params from a container until it is
     * added to one.
     */
    public static FragmentUserBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentUserBinding inflate(LayoutInflater inflater, Object component) {
        return (FragmentUserBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_user, null, false, (android.databinding.DataBindingComponent) component);
    }
    /**
     * The view is expected to be the root of an already inflated fragment_user hierarchy.
     */
    public static FragmentUserBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentUserBinding bind(View view, Object component) {
        // The layout id is passed explicitly to ViewDataBinding's static bind, which ties the
        // result to fragment_user no matter which view is given.
        return (FragmentUserBinding)bind((android.databinding.DataBindingComponent) component, view, R.layout.fragment_user);
    }
}
