/*
 * Holds a time and a money value as plain strings, with getters, setters and Parcelable support.
 */
package com.bramevia.malls.business.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class CasBB implements Parcelable {

    private String time;
    private String money;

    /**
     * Must read time then money, matching writeToParcel; the strings are not parsed, so any text
     * survives the trip unchanged.
     */
    protected CasBB(Parcel in) {
        time = in.readString();
        money = in.readString();
    }

    public static final Creator<CasBB> CREATOR = new Creator<CasBB>() {
        @Override
        public CasBB createFromParcel(Parcel in) {
            return new CasBB(in);
        }

        @Override
        public CasBB[] newArray(int size) {
            return new CasBB[size];
        }
    };

    /**
     * Leaves both fields null; writeString accepts null and readString returns it, so an empty
     * CasBB can still be parcelled.
     */
    public CasBB() {

    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(time);
        dest.writeString(money);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
