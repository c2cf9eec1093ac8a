/*
 * Pairs two summary Strings with a list of OrderListItem records and makes the whole bundle
 * Parcelable. The totals are written first and the list last, through writeTypedList, and the
 * Parcel constructor reads them back in that order using OrderListItem.CREATOR.
 */
package com.bramevia.malls.business.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class IBBox implements Parcelable {

    /**
     * Both totals are text. Nothing here checks them against the size or contents of the order
     * list.
     */
    private String orderTotal;
    private String orderAmount;
    private List<OrderListItem> order;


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

    public List<OrderListItem> getOrder() {
        return order;
    }

    public void setOrder(List<OrderListItem> order) {
        this.order = order;
    }


    public IBBox(){}


    protected IBBox(Parcel in) {
        orderTotal = in.readString();
        orderAmount = in.readString();
        // The list is rebuilt element by element with OrderListItem.CREATOR, so that class must
        // expose a matching static CREATOR.
        order = in.createTypedArrayList(OrderListItem.CREATOR);
    }

    /**
     * createFromParcel delegates to the protected constructor, and newArray gives an array of
     * nulls.
     */
    public static final Creator<IBBox> CREATOR = new Creator<IBBox>() {
        @Override
        public IBBox createFromParcel(Parcel in) {
            return new IBBox(in);
        }

        @Override
        public IBBox[] newArray(int size) {
            return new IBBox[size];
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
        // Writes the list length, then each OrderListItem through its own writeToParcel.
        dest.writeTypedList(order);
    }
}
