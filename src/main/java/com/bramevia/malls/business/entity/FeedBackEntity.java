/*
 * Holds four float feedback values, bad, midde, good and other, with getters, setters and
 * Parcelable support; nothing here checks their range or that they sum to anything.
 */
package com.bramevia.malls.business.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class FeedBackEntity implements Parcelable {
    private float bad; //差评
    private float midde; //中评
    private float good; //好评
    /**
     * Fourth value, parcelled last after good.
     */
    private float other;


    /**
     * Reads the floats as bad, midde, good, other, the order writeToParcel uses; a mismatch would
     * silently swap values, since all four share one type.
     */
    protected FeedBackEntity(Parcel in) {
        bad = in.readFloat();
        midde = in.readFloat();
        good = in.readFloat();
        other = in.readFloat();
    }

    /**
     * Leaves all four values at 0.0f until the setters run.
     */
    public FeedBackEntity() {
    }

    public static final Creator<FeedBackEntity> CREATOR = new Creator<FeedBackEntity>() {
        @Override
        public FeedBackEntity createFromParcel(Parcel in) {
            return new FeedBackEntity(in);
        }

        @Override
        public FeedBackEntity[] newArray(int size) {
            return new FeedBackEntity[size];
        }
    };

    public float getBad() {
        return bad;
    }

    public void setBad(float bad) {
        this.bad = bad;
    }

    public float getMidde() {
        return midde;
    }

    public void setMidde(float midde) {
        this.midde = midde;
    }

    public float getGood() {
        return good;
    }

    public void setGood(float good) {
        this.good = good;
    }

    public float getOther() {
        return other;
    }

    public void setOther(float other) {
        this.other = other;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(bad);
        dest.writeFloat(midde);
        dest.writeFloat(good);
        dest.writeFloat(other);
    }
}
