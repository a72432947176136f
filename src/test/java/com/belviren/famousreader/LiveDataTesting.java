package com.belviren.famousreader;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.Observer;
import android.os.Looper;

import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

/** Waits for background work (Retrofit, Room, ThreadUtils) that posts to the paused main looper. */
public final class LiveDataTesting {
    private LiveDataTesting() {}

    /** Observes the LiveData and idles the main looper until its value meets the condition (10 s at most). */
    public static <T> T await(LiveData<T> liveData, Predicate<T> condition) throws InterruptedException {
        Observer<T> observer = value -> { };
        liveData.observeForever(observer);
        try {
            for (int i = 0; i < 1000; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                if (condition.test(liveData.getValue())) {
                    return liveData.getValue();
                }
                Thread.sleep(10);
            }
            throw new AssertionError("timed out, last value: " + liveData.getValue());
        } finally {
            liveData.removeObserver(observer);
        }
    }

    /** Idles the main looper until the condition holds (5 s at most), for work that other threads post to it. */
    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }
}
