/*
 * Polls a condition on the test thread until it holds, draining the main looper before every
 * check, and fails after ten seconds.
 */
package com.nornevel.meterial;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.concurrent.Callable;

/**
 * Waits for what the app does off the main thread (requests to the stand-in server) to come back
 * to the main looper.
 */
public final class Await {
    private Await() {
    }

    public static void until(Callable<Boolean> condition) {
        // 10,000 ms from now; the condition is checked before the deadline, so one that turns true
        // on the last round still passes.
        long end = System.currentTimeMillis() + 10_000;
        try {
            while (true) {
                // Callbacks that background work posted to the main looper run only when it is
                // idled, so this comes before each check.
                shadowOf(Looper.getMainLooper()).idle();
                if (condition.call()) {
                    return;
                }
                if (System.currentTimeMillis() > end) {
                    throw new AssertionError("timed out waiting");
                }
                // 20 ms between rounds gives other threads time to work; about 500 rounds fit in
                // the ten seconds.
                Thread.sleep(20);
            }
        } catch (AssertionError | RuntimeException e) {
            // Assertion failures and runtime exceptions from the condition pass through unchanged
            // with their messages; only checked exceptions from Callable.call are wrapped.
            throw e;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
