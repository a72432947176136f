package com.belviren.famousreader;

/** Robolectric's application for the tests (it picks Test + the manifest's class name). */
public class TestApp extends App {
    @Override
    public void onCreate() {
        RobolectricARouter.prepare(this);
        // Room's database is a static singleton: each test gets a fresh one of its own Application
        RobolectricARouter.setStatic("com.belviren.famousreader.repository.persistence.AppDataBase", "instance", null);
        super.onCreate();
    }
}
