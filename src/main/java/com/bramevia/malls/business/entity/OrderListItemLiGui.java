/*
 * LiGui order summary with a trade number, count, total fee, state, end time and a list of
 * OrderGoodstemLiGui lines, with every scalar kept as a string. It is Parcelable: five strings and
 * then the typed list are written, and the Parcel constructor reads them back in that order using
 * OrderGoodstemLiGui.CREATOR.
 */
package com.bramevia.malls.business.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 立柜订单
 */
public class OrderListItemLiGui implements Parcelable {
    private String out_trade_no;
    private String num;
    private String total_fee;
    private String state;
    private String time_end;
    /**
     * Named goods here, while the ice-box order uses order_goods, so the two order kinds expose
     * their lines through different accessors.
     */
    private List<OrderGoodstemLiGui> goods;

    public OrderListItemLiGui() {
    }

    public String getOut_trade_no() {
        return out_trade_no;
    }

    public void setOut_trade_no(String out_trade_no) {
        this.out_trade_no = out_trade_no;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getTotal_fee() {
        return total_fee;
    }

    public void setTotal_fee(String total_fee) {
        this.total_fee = total_fee;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getTime_end() {
        return time_end;
    }

    public void setTime_end(String time_end) {
        this.time_end = time_end;
    }

    public List<OrderGoodstemLiGui> getGoods() {
        return goods;
    }

    public void setGoods(List<OrderGoodstemLiGui> goods) {
        this.goods = goods;
    }

    protected OrderListItemLiGui(Parcel in) {
        out_trade_no = in.readString();
        num = in.readString();
        total_fee = in.readString();
        state = in.readString();
        time_end = in.readString();
        // A list that was null on the write side comes back as null, and an empty one comes back
        // as an empty list.
        goods = in.createTypedArrayList(OrderGoodstemLiGui.CREATOR);
    }

    public static final Creator<OrderListItemLiGui> CREATOR = new Creator<OrderListItemLiGui>() {
        @Override
        public OrderListItemLiGui createFromParcel(Parcel in) {
            return new OrderListItemLiGui(in);
        }

        @Override
        public OrderListItemLiGui[] newArray(int size) {
            return new OrderListItemLiGui[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(out_trade_no);
        dest.writeString(num);
        dest.writeString(total_fee);
        dest.writeString(state);
        dest.writeString(time_end);
        // writeTypedList records a count before the elements, or -1 for null, so the reader knows
        // how many elements to build.
        dest.writeTypedList(goods);
    }
}
