/*
 * Shows the splash layout for three seconds, then routes to the main screen or the guide and
 * finishes itself. The choice depends on the stored beGuided flag. The timer is cancelled in
 * onDestroy, and MobclickAgent records the page between onResume and onPause.
 */
package com.belviren.famousreader.view.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPUtils;
import com.umeng.analytics.MobclickAgent;
import com.belviren.famousreader.R;

public class SplashActivity extends AppCompatActivity {
    //倒计时，离开首屏时停止
    private CountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        /*
         * 倒计时3秒后转到主页或引导页
         */
        countDownTimer = new CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                // beGuided defaults to false, so a first launch with nothing stored goes to the
                // guide. When it is true, the separate isGuid key is set to false before main
                // opens.
                boolean beGuided = SPUtils.getInstance().getBoolean("beGuided", false);
                if (beGuided) {
                    SPUtils.getInstance().put("isGuid",false);
                    ARouter.getInstance().build("/main/main").navigation();
                } else {
                    ARouter.getInstance().build("/splash/guide").navigation();
                }
                // finish() keeps Back from returning to the splash.
                finish();
            }
        };
        countDownTimer.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // If the activity is destroyed before the three seconds pass, cancelling stops onFinish
        // from navigating.
        countDownTimer.cancel();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("首屏页");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("首屏页");
        MobclickAgent.onResume(this);
    }
}
