/*
 * Has the same shape as IBBox, with two summary Strings and an order list, but the list holds
 * OrderListItemLiGui records. The totals are parcelled first and the list last. The Parcel
 * constructor reads them back in that order and rebuilds the list with OrderListItemLiGui.CREATOR.
 */
package com.bramevia.malls.business.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class IBBoxLiGui implements Parcelable {

    /**
     * Both totals are text. Nothing here checks them against the size or contents of the order
     * list.
     */
    private String orderTotal;
    private String orderAmount;
    private List<OrderListItemLiGui> order;


    public String getOrderTotal() {
        return orderTotal;
    }

    public void setOrderTotal(String orderTotal) {
        this.orderTotal = orderTotal;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    public List<OrderListItemLiGui> getOrder() {
        return order;
    }

    public void setOrder(List<OrderListItemLiGui> order) {
        this.order = order;
    }


    public IBBoxLiGui(){}


    protected IBBoxLiGui(Parcel in) {
        orderTotal = in.readString();
        orderAmount = in.readString();
        // Relies on OrderListItemLiGui.CREATOR, which must match the writeTypedList call in
        // writeToParcel.
        order = in.createTypedArrayList(OrderListItemLiGui.CREATOR);
    }

    /**
     * createFromParcel delegates to the protected constructor, and newArray gives an array of
     * nulls.
     */
    public static final Creator<IBBoxLiGui> CREATOR = new Creator<IBBoxLiGui>() {
        @Override
        public IBBoxLiGui createFromParcel(Parcel in) {
            return new IBBoxLiGui(in);
        }

        @Override
        public IBBoxLiGui[] newArray(int size) {
            return new IBBoxLiGui[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(orderTotal);
        dest.writeString(orderAmount);
        // Writes the list length, then each OrderListItemLiGui through its own writeToParcel.
        dest.writeTypedList(order);
    }
}
