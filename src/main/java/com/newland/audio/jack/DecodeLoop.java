/*
 * Runs on the poller's thread and turns raw audio blocks into decoded results. Every 50 ms it
 * reads a block from the shared AudioSource. Until a sync signal is detected, each block is
 * analyzed; once the poller's detected flag is set, blocks are appended to a collection buffer.
 * When a block measures as the end of data, or the buffer nears full, the collected samples are
 * decoded against the sync block's samples. Any result goes to the CardSession listener, and
 * detection is cleared so the next block starts a new search.
 */
package com.newland.audio.jack;

class DecodeLoop implements Runnable {
    final SamplePoller poller;

    public DecodeLoop(SamplePoller poller) {
        this.poller = poller;
    }

    @Override
    public void run() {
        int readIndex = 0;
        int longestSignalLength = 0;
        // Kept across iterations, because the block analyzed on the detection pass supplies the
        // reference samples for the later decode.
        SampleBlock syncBlock = new SampleBlock();
        short[] collection = new short[55000];
        while (SamplePoller.isRunning(this.poller)) {
            try {
                Thread.sleep(50);
                short[] rawSamples = SamplePoller.getDecoder(this.poller).read();
                if (rawSamples != null) {
                    int available;
                    if (!SamplePoller.isDetected(this.poller)) {
                        syncBlock = SignalDecoder.analyze(rawSamples, 0, rawSamples.length);
                        available = syncBlock.level;
                        // A non-negative level counts as a detected signal. Every negative-level
                        // branch below restarts the collection at index 0.
                        if (available >= 0) {
                            if (available > 200) {
                                readIndex = 0;
                            }
                            SamplePoller.getListener(this.poller).release();
                            SamplePoller.setDetected(this.poller, true);
                        } else if (longestSignalLength < available) {
                            longestSignalLength = available;
                            readIndex = 0;
                        } else {
                            if (available >= -3 && longestSignalLength < -50) {
                                readIndex = 0;
                                System.out.println("Perheps DATA");
                            }
                            if (available < -3) {
                                readIndex = 0;
                            } else {
                                readIndex = 0;
                                longestSignalLength = 0;
                            }
                        }
                    }
                    // This is checked again rather than handled with else, so the block that
                    // triggered detection is also the first one appended.
                    if (SamplePoller.isDetected(this.poller)) {
                        System.arraycopy(rawSamples, 0, collection, readIndex, rawSamples.length);
                        readIndex += rawSamples.length;
                        // The buffer holds 55000 samples, and more than 52795 collected forces a
                        // decode. Without a decode, readIndex is at most 52795, so a following
                        // block fits only if it has at most 55000 - readIndex samples; for
                        // example, up to 2205 at 52795. A larger block makes arraycopy throw, and
                        // the outer catch prints it.
                        if (SignalDecoder.measure(rawSamples, 0, rawSamples.length) > 0 || readIndex > 52795) {
                            try {
                                if (SamplePoller.getListener(this.poller).isSupported()) {
                                    System.out.printf("To decode %d samples\n", new Object[]{Integer.valueOf(readIndex)});
                                }
                                DecodeResult result = SignalDecoder.decode(syncBlock.samples, collection, readIndex);
                                if (result != null) {
                                    SamplePoller.getListener(this.poller).onDataReceived(result);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // This runs whether decode returned a result, returned null or threw,
                            // so the loop goes back to searching for sync after every decode
                            // attempt.
                            SamplePoller.setDetected(this.poller, false);
                            readIndex = 0;
                        }
                    }
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        SamplePoller.setRunning(this.poller, false);
    }
}
