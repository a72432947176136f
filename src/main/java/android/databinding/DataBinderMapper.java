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

    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        switch (layoutId) {
            case R.layout.activity_preference:
                return new com.belviren.famousreader.databinding.ActivityPreferenceBindingImpl(bindingComponent, view);
            case R.layout.activity_about:
                return new com.belviren.famousreader.databinding.ActivityAboutBindingImpl(bindingComponent, view);
            case R.layout.activity_book_info:
                return new com.belviren.famousreader.databinding.ActivityBookInfoBindingImpl(bindingComponent, view);
            case R.layout.activity_login:
                return new com.belviren.famousreader.databinding.ActivityLoginBindingImpl(bindingComponent, view);
            case R.layout.activity_register:
                return new com.belviren.famousreader.databinding.ActivityRegisterBindingImpl(bindingComponent, view);
            case R.layout.activity_retrieve:
                return new com.belviren.famousreader.databinding.ActivityRetrieveBindingImpl(bindingComponent, view);
        }
        return null;
    }

    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }

    int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        switch (tag) {
            case "layout/activity_preference_0":
                return R.layout.activity_preference;
            case "layout/activity_about_0":
                return R.layout.activity_about;
            case "layout/activity_book_info_0":
                return R.layout.activity_book_info;
            case "layout/activity_login_0":
                return R.layout.activity_login;
            case "layout/activity_register_0":
                return R.layout.activity_register;
            case "layout/activity_retrieve_0":
                return R.layout.activity_retrieve;
        }
        return 0;
    }

    String convertBrIdToString(int id) {
        return id == 0 ? "_all" : null;
    }
}
