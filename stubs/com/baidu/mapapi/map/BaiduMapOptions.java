// Stand-in for the Baidu Map SDK's BaiduMapOptions. The stand-in map has no zoom buttons.
package com.baidu.mapapi.map;

public class BaiduMapOptions {
    boolean scaleControl = true;

    public BaiduMapOptions zoomControlsEnabled(boolean enabled) {
        return this;
    }

    public BaiduMapOptions scaleControlEnabled(boolean enabled) {
        scaleControl = enabled;
        return this;
    }
}
