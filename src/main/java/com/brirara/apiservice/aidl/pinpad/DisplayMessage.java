/*
 * Carries a type code and two text lines through a Parcel in type, line1, line2 order. The Parcel
 * constructor reads them back in the same sequence.
 */
package com.brirara.apiservice.aidl.pinpad;

import android.os.Parcel;
import android.os.Parcelable;

public class DisplayMessage implements Parcelable {

    /**
     * Named values for type. setType and the Parcel constructor accept any int, so type is not
     * limited to these two.
     */
    public final static int MODE_ONE = 1;
    public final static int MODE_TWO = 2;

    private int type;
    private String line1;
    private String line2;

    /**
     * The read order must match writeToParcel. Null strings written there come back as null here.
     */
    public DisplayMessage(Parcel parcel) {
        type = parcel.readInt();
        line1 = parcel.readString();
        line2 = parcel.readString();
    }

    public String getLine1() {
        return line1;
    }

    public String getLine2() {
        return line2;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setLine1(String line1) {
        this.line1 = line1;
    }

    public void setLine2(String line2) {
        this.line2 = line2;
    }

    public static final Creator<DisplayMessage> CREATOR =
            new Creator<DisplayMessage>() {

                @Override
                public DisplayMessage createFromParcel(Parcel source) {
                    return new DisplayMessage(source);
                }

                @Override
                public DisplayMessage[] newArray(int size) {
                    return new DisplayMessage[size];
                }
            };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeString(line1);
        dest.writeString(line2);
    }

    /**
     * Leaves type at zero, which is neither MODE_ONE nor MODE_TWO, and both lines null.
     */
    public DisplayMessage() {
        super();
    }
}
