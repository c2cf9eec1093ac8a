/*
 * Carries five unread-count values, an overall count and four per-category counts, as text. They
 * are passed through a Parcel in declaration order. The parcel constructor and writeToParcel must
 * list them in the same sequence.
 */
package com.bramevia.malls.business.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class NewsNumBean implements Parcelable {
    /**
     * Counts are strings and stay null if never set. Callers must parse them before arithmetic,
     * and nothing here checks that the overall count equals the sum of the four category counts.
     */
    private String unreadCount;
    private String dealUnreadCount;
    private String activityUnreadCount;
    private String personalUnreadCount;
    private String groupUnreadCount;

    public NewsNumBean() {
    }

    /**
     * Reads the five counts in the order writeToParcel writes them. Since all are strings, a
     * reordering would not fail but would show each count under the wrong category.
     */
    protected NewsNumBean(Parcel in) {
        unreadCount = in.readString();
        dealUnreadCount = in.readString();
        activityUnreadCount = in.readString();
        personalUnreadCount = in.readString();
        groupUnreadCount = in.readString();
    }

    public static final Creator<NewsNumBean> CREATOR = new Creator<NewsNumBean>() {
        @Override
        public NewsNumBean createFromParcel(Parcel in) {
            return new NewsNumBean(in);
        }

        @Override
        public NewsNumBean[] newArray(int size) {
            return new NewsNumBean[size];
        }
    };

    public String getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(String unreadCount) {
        this.unreadCount = unreadCount;
    }

    public String getDealUnreadCount() {
        return dealUnreadCount;
    }

    public void setDealUnreadCount(String dealUnreadCount) {
        this.dealUnreadCount = dealUnreadCount;
    }

    public String getActivityUnreadCount() {
        return activityUnreadCount;
    }

    public void setActivityUnreadCount(String activityUnreadCount) {
        this.activityUnreadCount = activityUnreadCount;
    }

    public String getPersonalUnreadCount() {
        return personalUnreadCount;
    }

    public void setPersonalUnreadCount(String personalUnreadCount) {
        this.personalUnreadCount = personalUnreadCount;
    }

    public String getGroupUnreadCount() {
        return groupUnreadCount;
    }

    public void setGroupUnreadCount(String groupUnreadCount) {
        this.groupUnreadCount = groupUnreadCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes unreadCount first and groupUnreadCount last; keep this in step with the parcel
     * constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(unreadCount);
        dest.writeString(dealUnreadCount);
        dest.writeString(activityUnreadCount);
        dest.writeString(personalUnreadCount);
        dest.writeString(groupUnreadCount);
    }
}
