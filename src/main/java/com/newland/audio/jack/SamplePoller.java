/*
 * Owns the background thread that runs DecodeLoop, plus the two flags it shares with that loop.
 * running keeps the loop going, and detected records whether a sync signal has been found. start2
 * starts one thread at a time and stop ends it, while the static accessors give DecodeLoop access
 * to the private fields.
 */
package com.newland.audio.jack;

final class SamplePoller {
    private boolean detected = false;
    private CardSession listener;
    private boolean running = false;
    private Thread thread;
    private AudioSource decoder;

    public SamplePoller(CardSession manager, AudioSource decoder) {
        this.decoder = decoder;
        this.listener = manager;
    }

    public static AudioSource getDecoder(SamplePoller samplePoller) {
        return samplePoller.decoder;
    }

    public static boolean isDetected(SamplePoller samplePoller) {
        return samplePoller.detected;
    }

    public static void setDetected(SamplePoller samplePoller, boolean z) {
        samplePoller.detected = z;
    }

    public static CardSession getListener(SamplePoller samplePoller) {
        return samplePoller.listener;
    }

    public static boolean isRunning(SamplePoller samplePoller) {
        return samplePoller.running;
    }

    public static void setRunning(SamplePoller samplePoller, boolean z) {
        samplePoller.running = z;
    }

    /**
     * Does nothing while running. Otherwise it clears detected so each new thread begins by
     * searching for sync.
     */
    public void start2() {
        if (!running) {
            running = true;
            detected = false;
            thread = new Thread(new DecodeLoop(this));
            thread.start();
        }
    }

    /**
     * Clears running and waits for the thread to finish its current pass before stop returns.
     */
    public void stop() {
        try {
            if (running) {
                running = false;
                // Skipping the join when called on the loop thread itself keeps that thread from
                // waiting on itself.
                if (thread != Thread.currentThread()) {
                    thread.join();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
