/*
 * Carries a goods id and a store id as a Parcelable, with no accessors here; both strings go into
 * the Parcel as goodsid then storeid.
 */
package com.bramevia.malls.business.entity;

import android.os.Parcel;
import android.os.Parcelable;

@SuppressWarnings("all")
public class CartBean implements Parcelable {
    private String goodsid;
    private String storeid;


    /**
     * Reads in the same order writeToParcel wrote, so changing one order without the other swaps
     * the two ids.
     */
    protected CartBean(Parcel in) {
        goodsid = in.readString();
        storeid = in.readString();
    }

    public static final Creator<CartBean> CREATOR = new Creator<CartBean>() {
        @Override
        public CartBean createFromParcel(Parcel in) {
            return new CartBean(in);
        }

        @Override
        public CartBean[] newArray(int size) {
            return new CartBean[size];
        }
    };


    public CartBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(goodsid);
        dest.writeString(storeid);
    }
}
