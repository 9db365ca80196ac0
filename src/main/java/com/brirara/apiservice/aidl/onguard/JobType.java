/*
 * Names two job kinds and carries them over binder as their constant name: writeToParcel writes
 * name() and CREATOR maps the string back with valueOf, so renaming a constant changes what is
 * sent.
 */
package com.brirara.apiservice.aidl.onguard;

import android.os.Parcel;
import android.os.Parcelable;

public enum JobType implements Parcelable {
    JOB_TYPE_STANDARD,
    JOB_TYPE_EMV;

    public static final Creator<JobType> CREATOR = new Creator<JobType>() {
        @Override
        public JobType createFromParcel(Parcel parcel) {
            // valueOf throws IllegalArgumentException for a name this enum does not have.
            return JobType.valueOf(parcel.readString());
        }

        @Override
        public JobType[] newArray(int size) {
            return new JobType[size];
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
