/*
 * Bundles a user's display fields, all held as Strings, with a nested StatisticsEntity and makes
 * the whole group Parcelable. The six strings and then the statistics object are written and read
 * in the same order. total_amount and users_count stay as text, so any numeric use has to parse
 * them first.
 */
package com.bramevia.malls.business.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class UserFragmentEntity implements Parcelable {
    private String head_pic;
    private String uername;
    private String email;
    private String total_amount;
    private String users_count;
    private String shareLink;
    private StatisticsEntity statistics;

    public String getHead_pic() {
        return head_pic;
    }

    public void setHead_pic(String head_pic) {
        this.head_pic = head_pic;
    }

    public String getUername() {
        return uername;
    }

    public void setUername(String uername) {
        this.uername = uername;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public void setTotal_amount(String total_amount) {
        this.total_amount = total_amount;
    }

    public String getUsers_count() {
        return users_count;
    }

    public void setUsers_count(String users_count) {
        this.users_count = users_count;
    }

    public String getShareLink() {
        return shareLink;
    }

    public void setShareLink(String shareLink) {
        this.shareLink = shareLink;
    }

    public StatisticsEntity getStatistics() {
        return statistics;
    }

    public void setStatistics(StatisticsEntity statistics) {
        this.statistics = statistics;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null and readString returns it, so any of these fields may be absent
        // without breaking the round trip.
        dest.writeString(this.head_pic);
        dest.writeString(this.uername);
        dest.writeString(this.email);
        dest.writeString(this.total_amount);
        dest.writeString(this.users_count);
        dest.writeString(this.shareLink);
        // writeParcelable records the object's class name before its fields, or writes a null
        // marker when statistics is null, so the read side can recreate either case.
        dest.writeParcelable(this.statistics, flags);
    }

    public UserFragmentEntity() {
    }

    protected UserFragmentEntity(Parcel in) {
        this.head_pic = in.readString();
        this.uername = in.readString();
        this.email = in.readString();
        this.total_amount = in.readString();
        this.users_count = in.readString();
        this.shareLink = in.readString();
        // The class loader of StatisticsEntity lets the Parcel resolve the class name stored by
        // writeParcelable; a null statistics comes back as null.
        this.statistics = in.readParcelable(StatisticsEntity.class.getClassLoader());
    }

    public static final Creator<UserFragmentEntity> CREATOR = new Creator<UserFragmentEntity>() {
        @Override
        public UserFragmentEntity createFromParcel(Parcel source) {
            return new UserFragmentEntity(source);
        }

        @Override
        public UserFragmentEntity[] newArray(int size) {
            return new UserFragmentEntity[size];
        }
    };
}
