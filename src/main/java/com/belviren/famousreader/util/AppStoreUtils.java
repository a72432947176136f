package com.belviren.famousreader.util;

import android.content.Intent;
import android.net.Uri;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;

/**
 * 应用市场帮助类
 */
public class AppStoreUtils {

    /**
     * 打开应用市场中本应用的详情页，以便评分
     */
    public static void goAppStore() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + AppUtils.getAppPackageName()));
        // NEW_TASK lets the intent start even when the context used is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ActivityUtils.startActivity(intent);
    }
}
