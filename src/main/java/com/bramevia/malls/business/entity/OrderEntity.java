/*
 * Stock-purchase order with an id, order number, count, price, status code and text, type, and a
 * list of GoodsBean lines, with every value kept as a string. It implements Parcelable:
 * writeToParcel writes the seven strings and then the goods list, and the Parcel constructor reads
 * them back in exactly that order. Adding, removing or reordering a field therefore means editing
 * both methods in step.
 */
package com.bramevia.malls.business.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 进货订单
 */
public class OrderEntity implements Parcelable {
    private String order_id;
    private String order_no;
    private String number;
    private String real_price;
    /**
     * status holds the raw value and status_text the label beside it; nothing here keeps the two
     * consistent.
     */
    private String status;
    private String status_text;
    private String order_type;
    private List<GoodsBean> order_goods;

    public OrderEntity() {
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getReal_price() {
        return real_price;
    }

    public void setReal_price(String real_price) {
        this.real_price = real_price;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus_text() {
        return status_text;
    }

    public void setStatus_text(String status_text) {
        this.status_text = status_text;
    }

    public String getOrder_type() {
        return order_type;
    }

    public void setOrder_type(String order_type) {
        this.order_type = order_type;
    }

    public List<GoodsBean> getOrder_goods() {
        return order_goods;
    }

    public void setOrder_goods(List<GoodsBean> order_goods) {
        this.order_goods = order_goods;
    }

    protected OrderEntity(Parcel in) {
        order_id = in.readString();
        order_no = in.readString();
        number = in.readString();
        real_price = in.readString();
        status = in.readString();
        status_text = in.readString();
        order_type = in.readString();
        // Rebuilds each line with GoodsBean.CREATOR because writeTypedList stores no class names.
        // A list written as null reads back as null.
        order_goods = in.createTypedArrayList(GoodsBean.CREATOR);
    }

    /**
     * Used by the framework to rebuild single instances, and arrays of them, from a Parcel.
     */
    public static final Creator<OrderEntity> CREATOR = new Creator<OrderEntity>() {
        @Override
        public OrderEntity createFromParcel(Parcel in) {
            return new OrderEntity(in);
        }

        @Override
        public OrderEntity[] newArray(int size) {
            return new OrderEntity[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(order_id);
        dest.writeString(order_no);
        dest.writeString(number);
        dest.writeString(real_price);
        dest.writeString(status);
        dest.writeString(status_text);
        dest.writeString(order_type);
        dest.writeTypedList(order_goods);
    }
}
