/*
 * Lists the padding choices a CryptoParams can carry. A constant crosses binder as its name string
 * through writeToParcel and is resolved with valueOf in CREATOR, so a name missing on the reading
 * side makes valueOf throw IllegalArgumentException.
 */
package com.brirara.apiservice.aidl.onguard;

import android.os.Parcel;
import android.os.Parcelable;

public enum PaddingMode implements Parcelable {
    PADDING_NONE,
    PADDING_X923,
    PADDING_PKCS7,
    PADDING_7816_4,
    PADDING_9797_1,
    PADDING_FF;

    public static final Creator<PaddingMode> CREATOR = new Creator<PaddingMode>() {
        @Override
        public PaddingMode createFromParcel(Parcel parcel) {
            return PaddingMode.valueOf(parcel.readString());
        }

        @Override
        public PaddingMode[] newArray(int size) {
            return new PaddingMode[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(name());
    }

}
