/*
 * Holds an article's type, title and time as strings and can cross a parcel, for example in an
 * Intent extra. The Parcel constructor reads the three strings in the order writeToParcel writes
 * them, and the lowercase class name is what the CREATOR and array types refer to.
 */
package com.bramevia.malls.business.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class article implements Parcelable {
    private String type;
    private String title;
    /**
     * Time is a string; no date handling is done here.
     */
    private String time;

    public article() {
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * Reads type, title, time, matching writeToParcel; swapping two reads would exchange values
     * silently.
     */
    protected article(Parcel in) {
        type = in.readString();
        title = in.readString();
        time = in.readString();
    }

    /**
     * Android rebuilds instances through this public static CREATOR.
     */
    public static final Creator<article> CREATOR = new Creator<article>() {
        @Override
        public article createFromParcel(Parcel in) {
            return new article(in);
        }

        @Override
        public article[] newArray(int size) {
            return new article[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeString(title);
        dest.writeString(time);
    }
}
