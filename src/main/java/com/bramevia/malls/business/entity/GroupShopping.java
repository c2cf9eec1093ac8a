/*
 * Carries 27 string fields and one nested GroupShoppingBtn, each with a getter and setter, and can
 * be written to and rebuilt from a Parcel. The Parcel constructor and writeToParcel walk the
 * fields in one fixed order, with order_btn as the nineteenth entry, and must stay aligned: a
 * Parcel has no field names, so a skipped or swapped line shifts every later value into the wrong
 * field. Prices, counts and times are all kept as strings, so anyone needing arithmetic or
 * ordering parses them first.
 */
package com.bramevia.malls.business.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 拼团活动 / 拼团订单
 */
public class GroupShopping implements Parcelable {
    private String id;
    private String group_id;
    private String goods_name;
    private String spu;
    private String subtitle;
    /**
     * Price fields are strings; arithmetic or comparison needs parsing first, since as text "9.9"
     * sorts after "10".
     */
    private String price;
    private String market_price;
    private String cost_price;
    private String earn;
    private String unit;
    /**
     * The counts are strings too and need the same numeric parsing before comparing.
     */
    private String success_number;
    private String buy_num;
    private String img;
    private String status;
    private String status_btn;
    private String shipping_status;
    private String flash_sale;
    private String way;
    /**
     * The only non-string field; it is parcelled as a nested object, so GroupShoppingBtn must
     * implement Parcelable for this class to compile.
     */
    private GroupShoppingBtn order_btn;
    /**
     * consignee and mobile, followed by four address parts, each kept as a separate string.
     */
    private String consignee;
    private String mobile;
    private String province;
    private String city;
    private String area;
    private String address;
    /**
     * Time fields are plain strings; this class neither parses nor checks them.
     */
    private String create_at;
    private String start_time;
    private String group_start_time;

    /**
     * No-argument constructor for building an instance and filling it through the setters.
     */
    public GroupShopping() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGroup_id() {
        return group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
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

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getMarket_price() {
        return market_price;
    }

    public void setMarket_price(String market_price) {
        this.market_price = market_price;
    }

    public String getCost_price() {
        return cost_price;
    }

    public void setCost_price(String cost_price) {
        this.cost_price = cost_price;
    }

    public String getEarn() {
        return earn;
    }

    public void setEarn(String earn) {
        this.earn = earn;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getSuccess_number() {
        return success_number;
    }

    public void setSuccess_number(String success_number) {
        this.success_number = success_number;
    }

    public String getBuy_num() {
        return buy_num;
    }

    public void setBuy_num(String buy_num) {
        this.buy_num = buy_num;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus_btn() {
        return status_btn;
    }

    public void setStatus_btn(String status_btn) {
        this.status_btn = status_btn;
    }

    public String getShipping_status() {
        return shipping_status;
    }

    public void setShipping_status(String shipping_status) {
        this.shipping_status = shipping_status;
    }

    public String getFlash_sale() {
        return flash_sale;
    }

    public void setFlash_sale(String flash_sale) {
        this.flash_sale = flash_sale;
    }

    public String getWay() {
        return way;
    }

    public void setWay(String way) {
        this.way = way;
    }

    public GroupShoppingBtn getOrder_btn() {
        return order_btn;
    }

    public void setOrder_btn(GroupShoppingBtn order_btn) {
        this.order_btn = order_btn;
    }

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCreate_at() {
        return create_at;
    }

    public void setCreate_at(String create_at) {
        this.create_at = create_at;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getGroup_start_time() {
        return group_start_time;
    }

    public void setGroup_start_time(String group_start_time) {
        this.group_start_time = group_start_time;
    }

    /**
     * Reads fields in the same order writeToParcel writes them; a new field must go at the same
     * place in both methods.
     */
    protected GroupShopping(Parcel in) {
        id = in.readString();
        group_id = in.readString();
        goods_name = in.readString();
        spu = in.readString();
        subtitle = in.readString();
        price = in.readString();
        market_price = in.readString();
        cost_price = in.readString();
        earn = in.readString();
        unit = in.readString();
        success_number = in.readString();
        buy_num = in.readString();
        img = in.readString();
        status = in.readString();
        status_btn = in.readString();
        shipping_status = in.readString();
        flash_sale = in.readString();
        way = in.readString();
        // The class loader of GroupShoppingBtn lets the Parcel find that type's CREATOR; this read
        // must stay at the position of writeParcelable below.
        order_btn = in.readParcelable(GroupShoppingBtn.class.getClassLoader());
        consignee = in.readString();
        mobile = in.readString();
        province = in.readString();
        city = in.readString();
        area = in.readString();
        address = in.readString();
        create_at = in.readString();
        start_time = in.readString();
        group_start_time = in.readString();
    }

    /**
     * Static CREATOR the platform looks up to rebuild instances and arrays of this type from a
     * Parcel.
     */
    public static final Creator<GroupShopping> CREATOR = new Creator<GroupShopping>() {
        @Override
        public GroupShopping createFromParcel(Parcel in) {
            return new GroupShopping(in);
        }

        @Override
        public GroupShopping[] newArray(int size) {
            return new GroupShopping[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means no special contents such as file descriptors are declared.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(group_id);
        dest.writeString(goods_name);
        dest.writeString(spu);
        dest.writeString(subtitle);
        dest.writeString(price);
        dest.writeString(market_price);
        dest.writeString(cost_price);
        dest.writeString(earn);
        dest.writeString(unit);
        dest.writeString(success_number);
        dest.writeString(buy_num);
        dest.writeString(img);
        dest.writeString(status);
        dest.writeString(status_btn);
        dest.writeString(shipping_status);
        dest.writeString(flash_sale);
        dest.writeString(way);
        // The flags are passed on to the nested object; a null order_btn is written as null and
        // read back as null.
        dest.writeParcelable(order_btn, flags);
        dest.writeString(consignee);
        dest.writeString(mobile);
        dest.writeString(province);
        dest.writeString(city);
        dest.writeString(area);
        dest.writeString(address);
        dest.writeString(create_at);
        dest.writeString(start_time);
        dest.writeString(group_start_time);
    }
}
