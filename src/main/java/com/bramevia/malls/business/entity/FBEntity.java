/*
 * Groups an FBStaticEntity of statistics with a list of FBCommonEntity comments and makes both
 * Parcelable, the first as a nested Parcelable and the second as a typed list.
 */
package com.bramevia.malls.business.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class FBEntity implements Parcelable {
    private FBStaticEntity statistics;
    private List<FBCommonEntity> comment;

    public FBEntity() {

    }

    protected FBEntity(Parcel in) {
        // readParcelable needs FBStaticEntity's class loader to find its CREATOR; a null
        // statistics field comes back as null.
        statistics = in.readParcelable(FBStaticEntity.class.getClassLoader());
        comment = in.createTypedArrayList(FBCommonEntity.CREATOR);
    }

    public static final Creator<FBEntity> CREATOR = new Creator<FBEntity>() {
        @Override
        public FBEntity createFromParcel(Parcel in) {
            return new FBEntity(in);
        }

        @Override
        public FBEntity[] newArray(int size) {
            return new FBEntity[size];
        }
    };

    public FBStaticEntity getStatistics() {
        return statistics;
    }

    public void setStatistics(FBStaticEntity statistics) {
        this.statistics = statistics;
    }

    /**
     * Returns the held list, not a copy.
     */
    public List<FBCommonEntity> getComment() {
        return comment;
    }

    public void setComment(List<FBCommonEntity> comment) {
        this.comment = comment;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Statistics go first and comments second, matching the reads in the Parcel constructor.
        dest.writeParcelable(statistics, flags);
        dest.writeTypedList(comment);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
