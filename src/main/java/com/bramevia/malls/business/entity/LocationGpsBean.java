/*
 * One search hit: blackName, address, uId and a Baidu LatLng held in public fields; only uId and
 * pt have getters.
 */
package com.bramevia.malls.business.entity;

import com.baidu.mapapi.model.LatLng;

/**
 * 地点搜索结果的一行：名称、地址、uid 和坐标
 */
public class LocationGpsBean {
    public String blackName;
    public String address;
    public String uId;
    public LatLng pt;

    public LocationGpsBean() {
    }

    public String getuId() {
        return uId;
    }

    public LatLng getPt() {
        return pt;
    }
}
