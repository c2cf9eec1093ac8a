/*
 * Holds feedback statistics as strings: good, medium and bad counts, a total and three rates, with
 * Parcelable support. Several fields also have an Int accessor that parses the string with
 * Integer.parseInt, prints the stack trace on failure and returns 0. good_num and medium_num can
 * only be read in that parsed form, while total_num and bad_rate can only be read as strings.
 */
package com.bramevia.malls.business.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class FBStaticEntity implements Parcelable {

    private String good_num;
    private String medium_num;
    private String bad_num;
    private String total_num;
    private String good_rate;
    private String medium_rate;
    private String bad_rate;

    public FBStaticEntity() {
    }

    /**
     * Reads the seven strings in declaration order, the same order writeToParcel writes them.
     */
    protected FBStaticEntity(Parcel in) {
        good_num = in.readString();
        medium_num = in.readString();
        bad_num = in.readString();
        total_num = in.readString();
        good_rate = in.readString();
        medium_rate = in.readString();
        bad_rate = in.readString();
    }

    public static final Creator<FBStaticEntity> CREATOR = new Creator<FBStaticEntity>() {
        @Override
        public FBStaticEntity createFromParcel(Parcel in) {
            return new FBStaticEntity(in);
        }

        @Override
        public FBStaticEntity[] newArray(int size) {
            return new FBStaticEntity[size];
        }
    };

    /**
     * Example: "12" gives 12, while "12.5", "" and null all make parseInt throw
     * NumberFormatException, so each gives 0.
     */
    public int getGood_numInt() {
        try {
            return Integer.parseInt(good_num);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return 0;
    }

    public void setGood_num(String good_num) {
        this.good_num = good_num;
    }

    public int getMedium_numInt() {
        try {
            return Integer.parseInt(medium_num);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return 0;
    }

    public void setMedium_num(String medium_num) {
        this.medium_num = medium_num;
    }

    public String getBad_num() {
        return bad_num;
    }

    /**
     * Same parse-or-0 rule as the other Int accessors; a 0 result cannot tell a real zero from
     * text that failed to parse.
     */
    public int getBad_numInt() {
        try {
            return Integer.parseInt(bad_num);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return 0;
    }

    public void setBad_num(String bad_num) {
        this.bad_num = bad_num;
    }

    public String getTotal_num() {
        return total_num;
    }

    public void setTotal_num(String total_num) {
        this.total_num = total_num;
    }

    public String getGood_rate() {
        return good_rate;
    }

    /**
     * A rate with a fraction such as "85.5" or a sign such as "85%" fails to parse as an int, so
     * this returns 0, not 85.
     */
    public int getGood_rateInt() {
        try {
            return Integer.parseInt(good_rate);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return 0;
    }

    public void setGood_rate(String good_rate) {
        this.good_rate = good_rate;
    }

    public String getMedium_rate() {
        return medium_rate;
    }

    public int getMedium_rateInt() {
        try {
            return Integer.parseInt(medium_rate);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return 0;
    }

    public void setMedium_rate(String medium_rate) {
        this.medium_rate = medium_rate;
    }

    public String getBad_rate() {
        return bad_rate;
    }

    public void setBad_rate(String bad_rate) {
        this.bad_rate = bad_rate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(good_num);
        dest.writeString(medium_num);
        dest.writeString(bad_num);
        dest.writeString(total_num);
        dest.writeString(good_rate);
        dest.writeString(medium_rate);
        dest.writeString(bad_rate);
    }
}
