/*
 * Polls for an asynchronous reply under Robolectric: each pass drains the main looper so posted
 * callbacks run, then tests the condition, sleeping 10 ms between passes and failing with an
 * AssertionError after the timeout.
 */
package com.obvoria.testutil;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

/** Waits for APIManager replies: runs the main looper and sleeps until a condition holds (bounded). */
public final class ApiWait {

    public static final long DEFAULT_TIMEOUT_MS = 10_000;

    private ApiWait() {
    }

    public static void until(BooleanSupplier condition) {
        until(condition, DEFAULT_TIMEOUT_MS);
    }

    public static void until(BooleanSupplier condition, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // The deadline is checked only after a fresh idle and test, so the condition is tried
            // at least once even with a timeout of 0.
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("no reply within " + timeoutMs + " ms");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // Restores the interrupt flag before failing the test.
                Thread.currentThread().interrupt();
                throw new AssertionError(e);
            }
        }
    }
}
