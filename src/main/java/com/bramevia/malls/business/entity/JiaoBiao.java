/*
 * Carries two text values for a pie chart and passes them through a Parcel, with group read and
 * written before order.
 */
package com.bramevia.malls.business.entity;

import android.os.Parcel;
import android.os.Parcelable;

//饼图的对象
//{"group":"66%","order":"34%"}
public class JiaoBiao implements Parcelable {
    private String group;
    private String order;

    public JiaoBiao() {
    }

    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    /**
     * Both values stay as strings such as a percent text. Nothing here parses them or checks that
     * they add up.
     */
    protected JiaoBiao(Parcel in) {
        group = in.readString();
        order = in.readString();
    }

    public static final Creator<JiaoBiao> CREATOR = new Creator<JiaoBiao>() {
        @Override
        public JiaoBiao createFromParcel(Parcel in) {
            return new JiaoBiao(in);
        }

        @Override
        public JiaoBiao[] newArray(int size) {
            return new JiaoBiao[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must stay in step with the parcel constructor: group first, then order.
        dest.writeString(group);
        dest.writeString(order);
    }
}
