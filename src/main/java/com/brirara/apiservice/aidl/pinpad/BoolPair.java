/*
 * Carries two booleans across a Parcel. Each is written as a single byte, enabled first and then
 * active, and read back in the same order, with any nonzero byte read as true.
 */
package com.brirara.apiservice.aidl.pinpad;

import android.os.Parcel;
import android.os.Parcelable;

public class BoolPair implements Parcelable {

    /**
     * Shared instance with enabled true and active false. The class has setters, so changing this
     * object changes it for every caller that holds the reference.
     */
    public final static BoolPair DEFAULT_PAIR = new BoolPair(true, false);

    private boolean enabled;
    private boolean active;

    public BoolPair(boolean enabled, boolean active) {
        this.enabled = enabled;
        this.active = active;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isActive() {
        return active;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public static final Creator<BoolPair> CREATOR =
            new Creator<BoolPair>() {

                @Override
                public BoolPair createFromParcel(Parcel source) {
                    return new BoolPair(source);
                }

                @Override
                public BoolPair[] newArray(int size) {
                    return new BoolPair[size];
                }
            };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Booleans are stored as the bytes 1 or 0. The Parcel constructor must read them in this
        // same order.
        dest.writeByte((byte) (enabled ? 1 : 0));
        dest.writeByte((byte) (active ? 1 : 0));
    }

    public BoolPair(Parcel in) {
        enabled = in.readByte() != 0;
        active = in.readByte() != 0;
    }
}
