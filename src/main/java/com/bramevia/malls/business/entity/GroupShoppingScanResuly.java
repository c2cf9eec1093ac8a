/*
 * Holds one group-buy order found by scanning a pickup code, with its order number, consignee,
 * phone, total and a list of OrderGoods lines, and makes it Parcelable so it can be packed into a
 * Parcel. writeToParcel writes the four strings and then the goods list. The Parcel constructor
 * reads them back in that same order, so the two methods must always change together.
 */
package com.bramevia.malls.business.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 扫自提码查到的拼团订单
 */
public class GroupShoppingScanResuly implements Parcelable {
    private String order_sn;
    private String consignee;
    private String mobile;
    /**
     * The amount is kept as text exactly as given; nothing here parses it as a number.
     */
    private String total_amount;
    private List<OrderGoods> order_goods;

    public GroupShoppingScanResuly() {
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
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

    public String getTotal_amount() {
        return total_amount;
    }

    public void setTotal_amount(String total_amount) {
        this.total_amount = total_amount;
    }

    public List<OrderGoods> getOrder_goods() {
        return order_goods;
    }

    public void setOrder_goods(List<OrderGoods> order_goods) {
        this.order_goods = order_goods;
    }

    /**
     * Reads the fields in the order writeToParcel wrote them. A null goods list written by
     * writeTypedList comes back as null, and an empty one comes back as an empty list.
     */
    protected GroupShoppingScanResuly(Parcel in) {
        order_sn = in.readString();
        consignee = in.readString();
        mobile = in.readString();
        total_amount = in.readString();
        order_goods = in.createTypedArrayList(OrderGoods.CREATOR);
    }

    public static final Creator<GroupShoppingScanResuly> CREATOR = new Creator<GroupShoppingScanResuly>() {
        @Override
        public GroupShoppingScanResuly createFromParcel(Parcel in) {
            return new GroupShoppingScanResuly(in);
        }

        @Override
        public GroupShoppingScanResuly[] newArray(int size) {
            return new GroupShoppingScanResuly[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero because no field carries a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(order_sn);
        dest.writeString(consignee);
        dest.writeString(mobile);
        dest.writeString(total_amount);
        // Each OrderGoods is written without its class name, so the reader has to use
        // OrderGoods.CREATOR, as the constructor does.
        dest.writeTypedList(order_goods);
    }
}
