/*
 * Holds one message record as sixteen strings plus a boolean, and moves it through a Parcel. The
 * parcel constructor reads exactly what writeToParcel writes: the strings in field order, then the
 * boolean as one byte. Because every string is read the same way, the order is the only thing
 * tying each value to its field. Flag-like fields such as is_see, is_push and is_stick are text,
 * not booleans; only issel is a real boolean.
 */
package com.bramevia.malls.business.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class NewsBean implements Parcelable {
    private String rec_id;
    private String user_id;
    private String message_id;
    private String category;
    /**
     * Kept as a string exactly as supplied; compare it as text, since nothing converts it to a
     * boolean.
     */
    private String is_see;
    private String status;
    private String is_push;
    private String message_title;
    private String message_content;
    private String order_id;
    private String delivery_id;
    private String create_at;
    private String group_shop_id;
    private String group_goods_id;
    private String prom_id;
    private String is_stick;
    /**
     * The only non-string field. It is false on a new NewsBean() and is parceled as a single byte.
     */
    private boolean issel;

    public NewsBean() {
    }

    /**
     * Seventeen reads in total: sixteen strings in declaration order, then the boolean byte.
     * Inserting a field anywhere requires the same insertion in writeToParcel.
     */
    protected NewsBean(Parcel in) {
        rec_id = in.readString();
        user_id = in.readString();
        message_id = in.readString();
        category = in.readString();
        is_see = in.readString();
        status = in.readString();
        is_push = in.readString();
        message_title = in.readString();
        message_content = in.readString();
        order_id = in.readString();
        delivery_id = in.readString();
        create_at = in.readString();
        group_shop_id = in.readString();
        group_goods_id = in.readString();
        prom_id = in.readString();
        is_stick = in.readString();
        // Any non-zero byte becomes true. writeToParcel only ever writes 1 or 0, so the round trip
        // preserves the value.
        issel = in.readByte() != 0;
    }

    /**
     * Rebuilds a NewsBean from a Parcel; newArray supports typed arrays of messages.
     */
    public static final Creator<NewsBean> CREATOR = new Creator<NewsBean>() {
        @Override
        public NewsBean createFromParcel(Parcel in) {
            return new NewsBean(in);
        }

        @Override
        public NewsBean[] newArray(int size) {
            return new NewsBean[size];
        }
    };

    public String getRec_id() {
        return rec_id;
    }

    public void setRec_id(String rec_id) {
        this.rec_id = rec_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getMessage_id() {
        return message_id;
    }

    public void setMessage_id(String message_id) {
        this.message_id = message_id;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getIs_see() {
        return is_see;
    }

    public void setIs_see(String is_see) {
        this.is_see = is_see;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getIs_push() {
        return is_push;
    }

    public void setIs_push(String is_push) {
        this.is_push = is_push;
    }

    public String getMessage_title() {
        return message_title;
    }

    public void setMessage_title(String message_title) {
        this.message_title = message_title;
    }

    public String getMessage_content() {
        return message_content;
    }

    public void setMessage_content(String message_content) {
        this.message_content = message_content;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getDelivery_id() {
        return delivery_id;
    }

    public void setDelivery_id(String delivery_id) {
        this.delivery_id = delivery_id;
    }

    public String getCreate_at() {
        return create_at;
    }

    public void setCreate_at(String create_at) {
        this.create_at = create_at;
    }

    public String getGroup_shop_id() {
        return group_shop_id;
    }

    public void setGroup_shop_id(String group_shop_id) {
        this.group_shop_id = group_shop_id;
    }

    public String getGroup_goods_id() {
        return group_goods_id;
    }

    public void setGroup_goods_id(String group_goods_id) {
        this.group_goods_id = group_goods_id;
    }

    public String getProm_id() {
        return prom_id;
    }

    public void setProm_id(String prom_id) {
        this.prom_id = prom_id;
    }

    public String getIs_stick() {
        return is_stick;
    }

    public void setIs_stick(String is_stick) {
        this.is_stick = is_stick;
    }

    /**
     * Follows the boolean getter pattern, so the accessor is isIssel rather than getIssel.
     */
    public boolean isIssel() {
        return issel;
    }

    public void setIssel(boolean issel) {
        this.issel = issel;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The string writes follow field declaration order, which is also the order the parcel
        // constructor expects.
        dest.writeString(rec_id);
        dest.writeString(user_id);
        dest.writeString(message_id);
        dest.writeString(category);
        dest.writeString(is_see);
        dest.writeString(status);
        dest.writeString(is_push);
        dest.writeString(message_title);
        dest.writeString(message_content);
        dest.writeString(order_id);
        dest.writeString(delivery_id);
        dest.writeString(create_at);
        dest.writeString(group_shop_id);
        dest.writeString(group_goods_id);
        dest.writeString(prom_id);
        dest.writeString(is_stick);
        // Parcel has no direct boolean write here, so true is encoded as 1 and false as 0 in one
        // byte.
        dest.writeByte((byte) (issel ? 1 : 0));
    }
}
