package com.belviren.famousreader.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * Base binding for activity_login, the login screen: phone and password fields, the login and
 * WeChat buttons, and the links to register and retrieve. No variables.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {

    public final android.widget.Button loginBtnLogin;
    public final android.widget.Button loginBtnWechat;
    public final android.widget.EditText loginEtPassword;
    public final android.widget.EditText loginEtPhone;
    public final android.widget.TextView loginTvRegister;
    public final android.widget.TextView loginTvRetrieve;

    protected ActivityLoginBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button loginBtnLogin
        , android.widget.Button loginBtnWechat
        , android.widget.EditText loginEtPassword
        , android.widget.EditText loginEtPhone
        , android.widget.TextView loginTvRegister
        , android.widget.TextView loginTvRetrieve
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loginBtnLogin = loginBtnLogin;
        this.loginBtnWechat = loginBtnWechat;
        this.loginEtPassword = loginEtPassword;
        this.loginEtPhone = loginEtPhone;
        this.loginTvRegister = loginTvRegister;
        this.loginTvRetrieve = loginTvRetrieve;
    }
}
