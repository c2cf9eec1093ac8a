/*
 * Goods line of a LiGui order: image, name, price and quantity stored as strings. It is
 * Parcelable, writing the four values in declaration order and reading them back in that same
 * order.
 */
package com.bramevia.malls.business.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderGoodstemLiGui implements Parcelable {
    private String img;
    private String goods_name;
    private String price;
    /**
     * The quantity stays as text and is never parsed here.
     */
    private String quantity;

    public OrderGoodstemLiGui() {
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    /**
     * Reads must follow writeToParcel's order: img, name, price, quantity. Parcel stores only
     * values, so a mismatch shifts every later field without raising any error.
     */
    protected OrderGoodstemLiGui(Parcel in) {
        img = in.readString();
        goods_name = in.readString();
        price = in.readString();
        quantity = in.readString();
    }

    /**
     * Used by OrderListItemLiGui's createTypedArrayList to rebuild its goods list one element at a
     * time.
     */
    public static final Creator<OrderGoodstemLiGui> CREATOR = new Creator<OrderGoodstemLiGui>() {
        @Override
        public OrderGoodstemLiGui createFromParcel(Parcel in) {
            return new OrderGoodstemLiGui(in);
        }

        @Override
        public OrderGoodstemLiGui[] newArray(int size) {
            return new OrderGoodstemLiGui[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero because only strings are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(img);
        dest.writeString(goods_name);
        dest.writeString(price);
        dest.writeString(quantity);
    }
}
