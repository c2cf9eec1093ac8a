/*
 * Ice-box order summary: order number, total amount, item count, pay status, pay time text,
 * creation time and its OrderGoodstem lines. It is Parcelable. writeToParcel writes six strings
 * and then the typed goods list, and the Parcel constructor reads the same sequence back, using
 * OrderGoodstem.CREATOR for the lines. Every field change therefore has to be made in both
 * methods.
 */
package com.bramevia.malls.business.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 冰盒购订单
 */
public class OrderListItem implements Parcelable {
    private String order_sn;
    private String total_amount;
    /**
     * A count supplied with the order and stored separately from order_goods; it is not summed
     * from the lines.
     */
    private String count_goods_num;
    /**
     * pay_status is a raw string and pay_time_str is display text; this class does not relate the
     * two.
     */
    private String pay_status;
    private String pay_time_str;
    private String add_time;
    private List<OrderGoodstem> order_goods;

    public OrderListItem() {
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

    public String getCount_goods_num() {
        return count_goods_num;
    }

    public void setCount_goods_num(String count_goods_num) {
        this.count_goods_num = count_goods_num;
    }

    public String getPay_status() {
        return pay_status;
    }

    public void setPay_status(String pay_status) {
        this.pay_status = pay_status;
    }

    public String getPay_time_str() {
        return pay_time_str;
    }

    public void setPay_time_str(String pay_time_str) {
        this.pay_time_str = pay_time_str;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public List<OrderGoodstem> getOrder_goods() {
        return order_goods;
    }

    public void setOrder_goods(List<OrderGoodstem> order_goods) {
        this.order_goods = order_goods;
    }

    protected OrderListItem(Parcel in) {
        order_sn = in.readString();
        total_amount = in.readString();
        count_goods_num = in.readString();
        pay_status = in.readString();
        pay_time_str = in.readString();
        add_time = in.readString();
        // The last read, matching the last write. Each element goes through OrderGoodstem's own
        // Parcel constructor, which in turn reads its nested Goods.
        order_goods = in.createTypedArrayList(OrderGoodstem.CREATOR);
    }

    public static final Creator<OrderListItem> CREATOR = new Creator<OrderListItem>() {
        @Override
        public OrderListItem createFromParcel(Parcel in) {
            return new OrderListItem(in);
        }

        @Override
        public OrderListItem[] newArray(int size) {
            return new OrderListItem[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(order_sn);
        dest.writeString(total_amount);
        dest.writeString(count_goods_num);
        dest.writeString(pay_status);
        dest.writeString(pay_time_str);
        dest.writeString(add_time);
        dest.writeTypedList(order_goods);
    }
}
