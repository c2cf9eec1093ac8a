/*
 * Describes one goods line of an order: ids, name, quantity, price and a list of string codes. It
 * is Parcelable so the whole line can ride inside a parcelled SelfOrder's typed list. The Parcel
 * constructor mirrors writeToParcel field by field, which keeps the two in step.
 */
package com.bramevia.malls.business.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class SelfOrderOrderGoods implements Parcelable {
    private String goods_id;
    private String goods_sn;
    private String goods_name;
    /**
     * Quantity and price are strings here; nothing converts them to numbers.
     */
    private String goods_num;
    private String goods_price;
    /**
     * A plain string list; it may be null, empty or hold duplicates, since nothing here checks it.
     */
    private List<String> epcs;

    public SelfOrderOrderGoods() {
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getGoods_sn() {
        return goods_sn;
    }

    public void setGoods_sn(String goods_sn) {
        this.goods_sn = goods_sn;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getGoods_num() {
        return goods_num;
    }

    public void setGoods_num(String goods_num) {
        this.goods_num = goods_num;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public void setGoods_price(String goods_price) {
        this.goods_price = goods_price;
    }

    public List<String> getEpcs() {
        return epcs;
    }

    public void setEpcs(List<String> epcs) {
        this.epcs = epcs;
    }

    /**
     * Five readString calls, then the list, in the same order as writeToParcel; any reordering
     * misassigns values without an error.
     */
    protected SelfOrderOrderGoods(Parcel in) {
        goods_id = in.readString();
        goods_sn = in.readString();
        goods_name = in.readString();
        goods_num = in.readString();
        goods_price = in.readString();
        // Pairs with writeStringList; a null list written there reads back as null rather than
        // empty.
        epcs = in.createStringArrayList();
    }

    /**
     * The public static CREATOR is what SelfOrder's createTypedArrayList uses to rebuild each
     * line.
     */
    public static final Creator<SelfOrderOrderGoods> CREATOR = new Creator<SelfOrderOrderGoods>() {
        @Override
        public SelfOrderOrderGoods createFromParcel(Parcel in) {
            return new SelfOrderOrderGoods(in);
        }

        @Override
        public SelfOrderOrderGoods[] newArray(int size) {
            return new SelfOrderOrderGoods[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so the answer is zero.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(goods_id);
        dest.writeString(goods_sn);
        dest.writeString(goods_name);
        dest.writeString(goods_num);
        dest.writeString(goods_price);
        // The list must stay last, since the constructor reads it after the five strings.
        dest.writeStringList(epcs);
    }
}
