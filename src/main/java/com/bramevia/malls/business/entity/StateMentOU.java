/*
 * A Parcelable with no fields: writeToParcel writes nothing and the Parcel constructor reads
 * nothing, so unparcelling yields a fresh empty instance.
 */
package com.bramevia.malls.business.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class StateMentOU implements Parcelable {

    public StateMentOU() {
    }

    /**
     * Reads nothing. A field added later must be read here in the same order writeToParcel writes
     * it.
     */
    protected StateMentOU(Parcel in) {
    }

    public static final Creator<StateMentOU> CREATOR = new Creator<StateMentOU>() {
        @Override
        public StateMentOU createFromParcel(Parcel in) {
            return new StateMentOU(in);
        }

        @Override
        public StateMentOU[] newArray(int size) {
            return new StateMentOU[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
