/*
 * Plain mutable holder for one position: coordinates, an address split into province, city,
 * district and street, a place name and a full address string, plus fix details such as time,
 * type, accuracy radius, speed, direction and satellite count. Every field has a matching getter
 * and setter that only stores or returns the value, with no validation or conversion.
 */
package com.bramevia.malls.business.entity;

/**
 * 定位结果或搜索到的地点。latitude/longitude 是公开字段，调用处直接读取。
 */
public class LocationBean {
    public double latitude;
    public double longitude;
    private String province;
    private String city;
    private String district;
    private String street;
    private String locName;
    private String addStr;
    /**
     * The time stays a string; no parsing or format is applied here.
     */
    private String time;
    private int locType;
    /**
     * The float fields are stored as passed, with no unit conversion.
     */
    private float radius;
    private float speed;
    private float direction;
    private int satellite;
    private int operationers;

    /**
     * A fresh instance reports 0 for every numeric field and null for every string, so a zero
     * coordinate cannot be told apart from one that was never set.
     */
    public LocationBean() {
    }

    public double getLatitude() {
        return latitude;
    }

    /**
     * Writes the same public field that callers may also assign directly, so both paths see one
     * value.
     */
    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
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

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getLocName() {
        return locName;
    }

    public void setLocName(String locName) {
        this.locName = locName;
    }

    public String getAddStr() {
        return addStr;
    }

    public void setAddStr(String addStr) {
        this.addStr = addStr;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getLocType() {
        return locType;
    }

    public void setLocType(int locType) {
        this.locType = locType;
    }

    public float getRadius() {
        return radius;
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }

    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public float getDirection() {
        return direction;
    }

    public void setDirection(float direction) {
        this.direction = direction;
    }

    public int getSatellite() {
        return satellite;
    }

    public void setSatellite(int satellite) {
        this.satellite = satellite;
    }

    public int getOperationers() {
        return operationers;
    }

    public void setOperationers(int operationers) {
        this.operationers = operationers;
    }
}
