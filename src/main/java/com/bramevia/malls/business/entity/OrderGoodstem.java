/*
 * Goods line of an ice-box order: name, unit price, quantity, final price, and a nested Goods that
 * holds only the image path. Both classes are Parcelable. The outer one writes its four strings
 * and then hands the nested Goods to writeParcelable, which records its class name so
 * readParcelable can find the CREATOR through the supplied class loader.
 */
package com.bramevia.malls.business.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderGoodstem implements Parcelable {
    private String goods_name;
    private String goods_price;
    private String goods_num;
    /**
     * Kept apart from goods_price; nothing here derives one value from the other or from
     * goods_num.
     */
    private String final_price;
    private Goods goods;

    public OrderGoodstem() {
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public void setGoods_price(String goods_price) {
        this.goods_price = goods_price;
    }

    public String getGoods_num() {
        return goods_num;
    }

    public void setGoods_num(String goods_num) {
        this.goods_num = goods_num;
    }

    public String getFinal_price() {
        return final_price;
    }

    public void setFinal_price(String final_price) {
        this.final_price = final_price;
    }

    public Goods getGoods() {
        return goods;
    }

    public void setGoods(Goods goods) {
        this.goods = goods;
    }

    protected OrderGoodstem(Parcel in) {
        goods_name = in.readString();
        goods_price = in.readString();
        goods_num = in.readString();
        final_price = in.readString();
        // Must come last to mirror writeToParcel. A null goods written by writeParcelable reads
        // back as null, so code that calls getGoods has to allow for it.
        goods = in.readParcelable(Goods.class.getClassLoader());
    }

    public static final Creator<OrderGoodstem> CREATOR = new Creator<OrderGoodstem>() {
        @Override
        public OrderGoodstem createFromParcel(Parcel in) {
            return new OrderGoodstem(in);
        }

        @Override
        public OrderGoodstem[] newArray(int size) {
            return new OrderGoodstem[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero because neither class writes a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(goods_name);
        dest.writeString(goods_price);
        dest.writeString(goods_num);
        dest.writeString(final_price);
        // The flags are passed through unchanged to the nested object.
        dest.writeParcelable(goods, flags);
    }

    /**
     * Nested holder for the item's image field, serialized as a single string.
     */
    public static class Goods implements Parcelable {
        private String original_img;

        public Goods() {
        }

        public String getOriginal_img() {
            return original_img;
        }

        public void setOriginal_img(String original_img) {
            this.original_img = original_img;
        }

        protected Goods(Parcel in) {
            // A single read that matches the single write below.
            original_img = in.readString();
        }

        public static final Creator<Goods> CREATOR = new Creator<Goods>() {
            @Override
            public Goods createFromParcel(Parcel in) {
                return new Goods(in);
            }

            @Override
            public Goods[] newArray(int size) {
                return new Goods[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(original_img);
        }
    }
}
