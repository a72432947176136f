package com.belviren.famousreader.view.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.BarUtils;
import com.belviren.famousreader.R;
import com.belviren.famousreader.databinding.ActivityAboutBinding;

/**
 * 关于页面：应用名称与版本
 */
@Route(path = "/user/about")
public class AboutActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityAboutBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_about);
        BarUtils.setStatusBarColor(this, getResources().getColor(R.color.bg_sky_blue), false);
        binding.aboutTvName.setText(AppUtils.getAppName());
        binding.aboutTvVersion.setText(getString(R.string.about_version, AppUtils.getAppVersionName()));
    }
}
