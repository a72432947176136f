/*
 * Screen showing the app's name and version under a sky-blue status bar. Both values are read at
 * runtime from the installed package, and the version line is formatted through the about_version
 * string resource, which takes the version name as its argument.
 */
package com.belviren.famousreader.view.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.BarUtils;
import com.belviren.famousreader.R;

/**
 * 关于页面：应用名称与版本
 */
public class AboutActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        BarUtils.setStatusBarColor(this, getResources().getColor(R.color.bg_sky_blue), false);
        ((TextView) findViewById(R.id.about_tv_name)).setText(AppUtils.getAppName());
        ((TextView) findViewById(R.id.about_tv_version)).setText(getString(R.string.about_version, AppUtils.getAppVersionName()));
    }
}
