/*
 * Holds one goods record as a bag of text, number and flag fields, and lets it travel between
 * Android components as a Parcelable. Callers fill it through the no-argument constructor and
 * setters, or through the three-argument constructor that sets only id, count and goods_id.
 * CREATOR rebuilds an instance through the protected Parcel constructor, which must read fields in
 * exactly the order writeToParcel writes them. Prices, stock and counts from the first and second
 * field groups are kept as Strings, so any arithmetic on them needs parsing by the caller first.
 */
package com.bramevia.malls.business.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 商品
 */
public class GoodsBean implements Parcelable {


        /**
         * Each String field here is written with writeString and read back with readString, so a
         * null value survives the round trip as null.
         */
        private String goods_id;
        private String goods_title;
        private String box_num;
        private String unit_id;
        private String goods_spec;
        private String market_price;
        private String selling_price;
        private String goods_stock;
        private String goods_sale;
        private String goods_code;
        private String goods_logo;
        /**
         * A plain int written with writeInt. STATUS_INVALID is 0 and STATUS_VALID is 1, but
         * nothing in this class limits status to those two values.
         */
        private int status;
        /**
         * Each of these two flags travels through the parcel as a single byte, 1 for true and 0
         * for false.
         */
        private boolean isChecked;
        private boolean isEditing;
        /**
         * An int, unlike the String goods_num and number fields, and the only quantity the
         * three-argument constructor sets.
         */
        private int count;
        /**
         * The field shares its type's name, unit. It is parcelled as a nested Parcelable, so its
         * type must supply its own Parcelable support.
         */
        private unit unit;
        
        
        /**
         * Boxed Long so it can be null. The parcel code therefore writes a presence byte before
         * the value instead of a bare long.
         */
        private Long id;

        private String goods_list_id;
        private String goods_num;
        private String goods_unit_id;
        private String create_at;
        private String cart_id;

        private String goods_price;
        private String goods_image;
        private String real_price;
        private String status_text;
        private String number;
        /**
         * Starts at 0 unless set. It is carried through the parcel as the last int written and
         * read.
         */
        private int mPosition = 0;



        /**
         * Static accessor that returns the constant STATUS_INVALID (0).
         */
        public static int getStatusInvalid() {
                return STATUS_INVALID;
        }

        /**
         * Static accessor that returns the constant STATUS_VALID (1).
         */
        public static int getStatusValid() {
                return STATUS_VALID;
        }

        /**
         * Compile-time constants. The static getters above may refer to them before this point
         * because static finals with constant values are fixed at compile time.
         */
        public static final int STATUS_INVALID=0;
        public static final int STATUS_VALID=1;



        public String getStatus_text() {
                return status_text;
        }

        public void setStatus_text(String status_text) {
                this.status_text = status_text;
        }

        public String getNumber() {
                return number;
        }

        public void setNumber(String number) {
                this.number = number;
        }

        public String getReal_price() {
                return real_price;
        }

        public void setReal_price(String real_price) {
                this.real_price = real_price;
        }

        public String getGoods_image() {
                return goods_image;
        }

        public void setGoods_image(String goods_image) {
                this.goods_image = goods_image;
        }

        public int getmPosition() {
                return mPosition;
        }

        public void setmPosition(int mPosition) {
                this.mPosition = mPosition;
        }

        public String getGoods_price() {
                return goods_price;
        }

        public void setGoods_price(String goods_price) {
                this.goods_price = goods_price;
        }

        public String getGoods_list_id() {
                return goods_list_id;
        }

        public void setGoods_list_id(String goods_list_id) {
                this.goods_list_id = goods_list_id;
        }

        public String getGoods_num() {
                return goods_num;
        }

        public void setGoods_num(String goods_num) {
                this.goods_num = goods_num;
        }

        public String getGoods_unit_id() {
                return goods_unit_id;
        }

        public void setGoods_unit_id(String goods_unit_id) {
                this.goods_unit_id = goods_unit_id;
        }

        public String getCreate_at() {
                return create_at;
        }

        public void setCreate_at(String create_at) {
                this.create_at = create_at;
        }

        public String getCart_id() {
                return cart_id;
        }

        public void setCart_id(String cart_id) {
                this.cart_id = cart_id;
        }

        /**
         * Writes the same field as setIsChecked, so either setter gives the same result.
         */
        public void setChecked(boolean checked) {
                isChecked = checked;
        }

        /**
         * Writes the same field as setIsEditing, so either setter gives the same result.
         */
        public void setEditing(boolean editing) {
                isEditing = editing;
        }

        /**
         * Leaves every field at its default: Strings and id null, status and count 0, both flags
         * false, and mPosition 0 from its initializer.
         */
        public GoodsBean(){}

        public String getGoods_id() {
                return goods_id;
        }

        public void setGoods_id(String goods_id) {
                this.goods_id = goods_id;
        }

        public int getStatus() {
                return status;
        }

        public void setStatus(int status) {
                this.status = status;
        }

        public boolean isChecked() {
                return isChecked;
        }

        public void setIsChecked(boolean isChecked) {
                this.isChecked = isChecked;
        }

        public boolean isEditing() {
                return isEditing;
        }

        public void setIsEditing(boolean isEditing) {
                this.isEditing = isEditing;
        }

        /**
         * Sets only these three fields and leaves the others at their defaults. For example, new
         * GoodsBean(5L, 2, "g") has a null goods_title and status 0.
         */
        public GoodsBean(Long id , int count, String goods_id){
            this.id=id;
            this.count=count;
            this.goods_id=goods_id;
        }

