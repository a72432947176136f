package com.belviren.famousreader;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.Observer;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.belviren.famousreader.repository.persistence.entity.Book;

import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

/** Waits for background work (Retrofit, Room, ThreadUtils, downloads) that posts to the paused main looper; shared test helpers. */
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

    /**
     * Idles the main looper, on a clock that runs with real time, until the condition holds (10 s at
     * most), for work that other threads post to it.
     */
    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Runs the work on another thread: Room refuses the main thread, which the tests run on. */
    public static <T> T onIo(Callable<T> work) {
        try {
            return Executors.newSingleThreadExecutor().submit(work).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The text of the latest toast: utilcode's toasts are custom views. */
    public static String toastText() {
        return ShadowToast.getLatestToast() == null ? null
                : text(ShadowToast.getLatestToast().getView().findViewById(android.R.id.message));
    }

    public static void awaitToast(String text) throws InterruptedException {
        idleUntil(() -> text.equals(toastText()));
    }

    public static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    public static Book book(long id, String name) {
        Book book = new Book();
        book.setId(id);
        book.setName(name);
        return book;
    }
}
