/*
 * One goods line of a scanned group-buy order: name, member price and quantity, all stored as
 * strings. The Parcel constructor reads the three strings in the order writeToParcel writes them.
 * CREATOR lets lists of this type be rebuilt with createTypedArrayList.
 */
package com.bramevia.malls.business.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderGoods implements Parcelable {
    private String goods_name;
    /**
     * Price and count stay as text. Any arithmetic must parse them first, and the values may be
     * null or non-numeric because nothing here checks them.
     */
    private String member_goods_price;
    private String goods_num;

    public OrderGoods() {
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getMember_goods_price() {
        return member_goods_price;
    }

    public void setMember_goods_price(String member_goods_price) {
        this.member_goods_price = member_goods_price;
    }

    public String getGoods_num() {
        return goods_num;
    }

    public void setGoods_num(String goods_num) {
        this.goods_num = goods_num;
    }

    protected OrderGoods(Parcel in) {
        goods_name = in.readString();
        member_goods_price = in.readString();
        goods_num = in.readString();
    }

    public static final Creator<OrderGoods> CREATOR = new Creator<OrderGoods>() {
        @Override
        public OrderGoods createFromParcel(Parcel in) {
            return new OrderGoods(in);
        }

        @Override
        public OrderGoods[] newArray(int size) {
            return new OrderGoods[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero because only strings are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(goods_name);
        dest.writeString(member_goods_price);
        dest.writeString(goods_num);
    }
}