        public Long getId() {
                return id;
        }

        public void setId(Long id) {
                this.id = id;
        }

        public int getCount() {
                return count;
        }

        public void setCount(int count) {
                this.count = count;
        }

        public String getGoods_title() {
                return goods_title;
        }

        public void setGoods_title(String goods_title) {
                this.goods_title = goods_title;
        }

        public String getBox_num() {
                return box_num;
        }

        public void setBox_num(String box_num) {
                this.box_num = box_num;
        }

        public String getUnit_id() {
                return unit_id;
        }

        public void setUnit_id(String unit_id) {
                this.unit_id = unit_id;
        }

        public String getGoods_spec() {
                return goods_spec;
        }

        public void setGoods_spec(String goods_spec) {
                this.goods_spec = goods_spec;
        }

        public String getMarket_price() {
                return market_price;
        }

        public void setMarket_price(String market_price) {
                this.market_price = market_price;
        }

        public String getSelling_price() {
                return selling_price;
        }

        public void setSelling_price(String selling_price) {
                this.selling_price = selling_price;
        }

        public String getGoods_stock() {
                return goods_stock;
        }

        public void setGoods_stock(String goods_stock) {
                this.goods_stock = goods_stock;
        }

        public String getGoods_sale() {
                return goods_sale;
        }

        public void setGoods_sale(String goods_sale) {
                this.goods_sale = goods_sale;
        }

        public String getGoods_code() {
                return goods_code;
        }

        public void setGoods_code(String goods_code) {
                this.goods_code = goods_code;
        }

        public String getGoods_logo() {
                return goods_logo;
        }

        public void setGoods_logo(String goods_logo) {
                this.goods_logo = goods_logo;
        }

        public unit getUnit() {
                return unit;
        }

        public void setUnit(unit unit) {
                this.unit = unit;
        }


        /**
         * Android looks up this static field by name to rebuild instances. createFromParcel hands
         * the Parcel to the protected constructor, and newArray returns an array of the given size
         * whose slots are all null.
         */
        public static final Creator<GoodsBean> CREATOR = new Creator<GoodsBean>() {
                @Override
                public GoodsBean createFromParcel(Parcel in) {
                        return new GoodsBean(in);
                }

                @Override
                public GoodsBean[] newArray(int size) {
                        return new GoodsBean[size];
                }
        };

        // Reads fields in the same order writeToParcel writes them
        protected GoodsBean(Parcel in) {
                // goods_id is read after the id block, not first, because the writer emits it
                // there. Moving any read here without moving the matching write shifts every later
                // field onto the wrong data.
                goods_title = in.readString();
                box_num = in.readString();
                unit_id = in.readString();
                goods_spec = in.readString();
                market_price = in.readString();
                selling_price = in.readString();
                goods_stock = in.readString();
                goods_sale = in.readString();
                goods_code = in.readString();
                goods_logo = in.readString();
                status = in.readInt();
                // Any nonzero byte reads as true, although writeToParcel only ever writes 0 or 1.
                isChecked = in.readByte() != 0;
                isEditing = in.readByte() != 0;
                count=in.readInt();
                // The class loader of unit is passed so the nested object's class can be resolved
                // while it is unparcelled.
                unit = in.readParcelable(unit.class.getClassLoader());
                // The presence byte tells whether a long follows. A 0 means id was null and
                // nothing more was written for it. For id = 7 the stream holds byte 1 and then the
                // long 7.
                if (in.readByte() == 0) {
                        id = null;
                } else {
                        id = in.readLong();
                }

                goods_id = in.readString();
                goods_list_id = in.readString();
                goods_num = in.readString();
                goods_unit_id = in.readString();
                create_at = in.readString();
                cart_id = in.readString();

                goods_price = in.readString();
                goods_image = in.readString();
                real_price = in.readString();
                status_text = in.readString();
                number = in.readString();
                // Last read, which matches the last write. A new field must be added at the same
                // position in both methods.
                mPosition = in.readInt();
        }

        @Override
        public int describeContents() {
                // 0 means the parceled contents include no file descriptors.
                return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
                // The write order here defines the layout that the Parcel constructor reads back.
                dest.writeString(goods_title);
                dest.writeString(box_num);
                dest.writeString(unit_id);
                dest.writeString(goods_spec);
                dest.writeString(market_price);
                dest.writeString(selling_price);
                dest.writeString(goods_stock);
                dest.writeString(goods_sale);
                dest.writeString(goods_code);
                dest.writeString(goods_logo);
                dest.writeInt(status);
                // Each boolean is packed into one byte because the flags are written with
                // writeByte.
                dest.writeByte((byte) (isChecked ? 1 : 0));
                dest.writeByte((byte) (isEditing ? 1 : 0));
                dest.writeInt(count);
                dest.writeParcelable(unit,flags);
                // The null check is needed because writeLong takes a primitive long, and unboxing
                // a null id would throw a NullPointerException.
                if (id == null) {
                        dest.writeByte((byte) 0);
                } else {
                        dest.writeByte((byte) 1);
                        dest.writeLong(id);
                }

                dest.writeString(goods_id);
                dest.writeString(goods_list_id);
                dest.writeString(goods_num);
                dest.writeString(goods_unit_id);
                dest.writeString(create_at);
                dest.writeString(cart_id);

                dest.writeString(goods_price);
                dest.writeString(goods_image);
                dest.writeString(real_price);
                dest.writeString(status_text);
                dest.writeString(number);
                // The final int, read back into mPosition at the very end of the constructor.
                dest.writeInt(mPosition);
        }
}
