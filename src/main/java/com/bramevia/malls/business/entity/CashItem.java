/*
 * Holds one cash record, six string fields from id to app_btn plus a selection flag issel, with
 * getters, setters and Parcelable support. writeToParcel and the Parcel constructor walk the
 * fields in declaration order, so a new field must go in at the same place in both.
 */
package com.bramevia.malls.business.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class CashItem implements Parcelable {

    private String id;
    private String goods_name;
    private String user_money;
    private String pay_at;
    private String create_time;
    private String app_btn;
    /**
     * Selection state kept with the record, so it survives being passed through a Parcel.
     */
    private boolean issel;

    /**
     * Six strings come first, in declaration order, and the flag byte is read last, exactly as
     * writeToParcel writes them.
     */
    protected CashItem(Parcel in) {
        id = in.readString();
        goods_name = in.readString();
        user_money = in.readString();
        pay_at = in.readString();
        create_time = in.readString();
        app_btn = in.readString();
        // The flag travels as one byte; any nonzero value reads as true, and writeToParcel only
        // writes 1 or 0.
        issel = in.readByte() != 0;
    }

    public CashItem() {

    }

    public static final Creator<CashItem> CREATOR = new Creator<CashItem>() {
        @Override
        public CashItem createFromParcel(Parcel in) {
            return new CashItem(in);
        }

        @Override
        public CashItem[] newArray(int size) {
            return new CashItem[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getUser_money() {
        return user_money;
    }

    public void setUser_money(String user_money) {
        this.user_money = user_money;
    }

    public String getPay_at() {
        return pay_at;
    }

    public void setPay_at(String pay_at) {
        this.pay_at = pay_at;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getApp_btn() {
        return app_btn;
    }

    public void setApp_btn(String app_btn) {
        this.app_btn = app_btn;
    }

    public boolean isIssel() {
        return issel;
    }

    public void setIssel(boolean issel) {
        this.issel = issel;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(goods_name);
        dest.writeString(user_money);
        dest.writeString(pay_at);
        dest.writeString(create_time);
        dest.writeString(app_btn);
        // Encodes issel as 1 for true and 0 for false, read back last by the Parcel constructor.
        dest.writeByte((byte) (issel ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
