/*
 * Holds one line item of an order, namely name, unit price and quantity, all as text. It parcels
 * these three strings in a fixed order, the innermost level beneath MOListEntity.
 */
package com.bramevia.malls.business.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class MOListGoodEntity implements Parcelable {
    private String goods_name;   //商品名称
    /**
     * Price and quantity are not numbers here. A line total has to be computed by the caller after
     * parsing them, for example "2.50" and "3" giving 7.50.
     */
    private String goods_price;  //商品单价
    private String goods_num;  //商品数量

    public MOListGoodEntity() {
    }

    /**
     * Must read name, price, quantity in the same order writeToParcel uses, since all three are
     * strings and a swap would not raise an error.
     */
    protected MOListGoodEntity(Parcel in) {
        goods_name = in.readString();
        goods_price = in.readString();
        goods_num = in.readString();
    }

    public static final Creator<MOListGoodEntity> CREATOR = new Creator<MOListGoodEntity>() {
        @Override
        public MOListGoodEntity createFromParcel(Parcel in) {
            return new MOListGoodEntity(in);
        }

        @Override
        public MOListGoodEntity[] newArray(int size) {
            return new MOListGoodEntity[size];
        }
    };

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public void setGoods_price(String goods_price) {
        this.goods_price = goods_price;
    }

    public String getGoods_num() {
        return goods_num;
    }

    public void setGoods_num(String goods_num) {
        this.goods_num = goods_num;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(goods_name);
        dest.writeString(goods_price);
        dest.writeString(goods_num);
    }
}
