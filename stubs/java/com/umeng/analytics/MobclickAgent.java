package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for Umeng's analytics SDK (a remote statistics service, not served here): it only logs
 * the page and session calls that the app makes.
 */
public class MobclickAgent {
    private static final String TAG = "MobclickAgent";

    public static void onPageStart(String page) {
        Log.d(TAG, "page start: " + page);
    }

    public static void onPageEnd(String page) {
        Log.d(TAG, "page end: " + page);
    }

    public static void onResume(Context context) {
        Log.d(TAG, "session resume: " + context.getClass().getSimpleName());
    }

    public static void onPause(Context context) {
        Log.d(TAG, "session pause: " + context.getClass().getSimpleName());
    }
}
