/*
 * Represents one order row inside a listing: store name, order number, amount and status text,
 * plus a nested list of goods. It passes through a Parcel with the four strings first and the
 * goods list last. The same sequence has to be kept on both the read and write side.
 */
package com.bramevia.malls.business.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class MOListEntity implements Parcelable {
    private String store_name;   //终端名称
    private String order_sn;   //订单号
    private String total_amount;  //订单金额
    private String status_txt;   //订单状态
    private List<MOListGoodEntity> goods;  //商品列表

    public MOListEntity() {
    }

    /**
     * Reads the strings in the order writeToParcel writes them, then the goods list. Changing one
     * side alone misaligns every later value.
     */
    protected MOListEntity(Parcel in) {
        store_name = in.readString();
        order_sn = in.readString();
        total_amount = in.readString();
        status_txt = in.readString();
        // A goods list written as null is read back as null, and an empty one as an empty
        // ArrayList, so callers should check for null before looping.
        goods = in.createTypedArrayList(MOListGoodEntity.CREATOR);
    }

    public static final Creator<MOListEntity> CREATOR = new Creator<MOListEntity>() {
        @Override
        public MOListEntity createFromParcel(Parcel in) {
            return new MOListEntity(in);
        }

        @Override
        public MOListEntity[] newArray(int size) {
            return new MOListEntity[size];
        }
    };

    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public void setTotal_amount(String total_amount) {
        this.total_amount = total_amount;
    }

    public String getStatus_txt() {
        return status_txt;
    }

    public void setStatus_txt(String status_txt) {
        this.status_txt = status_txt;
    }

    public List<MOListGoodEntity> getGoods() {
        return goods;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show through getGoods.
     */
    public void setGoods(List<MOListGoodEntity> goods) {
        this.goods = goods;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(store_name);
        dest.writeString(order_sn);
        dest.writeString(total_amount);
        dest.writeString(status_txt);
        dest.writeTypedList(goods);
    }
}
