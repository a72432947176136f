/*
 * Binds the password-retrieval layout to a RetrievePassword model in both directions.
 * executeBindings copies smsCode, password, phone and repassword into four EditText fields. After
 * a full invalidation it attaches text watchers whose inverse listeners write edits back into the
 * current model. Dirty bits in mDirtyFlags coordinate the calls: setRetrievePassword sets 0x1,
 * invalidateAll sets 0x2, and executeBindings snapshots and clears them under the instance lock.
 * The root LinearLayout is kept privately as mboundView0 because the layout gives it no id.
 */
package com.belviren.famousreader.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.belviren.famousreader.R;

public class ActivityRetrieveBindingImpl extends ActivityRetrieveBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 5 to 8 hold the id-only views. Slots 0 to 4 are the root and the four bound
        // EditTexts, which mapBindings finds by their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.backLogin, 6);
        sViewsWithIds.put(R.id.recover_sendvcode, 7);
        sViewsWithIds.put(R.id.reover_Pwd, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener recoverCodeandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of retrievePassword.smsCode
            //         is retrievePassword.setSmsCode((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(recoverCode);
            // localize variables for thread safety
            // retrievePassword
            com.belviren.famousreader.repository.webservice.model.RetrievePassword retrievePassword = mRetrievePassword;
            // retrievePassword != null
            boolean retrievePasswordJavaLangObjectNull = false;



            // The test uses the local copy, so the setter runs on the object that was checked even
            // if mRetrievePassword is replaced concurrently.
            retrievePasswordJavaLangObjectNull = (retrievePassword) != (null);
            if (retrievePasswordJavaLangObjectNull) {


                retrievePassword.setSmsCode(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * Stores recoverNewPwd's text as the model's password, and only when a model is present.
     */
    private android.databinding.InverseBindingListener recoverNewPwdandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of retrievePassword.password
            //         is retrievePassword.setPassword((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(recoverNewPwd);
            // localize variables for thread safety
            // retrievePassword
            com.belviren.famousreader.repository.webservice.model.RetrievePassword retrievePassword = mRetrievePassword;
            // retrievePassword != null
            boolean retrievePasswordJavaLangObjectNull = false;



            retrievePasswordJavaLangObjectNull = (retrievePassword) != (null);
            if (retrievePasswordJavaLangObjectNull) {


                retrievePassword.setPassword(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * Stores recoverPhonenum's text as the model's phone, and only when a model is present.
     */
    private android.databinding.InverseBindingListener recoverPhonenumandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of retrievePassword.phone
            //         is retrievePassword.setPhone((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(recoverPhonenum);
            // localize variables for thread safety
            // retrievePassword
            com.belviren.famousreader.repository.webservice.model.RetrievePassword retrievePassword = mRetrievePassword;
            // retrievePassword != null
            boolean retrievePasswordJavaLangObjectNull = false;



            retrievePasswordJavaLangObjectNull = (retrievePassword) != (null);
            if (retrievePasswordJavaLangObjectNull) {


                retrievePassword.setPhone(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * Stores recoverRePwd's text as the model's repassword. Here the null flag is declared before
     * the model is read, but the check still tests the local copy taken from mRetrievePassword.
     */
    private android.databinding.InverseBindingListener recoverRePwdandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of retrievePassword.repassword
            //         is retrievePassword.setRepassword((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(recoverRePwd);
            // localize variables for thread safety
            // retrievePassword != null
            boolean retrievePasswordJavaLangObjectNull = false;
            // retrievePassword
            com.belviren.famousreader.repository.webservice.model.RetrievePassword retrievePassword = mRetrievePassword;



            retrievePasswordJavaLangObjectNull = (retrievePassword) != (null);
            if (retrievePasswordJavaLangObjectNull) {


                retrievePassword.setRepassword(((java.lang.String) callbackArg_0));
            }
        }
    };

    public ActivityRetrieveBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 9 is the bindings array size, covering indexes 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityRetrieveBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parameter order of ActivityRetrieveBinding's constructor, and 0
        // observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[4]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[8]
            , (android.support.v7.widget.Toolbar) bindings[5]
            );
        // The root is taken from slot 0 and untagged like the bound EditTexts below.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recoverCode.setTag(null);
        this.recoverNewPwd.setTag(null);
        this.recoverPhonenum.setTag(null);
        this.recoverRePwd.setTag(null);
        // Links the root view to this binding so it can later be looked up from the view.
        setRootTag(root);
        // Triggers the first bind, which fills the fields and installs the watchers.
        invalidateAll();
    }

    /**
     * Sets the flags to 0x2 outright. Since 0x2 & 0x3 = 2 and 0x2 & 0x2 = 2, the next pass writes
     * the texts and attaches the watchers.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Reports true while any dirty bit is set, which covers the all-ones initial value before the
     * first invalidateAll.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 3, the RetrievePassword, is accepted. Other ids return false with no
     * change, and a wrong object type for id 3 throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setRetrievePassword((com.belviren.famousreader.repository.webservice.model.RetrievePassword) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Null is allowed and clears the four fields on the next bind. Bit 0x1 alone refreshes the
     * texts without reattaching the watchers, which already read mRetrievePassword on each change.
     */
    public void setRetrievePassword(@Nullable com.belviren.famousreader.repository.webservice.model.RetrievePassword RetrievePassword) {
        this.mRetrievePassword = RetrievePassword;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that property id 3 changed before the rebind is
        // requested.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Taking and zeroing the flags inside the lock lets changes made during this pass set new bits
     * for another bind instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String retrievePasswordPassword = null;
        com.belviren.famousreader.repository.webservice.model.RetrievePassword retrievePassword = mRetrievePassword;
        java.lang.String retrievePasswordRepassword = null;
        java.lang.String retrievePasswordSmsCode = null;
        java.lang.String retrievePasswordPhone = null;

        // Either a new model (0x1) or a full invalidation (0x2) reloads all four strings. A null
        // model keeps them null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (retrievePassword != null) {
                    // read retrievePassword.password
                    retrievePasswordPassword = retrievePassword.getPassword();
                    // read retrievePassword.repassword
                    retrievePasswordRepassword = retrievePassword.getRepassword();
                    // read retrievePassword.smsCode
                    retrievePasswordSmsCode = retrievePassword.getSmsCode();
                    // read retrievePassword.phone
                    retrievePasswordPhone = retrievePassword.getPhone();
                }
        }
        // Null values empty the corresponding fields. For example, setRetrievePassword(null) gives
        // flags 0x1, and all four fields are cleared.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.recoverCode, retrievePasswordSmsCode);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.recoverNewPwd, retrievePasswordPassword);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.recoverPhonenum, retrievePasswordPhone);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.recoverRePwd, retrievePasswordRepassword);
        }
        // Watchers are attached only on a full invalidation. The before, on and after callbacks
        // are null, so only the inverse listeners react.
        if ((dirtyFlags & 0x2L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.recoverCode, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, recoverCodeandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.recoverNewPwd, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, recoverNewPwdandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.recoverPhonenum, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, recoverPhonenumandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.recoverRePwd, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, recoverRePwdandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): retrievePassword
        flag 1 (0x2L): null
    flag mapping end*/
}
