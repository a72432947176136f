/*
 * Defines the abstract binding for the password-retrieval layout. It holds the eight id-bearing
 * views as final fields and keeps a bindable RetrievePassword model whose setter the concrete
 * binding supplies. The static inflate and bind factories delegate to DataBindingUtil with layout
 * activity_retrieve. The non-deprecated ones fill in the default binding component and forward to
 * the deprecated overloads.
 */
package com.belviren.famousreader.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class ActivityRetrieveBinding extends ViewDataBinding {

    /**
     * Written only by the subclass's setRetrievePassword and read by its bind and inverse-listener
     * code. May be null.
     */
    @android.databinding.Bindable
    protected com.belviren.famousreader.repository.webservice.model.RetrievePassword mRetrievePassword;
    @NonNull
    public final android.widget.ImageView backLogin;
    @NonNull
    public final android.widget.EditText recoverCode;
    @NonNull
    public final android.widget.EditText recoverNewPwd;
    @NonNull
    public final android.widget.EditText recoverPhonenum;
    @NonNull
    public final android.widget.EditText recoverRePwd;
    @NonNull
    public final android.widget.Button recoverSendvcode;
    @NonNull
    public final android.widget.Button reoverPwd;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;

    /**
     * Each view is assigned once here from the casts in the subclass constructor, so the parameter
     * order is a contract with that call. _localFieldCount is the number of observable fields the
     * base class tracks.
     */
    protected ActivityRetrieveBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView backLogin
        , android.widget.EditText recoverCode
        , android.widget.EditText recoverNewPwd
        , android.widget.EditText recoverPhonenum
        , android.widget.EditText recoverRePwd
        , android.widget.Button recoverSendvcode
        , android.widget.Button reoverPwd
        , android.support.v7.widget.Toolbar toolbar
        ) {
        super((android.databinding.DataBindingComponent) _bindingComponent, _root, _localFieldCount);
        this.backLogin = backLogin;
        this.recoverCode = recoverCode;
        this.recoverNewPwd = recoverNewPwd;
        this.recoverPhonenum = recoverPhonenum;
        this.recoverRePwd = recoverRePwd;
        this.recoverSendvcode = recoverSendvcode;
        this.reoverPwd = reoverPwd;
        this.toolbar = toolbar;
    }
    /**
     * Implemented by the concrete binding, which stores the model, marks it dirty and requests a
     * rebind.
     */
    public abstract void setRetrievePassword(@Nullable com.belviren.famousreader.repository.webservice.model.RetrievePassword RetrievePassword);
    @Nullable
    public com.belviren.famousreader.repository.webservice.model.RetrievePassword getRetrievePassword() {
        return mRetrievePassword;
    }
    /**
     * Uses the default component and otherwise behaves like the four-argument overload.
     */
    @NonNull
    public static ActivityRetrieveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Nullable
    @Deprecated
    public static ActivityRetrieveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates activity_retrieve and casts whatever binding DataBindingUtil creates for that
        // layout. With attachToRoot false, root supplies only layout parameters.
        return (ActivityRetrieveBinding)android.databinding.DataBindingUtil.<ActivityRetrieveBinding>inflate(inflater, com.belviren.famousreader.R.layout.activity_retrieve, root, attachToRoot, (android.databinding.DataBindingComponent) component);
    }
    @NonNull
    public static ActivityRetrieveBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the layout's root parameters are not resolved against any
        // container.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Nullable
    @Deprecated
    public static ActivityRetrieveBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityRetrieveBinding)android.databinding.DataBindingUtil.<ActivityRetrieveBinding>inflate(inflater, com.belviren.famousreader.R.layout.activity_retrieve, null, false, (android.databinding.DataBindingComponent) component);
    }
    @NonNull
    public static ActivityRetrieveBinding bind(@NonNull View view) {
        // Binds a view that was already inflated from activity_retrieve, using the default
        // component.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Nullable
    @Deprecated
    public static ActivityRetrieveBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the base class which binding type to create for the view.
        return (ActivityRetrieveBinding)bind((android.databinding.DataBindingComponent) component, view, com.belviren.famousreader.R.layout.activity_retrieve);
    }
}
