/*
 * Shipping contact for an order: recipient name, phone, and an address split into province, city,
 * area and street line. It is Parcelable, writing the six strings in declaration order and reading
 * them back in the same order in the Parcel constructor. Any change to the field list has to be
 * mirrored in both places.
 */
package com.bramevia.malls.business.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderExpress implements Parcelable {
    private String username;
    private String phone;
    private String province;
    private String city;
    private String area;
    /**
     * Street-level line only; the region parts live in the three fields above.
     */
    private String address;

    public OrderExpress() {
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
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
     * The order of reads must match writeToParcel exactly, because Parcel strings carry no field
     * names. A swapped pair would silently put, for example, the phone into the name slot.
     */
    protected OrderExpress(Parcel in) {
        username = in.readString();
        phone = in.readString();
        province = in.readString();
        city = in.readString();
        area = in.readString();
        address = in.readString();
    }

    public static final Creator<OrderExpress> CREATOR = new Creator<OrderExpress>() {
        @Override
        public OrderExpress createFromParcel(Parcel in) {
            return new OrderExpress(in);
        }

        @Override
        public OrderExpress[] newArray(int size) {
            return new OrderExpress[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are inside, hence 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(username);
        dest.writeString(phone);
        dest.writeString(province);
        dest.writeString(city);
        dest.writeString(area);
        dest.writeString(address);
    }
}
