/*
 * Describes one order in detail: its goods list, a nested shipping object and seven text fields
 * covering ids, status, price and timestamps. Everything moves through a Parcel with the list
 * first, the nested object second and the strings after. The parcel constructor and writeToParcel
 * must stay in that shared order.
 */
package com.bramevia.malls.business.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class MyOrderListDetail implements Parcelable {
    /**
     * A null list survives a parcel round trip as null, not as an empty list.
     */
    private List<GoodsBean> order_goods;
    /**
     * A single nested Parcelable. It may be null, and a null value is written and read back as
     * null.
     */
    private OrderExpress order_express;
    private String order_id;
    private String order_no;
    private String status;
    private String status_text;
    /**
     * Price and timestamps are kept as text in whatever format they arrive in; nothing here parses
     * or formats them.
     */
    private String real_price;
    private String create_at;
    private String pay_at;

    public MyOrderListDetail() {
    }

    public List<GoodsBean> getOrder_goods() {
        return order_goods;
    }

    public void setOrder_goods(List<GoodsBean> order_goods) {
        this.order_goods = order_goods;
    }

    public OrderExpress getOrder_express() {
        return order_express;
    }

    public void setOrder_express(OrderExpress order_express) {
        this.order_express = order_express;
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

    public String getReal_price() {
        return real_price;
    }

    public void setReal_price(String real_price) {
        this.real_price = real_price;
    }

    public String getCreate_at() {
        return create_at;
    }

    public void setCreate_at(String create_at) {
        this.create_at = create_at;
    }

    public String getPay_at() {
        return pay_at;
    }

    public void setPay_at(String pay_at) {
        this.pay_at = pay_at;
    }

    /**
     * Mirrors writeToParcel step by step. The seven trailing strings have no type check between
     * them, so moving one read would silently shift values into the wrong fields.
     */
    protected MyOrderListDetail(Parcel in) {
        order_goods = in.createTypedArrayList(GoodsBean.CREATOR);
        // Uses OrderExpress's class loader to resolve the class name that writeParcelable stored
        // before the object's own fields.
        order_express = in.readParcelable(OrderExpress.class.getClassLoader());
        order_id = in.readString();
        order_no = in.readString();
        status = in.readString();
        status_text = in.readString();
        real_price = in.readString();
        create_at = in.readString();
        pay_at = in.readString();
    }

    public static final Creator<MyOrderListDetail> CREATOR = new Creator<MyOrderListDetail>() {
        @Override
        public MyOrderListDetail createFromParcel(Parcel in) {
            return new MyOrderListDetail(in);
        }

        @Override
        public MyOrderListDetail[] newArray(int size) {
            return new MyOrderListDetail[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes order_goods, then order_express with the caller's flags, then the strings in
        // field order. Any new field must be added at the same point in the parcel constructor.
        dest.writeTypedList(order_goods);
        dest.writeParcelable(order_express, flags);
        dest.writeString(order_id);
        dest.writeString(order_no);
        dest.writeString(status);
        dest.writeString(status_text);
        dest.writeString(real_price);
        dest.writeString(create_at);
        dest.writeString(pay_at);
    }
}
