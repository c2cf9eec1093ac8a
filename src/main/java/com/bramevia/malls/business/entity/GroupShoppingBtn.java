/*
 * A Parcelable record of eight String fields, from btn_str to return_overdue. writeToParcel writes
 * them in declaration order, and the Parcel constructor reads them back in that same order.
 * Nothing here interprets the values, so their meaning is left to the caller.
 */
package com.bramevia.malls.business.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class GroupShoppingBtn implements Parcelable{
    /**
     * All eight fields are Strings and are parcelled with writeString, so null values round-trip
     * as null.
     */
    private String btn_str;
    private String pay_btn;
    private String cancel_btn;
    private String receive_btn;
    private String comment_btn;
    private String shipping_btn;
    private String return_btn;
    private String return_overdue;

    public String getBtn_str() {
        return btn_str;
    }

    public void setBtn_str(String btn_str) {
        this.btn_str = btn_str;
    }

    public String getPay_btn() {
        return pay_btn;
    }

    public void setPay_btn(String pay_btn) {
        this.pay_btn = pay_btn;
    }

    public String getCancel_btn() {
        return cancel_btn;
    }

    public void setCancel_btn(String cancel_btn) {
        this.cancel_btn = cancel_btn;
    }

    public String getReceive_btn() {
        return receive_btn;
    }

    public void setReceive_btn(String receive_btn) {
        this.receive_btn = receive_btn;
    }

    public String getComment_btn() {
        return comment_btn;
    }

    public void setComment_btn(String comment_btn) {
        this.comment_btn = comment_btn;
    }

    public String getShipping_btn() {
        return shipping_btn;
    }

    public void setShipping_btn(String shipping_btn) {
        this.shipping_btn = shipping_btn;
    }

    public String getReturn_btn() {
        return return_btn;
    }

    public void setReturn_btn(String return_btn) {
        this.return_btn = return_btn;
    }

    public String getReturn_overdue() {
        return return_overdue;
    }

    public void setReturn_overdue(String return_overdue) {
        this.return_overdue = return_overdue;
    }

    /**
     * All eight fields stay null until set.
     */
    public GroupShoppingBtn(){}


    /**
     * Reads in declaration order. Any new field must be added at the matching position in
     * writeToParcel.
     */
    protected GroupShoppingBtn(Parcel in) {
        btn_str = in.readString();
        pay_btn = in.readString();
        cancel_btn = in.readString();
        receive_btn = in.readString();
        comment_btn = in.readString();
        shipping_btn = in.readString();
        return_btn = in.readString();
        return_overdue = in.readString();
    }

    /**
     * createFromParcel delegates to the protected constructor, and newArray gives an array of
     * nulls.
     */
    public static final Creator<GroupShoppingBtn> CREATOR = new Creator<GroupShoppingBtn>() {
        @Override
        public GroupShoppingBtn createFromParcel(Parcel in) {
            return new GroupShoppingBtn(in);
        }

        @Override
        public GroupShoppingBtn[] newArray(int size) {
            return new GroupShoppingBtn[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written in the same order the constructor reads.
        dest.writeString(btn_str);
        dest.writeString(pay_btn);
        dest.writeString(cancel_btn);
        dest.writeString(receive_btn);
        dest.writeString(comment_btn);
        dest.writeString(shipping_btn);
        dest.writeString(return_btn);
        dest.writeString(return_overdue);
    }
}
