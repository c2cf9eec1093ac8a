/*
 * Order-confirmation data: the goods to buy, the delivery choices, the receiving addresses, and
 * the total count and price as strings. Unlike most order types here it is not Parcelable, so it
 * cannot be put into a Parcel as it stands.
 */
package com.bramevia.malls.business.entity;

import java.util.List;

/**
 * 确认订单
 */
public class OrderListDetail {
    private List<GoodsBean> goods_list;
    private List<Delivery> delivery_list;
    /**
     * Holds several ReceiverAddress entries; this class does not pick one of them.
     */
    private List<ReceiverAddress> receive_address;
    private String total_count;
    /**
     * The totals are stored as given and are not recomputed from goods_list.
     */
    private String total_price;

    public OrderListDetail() {
    }

    public List<GoodsBean> getGoods_list() {
        return goods_list;
    }

    public void setGoods_list(List<GoodsBean> goods_list) {
        this.goods_list = goods_list;
    }

    public List<Delivery> getDelivery_list() {
        return delivery_list;
    }

    public void setDelivery_list(List<Delivery> delivery_list) {
        this.delivery_list = delivery_list;
    }

    public List<ReceiverAddress> getReceive_address() {
        return receive_address;
    }

    public void setReceive_address(List<ReceiverAddress> receive_address) {
        this.receive_address = receive_address;
    }

    public String getTotal_count() {
        return total_count;
    }

    public void setTotal_count(String total_count) {
        this.total_count = total_count;
    }

    public String getTotal_price() {
        return total_price;
    }

    public void setTotal_price(String total_price) {
        this.total_price = total_price;
    }

}
