/*
 * Single-button intro screen. Entering stores the beGuided flag in the default SharedPreferences,
 * opens the main route and closes this screen.
 */
package com.belviren.famousreader.view.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPUtils;
import com.belviren.famousreader.R;

/**
 * 引导页：首次启动时显示，进入后记下已引导，下次启动直接到主页
 */
public class GuideActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        findViewById(R.id.guide_btn_enter).setOnClickListener(v -> {
            SPUtils.getInstance().put("beGuided", true);
            ARouter.getInstance().build("/main/main").navigation();
            // Finishing removes the guide from the back stack, so Back on the main screen does not
            // return here.
            finish();
        });
    }
}
