/*
 * Holds one order's serial, goods count, total and buyer contact, plus its goods lines, and
 * carries them between components as a Parcelable. The Parcel constructor reads fields in exactly
 * the order writeToParcel writes them. The nested Users object and the SelfOrderOrderGoods list
 * travel inside the same parcel through their own CREATORs, so a change to either nested layout
 * also changes this one.
 */
package com.bramevia.malls.business.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 自提订单
 */
public class SelfOrder implements Parcelable {
    private String order_sn;
    /**
     * Count and amount are strings; nothing in this class parses or sums them.
     */
    private String goods_num;
    private String total_amount;
    private Users users;
    private List<SelfOrderOrderGoods> orderGoods;

    public SelfOrder() {
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public String getGoods_num() {
        return goods_num;
    }

    public void setGoods_num(String goods_num) {
        this.goods_num = goods_num;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public void setTotal_amount(String total_amount) {
        this.total_amount = total_amount;
    }

    public Users getUsers() {
        return users;
    }

    public void setUsers(Users users) {
        this.users = users;
    }

    public List<SelfOrderOrderGoods> getOrderGoods() {
        return orderGoods;
    }

    public void setOrderGoods(List<SelfOrderOrderGoods> orderGoods) {
        this.orderGoods = orderGoods;
    }

    /**
     * Reads the five fields in the same order writeToParcel wrote them. Swapping two readString
     * calls would silently put one field's value into another, because all string fields share one
     * type.
     */
    protected SelfOrder(Parcel in) {
        order_sn = in.readString();
        goods_num = in.readString();
        total_amount = in.readString();
        // The class loader lets the parcel instantiate Users by name; a null written by
        // writeParcelable comes back as null.
        users = in.readParcelable(Users.class.getClassLoader());
        // Pairs with writeTypedList and builds each element through SelfOrderOrderGoods.CREATOR; a
        // null list written there reads back as null.
        orderGoods = in.createTypedArrayList(SelfOrderOrderGoods.CREATOR);
    }

    /**
     * Android finds this public static final field by the name CREATOR when unparcelling, so the
     * name and modifiers must stay.
     */
    public static final Creator<SelfOrder> CREATOR = new Creator<SelfOrder>() {
        @Override
        public SelfOrder createFromParcel(Parcel in) {
            return new SelfOrder(in);
        }

        @Override
        public SelfOrder[] newArray(int size) {
            // Returns an array of nulls of the requested size for the framework to fill.
            return new SelfOrder[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means the parcelled data carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(order_sn);
        dest.writeString(goods_num);
        dest.writeString(total_amount);
        // Flags are passed through unchanged so Users sees the same write context as the outer
        // object.
        dest.writeParcelable(users, flags);
        dest.writeTypedList(orderGoods);
    }

    /**
     * Buyer contact, parcelled as nickname then mobile. Its reader and writer must keep that
     * order, and so must any other class that embeds it.
     */
    public static class Users implements Parcelable {
        private String nickname;
        private String mobile;

        public Users() {
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        protected Users(Parcel in) {
            nickname = in.readString();
            mobile = in.readString();
        }

        public static final Creator<Users> CREATOR = new Creator<Users>() {
            @Override
            public Users createFromParcel(Parcel in) {
                return new Users(in);
            }

            @Override
            public Users[] newArray(int size) {
                return new Users[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(nickname);
            dest.writeString(mobile);
        }
    }
}
