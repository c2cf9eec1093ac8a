/*
 * Holds an express id and title as strings, with getters, setters and Parcelable support that
 * writes and reads express_id before express_title.
 */
package com.bramevia.malls.business.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class Delivery implements Parcelable {
    private String express_id;
    private String express_title;

    /**
     * The read order must stay in step with writeToParcel; otherwise id and title trade places
     * after the round trip.
     */
    protected Delivery(Parcel in) {
        express_id = in.readString();
        express_title = in.readString();
    }

    public static final Creator<Delivery> CREATOR = new Creator<Delivery>() {
        @Override
        public Delivery createFromParcel(Parcel in) {
            return new Delivery(in);
        }

        @Override
        public Delivery[] newArray(int size) {
            return new Delivery[size];
        }
    };

    /**
     * Leaves both fields null; writeString and readString pass null through, so an empty Delivery
     * still parcels.
     */
    public Delivery() {

    }

    public String getExpress_id() {
        return express_id;
    }

    public void setExpress_id(String express_id) {
        this.express_id = express_id;
    }

    public String getExpress_title() {
        return express_title;
    }

    public void setExpress_title(String express_title) {
        this.express_title = express_title;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(express_id);
        dest.writeString(express_title);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
