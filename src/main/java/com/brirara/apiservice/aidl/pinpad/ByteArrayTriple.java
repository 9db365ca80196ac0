/*
 * Moves three byte arrays through a Parcel in header, body, footer order. The Parcel constructor
 * goes through readFromParcel, so a new object and an existing one are filled by the same code.
 */
package com.brirara.apiservice.aidl.pinpad;

import android.os.Parcel;
import android.os.Parcelable;

public class ByteArrayTriple implements Parcelable {

    private byte[] header;
    private byte[] body;
    private byte[] footer;

    public byte[] getHeader() {
        return header;
    }

    public byte[] getBody() {
        return body;
    }

    public byte[] getFooter() {
        return footer;
    }

    public void setHeader(byte[] header) {
        this.header = header;
    }

    public void setBody(byte[] body) {
        this.body = body;
    }

    public void setFooter(byte[] footer) {
        this.footer = footer;
    }

    /**
     * Replaces all three fields from the Parcel in the order writeToParcel wrote them. A null
     * array written there comes back as null here.
     */
    public void readFromParcel(Parcel in) {
        header = in.createByteArray();
        body = in.createByteArray();
        footer = in.createByteArray();
    }

    public static final Creator<ByteArrayTriple> CREATOR =
            new Creator<ByteArrayTriple>() {

                @Override
                public ByteArrayTriple createFromParcel(Parcel source) {
                    return new ByteArrayTriple(source);
                }

                @Override
                public ByteArrayTriple[] newArray(int size) {
                    return new ByteArrayTriple[size];
                }
            };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByteArray(header);
        dest.writeByteArray(body);
        dest.writeByteArray(footer);
    }

    /**
     * Leaves all three arrays null until the setters or readFromParcel fill them.
     */
    public ByteArrayTriple() {
        super();
    }

    public ByteArrayTriple(Parcel source) {
        this();
        readFromParcel(source);
    }
}
