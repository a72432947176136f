/*
 * Builds the concrete binding for the ad item. mapBindings collects the root LinearLayout in slot
 * 0 and the image, title and description views in slots 1 to 3. The private constructor passes
 * those three views to ItemAdBinding and keeps the root in its own field, because the base class
 * has none for it. One dirty flag then follows the usual cycle: it is set by invalidateAll and
 * cleared by executeBindings, and no data is bound.
 */
package com.belviren.famousreader.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.liuzhuang.rcimageview.RoundCornerImageView;
import com.belviren.famousreader.R;

public class ItemAdBindingImpl extends ItemAdBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The three ids take slots 1 to 3 and the root takes slot 0, which is why mapBindings
        // receives 4.
        sViewsWithIds.put(R.id.discovery_iv_ad_img, 1);
        sViewsWithIds.put(R.id.discovery_tv_title, 2);
        sViewsWithIds.put(R.id.discovery_tv_description, 3);
    }
    private final LinearLayout mboundView0;

    public ItemAdBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemAdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The title is slot 2 and the description slot 3, but the base constructor takes the
        // description first, hence reading 3 before 2.
        super(bindingComponent, root, 0
            , (RoundCornerImageView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's tag is cleared before setRootTag attaches this binding to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting the flag and calling requestRebind schedules executeBindings. Until it
                // runs, hasPendingBindings returns true.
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
        // No observable fields are tracked, so a change notification never asks for a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
}
