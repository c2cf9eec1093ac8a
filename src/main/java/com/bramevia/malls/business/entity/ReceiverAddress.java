/*
 * Receiving address with an id, consignee, mobile, and province, city, area and street line, all
 * stored as strings; OrderListDetail carries a list of these. It is Parcelable. writeToParcel
 * writes the seven strings in declaration order and the Parcel constructor reads them back in the
 * same order, so any field change needs both methods updated together.
 */
package com.bramevia.malls.business.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 收货地址
 */
public class ReceiverAddress implements Parcelable {
    /**
     * address_id is stored and written to the Parcel like the other fields, with no format check.
     */
    private String address_id;
    private String consignee;
    private String mobile;
    private String province;
    private String city;
    private String area;
    private String address;

    public ReceiverAddress() {
    }

    public String getAddress_id() {
        return address_id;
    }

    public void setAddress_id(String address_id) {
        this.address_id = address_id;
    }

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * A Parcel holds only raw values, so swapping two reads here would silently put, for example,
     * the mobile into consignee.
     */
    protected ReceiverAddress(Parcel in) {
        address_id = in.readString();
        consignee = in.readString();
        mobile = in.readString();
        province = in.readString();
        city = in.readString();
        area = in.readString();
        address = in.readString();
    }

    /**
     * Lets ReceiverAddress be rebuilt from a Parcel, either singly or in typed lists.
     */
    public static final Creator<ReceiverAddress> CREATOR = new Creator<ReceiverAddress>() {
        @Override
        public ReceiverAddress createFromParcel(Parcel in) {
            return new ReceiverAddress(in);
        }

        @Override
        public ReceiverAddress[] newArray(int size) {
            return new ReceiverAddress[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero because only strings are written and there are no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(address_id);
        dest.writeString(consignee);
        dest.writeString(mobile);
        dest.writeString(province);
        dest.writeString(city);
        dest.writeString(area);
        dest.writeString(address);
    }
}
