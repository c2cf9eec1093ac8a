/*
 * Holds one page of an order listing: a typed list of order rows, summary counts and totals kept
 * as text, and a page value. The whole object travels through a Parcel. writeToParcel and the
 * parcel constructor must handle the fields in the same sequence: list first, then the six strings
 * ending with page. Each row in the list parcels its own goods in turn.
 */
package com.bramevia.malls.business.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class MOEntity implements Parcelable {
    private List<MOListEntity> list;  //全部订单
    /**
     * All counts and amounts are strings; callers must parse them before doing arithmetic, and a
     * missing value stays null.
     */
    private String order_count;   //订单总数
    private String order_end_count;  //终端订单量
    private String total;  //交易流水
    private String pos_count;   //pos机总数
    private String pos_refund;   //pos机退单总数

    public MOEntity() {
    }

    /**
     * Declared below the constructor but parceled last. Its position in the source does not
     * matter; only its position in the read and write sequence does.
     */
    private String page;   //分页下标

    /**
     * The list is read first because writeToParcel writes it first. If the list was null when
     * written, createTypedArrayList returns null here rather than an empty list.
     */
    protected MOEntity(Parcel in) {
        list = in.createTypedArrayList(MOListEntity.CREATOR);
        order_count = in.readString();
        order_end_count = in.readString();
        total = in.readString();
        pos_count = in.readString();
        pos_refund = in.readString();
        page = in.readString();
    }

    /**
     * Lets Android rebuild an MOEntity, including its nested MOListEntity rows, from a Parcel.
     */
    public static final Creator<MOEntity> CREATOR = new Creator<MOEntity>() {
        @Override
        public MOEntity createFromParcel(Parcel in) {
            return new MOEntity(in);
        }

        @Override
        public MOEntity[] newArray(int size) {
            return new MOEntity[size];
        }
    };

    public List<MOListEntity> getList() {
        return list;
    }

    public void setList(List<MOListEntity> list) {
        this.list = list;
    }

    public String getOrder_count() {
        return order_count;
    }

    public void setOrder_count(String order_count) {
        this.order_count = order_count;
    }

    public String getOrder_end_count() {
        return order_end_count;
    }

    public void setOrder_end_count(String order_end_count) {
        this.order_end_count = order_end_count;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getPos_count() {
        return pos_count;
    }

    public void setPos_count(String pos_count) {
        this.pos_count = pos_count;
    }

    public String getPos_refund() {
        return pos_refund;
    }

    public void setPos_refund(String pos_refund) {
        this.pos_refund = pos_refund;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each MOListEntity in the list writes its own fields and goods, so the reads in the
        // parcel constructor mirror this nesting one level at a time.
        dest.writeTypedList(list);
        dest.writeString(order_count);
        dest.writeString(order_end_count);
        dest.writeString(total);
        dest.writeString(pos_count);
        dest.writeString(pos_refund);
        dest.writeString(page);
    }
}
