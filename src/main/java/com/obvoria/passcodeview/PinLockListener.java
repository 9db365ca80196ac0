package com.obvoria.passcodeview;

/**
 * Events of a {@link PinLockView}: the entered digits changed, all digits are in, or the entry
 * was deleted back to empty.
 */
public interface PinLockListener {

    /**
     * Also called again with the same PIN on each further key press while the PIN is full.
     */
    void onComplete(String pin);

    /**
     * Not called by resetPinLockView, only by deleting the last digit or a long press on delete.
     */
    void onEmpty();

    void onPinChange(int pinLength, String intermediatePin);
}
