/*
 * Shows the preference layout through data binding and reports this screen to the Umeng analytics
 * agent, opening page timing and the session in onResume and closing both in onPause under one
 * fixed page name.
 */
package com.belviren.famousreader.view.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.umeng.analytics.MobclickAgent;
import com.belviren.famousreader.R;
import com.belviren.famousreader.databinding.ActivityPreferenceBinding;

public class PreferenceActivity extends AppCompatActivity {

    private ActivityPreferenceBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_preference);
    }
    @Override
    protected void onPause() {
        super.onPause();
        // This page name must match the one passed to onPageStart in onResume, or the agent cannot
        // close that page's timing.
        MobclickAgent.onPageEnd("偏好设置"); // 页面统计结束，"偏好设置"为页面名称
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("偏好设置"); //统计页面，"偏好设置"为页面名称
        MobclickAgent.onResume(this);
    }
}
