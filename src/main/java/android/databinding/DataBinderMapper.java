/*
 * Translates between layout resources and generated binding classes for twelve layouts of the app.
 * getLayoutId turns a root view's layout tag string into a layout id, or 0 when it knows none.
 * getDataBinder turns such an id into a new binding for the view, or null for any id outside the
 * table. Both switches list the same twelve layouts, so a layout added to one needs its matching
 * entry in the other. The array overload and convertBrIdToString hold no per-layout data.
 */
package android.databinding;

import android.view.View;

import com.belviren.famousreader.R;

/**
 * The layout-to-binding table that the data binding compiler generates for the app, written in
 * its form: DataBindingUtil asks it for the binding of each layout it inflates or binds.
 */
class DataBinderMapper {
    static final int TARGET_MIN_SDK = 21;

    public DataBinderMapper() {
    }

    /**
     * Each call constructs a new binding, and its constructor maps the views under view by id. For
     * example, R.layout.fragment_shop yields a FragmentShopBindingImpl, and an id not listed falls
     * through to null. ActivityMainBindingImpl casts slot 0 to LinearLayout, so a view from
     * another layout fails there with ClassCastException.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        switch (layoutId) {
            case R.layout.activity_preference:
                return new com.belviren.famousreader.databinding.ActivityPreferenceBindingImpl(bindingComponent, view);
            case R.layout.activity_register:
                return new com.belviren.famousreader.databinding.ActivityRegisterBindingImpl(bindingComponent, view);
            case R.layout.activity_retrieve:
                return new com.belviren.famousreader.databinding.ActivityRetrieveBindingImpl(bindingComponent, view);
            case R.layout.activity_main:
                return new com.belviren.famousreader.databinding.ActivityMainBindingImpl(bindingComponent, view);
            case R.layout.activity_theme:
                return new com.belviren.famousreader.databinding.ActivityThemeBindingImpl(bindingComponent, view);
            case R.layout.activity_web_url:
                return new com.belviren.famousreader.databinding.ActivityWebUrlBindingImpl(bindingComponent, view);
            case R.layout.fragment_bookshelf:
                return new com.belviren.famousreader.databinding.FragmentBookshelfBindingImpl(bindingComponent, view);
            case R.layout.fragment_category:
                return new com.belviren.famousreader.databinding.FragmentCategoryBindingImpl(bindingComponent, view);
            case R.layout.fragment_discovery:
                return new com.belviren.famousreader.databinding.FragmentDiscoveryBindingImpl(bindingComponent, view);
            case R.layout.fragment_shop:
                return new com.belviren.famousreader.databinding.FragmentShopBindingImpl(bindingComponent, view);
            case R.layout.fragment_user:
                return new com.belviren.famousreader.databinding.FragmentUserBindingImpl(bindingComponent, view);
            case R.layout.activity_read:
                return new com.belviren.famousreader.databinding.ActivityReadBindingImpl(bindingComponent, view);
        }
        return null;
    }

    /**
     * Returns null whatever views and id are passed, so no layout here gets a binding built from
     * several root views.
     */
    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }

    int getLayoutId(String tag) {
        // The null check has to come first, because a switch on a null String throws
        // NullPointerException. Tags match only in full: "layout/activity_main_0" gives
        // R.layout.activity_main, while "layout/activity_main_1" falls through to 0.
        if (tag == null) {
            return 0;
        }
        switch (tag) {
            case "layout/activity_preference_0":
                return R.layout.activity_preference;
            case "layout/activity_register_0":
                return R.layout.activity_register;
            case "layout/activity_retrieve_0":
                return R.layout.activity_retrieve;
            case "layout/activity_main_0":
                return R.layout.activity_main;
            case "layout/activity_theme_0":
                return R.layout.activity_theme;
            case "layout/activity_web_url_0":
                return R.layout.activity_web_url;
            case "layout/fragment_bookshelf_0":
                return R.layout.fragment_bookshelf;
            case "layout/fragment_category_0":
                return R.layout.fragment_category;
            case "layout/fragment_discovery_0":
                return R.layout.fragment_discovery;
            case "layout/fragment_shop_0":
                return R.layout.fragment_shop;
            case "layout/fragment_user_0":
                return R.layout.fragment_user;
            case "layout/activity_read_0":
                return R.layout.activity_read;
        }
        return 0;
    }

    /**
     * Only id 0 has a name, "_all"; every other id maps to null.
     */
    String convertBrIdToString(int id) {
        return id == 0 ? "_all" : null;
    }
}
