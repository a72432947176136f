package com.belviren.famousreader;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import com.alibaba.android.arouter.core.LogisticsCenter;
import java.lang.reflect.Field;

/** Test-side helpers for running ARouter under Robolectric. */
final class RobolectricARouter {
    private RobolectricARouter() {}

    /** Call at the start of a test Application's onCreate(), before ARouter.init runs. */
    static void prepare(Application app) {
        resetStaticState();
        fixBarePackage(app);
    }

    /**
     * Without a compiled resources APK (no AGP/aapt2), Robolectric installs the app as a bare
     * package "org.robolectric.default" whose versionName and applicationInfo.sourceDir are null.
     * ARouter.init dereferences both (PackageUtils.isNewVersion without debug,
     * ClassUtils.getSourcePaths always on a new install) and fails with HandlerException.
     */
    static void fixBarePackage(Application app) {
        PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        if (info.versionName == null) info.versionName = "1.0";
        if (info.versionCode == 0) info.versionCode = 1;
        if (info.applicationInfo.sourceDir == null) {
            // any path: ARouter hands it to DexFile, whose failure it catches and logs
            info.applicationInfo.sourceDir = app.getApplicationInfo().dataDir + "/base.apk";
        }
    }

    /**
     * ARouter keeps everything in statics, and Robolectric keeps the statics of app and library
     * classes from one test to the next (same sandbox class loader, also across test classes in
     * one JVM). Without this, the next test's ARouter.init is a no-op and ARouter still uses the
     * first test's Application (navigation() without a context then starts activities on a dead
     * Application). Puts ARouter back into its fresh-process state.
     */
    static void resetStaticState() {
        LogisticsCenter.suspend();                       // public: Warehouse.clear()
        setStatic("com.alibaba.android.arouter.launcher.ARouter", "hasInit", false);
        setStatic("com.alibaba.android.arouter.launcher._ARouter", "hasInit", false);
        setStatic("com.alibaba.android.arouter.launcher._ARouter", "debuggable", false);
        setStatic("com.alibaba.android.arouter.launcher._ARouter", "interceptorService", null);
        // else the next doInterceptions() does not wait for the interceptors' (async) init
        setStatic("com.alibaba.android.arouter.core.InterceptorServiceImpl", "interceptorHasInit", false);
    }

    static void setStatic(String className, String field, Object value) {
        try {
            Field f = Class.forName(className).getDeclaredField(field);
            f.setAccessible(true);
            f.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * With an interceptor registered, ARouter runs the interceptor chain on its thread pool and
     * posts startActivity back to the main looper: wait for it and idle the (paused) main looper.
     */
    static Intent awaitNextStartedActivity(Application app) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent intent = shadowOf(app).getNextStartedActivity();
            if (intent != null) return intent;
            Thread.sleep(10);
        }
        return null;
    }
}
