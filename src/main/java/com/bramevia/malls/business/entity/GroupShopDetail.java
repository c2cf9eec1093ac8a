/*
 * Models one group-buy detail record and carries it across Android component boundaries as a
 * Parcelable. Almost every field is a String, including prices, counts and times. It also holds a
 * list of image strings and a list of nested GroupShopOrders records. writeToParcel writes id, the
 * image list, twenty-seven Strings and then the orders list. The Parcel constructor reads them
 * back in that same order, and CREATOR routes rebuilding through that constructor.
 */
package com.bramevia.malls.business.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 拼团详情
 */

public class GroupShopDetail implements Parcelable{


    private String id;
    /**
     * Parcelled as a whole with writeStringList and rebuilt as a new list with
     * createStringArrayList.
     */
    private List<String> imgs;
    private String goods_name;
    private String spu;
    private String success_number;
    private String market_price;
    private String shop_price;
    private String cost_price;
    /**
     * Every price field is text. Comparing or adding prices needs parsing outside this class.
     */
    private String price;
    private String buy_min_num;
    private String create_at;
    private String earn_unit;
    private String earn;
    private String goods_content;
    private String interval_limit;
    private String buy_num;
    private String status;
    private String img;
    /**
     * start_time, end_time, now_time and end_time_t are all kept as raw Strings. Nothing here
     * parses or checks them against each other.
     */
    private String start_time;
    private String end_time;
    private String url;
    private String now_time;
    private String end_time_t;
    private String address;
    private String share_title;
    private String share_desc;
    private String group_people;
    private String unit;
    private String status_btn;
    /**
     * Nested records, each parcelled by GroupShopOrders' own writeToParcel through writeTypedList.
     */
    private List<GroupShopOrders> orders;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<String> getImgs() {
        return imgs;
    }

    public void setImgs(List<String> imgs) {
        this.imgs = imgs;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getSpu() {
        return spu;
    }

    public void setSpu(String spu) {
        this.spu = spu;
    }

    public String getSuccess_number() {
        return success_number;
    }

    public void setSuccess_number(String success_number) {
        this.success_number = success_number;
    }

    public String getMarket_price() {
        return market_price;
    }

    public void setMarket_price(String market_price) {
        this.market_price = market_price;
    }

    public String getShop_price() {
        return shop_price;
    }

    public void setShop_price(String shop_price) {
        this.shop_price = shop_price;
    }

    public String getCost_price() {
        return cost_price;
    }

    public void setCost_price(String cost_price) {
        this.cost_price = cost_price;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getBuy_min_num() {
        return buy_min_num;
    }

    public void setBuy_min_num(String buy_min_num) {
        this.buy_min_num = buy_min_num;
    }

    public String getCreate_at() {
        return create_at;
    }

    public void setCreate_at(String create_at) {
        this.create_at = create_at;
    }

    public String getEarn_unit() {
        return earn_unit;
    }

    public void setEarn_unit(String earn_unit) {
        this.earn_unit = earn_unit;
    }

    public String getEarn() {
        return earn;
    }

    public void setEarn(String earn) {
        this.earn = earn;
    }

    public String getGoods_content() {
        return goods_content;
    }

    public void setGoods_content(String goods_content) {
        this.goods_content = goods_content;
    }

    public String getInterval_limit() {
        return interval_limit;
    }

    public void setInterval_limit(String interval_limit) {
        this.interval_limit = interval_limit;
    }

    public String getBuy_num() {
        return buy_num;
    }

    public void setBuy_num(String buy_num) {
        this.buy_num = buy_num;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getNow_time() {
        return now_time;
    }

    public void setNow_time(String now_time) {
        this.now_time = now_time;
    }

    public String getEnd_time_t() {
        return end_time_t;
    }

    public void setEnd_time_t(String end_time_t) {
        this.end_time_t = end_time_t;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getShare_title() {
        return share_title;
    }

    public void setShare_title(String share_title) {
        this.share_title = share_title;
    }

    public String getShare_desc() {
        return share_desc;
    }

    public void setShare_desc(String share_desc) {
        this.share_desc = share_desc;
    }

    public String getGroup_people() {
        return group_people;
    }

    public void setGroup_people(String group_people) {
        this.group_people = group_people;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getStatus_btn() {
        return status_btn;
    }

    public void setStatus_btn(String status_btn) {
        this.status_btn = status_btn;
    }

    public List<GroupShopOrders> getOrders() {
        return orders;
    }

    public void setOrders(List<GroupShopOrders> orders) {
        this.orders = orders;
    }

    /**
     * All fields stay null until set, including both lists.
     */
    public GroupShopDetail(){}


    /**
     * The read order must mirror writeToParcel exactly: id, imgs, the 27 Strings from goods_name
     * to status_btn, then orders. One skipped or swapped read misaligns all later fields.
     */
    protected GroupShopDetail(Parcel in) {
        id = in.readString();
        // Android's Parcel writes a null list as a length marker of -1, and this call then returns
        // null, so a null imgs list stays null.
        imgs = in.createStringArrayList();
        goods_name = in.readString();
        spu = in.readString();
        success_number = in.readString();
        market_price = in.readString();
        shop_price = in.readString();
        cost_price = in.readString();
        price = in.readString();
        buy_min_num = in.readString();
        create_at = in.readString();
        earn_unit = in.readString();
        earn = in.readString();
        goods_content = in.readString();
        interval_limit = in.readString();
        buy_num = in.readString();
        status = in.readString();
        img = in.readString();
        start_time = in.readString();
        end_time = in.readString();
        url = in.readString();
        now_time = in.readString();
        end_time_t = in.readString();
        address = in.readString();
        share_title = in.readString();
        share_desc = in.readString();
        group_people = in.readString();
        unit = in.readString();
        status_btn = in.readString();
        // Each element is rebuilt with GroupShopOrders.CREATOR. This only works because the writer
        // used writeTypedList on a list of that same type.
        orders = in.createTypedArrayList(GroupShopOrders.CREATOR);
    }

    /**
     * createFromParcel delegates to the protected constructor, and newArray returns a null-filled
     * array of the requested size.
     */
    public static final Creator<GroupShopDetail> CREATOR = new Creator<GroupShopDetail>() {
        @Override
        public GroupShopDetail createFromParcel(Parcel in) {
            return new GroupShopDetail(in);
        }

        @Override
        public GroupShopDetail[] newArray(int size) {
            return new GroupShopDetail[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        // Writes the list length and then each String, which is the layout that
        // createStringArrayList expects.
        dest.writeStringList(imgs);
        dest.writeString(goods_name);
        dest.writeString(spu);
        dest.writeString(success_number);
        dest.writeString(market_price);
        dest.writeString(shop_price);
        dest.writeString(cost_price);
        dest.writeString(price);
        dest.writeString(buy_min_num);
        dest.writeString(create_at);
        dest.writeString(earn_unit);
        dest.writeString(earn);
        dest.writeString(goods_content);
        dest.writeString(interval_limit);
        dest.writeString(buy_num);
        dest.writeString(status);
        dest.writeString(img);
        dest.writeString(start_time);
        dest.writeString(end_time);
        dest.writeString(url);
        dest.writeString(now_time);
        dest.writeString(end_time_t);
        dest.writeString(address);
        dest.writeString(share_title);
        dest.writeString(share_desc);
        dest.writeString(group_people);
        dest.writeString(unit);
        dest.writeString(status_btn);
        // Writes the list length, then each GroupShopOrders' eleven Strings in that class's own
        // order.
        dest.writeTypedList(orders);
    }
}
