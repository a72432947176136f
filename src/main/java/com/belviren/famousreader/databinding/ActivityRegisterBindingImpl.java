/*
 * Binds the registration form's layout to a Register model in both directions. executeBindings
 * copies phone, password, repassword and smsCode from the model into four EditText fields. After a
 * full invalidation it also attaches text watchers, and their inverse listeners write each edit
 * back into whichever Register is current at that moment. mDirtyFlags is the shared state:
 * setRegister sets bit 0x1, invalidateAll sets bit 0x2, and executeBindings takes and clears both
 * under the instance lock. Views are located once in the constructor through mapBindings and the
 * static id table.
 */
package com.belviren.famousreader.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.belviren.famousreader.R;

public class ActivityRegisterBindingImpl extends ActivityRegisterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout ids to slots in the bindings array for views that have ids but no binding
        // expressions, here slots 5 to 12. Slots 0 to 4 are the root and the four bound EditTexts,
        // which mapBindings finds by their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.ImageViewRegister2, 6);
        sViewsWithIds.put(R.id.register1, 7);
        sViewsWithIds.put(R.id.checkPhone, 8);
        sViewsWithIds.put(R.id.register2, 9);
        sViewsWithIds.put(R.id.sendvcode, 10);
        sViewsWithIds.put(R.id.checkCode, 11);
        sViewsWithIds.put(R.id.toLoginPage, 12);
    }
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener phoneNumberandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of register.phone
            //         is register.setPhone((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(phoneNumber);
            // localize variables for thread safety
            // register
            com.belviren.famousreader.repository.webservice.model.Register register = mRegister;
            // register != null
            boolean registerJavaLangObjectNull = false;



            // The test uses the local copy, so the setter below runs on the same object that was
            // checked even if setRegister replaces mRegister meanwhile.
            registerJavaLangObjectNull = (register) != (null);
            if (registerJavaLangObjectNull) {


                register.setPhone(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * Same pattern as the phone listener: regPassword text goes into Register.setPassword, and the
     * edit is dropped while the model is null.
     */
    private android.databinding.InverseBindingListener regPasswordandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of register.password
            //         is register.setPassword((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(regPassword);
            // localize variables for thread safety
            // register
            com.belviren.famousreader.repository.webservice.model.Register register = mRegister;
            // register != null
            boolean registerJavaLangObjectNull = false;



            registerJavaLangObjectNull = (register) != (null);
            if (registerJavaLangObjectNull) {


                register.setPassword(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * Writes reregPassword's text into the model's repassword. With no model set, the edit is not
     * recorded.
     */
    private android.databinding.InverseBindingListener reregPasswordandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of register.repassword
            //         is register.setRepassword((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(reregPassword);
            // localize variables for thread safety
            // register
            com.belviren.famousreader.repository.webservice.model.Register register = mRegister;
            // register != null
            boolean registerJavaLangObjectNull = false;



            registerJavaLangObjectNull = (register) != (null);
            if (registerJavaLangObjectNull) {


                register.setRepassword(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * Writes vcode's text into the model's smsCode. With no model set, the edit is not recorded.
     */
    private android.databinding.InverseBindingListener vcodeandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of register.smsCode
            //         is register.setSmsCode((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(vcode);
            // localize variables for thread safety
            // register
            com.belviren.famousreader.repository.webservice.model.Register register = mRegister;
            // register != null
            boolean registerJavaLangObjectNull = false;



            registerJavaLangObjectNull = (register) != (null);
            if (registerJavaLangObjectNull) {


                register.setSmsCode(((java.lang.String) callbackArg_0));
            }
        }
    };

    /**
     * The 13 passed to mapBindings is the size of the bindings array, one slot for each index 0 to
     * 12 used below.
     */
    public ActivityRegisterBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    /**
     * The cast order must match the parameter order of ActivityRegisterBinding's constructor, or
     * views land in the wrong fields and a cast fails at runtime. The 0 means no observable fields
     * are tracked, which is why onFieldChange has nothing to handle.
     */
    private ActivityRegisterBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.Button) bindings[11]
            , (android.widget.Button) bindings[8]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.EditText) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.Button) bindings[10]
            , (android.widget.LinearLayout) bindings[12]
            , (android.support.v7.widget.Toolbar) bindings[5]
            , (android.widget.EditText) bindings[4]
            );
        // Removes the binding tags that mapBindings used to find these views, so they no longer
        // read as unbound markers.
        this.phoneNumber.setTag(null);
        this.regPassword.setTag(null);
        this.reregPassword.setTag(null);
        this.rootView.setTag(null);
        this.vcode.setTag(null);
        // Links the root view to this binding so it can later be looked up from the view.
        setRootTag(root);
        // Schedules the first bind, which both fills the fields and installs the text watchers.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x2 instead of OR-ing. That is still enough for a full pass: 0x2 &
     * 0x3 = 2, so the text block runs, and 0x2 & 0x2 = 2, so the watcher block runs too.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Any set bit means a bind is pending; executeBindings resets the flags to 0.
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
     * Only variable id 2, the Register, is accepted. For any other id nothing changes and false is
     * returned. A value of the wrong type for id 2 fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The check puts the constant first, so variableId can be any int without special cases.
        if (2 == variableId) {
            setRegister((com.belviren.famousreader.repository.webservice.model.Register) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Accepts null, and then the next bind clears all four fields. Only bit 0x1 is set, so the
     * text values are rewritten but the watchers are not reattached. The listeners read mRegister
     * on every change, so they follow the new model anyway.
     */
    public void setRegister(@Nullable com.belviren.famousreader.repository.webservice.model.Register Register) {
        this.mRegister = Register;
        synchronized(this) {
            // The flag is set under the lock because executeBindings reads and clears it under the
            // same lock.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that property id 2 changed before the rebind is
        // requested.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copying and zeroing the flags inside the lock means changes that arrive during this pass set
     * fresh bits and lead to another bind, instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String registerSmsCode = null;
        com.belviren.famousreader.repository.webservice.model.Register register = mRegister;
        java.lang.String registerPassword = null;
        java.lang.String registerPhone = null;
        java.lang.String registerRepassword = null;

        // Mask 0x3 matches either a model replacement (0x1) or a full invalidation (0x2). A null
        // model leaves all four strings null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (register != null) {
                    // read register.smsCode
                    registerSmsCode = register.getSmsCode();
                    // read register.password
                    registerPassword = register.getPassword();
                    // read register.phone
                    registerPhone = register.getPhone();
                    // read register.repassword
                    registerRepassword = register.getRepassword();
                }
        }
        // Passing null strings here empties the fields. For example, setRegister(null) gives flags
        // 0x1, which passes the mask with every value null.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.phoneNumber, registerPhone);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.regPassword, registerPassword);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.reregPassword, registerRepassword);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.vcode, registerSmsCode);
        }
        // Runs only on a full invalidation (0x2), so setRegister alone never reinstalls the
        // watchers. The three null callbacks leave only the inverse listeners attached.
        if ((dirtyFlags & 0x2L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneNumber, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneNumberandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.regPassword, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, regPasswordandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.reregPassword, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, reregPasswordandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.vcode, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, vcodeandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): register
        flag 1 (0x2L): null
    flag mapping end*/
}
