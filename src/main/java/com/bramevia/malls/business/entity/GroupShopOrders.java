/*
 * A flat record of eleven String fields for one order inside a group-buy detail, made Parcelable
 * so it can be nested in GroupShopDetail's orders list. The Parcel constructor reads the Strings
 * in the same order writeToParcel writes them, and CREATOR routes rebuilding through that
 * constructor. Amounts, quantities and times are plain text.
 */
package com.bramevia.malls.business.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class GroupShopOrders implements Parcelable{

    /**
     * Every field is a String, including total_amount and goods_num, so numeric use needs parsing
     * by the caller.
     */
    private String nickname;
    private String total_amount;
    private String add_time;
    private String goods_num;
    private String head_pic;
    private String pay_status_txt;
    private String consignee;
    private String mobile;
    /**
     * mobile and mobile_show are stored separately and both are parcelled. Setting one never
     * updates the other.
     */
    private String mobile_show;
    private String order_status;
    private String order_status_txt;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public void setTotal_amount(String total_amount) {
        this.total_amount = total_amount;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getGoods_num() {
        return goods_num;
    }

    public void setGoods_num(String goods_num) {
        this.goods_num = goods_num;
    }

    public String getHead_pic() {
        return head_pic;
    }

    public void setHead_pic(String head_pic) {
        this.head_pic = head_pic;
    }

    public String getPay_status_txt() {
        return pay_status_txt;
    }

    public void setPay_status_txt(String pay_status_txt) {
        this.pay_status_txt = pay_status_txt;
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

    public String getMobile_show() {
        return mobile_show;
    }

    public void setMobile_show(String mobile_show) {
        this.mobile_show = mobile_show;
    }

    public String getOrder_status() {
        return order_status;
    }

    public void setOrder_status(String order_status) {
        this.order_status = order_status;
    }

    public String getOrder_status_txt() {
        return order_status_txt;
    }

    public void setOrder_status_txt(String order_status_txt) {
        this.order_status_txt = order_status_txt;
    }

    /**
     * All eleven fields stay null until set.
     */
    public GroupShopOrders(){}

    /**
     * Reads the eleven Strings in writer order, from nickname to order_status_txt. Reordering only
     * one side swaps field contents silently, with no error.
     */
    protected GroupShopOrders(Parcel in) {
        nickname = in.readString();
        total_amount = in.readString();
        add_time = in.readString();
        goods_num = in.readString();
        head_pic = in.readString();
        pay_status_txt = in.readString();
        consignee = in.readString();
        mobile = in.readString();
        mobile_show = in.readString();
        order_status = in.readString();
        order_status_txt = in.readString();
    }

    /**
     * GroupShopDetail uses this CREATOR through createTypedArrayList to rebuild each element of
     * its orders list.
     */
    public static final Creator<GroupShopOrders> CREATOR = new Creator<GroupShopOrders>() {
        @Override
        public GroupShopOrders createFromParcel(Parcel in) {
            return new GroupShopOrders(in);
        }

        @Override
        public GroupShopOrders[] newArray(int size) {
            return new GroupShopOrders[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Defines the order that both the constructor above and GroupShopDetail's nested list
        // reading depend on.
        dest.writeString(nickname);
        dest.writeString(total_amount);
        dest.writeString(add_time);
        dest.writeString(goods_num);
        dest.writeString(head_pic);
        dest.writeString(pay_status_txt);
        dest.writeString(consignee);
        dest.writeString(mobile);
        dest.writeString(mobile_show);
        dest.writeString(order_status);
        dest.writeString(order_status_txt);
    }
}
