/*
 * One entry of an Equipment list: a goods name, an int number and an ean string, parcelled in that
 * order.
 */
package com.bramevia.malls.business.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class EquipmentList implements Parcelable {
    private String goods_name;
    /**
     * An int here, unlike the string number in Equipment, so it is written with writeInt and
     * defaults to 0.
     */
    private int number;
    private String ean;

    public EquipmentList() {
    }

    /**
     * Reads string, int, string to match writeToParcel; reading the int at another step would
     * decode string bytes as a number.
     */
    protected EquipmentList(Parcel in) {
        goods_name = in.readString();
        number = in.readInt();
        ean = in.readString();
    }

    public static final Creator<EquipmentList> CREATOR = new Creator<EquipmentList>() {
        @Override
        public EquipmentList createFromParcel(Parcel in) {
            return new EquipmentList(in);
        }

        @Override
        public EquipmentList[] newArray(int size) {
            return new EquipmentList[size];
        }
    };

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public String getEan() {
        return ean;
    }

    public void setEan(String ean) {
        this.ean = ean;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(goods_name);
        dest.writeInt(number);
        dest.writeString(ean);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
