/*
 * Holds one shop's id, name and address as strings for a selectable list, with plain getters and
 * setters, no validation and no parcel support, so it cannot be put into an Intent as a
 * Parcelable.
 */
package com.bramevia.malls.business.entity;

public class ShopListItem {
    private String shop_id;
    private String shop_name;
    private String shop_address;

    public ShopListItem() {
    }

    public String getShop_id() {
        return shop_id;
    }

    public void setShop_id(String shop_id) {
        this.shop_id = shop_id;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public String getShop_address() {
        return shop_address;
    }

    public void setShop_address(String shop_address) {
        this.shop_address = shop_address;
    }

}
