/*
 * Builds the activity_read binding from an inflated tree. A static table gives each of 24 view ids
 * a slot, and mapBindings fills a 25-slot array with the root in slot 0. The private constructor
 * casts every slot to its view type and passes it on in the base class's parameter order. It then
 * records itself on the root and marks itself dirty; with no variables, a rebind only clears the
 * flag.
 */
package com.belviren.famousreader.databinding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import com.belviren.famousreader.R;

public class ActivityReadBindingImpl extends ActivityReadBinding {

    /**
     * Shared by every instance and filled once, when the class loads.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root (the drawer); the other ids take their layout order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pv_read_page, 1);
        sViewsWithIds.put(R.id.read_abl_top_menu, 2);
        sViewsWithIds.put(R.id.tv_toolbar_title, 3);
        sViewsWithIds.put(R.id.read_ll_bottom_menu, 4);
        sViewsWithIds.put(R.id.read_tv_pre_chapter, 5);
        sViewsWithIds.put(R.id.read_tv_next_chapter, 6);
        sViewsWithIds.put(R.id.read_tv_catalog, 7);
        sViewsWithIds.put(R.id.read_tv_night_mode, 8);
        sViewsWithIds.put(R.id.read_tv_setting, 9);
        sViewsWithIds.put(R.id.read_setting_ll_menu, 10);
        sViewsWithIds.put(R.id.read_setting_sb_brightness, 11);
        sViewsWithIds.put(R.id.read_setting_cb_brightness_auto, 12);
        sViewsWithIds.put(R.id.read_setting_tv_font_minus, 13);
        sViewsWithIds.put(R.id.read_setting_tv_font_size, 14);
        sViewsWithIds.put(R.id.read_setting_tv_font_plus, 15);
        sViewsWithIds.put(R.id.read_setting_cb_font_default, 16);
        sViewsWithIds.put(R.id.read_setting_rg_page_mode, 17);
        sViewsWithIds.put(R.id.read_setting_rb_none, 18);
        sViewsWithIds.put(R.id.read_setting_rb_simulation, 19);
        sViewsWithIds.put(R.id.read_setting_rb_cover, 20);
        sViewsWithIds.put(R.id.read_setting_rb_slide, 21);
        sViewsWithIds.put(R.id.read_setting_rb_scroll, 22);
        sViewsWithIds.put(R.id.read_setting_rv_bg, 23);
        sViewsWithIds.put(R.id.read_rv_catalog, 24);
    }

    public ActivityReadBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 25 slots cover the root plus the 24 ids listed above; the count must exceed the highest
        // slot in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, null, sViewsWithIds));
    }
    private ActivityReadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's alphabetical parameter order, so slots are taken
        // out of order. Slot 0, the drawer root, goes third as readDlSlide, slot 24 fifth as
        // readRvCatalog, and slot 3 last as tvToolbarTitle. Each cast must match the view's type
        // in the layout, or construction fails with ClassCastException.
        super(bindingComponent, root, 0
            , (com.belviren.famousreader.view.widget.core.PageView) bindings[1]
            , (android.support.design.widget.AppBarLayout) bindings[2]
            , (android.support.v4.widget.DrawerLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[4]
            , (android.support.v7.widget.RecyclerView) bindings[24]
            , (android.widget.CheckBox) bindings[12]
            , (android.widget.CheckBox) bindings[16]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.RadioButton) bindings[20]
            , (android.widget.RadioButton) bindings[18]
            , (android.widget.RadioButton) bindings[22]
            , (android.widget.RadioButton) bindings[19]
            , (android.widget.RadioButton) bindings[21]
            , (android.widget.RadioGroup) bindings[17]
            , (android.support.v7.widget.RecyclerView) bindings[23]
            , (android.widget.SeekBar) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            );
        // readDlSlide is bindings[0], the root, so this clears the root's plain tag before
        // setRootTag attaches this binding.
        this.readDlSlide.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single flag 0x1 stands for the whole binding. It also replaces the all-ones
                // initial value, because field initializers run before the constructor body calls
                // invalidateAll.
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
            // With no expressions to evaluate, executing only marks the binding clean, and
            // hasPendingBindings returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
}
