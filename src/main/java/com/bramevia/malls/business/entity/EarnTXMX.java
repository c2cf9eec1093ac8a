/*
 * Carries four string values, total, not, today and arrive, with getters, setters and Parcelable
 * support; the values stay as text, and nothing here parses or adds them.
 */
package com.bramevia.malls.business.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class EarnTXMX implements Parcelable {

    private String total;
    private String not;
    private String today;
    private String arrive;

    /**
     * Leaves all four fields null until the setters run.
     */
    public EarnTXMX() {
    }

    /**
     * Reads the strings in the exact order writeToParcel writes them, total, not, today, arrive;
     * reordering either side mixes the values, since all four share one type and no error is
     * raised.
     */
    protected EarnTXMX(Parcel in) {
        total = in.readString();
        not = in.readString();
        today = in.readString();
        arrive = in.readString();
    }

    public static final Creator<EarnTXMX> CREATOR = new Creator<EarnTXMX>() {
        @Override
        public EarnTXMX createFromParcel(Parcel in) {
            return new EarnTXMX(in);
        }

        @Override
        public EarnTXMX[] newArray(int size) {
            return new EarnTXMX[size];
        }
    };

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getNot() {
        return not;
    }

    public void setNot(String not) {
        this.not = not;
    }

    public String getToday() {
        return today;
    }

    public void setToday(String today) {
        this.today = today;
    }

    public String getArrive() {
        return arrive;
    }

    public void setArrive(String arrive) {
        this.arrive = arrive;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(total);
        dest.writeString(not);
        dest.writeString(today);
        dest.writeString(arrive);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
