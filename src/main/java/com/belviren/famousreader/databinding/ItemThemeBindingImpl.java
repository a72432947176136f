/*
 * Builds the concrete binding for the theme item. mapBindings fills a three-slot array with the
 * root LinearLayout at 0, the colour image at 1 and the name text at 2, and the private
 * constructor passes them to ItemThemeBinding in that order. A single dirty flag is then set by
 * invalidateAll, which also schedules a rebind, and is cleared by executeBindings. No values are
 * written to the views.
 */
package com.belviren.famousreader.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belviren.famousreader.R;

public class ItemThemeBindingImpl extends ItemThemeBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.theme_iv_color, 1);
        sViewsWithIds.put(R.id.theme_tv_name, 2);
    }

    public ItemThemeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // There are 3 slots: the root at 0 plus the two id entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemThemeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        // The root is exposed as bookItemLinearLayout, so its tag is cleared through that field
        // before the binding is stored on the root.
        this.bookItemLinearLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Nothing is stored, and the method returns true for any variable id.
        boolean variableSet = true;
        return variableSet;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
}
