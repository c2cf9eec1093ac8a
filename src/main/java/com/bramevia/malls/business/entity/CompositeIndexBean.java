/*
 * Pairs a numeric rate with a tradeDate string and makes the pair Parcelable.
 */
package com.bramevia.malls.business.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class CompositeIndexBean implements Parcelable {

    /**
     * A primitive double, so a bean built with the no-arg constructor reports 0.0 rather than
     * null.
     */
    private double rate;
    private String tradeDate;

    /**
     * Reads the double first and the string second, the same order writeToParcel uses; swapping
     * them would make each read consume the other field's bytes.
     */
    protected CompositeIndexBean(Parcel in) {
        rate = in.readDouble();
        tradeDate = in.readString();
    }

    public static final Creator<CompositeIndexBean> CREATOR = new Creator<CompositeIndexBean>() {
        @Override
        public CompositeIndexBean createFromParcel(Parcel in) {
            return new CompositeIndexBean(in);
        }

        @Override
        public CompositeIndexBean[] newArray(int size) {
            return new CompositeIndexBean[size];
        }
    };

    public CompositeIndexBean() {
    }

    public double getRate() {
        return rate;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }

    public String getTradeDate() {
        return tradeDate;
    }

    public void setTradeDate(String tradeDate) {
        this.tradeDate = tradeDate;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(rate);
        dest.writeString(tradeDate);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
