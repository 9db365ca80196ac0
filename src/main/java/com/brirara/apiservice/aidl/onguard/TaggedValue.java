/*
 * Pairs an int tag with a string value and parcels them as an int followed by a string; the Parcel
 * constructor reads them back in that order. A null value is written and read back as null, and
 * the empty constructor leaves tag 0 and value null.
 */
package com.brirara.apiservice.aidl.onguard;

import android.os.Parcel;
import android.os.Parcelable;

public class TaggedValue implements Parcelable {

    private int tag;
    private String value;

    public TaggedValue() {
    }

    public TaggedValue(int tag, String value) {
        this.tag = tag;
        this.value = value;
    }

    /**
    * get the Tag
     **/
    public int getTag() {
        return tag;
    }

    /**
     * get the value
     */
    public String getValue() {
        return value;
    }

    /**
     * set the tag
     */
    public void setTag(int tag) {
        this.tag = tag;
    }

    /**
     * set the value
     */
    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public void writeToParcel(Parcel out, int parcelableFlags) {
        out.writeInt(tag);
        out.writeString(value);
    }

    public static final Creator<TaggedValue> CREATOR = new Creator<TaggedValue>() {
        @Override
        public TaggedValue createFromParcel(Parcel parcel) {
            return new TaggedValue(parcel);
        }

        @Override
        public TaggedValue[] newArray(int size) {
            return new TaggedValue[size];
        }
    };

    /**
     * Must read tag before value, matching writeToParcel, or the int and string reads fall out of
     * step.
     */
    public TaggedValue(Parcel in) {
        tag = in.readInt();
        value = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
