/*
 * Carries one shop row for a list (name, distance, address and phone) as plain strings with
 * getters and setters and no checks, so any field stays null until its setter runs.
 */
package com.bramevia.malls.business.entity;

public class SPShopList {
    private String shop_name;
    /**
     * Distance is kept as text; nothing here parses it or attaches a unit.
     */
    private String distance;
    private String shop_address;
    private String phone;

    public SPShopList() {
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getShop_address() {
        return shop_address;
    }

    public void setShop_address(String shop_address) {
        this.shop_address = shop_address;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

}
