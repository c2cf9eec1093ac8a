/*
 * Holds a name and a unit name as strings and can cross a parcel. The Parcel constructor reads
 * name then unit_name, the same order writeToParcel writes them.
 */
package com.bramevia.malls.business.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 商品单位
 */
public class unit implements Parcelable {
    private String name;
    /**
     * Both fields are free text; this class does not relate or check them.
     */
    private String unit_name;

    public unit() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUnit_name() {
        return unit_name;
    }

    public void setUnit_name(String unit_name) {
        this.unit_name = unit_name;
    }

    /**
     * Reads in write order; since both are strings, a swap would exchange them without error.
     */
    protected unit(Parcel in) {
        name = in.readString();
        unit_name = in.readString();
    }

    /**
     * Android finds this public static CREATOR by name when rebuilding units or arrays of them.
     */
    public static final Creator<unit> CREATOR = new Creator<unit>() {
        @Override
        public unit createFromParcel(Parcel in) {
            return new unit(in);
        }

        @Override
        public unit[] newArray(int size) {
            return new unit[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(unit_name);
    }
}
