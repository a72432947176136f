package com.belviren.famousreader;

/** Robolectric's application for the tests (it picks Test + the manifest's class name). */
public class TestApp extends App {
    @Override
    public void onCreate() {
        RobolectricARouter.prepare(this);
        super.onCreate();
    }
}
