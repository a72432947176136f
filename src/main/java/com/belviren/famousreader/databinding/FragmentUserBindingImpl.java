/*
 * Builds the concrete binding for the user screen. A static table gives each named view id a slot
 * from 1 to 17, and mapBindings fills an 18-element array from the inflated root, with slot 0
 * being the root LinearLayout. The private constructor casts each slot to its view type and passes
 * the views to FragmentUserBinding in the order that constructor declares. After that the binding
 * tracks a single dirty flag: invalidateAll sets it and schedules a rebind, executeBindings clears
 * it, and no data or observable field is ever bound.
 */
package com.belviren.famousreader.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belviren.famousreader.R;

public class FragmentUserBindingImpl extends FragmentUserBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These slot numbers must match the indexes read in the constructor below. For example,
        // user_btn_logout at 17 becomes userBtnLogout. Adding a view also means raising the count
        // of 18 passed to mapBindings.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.account_wrapper, 2);
        sViewsWithIds.put(R.id.icon_avatar, 3);
        sViewsWithIds.put(R.id.user_tv_username, 4);
        sViewsWithIds.put(R.id.theme_color_wrapper, 5);
        sViewsWithIds.put(R.id.icon_puzzle_piece, 6);
        sViewsWithIds.put(R.id.zhutitext, 7);
        sViewsWithIds.put(R.id.user_iv_theme, 8);
        sViewsWithIds.put(R.id.comment_wrapper, 9);
        sViewsWithIds.put(R.id.icon_circle, 10);
        sViewsWithIds.put(R.id.comment_yszc, 11);
        sViewsWithIds.put(R.id.icon_yszc, 12);
        sViewsWithIds.put(R.id.feedback_wrapper, 13);
        sViewsWithIds.put(R.id.icon_chat, 14);
        sViewsWithIds.put(R.id.about_wrapper, 15);
        sViewsWithIds.put(R.id.icon_info, 16);
        sViewsWithIds.put(R.id.user_btn_logout, 17);
    }

    public FragmentUserBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count of 18 is root slot 0 plus the 17 id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentUserBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: aboutWrapper comes
        // first from slot 15, while accountWrapper is slot 2. Swapping two arguments of the same
        // type would still compile but would bind the wrong views.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[15]
            , (RelativeLayout) bindings[2]
            , (RelativeLayout) bindings[9]
            , (RelativeLayout) bindings[11]
            , (RelativeLayout) bindings[13]
            , (LinearLayout) bindings[0]
            , (ImageView) bindings[3]
            , (ImageView) bindings[14]
            , (ImageView) bindings[10]
            , (ImageView) bindings[16]
            , (ImageView) bindings[6]
            , (ImageView) bindings[12]
            , (RelativeLayout) bindings[5]
            , (Toolbar) bindings[1]
            , (Button) bindings[17]
            , (ImageView) bindings[8]
            , (TextView) bindings[4]
            , (TextView) bindings[7]
            );
        // fragment5LinearLayout is slot 0, the root itself, so its tag is cleared before
        // setRootTag attaches this binding.
        this.fragment5LinearLayout.setTag(null);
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
            // Nothing is bound, so clearing the flag is what ends the pending state reported by
            // hasPendingBindings.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
