/*
 * Declares the abstract binding for activity_register: thirteen non-null view fields, each
 * assigned once by the constructor, plus a protected Register field. The constructor lists the
 * views in ASCII order of their field names, so ImageViewRegister2, which starts with a capital,
 * comes first. Callers supply the Register through setRegister, which the concrete binding
 * implements.
 */
package com.belviren.famousreader.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Base binding for activity_register. It exposes the views of both panels and holds the bindable
 * Register.
 */
public abstract class ActivityRegisterBinding extends ViewDataBinding {

    @android.databinding.Bindable
    protected com.belviren.famousreader.repository.webservice.model.Register mRegister;
    @NonNull
    public final android.widget.ImageView ImageViewRegister2;
    @NonNull
    public final android.widget.Button checkCode;
    @NonNull
    public final android.widget.Button checkPhone;
    @NonNull
    public final android.widget.EditText phoneNumber;
    @NonNull
    public final android.widget.EditText regPassword;
    @NonNull
    public final android.widget.LinearLayout register1;
    @NonNull
    public final android.widget.LinearLayout register2;
    @NonNull
    public final android.widget.EditText reregPassword;
    @NonNull
    public final android.widget.LinearLayout rootView;
    @NonNull
    public final android.widget.Button sendvcode;
    @NonNull
    public final android.widget.LinearLayout toLoginPage;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    @NonNull
    public final android.widget.EditText vcode;

    /**
     * The component comes in as Object and is cast, so any type other than DataBindingComponent or
     * null throws ClassCastException.
     */
    protected ActivityRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ImageViewRegister2
        , android.widget.Button checkCode
        , android.widget.Button checkPhone
        , android.widget.EditText phoneNumber
        , android.widget.EditText regPassword
        , android.widget.LinearLayout register1
        , android.widget.LinearLayout register2
        , android.widget.EditText reregPassword
        , android.widget.LinearLayout rootView
        , android.widget.Button sendvcode
        , android.widget.LinearLayout toLoginPage
        , android.support.v7.widget.Toolbar toolbar
        , android.widget.EditText vcode
        ) {
        super((android.databinding.DataBindingComponent) _bindingComponent, _root, _localFieldCount);
        this.ImageViewRegister2 = ImageViewRegister2;
        this.checkCode = checkCode;
        this.checkPhone = checkPhone;
        this.phoneNumber = phoneNumber;
        this.regPassword = regPassword;
        this.register1 = register1;
        this.register2 = register2;
        this.reregPassword = reregPassword;
        this.rootView = rootView;
        this.sendvcode = sendvcode;
        this.toLoginPage = toLoginPage;
        this.toolbar = toolbar;
        this.vcode = vcode;
    }

    /**
     * Abstract, so each concrete binding decides how the value is stored and when the views
     * refresh; null is accepted.
     */
    public abstract void setRegister(@Nullable com.belviren.famousreader.repository.webservice.model.Register Register);
}
