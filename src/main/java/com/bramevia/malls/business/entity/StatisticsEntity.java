/*
 * Holds seventeen statistics values, fourteen int and three double, and lets Android carry them
 * between components as a Parcel. writeToParcel writes each field in a fixed sequence, and the
 * Parcel constructor reads them back in that same sequence, so the two lists must change together.
 * CREATOR is what the platform calls to rebuild an instance or to allocate an array of them.
 * Getters and setters only copy values and do no range checks, so negative numbers or any other
 * int or double pass through unchanged.
 */
package com.bramevia.malls.business.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class StatisticsEntity implements Parcelable {
    private int orderCount;
    private int buyCount;
    /**
     * This is one of only three double fields, together with orderEarnings and groupRebate. They
     * are written with writeDouble and read with readDouble, which keep all 64 bits, so a round
     * trip returns the identical value.
     */
    private double orderTotalAmount;
    private int userNewCount;
    private double orderEarnings;
    private double groupRebate;
    private int groupOrderCount;
    private int groupCount;
    private int promotionGourpCount;
    private int generalGourpCount;
    private int flashSaleGourpCount;
    private int groupOrderReceiptCount;
    private int shopOrder;
    private int shopOrderCount;
    private int vendCount;
    private int shopManagerCount;
    private int vip;

    public int getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(int orderCount) {
        this.orderCount = orderCount;
    }

    public int getBuyCount() {
        return buyCount;
    }

    public void setBuyCount(int buyCount) {
        this.buyCount = buyCount;
    }

    public double getOrderTotalAmount() {
        return orderTotalAmount;
    }

    public void setOrderTotalAmount(double orderTotalAmount) {
        this.orderTotalAmount = orderTotalAmount;
    }

    public int getUserNewCount() {
        return userNewCount;
    }

    public void setUserNewCount(int userNewCount) {
        this.userNewCount = userNewCount;
    }

    public double getOrderEarnings() {
        return orderEarnings;
    }

    public void setOrderEarnings(double orderEarnings) {
        this.orderEarnings = orderEarnings;
    }

    public double getGroupRebate() {
        return groupRebate;
    }

    public void setGroupRebate(double groupRebate) {
        this.groupRebate = groupRebate;
    }

    public int getGroupOrderCount() {
        return groupOrderCount;
    }

    public void setGroupOrderCount(int groupOrderCount) {
        this.groupOrderCount = groupOrderCount;
    }

    public int getGroupCount() {
        return groupCount;
    }

    public void setGroupCount(int groupCount) {
        this.groupCount = groupCount;
    }

    public int getPromotionGourpCount() {
        return promotionGourpCount;
    }

    public void setPromotionGourpCount(int promotionGourpCount) {
        this.promotionGourpCount = promotionGourpCount;
    }

    public int getGeneralGourpCount() {
        return generalGourpCount;
    }

    public void setGeneralGourpCount(int generalGourpCount) {
        this.generalGourpCount = generalGourpCount;
    }

    public int getFlashSaleGourpCount() {
        return flashSaleGourpCount;
    }

    public void setFlashSaleGourpCount(int flashSaleGourpCount) {
        this.flashSaleGourpCount = flashSaleGourpCount;
    }

    public int getGroupOrderReceiptCount() {
        return groupOrderReceiptCount;
    }

    public void setGroupOrderReceiptCount(int groupOrderReceiptCount) {
        this.groupOrderReceiptCount = groupOrderReceiptCount;
    }

    public int getShopOrder() {
        return shopOrder;
    }

    public void setShopOrder(int shopOrder) {
        this.shopOrder = shopOrder;
    }

    public int getShopOrderCount() {
        return shopOrderCount;
    }

    public void setShopOrderCount(int shopOrderCount) {
        this.shopOrderCount = shopOrderCount;
    }

    public int getVendCount() {
        return vendCount;
    }

    public void setVendCount(int vendCount) {
        this.vendCount = vendCount;
    }

    public int getShopManagerCount() {
        return shopManagerCount;
    }

    public void setShopManagerCount(int shopManagerCount) {
        this.shopManagerCount = shopManagerCount;
    }

    public int getVip() {
        return vip;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }

    /**
     * Zero means none of the parcelled fields is a file descriptor, which holds here because every
     * field is a primitive int or double.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order and width of each write must match the constructor's reads one for one. An int
        // takes four bytes and a double eight, so turning one readDouble into readInt, or moving a
        // single line, misaligns every field after it.
        dest.writeInt(this.orderCount);
        dest.writeInt(this.buyCount);
        dest.writeDouble(this.orderTotalAmount);
        dest.writeInt(this.userNewCount);
        dest.writeDouble(this.orderEarnings);
        dest.writeDouble(this.groupRebate);
        dest.writeInt(this.groupOrderCount);
        dest.writeInt(this.groupCount);
        dest.writeInt(this.promotionGourpCount);
        dest.writeInt(this.generalGourpCount);
        dest.writeInt(this.flashSaleGourpCount);
        dest.writeInt(this.groupOrderReceiptCount);
        dest.writeInt(this.shopOrder);
        dest.writeInt(this.shopOrderCount);
        dest.writeInt(this.vendCount);
        dest.writeInt(this.shopManagerCount);
        dest.writeInt(this.vip);
    }

    /**
     * Leaves every counter and amount at zero until a setter is called.
     */
    public StatisticsEntity() {
    }

    /**
     * Rebuilds an instance from a Parcel produced by writeToParcel, consuming exactly seventeen
     * values; CREATOR calls it.
     */
    protected StatisticsEntity(Parcel in) {
        this.orderCount = in.readInt();
        this.buyCount = in.readInt();
        this.orderTotalAmount = in.readDouble();
        this.userNewCount = in.readInt();
        this.orderEarnings = in.readDouble();
        this.groupRebate = in.readDouble();
        this.groupOrderCount = in.readInt();
        this.groupCount = in.readInt();
        this.promotionGourpCount = in.readInt();
        this.generalGourpCount = in.readInt();
        this.flashSaleGourpCount = in.readInt();
        this.groupOrderReceiptCount = in.readInt();
        this.shopOrder = in.readInt();
        this.shopOrderCount = in.readInt();
        this.vendCount = in.readInt();
        this.shopManagerCount = in.readInt();
        this.vip = in.readInt();
    }

    /**
     * Android looks up this public static final field by the name CREATOR when unparcelling, so
     * renaming it or making it non-static breaks reading from a Parcel.
     */
    public static final Parcelable.Creator<StatisticsEntity> CREATOR = new Parcelable.Creator<StatisticsEntity>() {
        @Override
        public StatisticsEntity createFromParcel(Parcel source) {
            return new StatisticsEntity(source);
        }

        @Override
        public StatisticsEntity[] newArray(int size) {
            // Only allocates the array; each slot is null until the platform fills it.
            return new StatisticsEntity[size];
        }
    };
}
