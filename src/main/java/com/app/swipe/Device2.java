package com.app.swipe;

import android.content.Context;

import com.newland.reader.SwiperReader;

/**
 * Card reader that forwards every call to a shared {@link SwiperReader} instance.
 * <p>Once {@link #release()} has been invoked the shared instance is gone and most calls do nothing.</p>
 */
public final class Device2 extends SwiperReader {


    /**
     * Shared by every Device2 instance, so each constructor call and each release() affects all of
     * them.
     */
    private static SwiperReader delegate;

    public Device2(Context context, ReaderListener readerListener) {
        // Replaces whatever reader an earlier Device2 set up; earlier instances now forward to
        // this reader too.
        Device2.delegate = getInstance(context, readerListener);
    }

    /**
     * Each constant carries a numeric code from 1 to 4, read through getState().
     */
    public enum State {
        STATE_IDLE(1), STATE_WAITING_FOR_DEVICE(2), STATE_RECORDING(3), STATE_DECODING(4);

        private int state;

        State(int state) {
            this.state = state;
        }

        public int getState() {
            return state;
        }
    }

    /**
     * Each constant carries a numeric code from 1 to 4, read through getDecode().
     */
    public enum DecodeError {
        DECODE_SWIPE_FAIL(1), DECODE_CRC_ERROR(2), DECODE_COMM_ERROR(3), DECODE_UNKNOWN_ERROR(4);

        private int decode;

        /**
         * 构造函数
         */
        DecodeError(int decode) {
            this.decode = decode;
        }

        public int getDecode() {
            return decode;
        }
    }

    /**
     * Callbacks from the card reader.
     */
    public interface ReaderListener {
        /**
         * Called when the device is disconnected.
         */
        void onDisconnected();

        /**
         * Called when the device is connected.
         */
        void onConnected();

        /**
         * Called with data read from the card.
         *
         * @param data   card data
         * @param length card data length
         */
        void onDataReceived(byte[] data, int length);

        /**
         * Called when a swipe ends.
         */
        void onSwipeEnd();

        /**
         * Called when a swipe starts.
         */
        void onSwipeStart();

        /**
         * Called on an error.
         *
         * @param resultCode result code
         * @param errorMsg   error message
         */
        void onError(int resultCode, String errorMsg);

        /**
         * Called when decoding fails.
         *
         * @param decodeError decode error
         */
        void onDecodeError(Device2.DecodeError decodeError);

        /**
         * Called with progress.
         *
         * @param progress progress
         */
        void onProgress(int progress);

        /**
         * Called when the device is ready.
         */
        void onDeviceReady();

        /**
         * Called when reading the card times out.
         */
        void onTimeout();
    }

    /**
     * release
     */
    @Override
    public void release() {
        // After the first call the field is null, so a second release() does nothing.
        if (delegate != null) {
            delegate.release();
        }
        // Cleared even when already null; afterwards the guarded methods do nothing, and those
        // returning boolean return false.
        delegate = null;
    }

    /**
     * setActive
     *
     * @param active active flag passed to the reader
     */
    @Override
    public void setActive(boolean active) {
        if (delegate != null) {
            delegate.setActive(active);
        }
    }

    /**
     * isActive
     *
     * @return the reader's active flag, or false without a reader
     */
    @Override
    public boolean isActive() {
        if (delegate != null) {
            return delegate.isActive();
        }
        return false;
    }

    /**
     * setBlockSize
     *
     * @param blockSize block size
     */
    @Override
    public void setBlockSize(int blockSize) {
        if (delegate != null) {
            delegate.setBlockSize(blockSize);
        }
    }

    /**
     * sendData
     *
     * @param bytes To send data
     * @return the reader's result, or false without a reader
     */
    @Override
    public boolean sendData(byte[] bytes) {
        if (delegate != null) {
            return delegate.sendData(bytes);
        }
        return false;
    }

    /**
     * getState
     *
     * @return {@link State} of the reader, or STATE_IDLE without a reader
     */
    @Override
    public State getState() {
        if (delegate != null) {
            return delegate.getState();
        }
        return State.STATE_IDLE;
    }

    /**
     * start
     */
    @Override
    public void start() {
        if (delegate != null) {
            delegate.start();
        }
    }

    /**
     * stop
     */
    @Override
    public void stop() {
        if (delegate != null) {
            delegate.stop();
        }
    }

    /**
     * isHeadsetConnected
     *
     * @return boolean
     */
    @Override
    public boolean isHeadsetConnected() {
        if (delegate != null) {
            return delegate.isHeadsetConnected();
        }
        return false;
    }
}
