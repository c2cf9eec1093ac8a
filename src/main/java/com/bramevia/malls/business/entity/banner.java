/*
 * Holds one banner's image reference and link target as strings and can cross a parcel. The Parcel
 * constructor reads image then url, in the order writeToParcel writes them.
 */
package com.bramevia.malls.business.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class banner implements Parcelable {
    private String image;
    private String url;

    public banner() {
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Order must match writeToParcel; both values are strings, so a swap would go unnoticed until
     * shown.
     */
    protected banner(Parcel in) {
        image = in.readString();
        url = in.readString();
    }

    /**
     * Public static CREATOR is the name Android looks up when unparcelling a banner or a list of
     * them.
     */
    public static final Creator<banner> CREATOR = new Creator<banner>() {
        @Override
        public banner createFromParcel(Parcel in) {
            return new banner(in);
        }

        @Override
        public banner[] newArray(int size) {
            return new banner[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(image);
        dest.writeString(url);
    }
}
