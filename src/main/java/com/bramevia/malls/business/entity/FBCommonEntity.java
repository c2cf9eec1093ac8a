/*
 * Holds seven string fields of one review and can move between components through a Parcel.
 * writeToParcel and the Parcel constructor must list the fields in the same order, because a
 * Parcel is read back by position, not by name. CREATOR is what Android calls to rebuild the
 * object, and all fields may be null, since writeString and readString carry null through.
 */
package com.bramevia.malls.business.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 用户评价
 */
public class FBCommonEntity implements Parcelable {
    private String nickname;
    private String order_sn;
    private String evaluate;
    private String add_time;
    private String service_rank;
    private String goods_rank;
    private String content;

    /**
     * No-argument constructor for building an instance and filling it through the setters.
     */
    public FBCommonEntity() {
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public String getEvaluate() {
        return evaluate;
    }

    public void setEvaluate(String evaluate) {
        this.evaluate = evaluate;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getService_rank() {
        return service_rank;
    }

    public void setService_rank(String service_rank) {
        this.service_rank = service_rank;
    }

    public String getGoods_rank() {
        return goods_rank;
    }

    public void setGoods_rank(String goods_rank) {
        this.goods_rank = goods_rank;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Reads in exactly the order writeToParcel writes; a new field must be added at the same place
     * in both, or every later field gets the wrong value.
     */
    protected FBCommonEntity(Parcel in) {
        nickname = in.readString();
        order_sn = in.readString();
        evaluate = in.readString();
        add_time = in.readString();
        service_rank = in.readString();
        goods_rank = in.readString();
        content = in.readString();
    }

    /**
     * Required static field the platform uses to recreate single instances and arrays of this type
     * from a Parcel.
     */
    public static final Creator<FBCommonEntity> CREATOR = new Creator<FBCommonEntity>() {
        @Override
        public FBCommonEntity createFromParcel(Parcel in) {
            return new FBCommonEntity(in);
        }

        @Override
        public FBCommonEntity[] newArray(int size) {
            return new FBCommonEntity[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means the object declares no special contents such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(nickname);
        dest.writeString(order_sn);
        dest.writeString(evaluate);
        dest.writeString(add_time);
        dest.writeString(service_rank);
        dest.writeString(goods_rank);
        dest.writeString(content);
    }
}
